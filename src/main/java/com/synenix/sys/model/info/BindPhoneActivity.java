/*
 * Links a phone number to the openId passed in this screen's Intent, and signs the user in when
 * the link succeeds. The user types a phone number, requests an SMS code, types the code, and
 * submits all three to APIStore.bindPhone. One TextWatcher on both inputs enables the bind button,
 * and checkUserPhone and checkData check the phone format before each request. The code button
 * greys out and counts down before the SMS request goes out. On success the phone and the returned
 * token are stored and MainActivity replaces this screen. A "phone not registered" failure instead
 * opens a dialog that offers registration.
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
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.manager.PhoneManager;
import com.synenix.sys.api.manager.TokenManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityBindPhoneBinding;
import com.synenix.sys.databinding.DialogUnBindPhoneBinding;

/**
 * 微信绑定手机号
 */
public class BindPhoneActivity extends RxActivityTitleBar<ActivityBindPhoneBinding> implements TextWatcher {

    /**
     * newIntent stores the openId under this key and getOpenId reads it back, so both must use
     * this constant.
     */
    private static final String KEY_OPEN_ID = "KEY_OPEN_ID";

    /**
     * Start this screen through this factory so the openId extra is present. If the extra is
     * missing, getStringExtra returns null, and that null is passed on to bindPhone.
     */
    public static Intent newIntent(Context context, String openId) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(KEY_OPEN_ID, openId);
        return intent;
    }

    private String getOpenId() {
        return getIntent().getStringExtra(KEY_OPEN_ID);
    }

    @Override
    protected void onViewBinding(ActivityBindPhoneBinding viewBinding, Bundle savedInstanceState) {
        // Both inputs share this activity as their watcher, so afterTextChanged re-checks the pair
        // after an edit to either field.
        viewBinding.editPhone.addTextChangedListener(this);
        viewBinding.editCode.addTextChangedListener(this);

        addClick(viewBinding.btnBind);

        // The code button shows its idle label until clicked and is set not to be clickable while
        // counting down. When the countdown finishes, the button is enabled again and gets its
        // active colour back.
        viewBinding.tvBindCode.setNormalText("获取验证码").setCountDownText("", "").setCloseKeepCountDown(true).setShowFormatTime(true).setCountDownClickable(false).setOnCountDownFinishListener(() -> {
            viewBinding.tvBindCode.setEnabled(true);
            int solidColor = Color.parseColor("#FA6521");
            viewBinding.tvBindCode.changeSolidColor(solidColor, solidColor);
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userPhone = ValueUtil.toString(getViewBinding().editPhone.getText());
                if (checkUserPhone(userPhone)) {
                    // The button is disabled, the 60 countdown starts and the button turns grey
                    // before the request is sent, so further taps do nothing until the countdown
                    // ends.
                    viewBinding.tvBindCode.setEnabled(false);
                    viewBinding.tvBindCode.startCountDown(60);
                    int solidColor = Color.parseColor("#999999");
                    viewBinding.tvBindCode.changeSolidColor(solidColor, solidColor);
                    getSMSVerifyCode(userPhone);
                }
            }
        });
        // After 200 ms, if the label is anything other than the idle text, the button is disabled
        // and greyed, the same state that starting a countdown sets.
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
        // Only emptiness is checked here; checkData applies the format rule when the button is
        // pressed. For example, phone "123" with any code enables the button, and the click then
        // stops with the format toast.
        if (!TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editPhone.getText())) && !TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editCode.getText()))) {
            getViewBinding().btnBind.setEnabled(true);
        } else {
            getViewBinding().btnBind.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBind) {
            // Validation runs again on click because an enabled button only proves that both
            // fields are non-empty.
            if (checkData()) {
                submit(getViewBinding().editPhone.getText().toString(), getViewBinding().editCode.getText().toString(), getOpenId());
            }
        }
    }

    /**
     * Shows a toast and returns false for an empty number or one that MobileUtils.verify rejects.
     * Only the code button calls it, so the SMS request always gets a checked number.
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
     * Checks in order: phone present, phone format, code present. The first failure shows its
     * toast and stops the submit.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(getViewBinding().editPhone.getText())) {
            showToast("请输入授权手机号");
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
                // Phone and token are saved before MainActivity starts, and finish removes this
                // screen so Back does not return to binding.
                PhoneManager.save(userPhone);
                TokenManager.save(result.data);
                startActivity(MainActivity.newIntent(getActivity()));
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                // Failures are told apart only by the message text. A message containing the
                // not-registered phrase opens the registration dialog; every other failure,
                // including one with a null message, is shown as a toast.
                if (e.getMessage() != null && e.getMessage().contains("该账号手机号码还未注册")) {
                    showBindPhoneDialog();
                } else {
                    showToast(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        });
    }

    private void showBindPhoneDialog() {
        DialogUnBindPhoneBinding viewBinding = DialogUnBindPhoneBinding.inflate(getLayoutInflater());
        RxCustomDialog dialog = new RxCustomDialog(viewBinding.getRoot());
        dialog.show(getSupportFragmentManager(), viewBinding.getClass().getName());

        RxView.addClick(viewBinding.tvCancel, new RxIAction() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Confirming dismisses the dialog, opens RegisterActivity and finishes this screen.
        // Cancelling only dismisses the dialog and keeps the entered data.
        RxView.addClick(viewBinding.tvSure, new RxIAction() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(RegisterActivity.newIntent(getActivity()));
                finish();
            }
        });
    }
}
