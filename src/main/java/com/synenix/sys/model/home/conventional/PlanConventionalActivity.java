/*
 * Shows the plan held by PlanManager and lets the user start it. Refreshing puts the plan name and
 * HTML description on screen, then requests the plan article, whose reply fills the subtitle,
 * cover image, article HTML and the create button. The plan is queried once and cached in mPlan,
 * and every handler reads that copy. Tapping create goes one of three ways: six-week plans open
 * AssistActionActivity, plans with RMCompute open PlanSettingActivity to collect weights, and the
 * rest are created here with zero weights before CycleActionActivity opens. The back arrow
 * switches between white and black as the scroll passes the cover height.
 */
package com.synenix.sys.model.home.conventional;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.app.base.view.activity.RxActivityRefresh;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DrawableUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.WindowUtil;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.PlanPage;
import com.synenix.sys.api.enums.PlanType;
import com.synenix.sys.api.event.EVENT_HOME;
import com.synenix.sys.api.manager.PlanManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityPlanConventionalBinding;
import com.synenix.sys.model.home.cycle.CycleActionActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class PlanConventionalActivity extends RxActivityRefresh<ActivityPlanConventionalBinding> {

    /**
     * Plan cached by getPlan(), shared by the refresh, click and request code for the life of the
     * activity.
     */
    private PlanManager.Plan mPlan;


    public static Intent newIntent(Context context) {
        return new Intent(context, PlanConventionalActivity.class);
    }

    /**
     * 得到课程信息
     */
    private PlanManager.Plan getPlan() {
        // PlanManager is queried only while nothing is cached, so later calls reuse the first
        // result.
        if (mPlan == null) {
            mPlan = PlanManager.query();
        }
        return mPlan;
    }

    @Override
    protected void onViewBinding(ActivityPlanConventionalBinding viewBinding, Bundle savedInstanceState) {
        setTitleBarVisible(false);
        addClick(getViewBinding().ivBack);
        addClick(getViewBinding().btnCreatePlan);
        // Both web views get the same setup: one for the plan description and one for the article
        // body.
        initWebView(getViewBinding().wvDescribe);
        initWebView(getViewBinding().WebView);
        // Starts the refresh layout's refresh; the article request's onFinish calls finishRefresh
        // to end it.
        getRefreshLayout().autoRefresh();
        changeStyle();
    }

    @Override
    protected String initTitle() {
        return "";
    }

    /**
     * 根据滚动位置切换返回按钮颜色
     */
    private void changeStyle() {
        // The cover's max height is the scroll threshold: with a max height of 600px, a scroll y
        // of 601 shows the black arrow and 600 keeps it white.
        int maxHeight = getViewBinding().ivUrl.getMaxHeight();
        // Both tinted arrows are built once here and reused by every scroll event instead of being
        // made per callback.
        Drawable whiteDrawable = DrawableUtil.tintDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.vector_bar_return_white), Color.WHITE);
        Drawable blackDrawable = DrawableUtil.tintDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.vector_bar_return_white), Color.BLACK);

        // At scroll 0 the arrow sits over the cover, so it starts white.
        getViewBinding().ivBack.setImageDrawable(whiteDrawable);
        getViewBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
                if (y > maxHeight) {
                    getViewBinding().ivBack.setImageDrawable(blackDrawable);
                } else {
                    getViewBinding().ivBack.setImageDrawable(whiteDrawable);
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        getViewBinding().tvPlanName.setText(ValueUtil.toString(getPlan().planName));
        getViewBinding().vLine.setVisibility(View.VISIBLE);

        // The description goes to wvDescribe straight away; the article body fills the second
        // WebView only when planArticleDetails answers.
        loadHtmlData(getViewBinding().wvDescribe, getPlan().planDescribe);
        getViewBinding().wvDescribe.setVisibility(View.VISIBLE);
        //我的计划-文章详情
        planArticleDetails();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the create button and the back icon are registered with addClick, so these are the
        // two ids handled.
        if (id == R.id.btnCreatePlan) {
            //六周
            if (PlanType.SIX_WEEKS.name.equals(ValueUtil.toString(getPlan().planType))) {
                // Six-week plans are matched by comparing PlanType.SIX_WEEKS.name with the
                // planType string, and they open the assist screen instead of creating a plan.
                startActivity(AssistActionActivity.newIntent(getActivity()));
            } else {
                // With RMCompute set, PlanSettingActivity collects the three lift weights and
                // creates the plan itself; otherwise the plan is created here with all weights 0.
                if (getPlan().RMCompute) {
                    startActivity(PlanSettingActivity.newIntent(getActivity()));
                } else {
                    createPlan();
                }
            }
        } else if (id == R.id.ivBack) {
            finish();
        }
    }

    /**
     * 初始化设置
     */
    private void initWebView(WebView webView) {
        WebSettings setting = webView.getSettings();
        // UTF-8 is the default text encoding. The javascript: load then clears body bottom and
        // right margins; getHtmlData also sets both margins to 0 in CSS for content loaded later.
        setting.setDefaultTextEncodingName("UTF-8");
        //去掉页面底部和右侧边距
        webView.loadUrl("javascript:document.getElementsByTagName('body')[0].style.marginBottom = '0px';"
                + "document.getElementsByTagName('body')[0].style.marginRight = '0px';");

    }

    /**
     * web-加载网页数据
     */
    private void loadHtmlData(WebView webView, String bodyHTML) {
        // The charset is given as the encoding argument; there is no base URL.
        webView.loadDataWithBaseURL(null, getHtmlData(bodyHTML), "text/html", "UTF-8", null);
    }

    /**
     * Wraps the fragment in a full page: the viewport locks width to the device and disables zoom,
     * and images are capped at 100% width. A null bodyHTML is concatenated as the text null.
     */
    private String getHtmlData(String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;} body{margin-bottom:0px; margin-right:0px;}</style></head><body>" + bodyHTML + "</body></html>";
    }


    /**
     * 填充 View 数据
     */
    private void fillViewData(PlanPage.Article data) {
        // With no article, the subtitle, cover, article view and button keep their layout state.
        if (null == data) {
            return;
        }

        //区域-小标题
        getViewBinding().tvSubtitle.setText(ValueUtil.toString(data.title));
        getViewBinding().tvSubtitleDescribe.setText(ValueUtil.toString(data.subTitle));
        // The subtitle block is hidden only when both title and subTitle are empty; one of them is
        // enough to show it.
        getViewBinding().laySubtitle.setVisibility(TextUtils.isEmpty(data.title)
                && TextUtils.isEmpty(data.subTitle) ? View.GONE : View.VISIBLE);

        //封面展示
        int screenWidth = WindowUtil.getWidth(getActivity());
        // The cover is requested at screen width by the cover's max height and center-cropped,
        // e.g. 1080×600 on a 1080px screen. The image path comes from the plan's planImg, not the
        // article.
        int coverHeight = getViewBinding().ivUrl.getMaxHeight();
        RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_back_img).override(screenWidth, coverHeight)
                .centerCrop();
        GlideUtils.with(getViewBinding().ivUrl).displayImage(getViewBinding().ivUrl, APIStore.buildImgPath(getPlan().planImg), options);


        loadHtmlData(getViewBinding().WebView, ValueUtil.toString(data.context));
        getViewBinding().WebView.setVisibility(View.VISIBLE);

        // The create button becomes visible only after the article loads and only when the plan
        // sets isShowButton.
        getViewBinding().btnCreatePlan.setVisibility(getPlan().isShowButton ? View.VISIBLE : View.GONE);

    }


    /**
     * 我的计划-文章详情
     */
    private void planArticleDetails() {
        // 计划ID
        String planID = getPlan().planId;
        // Passing getLifecycle ties the request to this activity.
        APIStore.planArticleDetails(planID, new Listener<Result<PlanPage.Article>>() {
            @Override
            public void onSuccess(Result<PlanPage.Article> result) {
                // A null result leaves every view as it was.
                if (null == result) {
                    return;
                }

                fillViewData(result.data);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Ends the refresh begun by autoRefresh or by a pull, on either outcome.
                getRefreshLayout().finishRefresh();
            }

            @Override
            public void onStart() {
            }
        }, getLifecycle());
    }


    /**
     * 新增计划
     */
    private void createPlan() {
        // 从计划列表跳转进指定课程id
        APIStore.createPlan(TextUtils.isEmpty(getPlan().childPlanId) ? getPlan().planId : getPlan().childPlanId, null, 0d, 0d, 0d, new Listener<Result<Object>>() {
            // Requests go out with childPlanId when it is non-empty, otherwise planId, plus three
            // 0 weights because this path skips the weight screen.
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                // A null result returns here before closeLoading, the refresh post and navigation.
                if (null == result) {
                    return;
                }

                //通知计划页面数据刷新
                RxNotify.post(EVENT_HOME.REFRESH);
                //加载框关闭
                closeLoading();
                //启动循环期动作列表页
                startActivity(CycleActionActivity.newIntent(getActivity()));
                // The screen closes after success, so CycleActionActivity is not left with
                // this page behind it.
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                // On failure the loading dialog is closed here; onFinish does nothing for either
                // outcome.
                closeLoading();
            }

            @Override
            public void onFinish() {
                // After a failure the screen stays open so the user can retry.
            }
        }, getLifecycle());
    }


}
