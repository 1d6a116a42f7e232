/*
 * Shows an article screen built from four strings carried in the launching Intent: an image
 * address, a subtitle, a subtitle description and an HTML body. newIntent packs the strings under
 * the KEY_ constants, and the private getters read them back whenever they are needed.
 * onViewBinding fills the subtitle texts, loads the header image with Glide, prepares the WebView,
 * loads the wrapped HTML into it and then installs the scroll listener. The header image's maximum
 * height serves twice: it sizes the error image and it is the scroll distance at which the back
 * icon switches from white to black.
 */
package com.synenix.sys.model.home.cycle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.app.base.view.activity.RxActivity;
import com.app.library.util.DrawableUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.WindowUtil;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityArticleBinding;

/**  文章界面 */
public class ArticleActivity extends RxActivity<ActivityArticleBinding> {

    /** 图片地址 */
    public static final String KEY_IMG_URL = "KEY_IMG_URL";
    /** 副标题 */
    public static final String KEY_SUBTITLE = "KEY_SUBTITLE";
    /** 副标题描述 */
    public static final String KEY_SUBTITLE_DESCRIBE = "KEY_SUBTITLE_DESCRIBE";
    /** HTML数据 */
    public static final String KEY_HTML_CONTENT = "KEY_HTML_CONTENT";

    /**
     * Values are stored as given, so a null argument is simply read back as null by the matching
     * getter.
     */
    public static Intent newIntent(Context context, String imgUrl, String subtitle, String subtitleDescribe, String htmlContent) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra(KEY_IMG_URL, imgUrl);
        intent.putExtra(KEY_SUBTITLE, subtitle);
        intent.putExtra(KEY_SUBTITLE_DESCRIBE, subtitleDescribe);
        intent.putExtra(KEY_HTML_CONTENT, htmlContent);
        return intent;
    }

    private String getImgUrl() {
        return getIntent().getStringExtra(KEY_IMG_URL);
    }

    private String getSubtitle() {
        return getIntent().getStringExtra(KEY_SUBTITLE);
    }

    private String getSubtitleDescribe() {
        return getIntent().getStringExtra(KEY_SUBTITLE_DESCRIBE);
    }

    private String getHtmlContent() {
        return getIntent().getStringExtra(KEY_HTML_CONTENT);
    }

    @Override
    protected void onViewBinding(ActivityArticleBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.ivBack);
        viewBinding.tvSubtitle.setText(ValueUtil.toString(getSubtitle()));
        viewBinding.tvSubtitleDescribe.setText(ValueUtil.toString(getSubtitleDescribe()));

        int screenWidth = WindowUtil.getWidth(getActivity());
        // The image view's max height, not the screen height, is used so the error image fills
        // exactly the header area.
        int screenHeight = getViewBinding().ivUrl.getMaxHeight();
        // On a failed load the fallback resource is scaled to width by max height and
        // center-cropped, so it covers the header without distortion.
        RequestOptions errOptions = GlideUtils.getLoadResOptions(R.mipmap.comm_err_back_img).override(screenWidth, screenHeight).centerCrop();
        // The stored value is a path that APIStore.buildImgPath turns into the loadable address.
        GlideUtils.with(getViewBinding().ivUrl).displayImage(getViewBinding().ivUrl, APIStore.buildImgPath(getImgUrl()), errOptions);

        // 初始化WebView
        initWebView();
        // 加载HTML
        loadHtmlData(getHtmlContent());
        // 更换样式
        changeStyle();
    }

    /**
     * 切换头部返回按钮颜色 (白黑)
     */
    private void changeStyle() {
        // Same threshold as the header height: once the header has scrolled out of view, the white
        // icon would sit on the light page content.
        int limitPx = getViewBinding().ivUrl.getMaxHeight();
        // Both icons come from the same vector and differ only by tint, so the swap changes colour
        // but not shape.
        Drawable startWhiteDrawable = DrawableUtil.tintDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.vector_bar_return_white), Color.WHITE);
        Drawable startBlackDrawable = DrawableUtil.tintDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.vector_bar_return_white), Color.BLACK);
        // White is set before any scrolling because the page opens at scrollY 0, over the header
        // image.
        getViewBinding().ivBack.setImageDrawable(startWhiteDrawable);
        getViewBinding().scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Example: with limitPx 600, scrollY 601 shows the black icon, while 600 or less keeps
            // the white one; the listener re-evaluates on every scroll step.
            if (scrollY > limitPx) {
                getViewBinding().ivBack.setImageDrawable(startBlackDrawable);
            } else {
                getViewBinding().ivBack.setImageDrawable(startWhiteDrawable);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // ivBack is the only view passed to addClick here, so this is the only id handled.
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    private void initWebView() {
        // Declares UTF-8 as the page encoding for the WebView.
        getViewBinding().webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Runs script that zeroes the body's bottom and right margins; getHtmlData puts the same
        // zero margins in its style block.
        getViewBinding().webView.loadUrl("javascript:document.getElementsByTagName('body')[0].style.marginBottom = '0px';" +
                "document.getElementsByTagName('body')[0].style.marginRight = '0px';");
    }

    private void loadHtmlData(String context) {
        // A null base URL means the page has no origin of its own, so relative links in the body
        // have nothing to resolve against.
        getViewBinding().webView.loadDataWithBaseURL(null, getHtmlData(context), "text/html", "utf-8", null);
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport meta fixes the layout to the device width with scaling off, and img
        // max-width 100% shrinks wide images to fit while auto height keeps their ratio. bodyHTML
        // is inserted unescaped, and a null body becomes the text "null" through string
        // concatenation.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;} body{margin-bottom:0px; margin-right:0px;}</style>"
                + "</head><body>" + bodyHTML + "</body></html>";
    }
}
