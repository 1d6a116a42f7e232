/*
 * Shows one course's details, fetched by the curriculum id carried in the launching intent, and
 * offers a single bottom button that either buys the course or generates a training plan.
 * getCurriculumDetail loads the course, builds the three section fragments and tabs through
 * initTabData, and, for a charged course owned by someone else, asks isPayCourse before initView
 * sets the button text. onClick reads that text back to choose between the payment flow
 * (showPayDialog, then getPlayOrder) and createCurriculumActionPlan. The tabs and the scroll view
 * drive each other through the shared scrollviewFlag and tabIndex fields. A PAY_TIP event on the
 * bus reopens the purchase path through a tip dialog.
 */
package com.synenix.sys.model.mine.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.app.base.util.FragmentUtil;
import com.app.base.view.activity.RxActivity;
import com.app.base.view.dialog.AbstractAlertDialog;
import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.library.bus.RxNotify;
import com.app.library.gallery.PhotoActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.app.library.util.ResolverUtil;
import com.app.library.util.TabUtil;
import com.app.library.util.WindowUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.app.wechat.pay.WXPayViewModel;
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CourseDetails;
import com.synenix.sys.api.bean.PayOrder;
import com.synenix.sys.api.enums.OrderType;
import com.synenix.sys.api.enums.PayType;
import com.synenix.sys.api.event.EVENT_PAY;
import com.synenix.sys.api.event.NotifyType;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.PayHelper;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityPublicCourseDetailsBinding;
import com.synenix.sys.databinding.DialogAlertBinding;
import com.synenix.sys.databinding.DialogChoosePayTypeBinding;
import com.synenix.sys.model.mine.course.fragment.CourseEvaluationFragment;
import com.synenix.sys.model.mine.course.fragment.CourseIntroductionFragment;
import com.synenix.sys.model.mine.course.fragment.PublicCourseContentFragment;
import com.synenix.sys.model.mine.order.MyOrderActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

/*
 * 课程详情
 *
 * */
public class PublicCourseDetailsActivity extends RxActivity<ActivityPublicCourseDetailsBinding> {

    /**
     * The button's label doubles as its state: initView writes one of these two constants and
     * onClick compares against them, so changing either text changes behaviour, not just display.
     */
    private final String OPERATE_PAY = "马上购买";
    private final String OPERATE_TRAIN = "生成计划";
    /**
     * Last selected tab position, refreshed at the start of every scroll callback so the section
     * checks can skip reselecting a tab that is already active.
     */
    private int tabIndex = 0;
    /**
     * True while the scroll listener is selecting a tab itself, which tells onTabSelected not to
     * scroll back to that section's top; without it a slow scroll would be snapped to section
     * starts.
     */
    private boolean scrollviewFlag = false;

    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";
    private static final String KEY_CURRICULUM_NAME = "KEY_CURRICULUM_NAME";

    /**
     * Builds the launching intent; the id is what every request on this screen sends, while the
     * name is stored but only read by getCurriculumName.
     */
    public static Intent newIntent(Context context, String curriculumId, String curriculumName) {
        Intent intent = new Intent(context, PublicCourseDetailsActivity.class);
        intent.putExtra(KEY_CURRICULUM_ID, curriculumId);
        intent.putExtra(KEY_CURRICULUM_NAME, curriculumName);
        return intent;
    }

    private String getCurriculumId() {
        return getIntent().getStringExtra(KEY_CURRICULUM_ID);
    }

    private String getCurriculumName() {
        return getIntent().getStringExtra(KEY_CURRICULUM_NAME);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent first so getCurriculumId returns the new extras when the
        // details are fetched again.
        setIntent(intent);
        getCurriculumDetail();
    }

