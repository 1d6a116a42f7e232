/*
 * Lets the user change the account phone: the masked current phone is shown, an SMS code is
 * requested for the stored phone, and the new phone plus the code are submitted through
 * APIStore.updatePhone. A TextWatcher on the three fields enables submit only when all of them are
 * filled, and checkData validates again on click. On success the new phone is returned to the
 * caller under RESULT_PHONE with RESULT_OK, which ExerciseSettingActivity then saves.
 */
package com.synenix.sys.model.mine.setting;

import android.app.Activity;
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
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityModifyPhoneBinding;

public class ModifyPhoneActivity extends RxActivityTitleBar<ActivityModifyPhoneBinding> implements TextWatcher {

    /**
     * Result extra key holding the new phone number as the user entered it.
     */
    public static final String RESULT_PHONE = "RESULT_PHONE";

    public static Intent newIntent(Context context) {
        return new Intent(context, ModifyPhoneActivity.class);
    }

    @Override
    protected void onViewBinding(final ActivityModifyPhoneBinding viewBinding, Bundle savedInstanceState) {
        viewBinding.editOldPhone.addTextChangedListener(this);
        viewBinding.editCode.addTextChangedListener(this);
        viewBinding.editNewPhone.addTextChangedListener(this);
        addClick(viewBinding.btnSubmit);
        // The code button counts down 60 seconds after a click; while it counts it is disabled and
        // grey, and when the countdown ends it is re-enabled and turned orange.
        viewBinding.tvModifyCode.setNormalText("获取验证码")
                .setCountDownText("", "")
                .setCloseKeepCountDown(true)
                .setShowFormatTime(true)
                .setCountDownClickable(false)
                .setOnCountDownFinishListener(() -> {
                    viewBinding.tvModifyCode.setEnabled(true);
                    int color = Color.parseColor("#FA6521");
                    viewBinding.tvModifyCode.changeSolidColor(color, color);
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewBinding.tvModifyCode.setEnabled(false);
                        viewBinding.tvModifyCode.startCountDown(60L);
                        int color = Color.parseColor("#999999");
                        viewBinding.tvModifyCode.changeSolidColor(color, color);
                        // The code is sent to the phone stored in AuthManager, not to any number
                        // typed into the fields.
                        getSMSVerifyCode(AuthManager.query().userPhone);
                    }
                });
        // After 200 ms, a label other than the normal text means a countdown is still running
        // (kept across closing by setCloseKeepCountDown), so the button gets the same disabled
        // grey state as after a click.
        viewBinding.tvModifyCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!"获取验证码".equals(viewBinding.tvModifyCode.getText().toString())) {
                    viewBinding.tvModifyCode.setEnabled(false);
                    int color = Color.parseColor("#999999");
                    viewBinding.tvModifyCode.changeSolidColor(color, color);
                }
            }
        }, 200);

        setPhoneNum();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (checkData()) {
                    submit(getViewBinding().editNewPhone.getText().toString(), getViewBinding().editCode.getText().toString());
                }
                break;
        }
    }

    private void setPhoneNum() {
        String userPhone = ValueUtil.toString(AuthManager.query().userPhone);
        // Uses the same masking as the settings screen, so 13812345678 shows as 138*****678; the
        // stored phone needs at least three characters.
        userPhone = String.format("%s*****%s", userPhone.substring(0, 3), userPhone.substring(userPhone.length() - 3));
        getViewBinding().editOldPhone.setText(userPhone);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 验证数据
        if (TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editOldPhone.getText()))
                || TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editCode.getText()))
                || TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editNewPhone.getText()))) {
            getViewBinding().btnSubmit.setEnabled(false);
        } else {
            getViewBinding().btnSubmit.setEnabled(true);
        }
    }

    private boolean checkData() {
        // Checks run in this order: code, new phone, then MobileUtils.verify. The first failure
        // shows a toast and stops the submit.
        if (TextUtils.isEmpty(getViewBinding().editCode.getText())) {
            showToast("请输入短信验证码");
            return false;
        }
        if (TextUtils.isEmpty(getViewBinding().editNewPhone.getText())) {
            showToast("请输入新的手机号码");
            return false;
        }
        if (!MobileUtils.verify(getViewBinding().editNewPhone.getText().toString())) {
            showToast("新的手机号码输入有误");
            return false;
        }
        return true;
    }

    private void getSMSVerifyCode(String userPhone) {
        APIStore.getSMSVerifyCodeUpdatePhone(userPhone, new Listener<Result<String>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<String> result) {
                // A null result shows no toast; loading still closes in onFinish.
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

    private void submit(String userPhone, String verifyCode) {
        APIStore.updatePhone(userPhone, verifyCode, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                // A null result leaves the screen open and sets no result.
                if (result == null) {
                    return;
                }

                closeLoading();
                Intent intent = new Intent();
                // The caller's parseResult reads this extra only together with RESULT_OK.
                intent.putExtra(RESULT_PHONE, userPhone);
                setResult(Activity.RESULT_OK, intent);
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

    @Override
    protected String initTitle() {
        return "手机号修改";
    }
}
