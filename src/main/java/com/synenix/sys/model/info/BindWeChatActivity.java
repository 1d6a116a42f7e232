/*
 * Binds the openId from this screen's Intent to the phone number already stored for the signed-in
 * user. The phone is read from AuthManager and shown masked; the input is never used as the
 * number. The user only requests an SMS code and types it in. Submitting calls APIStore.bindPhone
 * with the stored phone, the code and the openId. On success the stored user record gets the
 * openId, a settings refresh event is posted, and the screen closes.
 */
package com.synenix.sys.model.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.event.EVENT_SETTING;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.TokenManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityBindWeChatBinding;

/**
 * 微信绑定
 */
public class BindWeChatActivity extends RxActivityTitleBar<ActivityBindWeChatBinding> implements TextWatcher {

    private static final String KEY_OPEN_ID = "KEY_OPEN_ID";

    public static Intent newIntent(Context context, String openId) {
        Intent intent = new Intent(context, BindWeChatActivity.class);
        intent.putExtra(KEY_OPEN_ID, openId);
        return intent;
    }

    private String getOpenId() {
        return getIntent().getStringExtra(KEY_OPEN_ID);
    }

    /**
     * Returns the stored user phone as a string. The masked display, the SMS request and the bind
     * request all call this, so all three use the same number.
     */
    private String getPhone() {
        return ValueUtil.toString(AuthManager.query().userPhone);
    }

    @Override
    protected void onViewBinding(ActivityBindWeChatBinding viewBinding, Bundle savedInstanceState) {
        viewBinding.editPhone.addTextChangedListener(this);
        viewBinding.editCode.addTextChangedListener(this);

        addClick(viewBinding.btnBind);

        viewBinding.tvBindCode.setNormalText("获取验证码").setCountDownText("", "").setCloseKeepCountDown(true).setShowFormatTime(true).setCountDownClickable(false).setOnCountDownFinishListener(() -> {
            viewBinding.tvBindCode.setEnabled(true);
            int solidColor = Color.parseColor("#FA6521");
            viewBinding.tvBindCode.changeSolidColor(solidColor, solidColor);
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no phone check here because the number comes from the stored user, not
                // from the input.
                viewBinding.tvBindCode.setEnabled(false);
                viewBinding.tvBindCode.startCountDown(60);
                int solidColor = Color.parseColor("#999999");
                viewBinding.tvBindCode.changeSolidColor(solidColor, solidColor);

                getSMSVerifyCode(getPhone());
            }
        });
        // This is the same 200 ms check as in the phone-binding screen: a label other than the
        // idle text leaves the button disabled and greyed.
        viewBinding.tvBindCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                String text = viewBinding.tvBindCode.getText().toString();
                if (!"获取验证码".equals(text)) {
                    viewBinding.tvBindCode.setEnabled(false);
                    int solidColor = Color.parseColor("#999999");
                    viewBinding.tvBindCode.changeSolidColor(solidColor, solidColor);
                }
            }
        }, 200);

        // Keeps only the first three and last three characters; for example, 13812345678 becomes
        // 138*****678. The edit field holds this masked text, which submit never reads.
        String phone = getPhone();
        String beginPhone = phone.substring(0, 3);
        int length = phone.length();
        String endPhone = phone.substring(length - 3);
        String formatMobile = String.format("%s*****%s", beginPhone, endPhone);
        getViewBinding().editPhone.setText(formatMobile);
    }

    @Override
    protected String initTitle() {
        return "手机号绑定";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the code decides whether the button is enabled, since the phone field is pre-filled
        // and its text is not sent.
        getViewBinding().btnBind.setEnabled(!TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editCode.getText())));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBind) {
            if (checkData()) {
                // The phone comes from getPhone, not from the edit field, so the masked text is
                // never sent to the server.
                submit(getPhone(), getViewBinding().editCode.getText().toString(), getOpenId());
            }
        }
    }

    private boolean checkData() {
        if (TextUtils.isEmpty(getViewBinding().editCode.getText())) {
            showToast("请输入短信验证码");
            return false;
        }
        return true;
    }

    private void getSMSVerifyCode(String userPhone) {
        APIStore.smsVerifyCodeBindWechat(userPhone, new Listener<Result<String>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<String> result) {
                // A null result ends without a toast; onFinish still closes the loading indicator.
                if (result == null) {
                    return;
                }
                showToast("发送成功");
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

    private void submit(String userPhone, String verifyCode, String openId) {
        APIStore.bindPhone(userPhone, verifyCode, openId, new Listener<Result<TokenManager.Token>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<TokenManager.Token> result) {
                if (result == null) {
                    return;
                }
                // The stored user record is read, given the new openId and saved back. The
                // returned token is not stored here. REFRESH is then posted so that code listening
                // for EVENT_SETTING can reload before this screen closes.
                AuthManager.UserInfo oldUser = AuthManager.query();
                oldUser.openId = openId;
                AuthManager.save(oldUser);
                RxNotify.post(EVENT_SETTING.REFRESH);
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                // Any failure shows the exception message and keeps the screen open for another
                // try.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }
}
