/*
 * Registration screen that takes a phone number, an SMS code and a password, with links to the
 * agreements. Edits and the agreement checkbox recolor the submit button. The code button checks
 * the phone, disables itself, starts a 60-second countdown and requests the SMS. When the
 * countdown finishes it is enabled again. Submit checks the phone, code, password and agreement in
 * that order before calling userRegister. Success only finishes this screen.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.MobileUtils;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Agreement;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityRegisterBinding;
import com.synenix.sys.model.home.WebViewActivity;

/**
 * 注册
 */

public class RegisterActivity extends RxActivityTitleBar<ActivityRegisterBinding> implements TextWatcher {

    /**
     * The submit button is filled with ENABLED only when all three fields are non-empty and the
     * box is checked, and with UN_ENABLED otherwise; colors never block onClick.
     */
    private static final int ENABLED = Color.parseColor("#FA6521");
    private static final int UN_ENABLED = Color.parseColor("#999999");

    public static Intent newIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected void onViewBinding(ActivityRegisterBinding viewBinding, Bundle savedInstanceState) {
        // All three fields share this activity as watcher, so any edit re-runs afterTextChanged.
        viewBinding.editPhone.addTextChangedListener(this);
        viewBinding.editPwd.addTextChangedListener(this);
        viewBinding.editCode.addTextChangedListener(this);
        addClick(viewBinding.tvUserAgreement);
        addClick(viewBinding.tvPrivacyAgreement);
        setLineVisible(false);

        addClick(viewBinding.btnSubmit);
        // The countdown view is set up once here. Its finish listener restores the enabled state
        // and active color that the click handler removes.
        viewBinding.tvRegisterCode.setNormalText("获取验证码").setCountDownText("", "").setCloseKeepCountDown(true)
                .setShowFormatTime(true).setCountDownClickable(false).setOnCountDownFinishListener(() -> {
            viewBinding.tvRegisterCode.setEnabled(true);
            int color = Color.parseColor("#FA6521");
            viewBinding.tvRegisterCode.changeSolidColor(color, color);
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = ValueUtil.toString(getViewBinding().editPhone.getText());
                // An invalid phone shows a toast and leaves the button unchanged. A valid one
                // disables the button before the request, so it cannot be tapped again during the
                // 60-second countdown.
                if (checkUserPhone(phone)) {
                    viewBinding.tvRegisterCode.setEnabled(false);
                    viewBinding.tvRegisterCode.startCountDown(60);
                    int color = Color.parseColor("#999999");
                    viewBinding.tvRegisterCode.changeSolidColor(color, color);
                    getSMSVerifyCode(phone);
                }
            }
        });
        // Checked 200 ms after binding. If the label no longer reads the normal text, a countdown
        // is already showing, so the button is disabled and greyed, as the click handler does.
        viewBinding.tvRegisterCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!"获取验证码".equals(viewBinding.tvRegisterCode.getText().toString())) {
                    viewBinding.tvRegisterCode.setEnabled(false);
                    int color = Color.parseColor("#999999");
                    viewBinding.tvRegisterCode.changeSolidColor(color, color);
                }
            }
        }, 200);
        // Checkbox toggles fire no text watcher, so the three-field color rule is repeated here.
        viewBinding.chbIsAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editPhone.getText()))
                        && !TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editPwd.getText()))
                        && !TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editCode.getText()))) {
                    if (getViewBinding().chbIsAgree.isChecked()) {
                        getViewBinding().btnSubmit.changeSolidColor(ENABLED, ENABLED);
                    } else {
                        getViewBinding().btnSubmit.changeSolidColor(UN_ENABLED, UN_ENABLED);
                    }
                } else {
                    getViewBinding().btnSubmit.changeSolidColor(UN_ENABLED, UN_ENABLED);
                }
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: phone and password filled, code empty gives UN_ENABLED even with the box
        // checked.
        if (!TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editPhone.getText()))
                && !TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editPwd.getText()))
                && !TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editCode.getText()))) {
            if (getViewBinding().chbIsAgree.isChecked()) {
                getViewBinding().btnSubmit.changeSolidColor(ENABLED, ENABLED);
            } else {
                getViewBinding().btnSubmit.changeSolidColor(UN_ENABLED, UN_ENABLED);
            }
        } else {
            getViewBinding().btnSubmit.changeSolidColor(UN_ENABLED, UN_ENABLED);
        }
    }

    @Override
    protected String initTitle() {
        // The title bar gets an empty title.
        return "";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvUserAgreement) {
            agreement(3);
        } else if (id == R.id.tvPrivacyAgreement) {
            agreement(4);
        } else if (id == R.id.btnSubmit) {
            // Order of checks: phone, code, password, agreement. The first failure stops the
            // submit.
            String userPhone = ValueUtil.toString(getViewBinding().editPhone.getText());
            String verifyCode = ValueUtil.toString(getViewBinding().editCode.getText());
            String password = ValueUtil.toString(getViewBinding().editPwd.getText());
            if (!checkUserPhone(userPhone)) {
                return;
            }
            if (!checkVerifyCode(verifyCode)) {
                return;
            }
            if (!checkPassword(password)) {
                return;
            }
            if (!checkIsIsAgree()) {
                return;
            }
            userRegister(userPhone, verifyCode, password);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private boolean checkUserPhone(String userPhone) {
        if (TextUtils.isEmpty(userPhone)) {
            showToast("请输入手机号码");
            return false;
        } else if (!MobileUtils.verify(userPhone)) {
            showToast("手机号码有误");
            return false;
        }
        return true;
    }

    private boolean checkVerifyCode(String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入短信验证码");
            return false;
        }
        return true;
    }

    private boolean checkPassword(String password) {
        // Rejects empty input, fewer than 6 characters (e.g. "abc12", length 5) and any Chinese
        // character. "abcdef" passes.
        if (TextUtils.isEmpty(password)) {
            showToast("请设置登录密码");
            return false;
        } else if (password.length() < 6) {
            showToast("登录密码不能少于6位数");
            return false;
        } else if (ValueUtil.isContainChinese(password)) {
            showToast("密码不能有中文字符");
            return false;
        }
        return true;
    }

    /**
     * Unlike the login screen, no toast is shown here; the only feedback is the shake of the
     * agreement row.
     */
    private boolean checkIsIsAgree() {
        if (!getViewBinding().chbIsAgree.isChecked()) {
            Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.check_box_shake);
            getViewBinding().layAgreement.startAnimation(shake);
            return false;
        }
        return true;
    }

    private void getSMSVerifyCode(String userPhone) {
        APIStore.getSMSVerifyCodeRegister(userPhone, new Listener<Result<String>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<String> result) {
                if (result == null) {
                    return;
                }
                // Shown only for a non-null result; the countdown started in the click handler
                // keeps running either way.
                showToast("发送成功");
            }

            @Override
            public void onFailure(Exception e) {
                String message = e.getMessage();
                showToast(message);
                // Only the already-registered message resets the countdown view. Any other failure
                // shows its toast and leaves the countdown running.
                if (message != null && message.contains("手机号码已注册")) {
                    getViewBinding().tvRegisterCode.reset();
                }
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    private void userRegister(String userPhone, String verifyCode, String password) {
        APIStore.userRegister(userPhone, verifyCode, password, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                // Any success, even with a null result, just finishes this screen. No token or
                // phone is saved here.
                finish();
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

    private void agreement(int type) {
        APIStore.agreement(type, new Listener<Result<Agreement>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Agreement> result) {
                // Both the result and its data are required before WebViewActivity opens with the
                // notice content and title.
                if (result == null) return;
                if (result.data == null) return;
                startActivity(WebViewActivity.newIntentContent(getActivity(),
                        ValueUtil.toString(result.data.noticeContent),
                        ValueUtil.toString(result.data.noticeTitle)));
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
