/*
 * Bridges a server payment order to the WeChat Pay SDK. getPayReq copies the order's fields into a
 * PayReq. Helper gets the activity-scoped WXPayViewModel, subscribes to its pay status, and then
 * hands the view model and the request to the caller, which can then launch the payment.
 */
package com.synenix.sys.api.manager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.wechat.pay.WXPayViewModel;
import com.synenix.sys.api.bean.PayOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class PayHelper {

    public static PayReq getPayReq(PayOrder.Order orderData) {
        PayReq req = new PayReq();
        req.appId = orderData.appid;
        req.partnerId = "YOUR_PARTNER_ID";
        req.prepayId = orderData.prepayid;
        req.packageValue = orderData.packages;
        req.nonceStr = orderData.nonceStr;
        req.timeStamp = orderData.timeStamp;
        req.sign = orderData.paySign;
        return req;
    }

    public static class Helper {

        public Helper(FragmentActivity activity, PayReq payReq, CallBack callback) {
            WXPayViewModel viewModel = new ViewModelProvider(activity).get(WXPayViewModel.class);
            // The observer is added only when none exists, so repeated Helpers in one activity do
            // not stack observers. Status changes then reach the callback of the first Helper that
            // registered.
            if (!viewModel.observePayStatus().hasObservers()) {
                viewModel.observePayStatus().observe(activity, new Observer<WXPayViewModel.PayStatus>() {
                    @Override
                    public void onChanged(WXPayViewModel.PayStatus payStatus) {
                        if (callback == null) return;
                        callback.onPayStatus(payStatus);
                    }
                });
            }

            if (callback == null) return;

            callback.onViewModel(viewModel, payReq);
        }
    }

    public interface CallBack {
        void onViewModel(WXPayViewModel viewModel, PayReq payReq);

        void onPayStatus(WXPayViewModel.PayStatus status);
    }

}