    @Override
    protected void onViewBinding(ActivityPublicCourseDetailsBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.ivBack);
        addClick(viewBinding.btnOperate);
        // The subscription is tied to this activity's ON_DESTROY, so the bus stops delivering pay
        // events after the screen is destroyed; only PAY_TIP is acted on here.
        RxNotify.subscribe(EVENT_PAY.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_PAY>() {
                    @Override
                    public void accept(EVENT_PAY event) throws Throwable {
                        if (event == EVENT_PAY.PAY_TIP) {
                            showPayTipDialog();
                        }
                    }
                });
        getCurriculumDetail();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.btnOperate) {
            // If the text matches neither label, for example before initView has run, the click
            // does nothing.
            if (OPERATE_PAY.equals(getViewBinding().btnOperate.getText().toString()))
                showPayDialog();
            else if (OPERATE_TRAIN.equals(getViewBinding().btnOperate.getText().toString()))
                createCurriculumActionPlan();
        }
    }

    /**
     * Runs on every successful detail load, including a reload from onNewIntent; the fragments are
     * replaced each time with commitNow so the section views hold the latest data at once.
     */
    private void initTabData(CourseDetails courseDetails) {
        final Fragment[] mFragments = new Fragment[]{
                CourseIntroductionFragment.createFragment(courseDetails, true),
                PublicCourseContentFragment.createFragment(courseDetails, getCurriculumId()),
                CourseEvaluationFragment.createFragment(getCurriculumId())
        };

        FragmentUtil.replaceFragment(FragmentUtil.getFragmentTransaction(getActivity()), mFragments[0], R.id.layIntroduction, mFragments[0].getTag()).commitNow();
        FragmentUtil.replaceFragment(FragmentUtil.getFragmentTransaction(getActivity()), mFragments[1], R.id.layContent, mFragments[1].getTag()).commitNow();
        FragmentUtil.replaceFragment(FragmentUtil.getFragmentTransaction(getActivity()), mFragments[2], R.id.layEvaluation, mFragments[2].getTag()).commitNow();

        final TabLayout tabLayout = getViewBinding().tabLayout;

        // The tag marks the tab layout as set up, so a repeat call adds no duplicate tabs or
        // listeners and only the fragments are refreshed.
        if (tabLayout.getTag() != null) return;
        tabLayout.setTag(new Object());
        TabUtil.addTab(tabLayout, "简介");
        TabUtil.addTab(tabLayout, "课程");
        TabUtil.addTab(tabLayout, "评价");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab chosen by the user scrolls to the top of its section; a tab chosen from
                // the scroll listener skips this because scrollviewFlag is true then.
                if (!scrollviewFlag) {// 防止scrollW自动跳转
                    switch (tab.getPosition()) {
                        case 0:
                            getViewBinding().scrollView.scrollTo(0, getViewBinding().layIntroduction.getTop());
                            break;
                        case 1:
                            getViewBinding().scrollView.scrollTo(0, getViewBinding().layContent.getTop());
                            break;
                        case 2:
                            getViewBinding().scrollView.scrollTo(0, getViewBinding().layEvaluation.getTop());
                            break;
                    }
                }
                // Reset here as well as in the scroll listener, so a tap after a scroll-driven
                // selection still scrolls.
                scrollviewFlag = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        getViewBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Raised before any selectTab call below so the resulting onTabSelected leaves the
                // scroll position alone.
                scrollviewFlag = true;
                tabIndex = tabLayout.getSelectedTabPosition();
                // Picks the section whose top is at or above scrollY and whose next section's top
                // is still below it; above layIntroduction's top no branch matches and the tab is
                // unchanged.
                if (scrollY >= getViewBinding().layIntroduction.getTop() && scrollY < getViewBinding().layContent.getTop()) {
                    if (tabIndex != 0) {
                        tabLayout.selectTab(tabLayout.getTabAt(0));
                    }
                } else if (scrollY >= getViewBinding().layContent.getTop() && scrollY < getViewBinding().layEvaluation.getTop()
                        && (tabIndex != 2 || v.canScrollVertically(1))) {
                    if (tabIndex != 1) {
                        tabLayout.selectTab(tabLayout.getTabAt(1));
                    }
                } else if (scrollY >= getViewBinding().layEvaluation.getTop()) {
                    if (tabIndex != 2) {
                        tabLayout.selectTab(tabLayout.getTabAt(2));
                    }
                }
                scrollviewFlag = false;
            }
        });
    }

    /**
     * isPayState decides the button label: true shows OPERATE_TRAIN, false shows OPERATE_PAY; a
     * null course leaves the views untouched.
     */
    private void initView(final CourseDetails data, boolean isPayState) {
        if (data == null) return;

        // 课程时长
        final String videoLength = DateUtils.parserTime(ValueUtil.toLong(data.videoLength) * 1000);
        getViewBinding().tvCourseDuration.setText(String.format("总时长:%s", videoLength));
        // 已学习
        getViewBinding().tvSubscribeCount.setText(String.format("%s人学习", ValueUtil.toLong(data.studyCount)));
        // 封面图
        int imgWidth = WindowUtil.getWidth(getActivity());
        // Cover requests are resized to the screen width by the view's maximum height and
        // center-cropped; an empty cover path loads the local error image instead of a URL.
        int imgHeight = getViewBinding().ivCoursesCoverUrl.getMaxHeight();
        if (TextUtils.isEmpty(data.curriculumCoverImage))
            GlideUtils.with(getViewBinding().ivCoursesCoverUrl)
                    .displayImage(getViewBinding().ivCoursesCoverUrl
                            , R.mipmap.comm_err_back_img
                            , GlideUtils.getLoadResOptions(R.mipmap.comm_err_back_img).override(imgWidth, imgHeight).centerCrop());
        else
            GlideUtils.with(getViewBinding().ivCoursesCoverUrl)
                    .displayImage(getViewBinding().ivCoursesCoverUrl
                            , APIStore.buildImgPath(data.curriculumCoverImage)
                            , GlideUtils.getLoadResOptions(R.mipmap.comm_err_back_img).override(imgWidth, imgHeight).centerCrop());

        // Tapping the cover opens the photo viewer on a one-item list at index 0, and is wired
        // only when a cover path exists.
        if (!TextUtils.isEmpty(data.curriculumCoverImage))
            RxView.addClick(getViewBinding().ivCoursesCoverUrl
                    , new RxIAction() {
                        @Override
                        public void onClick(View v) {
                            final ArrayList<ResolverUtil.Res> list = new ArrayList<>();
                            ResolverUtil.Res res = new ResolverUtil.Res();
                            res.setFilePath(APIStore.buildImgPath(data.curriculumCoverImage));
                            list.add(res);
                            startActivity(PhotoActivity.newIntent(getActivity(), list, 0));
                        }
                    });

        getViewBinding().tvCourseName.setText(ValueUtil.toString(data.curriculumName));// 课程名称

        // An isCharge of 0 shows the formatted price; any other value shows the fixed free label.
        if (data.isCharge == 0)
            getViewBinding().tvCoursePrice.setText(NumberUtil.formatAmount(Double.valueOf(data.curriculumPrice)));
        else
            getViewBinding().tvCoursePrice.setText("免费");
        // The bottom bar and button are made visible only here, once the course and, where needed,
        // its purchase state are known.
        getViewBinding().layBottomBox.setVisibility(View.VISIBLE);
        getViewBinding().btnOperate.setVisibility(View.VISIBLE);
        getViewBinding().btnOperate.setText(isPayState ? OPERATE_TRAIN : OPERATE_PAY);
    }


    /**
     * 课程详情
     */
    private void getCurriculumDetail() {
        // Loading opens in onStart, and each success and failure branch closes it itself because
        // onFinish is empty; the isPayCourse branch leaves it open until that request's onFinish.
        APIStore.getCurriculumDetail(getCurriculumId(), new Listener<Result<CourseDetails>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<CourseDetails> result) {
                if (result == null || result.data == null) {
                    closeLoading();
                    return;
                }
                // Tabs and fragments are built before the ownership check, so sections appear even
                // while the purchase query is still pending.
                initTabData(result.data);

                String userId = AuthManager.query().userId;

                // 自己的课程
                if (userId.equals(result.data.userId)) {
                    initView(result.data, true);
                    closeLoading();
                } else if (result.data.isCharge == 0 && !userId.equals(result.data.userId))
                    isPayCourse(result.data);
                else {
                    initView(result.data, true);
                    closeLoading();
                }
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                closeLoading();
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }

    /**
     * 是否已购买课程
     */
    private void isPayCourse(CourseDetails courseDetails) {
        APIStore.isPayCourse(getCurriculumId(), new Listener<Result<Boolean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Boolean> result) {
                // A null result still reaches onFinish and closes loading, but initView is not
                // called, so the button keeps whatever state it had.
                if (result == null || result.data == null) return;
                initView(courseDetails, result.data);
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

    /**
     * Reached from a PAY_TIP event; confirming closes the tip and opens the same pay-type sheet as
     * the bottom button.
     */
    private void showPayTipDialog() {
        new AbstractAlertDialog<DialogAlertBinding>(getActivity()) {
            @Override
            protected void onViewBinding(DialogAlertBinding dBinding) {
                dBinding.tvTip.setText("购买课程后，马上解锁课程内容哦！");
                dBinding.tvCancel.setVisibility(View.VISIBLE);
                dBinding.tvSure.setText("马上购买");

                RxView.addClick(dBinding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();
                    }
                });

                RxView.addClick(dBinding.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();
                        showPayDialog();
                    }
                });
            }
        }.showAlertDialog();
    }

    /**
     * WeChat is checked by default, and any selection other than btnWeChat is sent as WALLET;
     * tapping layContainer dismisses the sheet without ordering.
     */
    private void showPayDialog() {
        new AbstractBottomDialog<DialogChoosePayTypeBinding>(getActivity(), false) {
            @Override
            protected void onViewBinding(DialogChoosePayTypeBinding dBinding) {
                RxView.addClick(dBinding.layContainer, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissBottomDialog();
                    }
                });
                dBinding.layPayType.check(R.id.btnWeChat);
                RxView.addClick(dBinding.btnPay, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissBottomDialog();

                        PayType payType = dBinding.btnWeChat.isChecked() ? PayType.WECHAT : PayType.WALLET;
                        // The sheet is dismissed before the order request starts, so a failed
                        // request leaves no sheet open and only shows the error toast.
                        getPlayOrder(payType);
                    }
                });
            }
        }.showBottomDialog();
    }

    private void getPlayOrder(final PayType payType) {
        // The order sent to the server carries only the curriculum id, the COURSE order type and
        // the chosen pay type.
        PayOrder payOrder = new PayOrder();
        payOrder.curriculumId = getCurriculumId();
        payOrder.orderType = OrderType.COURSE;
        payOrder.payType = payType;
        APIStore.getPlayOrder(payOrder, new Listener<Result<PayOrder.Order>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<PayOrder.Order> result) {
                if (result == null) return;
                // For WeChat the returned order becomes a PayReq and the app waits for the pay
                // status; for the wallet, server success alone counts as paid.
                if (PayType.WECHAT == payType) {
                    new PayHelper.Helper(getActivity(), PayHelper.getPayReq(result.data), new PayHelper.CallBack() {
                        @Override
                        public void onViewModel(WXPayViewModel viewModel, PayReq payReq) {
                            viewModel.sendWeChatPay(getActivity(), payReq);
                        }

                        @Override
                        public void onPayStatus(WXPayViewModel.PayStatus payStatus) {
                            // Success opens the order list and closes this screen; FAIL shows a
                            // toast; any other status does nothing, and the screen stays.
                            if (WXPayViewModel.PayStatus.SUCCESS == payStatus) {
                                startActivity(MyOrderActivity.newIntent(getActivity()));
                                finish();
                            } else if (WXPayViewModel.PayStatus.FAIL == payStatus)
                                showToast("支付失败");
                        }
                    });
                } else {
                    startActivity(MyOrderActivity.newIntent(getActivity()));
                    finish();
                }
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

    /**
     * 生成课程训练计划
     */
    private void createCurriculumActionPlan() {
        // Plan generation leaves the button as it is, so tapping again sends another request.
        APIStore.createCurriculumActionPlan(getCurriculumId(), new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) return;
                showToast("计划已生成");
                // Posts REFRESH_FOLDER on the bus so other screens listening for it can reload.
                RxNotify.post(NotifyType.REFRESH_FOLDER);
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
