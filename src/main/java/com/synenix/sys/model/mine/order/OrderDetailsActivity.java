/*
 * Shows one order's details and lets an unpaid order be paid through WeChat or the wallet. The
 * order id and payment status arrive in the launch intent. The details response writes the order
 * type and curriculum id back into that same intent, so the intent extras act as this screen's
 * state. The pay button opens a bottom dialog whose choice goes to getPlayOrder, which builds a
 * PayOrder from those extras. After wallet success, or a WeChat success reported through
 * PayHelper, member orders post a refresh event and the screen is replaced by the order list.
 */
package com.synenix.sys.model.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.base.view.activity.RxActivity;
import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.NumberUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.app.wechat.pay.WXPayViewModel;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.OrderDetails;
import com.synenix.sys.api.bean.PayOrder;
import com.synenix.sys.api.enums.OrderType;
import com.synenix.sys.api.enums.PayStatus;
import com.synenix.sys.api.enums.PayType;
import com.synenix.sys.api.event.EVENT_AUTH_INFO_NOTIFY;
import com.synenix.sys.api.manager.PayHelper;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityOrderDetailsBinding;
import com.synenix.sys.databinding.DialogChoosePayTypeBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class OrderDetailsActivity extends RxActivity<ActivityOrderDetailsBinding> {

    /**
     * These are intent extra keys. KEY_ORDER_TYPE and KEY_CURRICULUM_ID are filled only once the
     * details request succeeds.
     */
    private static final String KEY_ORDER_ID = "KEY_ORDER_ID";
    private static final String KEY_PAY_STATUS = "KEY_STATUS_NAME";
    private static final String KEY_ORDER_TYPE = "KEY_ORDER_TYPE";
    private static final String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";

    /**
     * Callers pass only the id and payment status; the order type and curriculum id come later
     * from the details response.
     */
    public static Intent newIntent(Context context, String orderId, int payStatus) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_PAY_STATUS, payStatus);
        return intent;
    }

    private String getOrderId() {
        return getIntent().getStringExtra(KEY_ORDER_ID);
    }

    private PayStatus getPayStatus() {
        // A missing extra defaults to 0 before it is mapped through PayStatus.getPayStatus.
        int status = getIntent().getIntExtra(KEY_PAY_STATUS, 0);
        return PayStatus.getPayStatus(status);
    }

    private OrderType getOrderType() {
        // Until the details response stores a type, this maps the default 0.
        int orderType = getIntent().getIntExtra(KEY_ORDER_TYPE, 0);
        return OrderType.getType(orderType);
    }

    private String getCurriculumId() {
        return getIntent().getStringExtra(KEY_CURRICULUM_ID);
    }

    /**
     * Writing into getIntent() keeps the value reachable from getPlayOrder after the response
     * callback has returned.
     */
    private void setOrderType(int orderType) {
        getIntent().putExtra(KEY_ORDER_TYPE, orderType);
    }

    private void setCurriculumId(String curriculumId) {
        getIntent().putExtra(KEY_CURRICULUM_ID, curriculumId);
    }

    @Override
    protected void onViewBinding(ActivityOrderDetailsBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.ivBack);
        getUserOrderDetails(getOrderId());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) finish();
    }

    private void getUserOrderDetails(String orderId) {
        APIStore.getUserOrderDetails(orderId, new Listener<Result<OrderDetails>>() {
            @Override
            public void onStart() {
                // showLoading here is paired with closeLoading in onFinish.
                showLoading();
            }

            @Override
            public void onSuccess(Result<OrderDetails> result) {
                if (result == null) return;
                if (result.data == null) return;

                OrderDetails details = result.data;
                // These are stored first because getPlayOrder reads both from the intent rather
                // than from this response.
                setOrderType(details.orderType);
                setCurriculumId(details.curriculumId);
                // The status text and pay-button visibility use the status from the launch intent,
                // not this response.
                getViewBinding().tvStatus.setText(ValueUtil.toString(getPayStatus().name));
                getViewBinding().tvOrderNo.setText(ValueUtil.toString(details.orderNum));
                // Any type code other than COURSE is labeled as MEMBERS.
                getViewBinding().tvOrderType.setText(ValueUtil.toString( details.orderType == OrderType.COURSE.code ?
                        OrderType.COURSE.name : OrderType.MEMBERS.name));
                getViewBinding().tvOrderName.setText(ValueUtil.toString(details.orderName));
                getViewBinding().tvOrderPrice.setText(NumberUtil.formatAmount(ValueUtil.toDouble(details.orderPrice)));
                getViewBinding().tvPushCoach.setText(ValueUtil.toString(details.userName));
                // Likewise, any payType other than WECHAT shows the wallet label.
                getViewBinding().tvPayment.setText(ValueUtil.toString(details.payType == PayType.WECHAT.code ?
                        PayType.WECHAT.name : PayType.WALLET.name));
                getViewBinding().tvCreateTime.setText(ValueUtil.toString(details.createTime));
                getViewBinding().tvPlayTime.setText(ValueUtil.toString(details.payTime));
                // The coach and pay-time rows hide when their text is null or empty.
                getViewBinding().layPushCoach.setVisibility(TextUtils.isEmpty(details.userName) ? View.GONE : View.VISIBLE);
                getViewBinding().layPlayTime.setVisibility(TextUtils.isEmpty(details.payTime) ? View.GONE : View.VISIBLE);
                getViewBinding().btnPay.setVisibility(getPayStatus() == PayStatus.NO_PAYMENT ? View.VISIBLE : View.GONE);
                // The pay click is wired only after details load, so payment cannot start before
                // the order type and curriculum id are stored.
                RxView.addClick(getViewBinding().btnPay, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        showPayDialog();
                    }
                });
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

    private void showPayDialog() {
        // An anonymous subclass lets the dialog's click handlers call this activity's
        // getPlayOrder.
        new AbstractBottomDialog<DialogChoosePayTypeBinding>(getActivity(), false) {

            @Override
            protected void onViewBinding(DialogChoosePayTypeBinding binding) {
                // Tapping the container dismisses the dialog without paying.
                RxView.addClick(binding.layContainer, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissBottomDialog();
                    }
                });
                // WeChat is preselected, so the pay type stays WECHAT unless the user picks the
                // other option.
                binding.layPayType.check(R.id.btnWeChat);
                RxView.addClick(binding.btnPay, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissBottomDialog();
                        // Any choice that is not WeChat is treated as wallet.
                        PayType payType = binding.btnWeChat.isChecked() ? PayType.WECHAT : PayType.WALLET;
                        getPlayOrder(payType);
                    }
                });
            }
        }.showBottomDialog();
    }

    private void getPlayOrder(PayType payType) {
        // The curriculum id and order type are the values the details response saved into the
        // intent.
        PayOrder payOrder = new PayOrder();
        payOrder.orderId = getOrderId();
        payOrder.curriculumId = getCurriculumId();
        payOrder.orderType = getOrderType();
        payOrder.payType = payType;

        APIStore.getPlayOrder(payOrder, new Listener<Result<PayOrder.Order>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<PayOrder.Order> result) {
                // For WeChat, PayHelper.getPayReq turns result.data into the request given to the
                // SDK.
                if (result == null) return;

                // A wallet payment counts as done once this server call succeeds, while WeChat
                // waits for the status callback below.
                if (PayType.WECHAT == payType) {
                    new PayHelper.Helper(getActivity(), PayHelper.getPayReq(result.data), new PayHelper.CallBack() {
                        @Override
                        public void onViewModel(WXPayViewModel viewModel, PayReq payReq) {
                            // PayHelper hands back a view model and a request; this callback is
                            // where the WeChat payment is actually sent.
                            viewModel.sendWeChatPay(getActivity(), payReq);
                        }

                        @Override
                        public void onPayStatus(WXPayViewModel.PayStatus status) {
                            // Statuses other than SUCCESS and FAIL do nothing here and leave the
                            // screen open.
                            if (WXPayViewModel.PayStatus.SUCCESS == status) {
                                // Member purchases post EVENT_AUTH_INFO_NOTIFY.REFRESH on RxNotify
                                // for any subscriber that reloads account info.
                                if (getOrderType() == OrderType.MEMBERS) {
                                    RxNotify.post(EVENT_AUTH_INFO_NOTIFY.REFRESH);
                                }
                                // Opens a fresh order list and finishes this screen, so Back does
                                // not return to the paid order.
                                startActivity(MyOrderActivity.newIntent(getActivity()));
                                finish();
                            } else if (WXPayViewModel.PayStatus.FAIL == status) {
                                showToast("支付失败");
                            }
                        }
                    });
                } else {
                    // Ends the same way as WeChat success, reached without any client-side payment
                    // step.
                    if (getOrderType() == OrderType.MEMBERS) {
                        RxNotify.post(EVENT_AUTH_INFO_NOTIFY.REFRESH);
                    }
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
}
