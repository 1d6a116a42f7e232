/*
 * Shows the signed-in user's avatar, nickname and membership grade, and lets them buy a monthly,
 * yearly or permanent membership. On creation the three purchase rows are wired to clicks, and
 * refreshData fills the header from the locally stored user info and the grade reported by
 * AuthManager. Tapping a row opens a bottom dialog to choose WeChat or wallet payment. Paying
 * creates a members order through APIStore. Once the order (and, for WeChat, the payment)
 * succeeds, an auth refresh event is posted and this screen is replaced by the order list.
 */
package com.synenix.sys.model.mine.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.DensityUtil;
import com.app.library.util.FontUtil;
import com.app.library.util.GlideUtils;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.app.wechat.pay.WXPayViewModel;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.PayOrder;
import com.synenix.sys.api.enums.MemberType;
import com.synenix.sys.api.enums.OrderType;
import com.synenix.sys.api.enums.PayType;
import com.synenix.sys.api.event.EVENT_AUTH_INFO_NOTIFY;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.PayHelper;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityMemberDetailsBinding;
import com.synenix.sys.databinding.DialogChoosePayTypeBinding;
import com.synenix.sys.model.mine.AuthViewModel;
import com.synenix.sys.model.mine.order.MyOrderActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.ParseException;

/**
 * class note：会员
 */
public class MemberDetailsActivity extends RxActivityTitleBar<ActivityMemberDetailsBinding> {

    public static Intent newIntent(Context context) {
        return new Intent(context, MemberDetailsActivity.class);
    }

