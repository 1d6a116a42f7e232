/*
 * Shows the about screen: the installed version code, an introduction fetched with
 * APIStore.agreement(6, …) and rendered into the WebView, and two links that each fetch an
 * Agreement and open its noticeContent and noticeTitle in WebViewActivity. onViewBinding wires the
 * four clickable views, then reads the version, sets up the WebView and requests the introduction,
 * in that order. Both requests show the loading indicator on start, close it on finish, toast the
 * exception message on failure, and are tied to the activity lifecycle.
 */
package com.synenix.sys.model.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.app.base.view.activity.RxActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Agreement;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityAboutUsBinding;
import com.synenix.sys.model.home.WebViewActivity;

public class AboutUsActivity extends RxActivity<ActivityAboutUsBinding> {

    /**
     * Intent factory; the screen takes no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected void onViewBinding(ActivityAboutUsBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.tvUserAgreement);
        addClick(viewBinding.tvPrivacyAgreement);
        addClick(viewBinding.ivBack);
        addClick(viewBinding.tvBack);
        initData();
        initWebView();
        introduction();
    }

    @Override
    public void onClick(View view) {
        // The privacy and user links pass 4 and 3 to agreement(); both back views only finish the
        // activity.
        switch (view.getId()) {
            case R.id.tvPrivacyAgreement:
                agreement(4);
                break;
            case R.id.tvUserAgreement:
                agreement(3);
                break;
            case R.id.ivBack:
            case R.id.tvBack:
                finish();
                break;
        }
    }

    private void initData() {
        // Reads this package's own info with flag value 1. The versionCode gets a v prefix, so 12
        // becomes "v12". A missing package only prints the stack trace and leaves the label
        // unchanged.
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(getActivity().getPackageName(), 1);
            String versionName = String.format("v%s", pi.versionCode);
            getViewBinding().tvVersionCode.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initWebView() {
        // Sets the default text encoding, then runs a JavaScript URL that sets the body's bottom
        // and right margins; the concatenated 0s produce '0px'.
        getViewBinding().webView.getSettings().setDefaultTextEncodingName("UTF-8");
        getViewBinding().webView.loadUrl("javascript:document.getElementsByTagName('body')[0].style.marginBottom = '" + 0 + "px';document.getElementsByTagName('body')[0].style.marginRight = '" + 0 + "px';");
    }

    private void loadHtmlData(String htmlData) {
        // Passes null as both the base URL and the history URL; the fragment is wrapped by
        // getHtmlData and loaded as UTF-8 text/html.
        getViewBinding().webView.loadDataWithBaseURL(null, getHtmlData(htmlData), "text/html", "utf-8", null);
    }

    private String getHtmlData(String bodyHTML) {
        // Wraps the server body in a full page with a device-width viewport and zoom disabled,
        // images capped at the view width, and zero bottom and right body margins.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;} body{margin-bottom:0px; margin-right:0px;}</style>" +
                "</head><body>" + bodyHTML + "</body></html>";
    }

    /**
     * A null result or null data ends silently with no screen opened; ValueUtil.toString is
     * applied to content and title before they are passed to WebViewActivity.
     */
    private void agreement(int num) {
        APIStore.agreement(num, new Listener<Result<Agreement>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Agreement> result) {
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    return;
                }
                startActivity(WebViewActivity.newIntentContent(getActivity(),
                        ValueUtil.toString(result.data.noticeContent),
                        ValueUtil.toString(result.data.noticeTitle)));
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    private void introduction() {
        APIStore.agreement(6, new Listener<Result<Agreement>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Agreement> result) {
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    return;
                }
                // A null noticeContent is replaced with an empty string, so the WebView then loads
                // only the empty page shell.
                loadHtmlData(result.data.noticeContent == null ? "" : result.data.noticeContent);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }
}
