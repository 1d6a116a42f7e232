/*
 * Resets the login password using a phone number and an SMS code. The user enters a phone number,
 * requests a code, then types the code and a new password. One TextWatcher on all three inputs
 * enables submit only when none of them is empty. On click, checkData validates the phone format
 * and the password rules. forgotPassword then sends phone, code and password, and a successful
 * reply shows a toast and closes the screen.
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
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.MobileUtils;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityForgetBinding;

/**
 * 登录密码修改
 */
public class ForgetPwdActivity extends RxActivityTitleBar<ActivityForgetBinding> implements TextWatcher {

    /**
     * No extras are needed because the phone number is entered on this screen.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ForgetPwdActivity.class);
    }

    @Override
    protected void onViewBinding(ActivityForgetBinding viewBinding, Bundle savedInstanceState) {
        viewBinding.editPhone.addTextChangedListener(this);
        viewBinding.editCode.addTextChangedListener(this);
        viewBinding.editPwd.addTextChangedListener(this);

        addClick(viewBinding.btnSubmit);

        // The code button is set up as in the binding screens: idle label, not clickable while
        // counting down, enabled again and recoloured when the countdown finishes.
        viewBinding.tvForgetCode.setNormalText("获取验证码").setCountDownText("", "").setCloseKeepCountDown(true).setShowFormatTime(true).setCountDownClickable(false).setOnCountDownFinishListener(() -> {
            viewBinding.tvForgetCode.setEnabled(true);
            int solidColor = Color.parseColor("#FA6521");
            viewBinding.tvForgetCode.changeSolidColor(solidColor, solidColor);
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userPhone = ValueUtil.toString(getViewBinding().editPhone.getText());
                // Only a number that passes checkUserPhone disables the button, starts the 60
                // countdown, greys the button and requests the code. Otherwise just a toast
                // appears.
                if (checkUserPhone(userPhone)) {
                    viewBinding.tvForgetCode.setEnabled(false);
                    viewBinding.tvForgetCode.startCountDown(60);
                    int solidColor = Color.parseColor("#999999");
                    viewBinding.tvForgetCode.changeSolidColor(solidColor, solidColor);
                    getSMSVerifyCode(userPhone);
                }
            }
        });
        // After 200 ms, a label other than the idle text means the button is disabled and greyed
        // again.
        viewBinding.tvForgetCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                String text = viewBinding.tvForgetCode.getText().toString();
                if (!"获取验证码".equals(text)) {
                    viewBinding.tvForgetCode.setEnabled(false);
                    int solidColor = Color.parseColor("#999999");
                    viewBinding.tvForgetCode.changeSolidColor(solidColor, solidColor);
                }
            }
        }, 200);
    }

    @Override
    protected String initTitle() {
        return "密码修改";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three fields must be non-empty; checkData applies the format and length rules on
        // click.
        if (!TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editPhone.getText())) && !TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editCode.getText())) && !TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editPwd.getText()))) {
            getViewBinding().btnSubmit.setEnabled(true);
        } else {
            getViewBinding().btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            if (checkData()) {
                forgotPassword(getViewBinding().editPhone.getText().toString(), getViewBinding().editCode.getText().toString(), getViewBinding().editPwd.getText().toString());
            }
        }
    }

    /**
     * Empty numbers and numbers MobileUtils rejects show a toast and return false, so no code
     * request goes out for them.
     */
    private boolean checkUserPhone(String s) {
        if (TextUtils.isEmpty(s)) {
            showToast("请输入手机号码");
            return false;
        }
        if (!MobileUtils.verify(s)) {
            showToast("手机号码输入有误");
            return false;
        }
        return true;
    }

    /**
     * Rules run in order and stop at the first failure: phone present, phone format, code present,
     * password present, no Chinese characters, at least 6 characters. For example, password
     * "abc12" has length 5 and fails the last rule, while "abc123" passes.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(getViewBinding().editPhone.getText())) {
            showToast("请输入手机号码");
            return false;
        }
        if (!MobileUtils.verify(getViewBinding().editPhone.getText().toString())) {
            showToast("手机号码输入有误");
            return false;
        }
        if (TextUtils.isEmpty(getViewBinding().editCode.getText())) {
            showToast("请输入短信验证码");
            return false;
        }
        if (TextUtils.isEmpty(getViewBinding().editPwd.getText())) {
            showToast("请输入新的登录密码");
            return false;
        }

        // The Chinese-character rule runs before the length rule, so a short password that
        // contains Chinese gets the Chinese-character toast.
        if (ValueUtil.isContainChinese(getViewBinding().editPwd.getText().toString())) {
            showToast("密码不能有中文字符");
            return false;
        }

        if (ValueUtil.toString(getViewBinding().editPwd.getText()).length() < 6) {
            showToast("新的登录密码不能少于6位数");
            return false;
        }

        return true;
    }

    private void getSMSVerifyCode(String userPhone) {
        // Uses the password-change SMS endpoint, not the one the binding screens call.
        APIStore.getSMSVerifyCodeUpdatePassword(userPhone, new Listener<Result<String>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<String> result) {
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

    private void forgotPassword(String userPhone, String verifyCode, String password) {
        // The reply body is not read: any non-null result counts as success, shows a toast and
        // closes the screen. A failure shows the exception message and keeps the input for another
        // try.
        APIStore.forgotPassword(userPhone, verifyCode, password, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) {
                    return;
                }
                showToast("修改成功");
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

}
