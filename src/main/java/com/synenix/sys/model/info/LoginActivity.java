/*
 * Phone-and-password login screen that also offers WeChat login and links to the agreements,
 * forgotten-password and registration screens. Text changes and the agreement checkbox recolor the
 * login button. Its click only logs in after the phone, password and agreement checks pass; a
 * successful login stores the phone and token, opens MainActivity and finishes. WeChat login first
 * sets isFirstLoad, then asks WXLoginViewModel to log in. The LiveData observer turns the returned
 * openId into a server login, or into a bind-phone dialog when the server reports the openId as
 * unregistered.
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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.view.activity.RxActivity;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.MobileUtils;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.app.wechat.login.WXLoginViewModel;
import com.app.wechat.login.WXUserInfo;
import com.synenix.sys.MainActivity;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.Agreement;
import com.synenix.sys.api.manager.PhoneManager;
import com.synenix.sys.api.manager.TokenManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityLoginBinding;
import com.synenix.sys.databinding.DialogBindPhoneBinding;
import com.synenix.sys.model.home.WebViewActivity;

/**
 * 登录
 */

public class LoginActivity extends RxActivity<ActivityLoginBinding>
        implements TextWatcher {

    /**
     * The login button is filled with ENABLED only when both fields are non-empty and the
     * agreement box is checked, and with UN_ENABLED otherwise; only the color changes, so taps
     * still reach onClick and are checked there.
     */
    private static final int ENABLED = Color.parseColor("#FA6521");
    private static final int UN_ENABLED = Color.parseColor("#999999");

    /**
     * Set true only in the WeChat branch of onClick and cleared on the observer's first delivery,
     * so each tap yields at most one wechatLogin call.
     */
    private boolean isFirstLoad;//第一次加载登录才处理, 不然返回在来的时候会因为这个绑定的liveData导致又走跳转流程
    private WXLoginViewModel viewModel;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches every observer on the user-info LiveData that is owned by this activity,
        // including the one added in onViewBinding.
        viewModel.observeUserInfo().removeObservers(getActivity());
    }

    @Override
    protected void onViewBinding(ActivityLoginBinding viewBinding, Bundle savedInstanceState) {
        // Both fields share this activity as watcher, so afterTextChanged recomputes the button
        // color whichever field is edited.
        viewBinding.editPhone.addTextChangedListener(this);
        viewBinding.editPwd.addTextChangedListener(this);
        addClick(viewBinding.tvUserAgreement);
        addClick(viewBinding.tvPrivacyAgreement);
        addClick(viewBinding.tvForgotPassword);
        addClick(viewBinding.tvRegister);
        addClick(viewBinding.btnLogin);
        addClick(viewBinding.layWeChat);
        // Toggling the checkbox fires no text watcher, so the same three-way color rule is
        // repeated here.
        viewBinding.chbIsAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editPhone.getText()))
                        && !TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editPwd.getText()))) {
                    if (viewBinding.chbIsAgree.isChecked()) {
                        viewBinding.btnLogin.changeSolidColor(ENABLED, ENABLED);
                    } else {
                        viewBinding.btnLogin.changeSolidColor(UN_ENABLED, UN_ENABLED);
                    }
                } else {
                    viewBinding.btnLogin.changeSolidColor(UN_ENABLED, UN_ENABLED);
                }
            }
        });
        // Prefills the phone saved by PhoneManager after an earlier successful login.
        viewBinding.editPhone.setText(ValueUtil.toString(PhoneManager.get()));

        // Scoped to this activity, so the observer below and viewModel.login in onClick share one
        // instance.
        viewModel = new ViewModelProvider(getActivity()).get(WXLoginViewModel.class);
        //绑定微信注册信息变化
        viewModel.observeUserInfo().observe(getActivity(), new Observer<WXUserInfo>() {
            @Override
            public void onChanged(WXUserInfo wxUserInfo) {
                if (!isFirstLoad) {
                    return;
                }
                isFirstLoad = false;

                // Takes the field's current text without checkUserPhone; this unchecked value is
                // what wechatLogin saves on success.
                String userPhone = getViewBinding().editPhone.getText().toString();

                wechatLogin(userPhone, wxUserInfo.openId);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches every view registered through addClick by its resource id.
        int id = v.getId();
        if (id == R.id.tvUserAgreement) {
            agreement(3);
        } else if (id == R.id.tvPrivacyAgreement) {
            agreement(4);
        } else if (id == R.id.tvForgotPassword) { //忘记密码
            startActivity(ForgetPwdActivity.newIntent(getActivity()));
        } else if (id == R.id.tvRegister) {  //注册
            startActivity(RegisterActivity.newIntent(getActivity()));
        } else if (id == R.id.btnLogin) { //普通登录
            // Checks run in order: phone, then password, then agreement. The first failure shows
            // its own toast and stops, so one tap gives at most one message.
            String userPhone = ValueUtil.toString(getViewBinding().editPhone.getText());
            String password = ValueUtil.toString(getViewBinding().editPwd.getText());
            if (!checkUserPhone(userPhone)) {
                return;
            }
            if (!checkPassword(password)) {
                return;
            }
            if (!checkIsIsAgree()) {
                return;
            }
            userLogin(userPhone, password);
        } else if (id == R.id.layWeChat) { //微信登录
            if (!checkIsIsAgree()) {
                return;
            }
            // Must be set before login so the observer accepts the user info this login produces.
            isFirstLoad = true;
            viewModel.login(getActivity());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after an edit to either field: filled plus checked gives ENABLED; anything else
        // gives UN_ENABLED.
        if (!TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editPhone.getText()))
                && !TextUtils.isEmpty(ValueUtil.toString(getViewBinding().editPwd.getText()))) {
            if (getViewBinding().chbIsAgree.isChecked()) {
                getViewBinding().btnLogin.changeSolidColor(ENABLED, ENABLED);
            } else {
                getViewBinding().btnLogin.changeSolidColor(UN_ENABLED, UN_ENABLED);
            }
        } else {
            getViewBinding().btnLogin.changeSolidColor(UN_ENABLED, UN_ENABLED);
        }
    }

    /**
     * Empty input and input that MobileUtils.verify rejects each get their own toast; returns true
     * only when both checks pass.
     */
    private boolean checkUserPhone(String userPhone) {
        if (TextUtils.isEmpty(userPhone)) {
            showToast("请输入手机号码");
            return false;
        } else if (!MobileUtils.verify(userPhone)) {
            showToast("手机号码输入有误");
            return false;
        }
        return true;
    }

    private boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            showToast("请输入登录密码");
            return false;
        }
        return true;
    }

    private boolean checkIsIsAgree() {
        if (!getViewBinding().chbIsAgree.isChecked()) {
            showToast("请勾选同意协议");
            // Besides the toast, shakes the agreement row to point at the unchecked box.
            Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.check_box_shake);
            getViewBinding().layAgreement.startAnimation(shake);
            return false;
        }
        return true;
    }

    private void userLogin(final String userPhone, String password) {
        // The loading dialog is shown in onStart and closed in onFinish; unlike the other requests
        // in this class, no lifecycle is passed here.
        APIStore.userLogin(userPhone, password, new Listener<Result<TokenManager.Token>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<TokenManager.Token> result) {
                // A null result returns without saving anything or navigating.
                if (result == null) {
                    return;
                }
                PhoneManager.save(userPhone);
                // Token and phone are stored before MainActivity opens; finish removes this screen
                // from the back stack.
                TokenManager.save(result.data);
                startActivity(MainActivity.newIntent(getActivity()));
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
        });
    }

    private void wechatLogin(final String userPhone, final String openId) {
        APIStore.wechatLogin(openId, new Listener<Result<TokenManager.Token>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<TokenManager.Token> result) {
                if (result == null) {
                    return;
                }
                PhoneManager.save(userPhone);
                TokenManager.save(result.data);
                startActivity(MainActivity.newIntent(getActivity()));
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                // Only a failure message containing the unregistered-openId text leads to phone
                // binding. A null or different message is shown as a toast.
                if (e.getMessage() != null && e.getMessage().contains("微信OpenId未注册")) {
                    showBindPhoneDialog(openId);
                } else {
                    showToast(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    private void showBindPhoneDialog(String openId) {
        // The dialog view comes from a freshly inflated binding. The binding's class name serves
        // as the fragment tag.
        DialogBindPhoneBinding binding = DialogBindPhoneBinding.inflate(getLayoutInflater());
        RxCustomDialog dialog = new RxCustomDialog(binding.getRoot());
        dialog.show(getSupportFragmentManager(), binding.getClass().getName());

        RxView.addClick(binding.tvCancel, new RxIAction() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RxView.addClick(binding.tvSure, new RxIAction() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses first, then passes the openId to BindPhoneActivity.
                startActivity(BindPhoneActivity.newIntent(getActivity(), openId));
            }
        });
    }

    private void agreement(int type) {
        APIStore.agreement(type, new Listener<Result<Agreement>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Agreement> result) {
                // Both the result and its data are required. The notice content and title become
                // the WebViewActivity page.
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