    @Override
    protected void onViewBinding(ActivityMemberDetailsBinding viewBinding, Bundle savedInstanceState) {
        // All three headings get the same two-colour gradient, running from the first hex colour
        // to the second.
        FontUtil.setGradientFont(getViewBinding().tvOpenPractice, "#1E1D25", "#874F2C");
        FontUtil.setGradientFont(getViewBinding().tvExclusivePractice, "#1E1D25", "#874F2C");
        FontUtil.setGradientFont(getViewBinding().tvPurchaseNotes, "#1E1D25", "#874F2C");

        // addClick routes these rows to onClick, so their ids must match the cases in that switch.
        addClick(getViewBinding().layMonthPLUS);
        addClick(getViewBinding().layYearPLUS);
        addClick(getViewBinding().layPermanentPLUS);
        // refreshData is called only here, so the header reflects the user info as it was when the
        // screen was created; after a successful purchase the screen finishes rather than
        // refreshing.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Maps each purchase row to the membership type handed to the payment dialog; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.layMonthPLUS:
                showPayDialog(MemberType.MONTH);
                break;
            case R.id.layYearPLUS:
                showPayDialog(MemberType.YEAR);
                break;
            case R.id.layPermanentPLUS:
                showPayDialog(MemberType.PERMANENT);
                break;
        }
    }

    private void refreshData() {
        AuthViewModel authViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        AuthManager.UserInfo userInfo = authViewModel.queryLocalUserInfo();

        // An empty memberImageUrl loads the bundled default header, otherwise the path is expanded
        // by APIStore.buildImgPath; the same default is passed to the load options, and the image
        // is sized to the view's max width and cropped to a circle.
        GlideUtils.with(getViewBinding().ivHeadUrl).displayImage(getViewBinding().ivHeadUrl, TextUtils.isEmpty(userInfo.memberImageUrl) ? R.mipmap.mine_user_header : APIStore.buildImgPath(userInfo.memberImageUrl), GlideUtils.getLoadResOptions(R.mipmap.mine_user_header).override(getViewBinding().ivHeadUrl.getMaxWidth()).circleCrop());
        getViewBinding().tvUserNickname.setText(ValueUtil.toString(userInfo.nickName));

        // The grade comes from AuthManager rather than from userInfo, and it drives both the block
        // visibility and the texts set below.
        MemberType memberType = AuthManager.getRealMemberGrade();
        // Rewrites the end time in place as yyyy/MM/dd for display; on ParseException the raw
        // string is kept and shown unchanged.
        if (!TextUtils.isEmpty(userInfo.validityEndTime)) {
            try {
                userInfo.validityEndTime = DateUtils.dateToString(DateUtils.stringToDate(userInfo.validityEndTime), "yyyy/MM/dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Only REGULAR hides the member info block; every other grade shows it.
        getViewBinding().layMemberInfo.setVisibility(memberType == MemberType.REGULAR ? View.GONE : View.VISIBLE);

        // setMargins takes left, top, right, bottom, so the value held in marginBottom actually
        // becomes the top margin: 50dp for layOpenScience and 14dp for layPriceDescribe, both with
        // 16dp on each side. When the block is hidden, the layout's own margins stay.
        if (getViewBinding().layMemberInfo.getVisibility() == View.VISIBLE) {
            int marginLeft = DensityUtil.dip2px(getActivity(), 16);
            int marginRight = DensityUtil.dip2px(getActivity(), 16);
            int marginBottom = DensityUtil.dip2px(getActivity(), 50);
            // This cast requires the parent of these views to be a LinearLayout; any other parent
            // throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getViewBinding().layOpenScience.getLayoutParams();
            layoutParams.setMargins(marginLeft, marginBottom, marginRight, 0);
            getViewBinding().layOpenScience.setLayoutParams(layoutParams);

            marginBottom = DensityUtil.dip2px(getActivity(), 14);
            layoutParams = (LinearLayout.LayoutParams) getViewBinding().layPriceDescribe.getLayoutParams();
            layoutParams.setMargins(marginLeft, marginBottom, marginRight, 0);
            getViewBinding().layPriceDescribe.setLayoutParams(layoutParams);
        }

        // YEAR and MONTH show the formatted expiry date and keep all purchase rows. PERMANENT
        // shows a thank-you line and hides all three rows, so no further purchase can start. Any
        // other grade falls to default, with an empty date and all rows visible.
        switch (memberType) {
            case YEAR:
                getViewBinding().tvGrade.setText(MemberType.YEAR.name);
                getViewBinding().tvEndDate.setText(String.format("%s到期", userInfo.validityEndTime));
                getViewBinding().tvOpenPractice.setText("开通修炼");
                getViewBinding().layMonthPLUS.setVisibility(View.VISIBLE);
                getViewBinding().layYearPLUS.setVisibility(View.VISIBLE);
                getViewBinding().layPermanentPLUS.setVisibility(View.VISIBLE);
                break;
            case PERMANENT:
                getViewBinding().tvGrade.setText(MemberType.PERMANENT.name);
                getViewBinding().tvEndDate.setText("感谢使用修炼");
                getViewBinding().tvOpenPractice.setText("修炼");
                getViewBinding().layMonthPLUS.setVisibility(View.GONE);
                getViewBinding().layYearPLUS.setVisibility(View.GONE);
                getViewBinding().layPermanentPLUS.setVisibility(View.GONE);
                break;
            case MONTH:
                getViewBinding().tvGrade.setText(MemberType.MONTH.name);
                getViewBinding().tvEndDate.setText(String.format("%s到期", userInfo.validityEndTime));
                getViewBinding().tvOpenPractice.setText("开通修炼");
                getViewBinding().layMonthPLUS.setVisibility(View.VISIBLE);
                getViewBinding().layYearPLUS.setVisibility(View.VISIBLE);
                getViewBinding().layPermanentPLUS.setVisibility(View.VISIBLE);
                break;
            default:
                getViewBinding().tvGrade.setText(MemberType.REGULAR.name);
                getViewBinding().tvEndDate.setText("");
                getViewBinding().tvOpenPractice.setText("开通修炼");
                getViewBinding().layMonthPLUS.setVisibility(View.VISIBLE);
                getViewBinding().layYearPLUS.setVisibility(View.VISIBLE);
                getViewBinding().layPermanentPLUS.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 支付方式选择
     *
     * @param memberType 开通的会员类型
     */
    private void showPayDialog(MemberType memberType) {
        new AbstractBottomDialog<DialogChoosePayTypeBinding>(getActivity(), true) {

            @Override
            protected void onViewBinding(DialogChoosePayTypeBinding binding) {
                // Tapping the outer container only dismisses the dialog, without creating an
                // order.
                RxView.addClick(binding.layContainer, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissBottomDialog();
                    }
                });

                // WeChat is preselected each time the dialog is built.
                binding.layPayType.check(R.id.btnWeChat);
                RxView.addClick(binding.btnPay, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissBottomDialog();
                        // Anything other than the WeChat button being checked maps to WALLET.
                        PayType payType = binding.btnWeChat.isChecked() ? PayType.WECHAT : PayType.WALLET;
                        getPlayOrder(memberType, payType);
                    }
                });
            }
        }.showBottomDialog();
    }

    /**
     * Builds a MEMBERS order with the chosen grade and pay type; passing getLifecycle ties the
     * request to this activity's lifecycle.
     */
    private void getPlayOrder(MemberType memberType, PayType payType) {
        PayOrder payOrder = new PayOrder();
        payOrder.orderType = OrderType.MEMBERS;
        payOrder.memberType = memberType;
        payOrder.payType = payType;

        APIStore.getPlayOrder(payOrder, new Listener<Result<PayOrder.Order>>() {
            @Override
            public void onStart() {
                // showLoading here pairs with closeLoading in onFinish.
                showLoading();
            }

            @Override
            public void onSuccess(Result<PayOrder.Order> result) {
                // A null result ends silently; result.data goes to PayHelper.getPayReq unchecked.
                if (result == null) return;
                if (PayType.WECHAT == payType) {
                    // PayHelper builds a PayReq from the returned order and passes it with a
                    // WXPayViewModel to onViewModel, which launches WeChat; the outcome comes back
                    // through onPayStatus.
                    new PayHelper.Helper(getActivity(), PayHelper.getPayReq(result.data), new PayHelper.CallBack() {
                        @Override
                        public void onViewModel(WXPayViewModel viewModel, PayReq req) {
                            viewModel.sendWeChatPay(getActivity(), req);
                        }

                        @Override
                        public void onPayStatus(WXPayViewModel.PayStatus status) {
                            // Only SUCCESS and FAIL are acted on; any other status leaves the
                            // screen as it is.
                            if (WXPayViewModel.PayStatus.SUCCESS == status) {
                                // REFRESH lets subscribers reload auth info; finish() after
                                // opening the order list keeps back navigation from returning to
                                // this screen.
                                RxNotify.post(EVENT_AUTH_INFO_NOTIFY.REFRESH);

                                startActivity(MyOrderActivity.newIntent(getActivity()));
                                finish();
                            } else if (WXPayViewModel.PayStatus.FAIL == status) {
                                showToast("支付失败");
                            }
                        }
                    });
                } else {
                    // For wallet payment, a successful order response alone is treated as done and
                    // triggers the same refresh and navigation as a WeChat success.
                    RxNotify.post(EVENT_AUTH_INFO_NOTIFY.REFRESH);

                    startActivity(MyOrderActivity.newIntent(getActivity()));
                    finish();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The exception's message is shown directly as the toast text.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    @Override
    protected String initTitle() {
        return "会员详情";
    }
}
