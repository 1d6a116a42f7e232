/*
 * Shows either a web page or an HTML fragment in a WebView, picked by the extras that the two
 * static factories put on the launching intent. onViewBinding loads the URL when one is present
 * and otherwise wraps the content in a full HTML page. It then attaches a chrome client and a page
 * client: the first drives the progress bar and, for URL pages, puts the page's own title in the
 * title bar. The second hides the progress bar when loading finishes and sends links that start
 * with none of "http", "https" or "ftp" to other apps.
 */
package com.synenix.sys.model.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.app.base.view.activity.RxActivityTitleBar;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityWebViewBinding;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends RxActivityTitleBar<ActivityWebViewBinding> {

    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_URL = "KEY_URL";

    public static final String KEY_CONTENT = "KEY_CONTENT";

    /**
     * Sets no title extra, so the title bar starts from initTitle's empty extra and is later
     * filled from the loaded page's title.
     */
    public static Intent newIntentUrl(Context mContext, String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    /**
     * Only title[0] is used; further arguments are ignored, and calling with no title leaves
     * KEY_TITLE unset.
     */
    public static Intent newIntentContent(Context mContext, String content, String... title) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        if (title != null && title.length > 0) {
            intent.putExtra(KEY_TITLE, title[0]);
        }
        intent.putExtra(KEY_CONTENT, content);
        return intent;
    }

    private String getUrl() {
        return getIntent().getStringExtra(KEY_URL);
    }

    private String getContent() {
        return getIntent().getStringExtra(KEY_CONTENT);
    }

    @Override
    protected String initTitle() {
        return ValueUtil.toString(getIntent().getStringExtra(KEY_TITLE));
    }

    private void initWebView() {
        // 设置编码
        getViewBinding().webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // 去除页面底部和右侧的外边距 ---------------------------------------------------------------------------
        String js = "javascript:document.getElementsByTagName('body')[0].style.marginBottom = '0px';"
                + "document.getElementsByTagName('body')[0].style.marginRight = '0px';";
        // A javascript: URL runs the script against whatever document is loaded at the time of
        // this call. Here that is before the URL or content load in onViewBinding; page content
        // gets its margins from the style in getHtmlData.
        getViewBinding().webView.loadUrl(js);
    }

    private void loadUrl(String url) {
        getViewBinding().webView.loadUrl(url);
    }

    private void loadHtmlData(String content) {
        // Uses a null base URL and declares the generated page as UTF-8 HTML.
        getViewBinding().webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
    }

    /**
     * Example: "<p>Hi</p>" becomes the head with the viewport and style tags, then
     * "<body><p>Hi</p></body></html>". The viewport disables user zoom and the style keeps images
     * within the screen width. A null fragment is concatenated as the text "null".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;} body{margin-bottom:0px; margin-right:0px;}</style></head>";
        String body = "<body>" + bodyHTML + "</body></html>";
        return head + body;
    }

    @Override
    protected void onViewBinding(@NonNull ActivityWebViewBinding viewBinding, Bundle savedInstanceState) {
        initWebView();
        // The URL takes precedence, so when both extras are set the content is never loaded.
        if (!TextUtils.isEmpty(getUrl())) {
            loadUrl(getUrl());
        } else {
            loadHtmlData(getContent());
        }

        viewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Decided by the content extra, not by what was loaded. A content page keeps the
                // title from the intent, and so does a URL page whose intent also carries content.
                if (!TextUtils.isEmpty(getContent())) {
                    return;
                }
                getTitleBar().getTitleBarTitle().setText(String.format("%s", title));
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Forwards each progress value, 0 to 100, to the progress bar until onPageFinished
                // hides it.
                viewBinding.progress.setWebProgress(newProgress);
            }
        });
        viewBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                viewBinding.progress.hide();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) { // 自定义的协议，使用其他应用打开
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Shown when no installed app handles the ACTION_VIEW intent for that URI.
                        showToast("手机还没有安装支持打开此网页的应用！");
                    }

                    return true;
                } else { // 标准协议，使用WebView打开
                    return false;
                }
            }

        });
    }

}
