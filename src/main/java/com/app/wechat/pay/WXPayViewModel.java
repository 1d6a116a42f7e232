/*
 * Runs a WeChat payment. sendWeChatPay registers the app id carried by the request, records this
 * instance in the static mPending slot and sends the PayReq. WXLoginActivity later passes the
 * payment response to onPayResp, which takes and clears the slot and maps the error code to a
 * PayStatus on that instance. If the request cannot be sent, FAIL is set at once and the slot is
 * emptied; a missing client yields only a toast and no status.
 */
package com.app.wechat.pay;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.wechat.Installed;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：sendWeChatPay拉起微信支付，支付结果由WXLoginActivity交回，通过observePayStatus发出
 */
public class WXPayViewModel extends ViewModel {

    /**
     * 微信返回的支付结果
     */
    public enum PayStatus {
        SUCCESS, // 支付成功
        FAIL,    // 支付失败
        CANCEL,  // 用户取消
    }

    /**
     * 发起了支付、正在等待结果的ViewModel
     */
    private static WXPayViewModel mPending;

    private final MutableLiveData<PayStatus> payStatus = new MutableLiveData<>();

    public MutableLiveData<PayStatus> observePayStatus() {
        return payStatus;
    }

    /**
     * 拉起微信支付，未安装微信时只提示；请求没能发给微信时发出FAIL
     */
    public void sendWeChatPay(Context context, PayReq req) {
        // Uses the app id inside the PayReq, not WXLoginActivity.APP_ID, so the caller must fill
        // req.appId.
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId, true);
        if (!Installed.isWXAppInstalled(context, api)) {
            Toast.makeText(context, "您还未安装微信客户端!", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(req.appId);
        // Set before sendReq so the slot is filled by the time the response arrives.
        mPending = this;
        if (!api.sendReq(req)) {
            mPending = null;
            // setValue must run on the main thread, so sendWeChatPay has to be called there.
            payStatus.setValue(PayStatus.FAIL);
        }
    }

    /**
     * 支付结果，由WXLoginActivity调用
     */
    public static void onPayResp(BaseResp resp) {
        WXPayViewModel viewModel = mPending;
        mPending = null;
        if (viewModel == null) {
            return;
        }
        // ERR_OK gives SUCCESS, ERR_USER_CANCEL gives CANCEL, and every other code gives FAIL.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            viewModel.payStatus.setValue(PayStatus.SUCCESS);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            viewModel.payStatus.setValue(PayStatus.CANCEL);
        } else {
            viewModel.payStatus.setValue(PayStatus.FAIL);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears the slot only if it still points here, so a newer pending payment is kept.
        if (mPending == this) {
            mPending = null;
        }
    }
}
