/*
 * Runs WeChat login in two hops. login registers the app, records this instance in the static
 * mPending slot and sends an authorisation request. WeChat's answer comes back through
 * WXLoginActivity into onAuthResp, which takes and clears the slot and, on success, exchanges the
 * returned code over HTTP for an openid. The openid is published on userInfo from OkHttp's worker
 * thread with postValue. Failures, cancellations and replies without an openid are only logged, so
 * observers see nothing in those cases, and a second login call replaces the first waiter.
 */
package com.app.wechat.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.library.http.model.Host;
import com.app.wechat.Installed;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信授权登录：login拉起微信授权，WXLoginActivity收到授权码后用它换取openId，
 * 结果通过observeUserInfo发出
 */
public class WXLoginViewModel extends ViewModel {

    private static final String TAG = "WXLoginViewModel";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final String URL_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";

    /**
     * 发起了授权、正在等待结果的ViewModel
     */
    private static WXLoginViewModel mPending;

    /**
     * Receives a value only when an exchange yields a non-empty openid.
     */
    private final MutableLiveData<WXUserInfo> userInfo = new MutableLiveData<>();

    public MutableLiveData<WXUserInfo> observeUserInfo() {
        return userInfo;
    }

    /**
     * 拉起微信授权，未安装微信时只提示
     */
    public void login(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WXLoginActivity.APP_ID, true);
        if (!Installed.isWXAppInstalled(context, api)) {
            Toast.makeText(context, "您还未安装微信客户端!", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(WXLoginActivity.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Set before sendReq so the slot is already filled when the answer arrives through
        // WXLoginActivity.
        mPending = this;
        api.sendReq(req);
    }

    /**
     * 授权结果，由WXLoginActivity调用；用户取消或拒绝时不发出结果
     */
    static void onAuthResp(SendAuth.Resp resp) {
        // Taking and clearing the slot together means a duplicate or late response finds null and
        // is ignored.
        WXLoginViewModel viewModel = mPending;
        mPending = null;
        if (viewModel == null) {
            return;
        }
        // A user cancel or denial also lands here, so the observer hears nothing for it.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            Log.e(TAG, "--->授权失败:" + resp.errCode + " " + resp.errStr);
            return;
        }
        viewModel.requestOpenId(resp.code);
    }

    /**
     * 用授权码换取access_token，返回里带有openid
     */
    private void requestOpenId(String code) {
        String url = URL_ACCESS_TOKEN + "?appid=" + WXLoginActivity.APP_ID + "&secret=" + APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code";
        // enqueue runs the callbacks on an OkHttp worker thread, which is why the result below
        // uses postValue rather than setValue.
        new OkHttpClient().newCall(new Request.Builder().url(Host.resolve(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "--->获取openid失败:" + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                JSONObject json = JSON.parseObject(body);
                // A null parse result is treated like a reply without an openid.
                String openId = json == null ? null : json.getString("openid");
                // 出错时微信返回errcode和errmsg，没有openid
                if (TextUtils.isEmpty(openId)) {
                    Log.e(TAG, "--->获取openid失败:" + body);
                    return;
                }
                userInfo.postValue(new WXUserInfo(openId));
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears the slot only if it still points here, so clearing an older model does not drop a
        // newer pending login, and onAuthResp never reaches a cleared model.
        if (mPending == this) {
            mPending = null;
        }
    }
}
