/*
 * Full-screen page that fetches agreement entry 7 from APIStore and renders its noticeContent HTML
 * in a WebView, with a back button that closes the activity. onViewBinding configures the WebView
 * before starting the request, and the response is wrapped in a full HTML document before loading.
 */
package com.synenix.sys.model.mine.official;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.base.view.activity.RxActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Agreement;
import com.synenix.sys.databinding.ActivityOfficialBinding;

/**
 * class note：官方修炼
 */
public class OfficialActivity extends RxActivity<ActivityOfficialBinding> {

    public static Intent newIntent(Context context) {
        return new Intent(context, OfficialActivity.class);
    }

    @Override
    protected void onViewBinding(ActivityOfficialBinding viewBinding, Bundle savedInstanceState) {
        addClick(getViewBinding().tvBack);

        initWebView();
        introduction();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvBack) {
            finish();
        }
    }

    private void initWebView() {
        getViewBinding().webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Runs a javascript URL that zeroes the body's bottom and right margins; the same zero
        // margins are also written into the stylesheet from getHtmlData, which applies once the
        // fetched content loads.
        getViewBinding().webView.loadUrl("javascript:document.getElementsByTagName('body')[0].style.marginBottom = '0px';" + "document.getElementsByTagName('body')[0].style.marginRight = '0px';");
    }

    // 显示html文本
    private void loadHtmlData(String bodyHTML) {
        // The base and history URLs are null, and the content is declared as UTF-8.
        getViewBinding().webView.loadDataWithBaseURL(null, getHtmlData(bodyHTML), "text/html; charset=utf-8", "utf-8", null);
    }

    private String getHtmlData(String bodyHTML) {
        // Wraps the fragment in a page whose viewport meta fixes the width to the device and
        // disables zoom, and whose CSS caps images at 100% width so they scale down instead of
        // overflowing.
        String head = ""
                + "<html><head>"
                + "<meta name=\"viewport\" "
                + "content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + " <style>img{max-width: 100%; width:auto; height:auto;} body{margin-bottom:0px; margin-right:0px;}</style>"
                + "</head>" + "<body>";
        String end = "</body>" + "</html>";
        return head + bodyHTML + end;
    }

    /**
     * 获取产品介绍
     */
    private void introduction() {
        APIStore.agreement(7, new Listener<Result<Agreement>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Agreement> result) {
                // A null result or null data leaves the WebView empty; a null noticeContent
                // renders an empty body.
                if (result == null) return;
                if (result.data == null) return;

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
