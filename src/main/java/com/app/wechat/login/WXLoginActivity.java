/*
 * Receives the results WeChat sends back to the app and routes them: an authorisation response
 * goes to WXLoginViewModel.onAuthResp, a payment response to WXPayViewModel.onPayResp, and any
 * other response or request is dropped. Both onCreate and onNewIntent hand the intent to the SDK,
 * which calls onReq or onResp on this activity. Each callback, and each intent the SDK refuses,
 * ends in finish, so the screen stays up only for one result.
 */
package com.app.wechat.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.wechat.pay.WXPayViewModel;
import com.app.wechat.share.SceneType;
import com.app.wechat.share.ShareHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 接收微信回调的界面（应用的wxapi.WXEntryActivity、wxapi.WXPayEntryActivity指向这里），
 * 把授权结果交给WXLoginViewModel，支付结果交给WXPayViewModel，然后关闭
 */
public class WXLoginActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Also used by WXLoginViewModel to create and register its own SDK instance for login.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    /**
     * 分享文字到微信，见ShareHelper
     */
    public static void shareWechatMoment(Context context, String text, SceneType sceneType) {
        ShareHelper.shareWechatMoment(context, text, sceneType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // 不是微信发来的Intent时直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent; handleIntent below reads the passed
        // intent directly.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // 微信发来的请求不处理
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast relies on COMMAND_SENDAUTH responses being SendAuth.Resp instances.
            WXLoginViewModel.onAuthResp((SendAuth.Resp) baseResp);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPayViewModel.onPayResp(baseResp);
        }
        // Runs for every response type, including ones neither branch handles.
        finish();
    }
}
