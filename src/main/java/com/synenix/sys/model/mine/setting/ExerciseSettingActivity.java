/*
 * Settings screen for the logged-in user: shows the masked phone, WeChat binding state and app
 * cache size, and offers phone change, WeChat bind or unbind, cache clearing, the about page and
 * logout. Phone and binding text come from AuthManager.query() through setViewData, which reruns
 * after a REFRESH setting event, a phone change or an unbind. Cache size is measured and cleared
 * on threadQueue's worker and posted back with MainThread. WeChat login results arrive through
 * WXLoginViewModel's LiveData, and phone changes come back through the result launcher registered
 * as a field.
 */
package com.synenix.sys.model.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.view.activity.RxActivityTitleBar;
import com.app.base.view.dialog.AbstractAlertDialog;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxHttp;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.app.library.thread.MainThread;
import com.app.library.thread.ThreadQueue;
import com.app.library.util.ActUtil;
import com.app.library.util.CacheUtil;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.app.wechat.login.WXLoginViewModel;
import com.app.wechat.login.WXUserInfo;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.event.EVENT_SETTING;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.BodyManager;
import com.synenix.sys.api.manager.TokenManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityExerciseSettingBinding;
import com.synenix.sys.databinding.DialogCleanCacheBinding;
import com.synenix.sys.databinding.DialogTipBinding;
import com.synenix.sys.databinding.DialogUnBindWeChatBinding;
import com.synenix.sys.model.info.BindWeChatActivity;
import com.synenix.sys.model.info.LoginActivity;

import io.reactivex.rxjava3.functions.Consumer;

public class ExerciseSettingActivity extends RxActivityTitleBar<ActivityExerciseSettingBinding> implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Worker queue for cache size reads and deletions; it is created in onViewBinding and
     * cancelled in onStop.
     */
    private ThreadQueue threadQueue;
    /**
     * Activity-scoped view model whose observeUserInfo() delivers the WeChat login result.
     */
    private WXLoginViewModel viewModel;
    /**
     * Set true only when the user starts a WeChat login from this screen; the observer clears it,
     * so one login opens BindWeChatActivity at most once.
     */
    private boolean isFirstLoad;

    public static Intent newIntent(Context context) {
        return new Intent(context, ExerciseSettingActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity's observers from the user-info LiveData; viewModel is assigned in
        // onViewBinding, so that must have run first.
        viewModel.observeUserInfo().removeObservers(getActivity());
    }

    @Override
    protected void onViewBinding(ActivityExerciseSettingBinding viewBinding, Bundle savedInstanceState) {
        viewBinding.switchAutoPopUpTimer.setOnCheckedChangeListener(this);
        viewBinding.switchAutoOpenNextAction.setOnCheckedChangeListener(this);
        viewBinding.layVolume.setOnCheckedChangeListener(this);
        addClick(viewBinding.layModifyPhone);
        addClick(viewBinding.layWeChat);
        addClick(viewBinding.layCleanCache);
        addClick(viewBinding.layAbout);
        addClick(viewBinding.btnLoginOut);

        // 子线程中获取缓存大小
        threadQueue = new ThreadQueue();
        threadQueue.add(new Runnable() {
            @Override
            public void run() {
                // Runs on the queue thread; only the label update is posted to the main thread.
                String cacheSize = getAPPCacheSize();
                new MainThread(new Runnable() {
                    @Override
                    public void run() {
                        getViewBinding().tvCacheSize.setText(cacheSize);
                    }
                });
            }
        });

        // 接收消息
        RxNotify.subscribe(EVENT_SETTING.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_SETTING>() {
                    @Override
                    public void accept(EVENT_SETTING event) {
                        // The subscription is bound to ON_DESTROY; only REFRESH re-reads the
                        // stored user info, and other events are ignored.
                        if (event == EVENT_SETTING.REFRESH) {
                            setViewData();
                        }
                    }
                });

        // 微信授权登录
        viewModel = new ViewModelProvider(getActivity()).get(WXLoginViewModel.class);
        // LiveData replays its latest value to a new observer, so the isFirstLoad guard ignores
        // any value that was not produced by a login started from the WeChat row.
        viewModel.observeUserInfo().observe(getActivity(), new Observer<WXUserInfo>() {
            @Override
            public void onChanged(WXUserInfo wxUserInfo) {
                if (!isFirstLoad) {
                    return;
                }
                isFirstLoad = false;
                // Passes the returned openId on to the bind screen; the binding itself is
                // completed there, not here.
                startActivity(BindWeChatActivity.newIntent(getActivity(), wxUserInfo.openId));
            }
        });

        setViewData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layModifyPhone:
                // Launches ModifyPhoneActivity with no input. The lambda runs only when
                // parseResult returned a contract; it writes the new phone into the stored user
                // info and refreshes the view.
                result.launch(new ILaunch.Contract<>(null, (r, phone) -> {
                    // ActivityResultContract 中解析
                    AuthManager.UserInfo userInfo = AuthManager.query();
                    userInfo.userPhone = phone;
                    AuthManager.save(userInfo);
                    setViewData();
                }));
                break;
            case R.id.layWeChat:
                // A stored openId means the account is bound, so the row offers unbinding;
                // otherwise it arms isFirstLoad and starts the WeChat login.
                if (!TextUtils.isEmpty(AuthManager.query().openId)) {
                    showUnBindWeChatDialog();
                    break;
                }
                isFirstLoad = true;
                viewModel.login(getActivity());
                break;
            case R.id.layCleanCache:
                showCleanCacheDialog();
                break;
            case R.id.layAbout:
                startActivity(AboutUsActivity.newIntent(getActivity()));
                break;
            case R.id.btnLoginOut:
                showLoginOutDialog();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switchAutoPopUpTimer:
                // The switches only show a toast with their new state; nothing is persisted here.
                showToast(String.format("%s弹出计时器", !isChecked ? "禁止" : "自动"));
                break;
            case R.id.switchAutoOpenNextAction:
                showToast(String.format("%s开启下个动作", !isChecked ? "关闭" : "自动"));
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The volume choices likewise only toast their label.
        switch (checkedId) {
            case R.id.rabLoud:
                showToast("大声");
                break;
            case R.id.rabMedium:
                showToast("中等");
                break;
            case R.id.rabMute:
                showToast("静音");
                break;
        }
    }

    @Override
    protected void onStop() {
        // Cancels pending cache work when the screen stops, before the superclass handles onStop.
        threadQueue.cancel(ThreadQueue.QuitType.DISCARD);
        super.onStop();
    }

    private void setViewData() {
        AuthManager.UserInfo userInfo = AuthManager.query();
        String userPhone = ValueUtil.toString(userInfo.userPhone);
        // Keeps the first three and last three characters around five asterisks, so 13812345678
        // becomes 138*****678; the stored phone must have at least three characters for both
        // substrings.
        userPhone = String.format("%s*****%s", userPhone.substring(0, 3), userPhone.substring(userPhone.length() - 3));
        getViewBinding().tvPhone.setText(userPhone);

        String weChat = userInfo.openId;
        // The row label depends only on whether an openId is stored.
        weChat = TextUtils.isEmpty(weChat) ? "去绑定" : "去解绑";
        getViewBinding().tvWeChat.setText(weChat);
    }

    private void showUnBindWeChatDialog() {
        DialogUnBindWeChatBinding binding = DialogUnBindWeChatBinding.inflate(getLayoutInflater());
        RxCustomDialog customDialog = new RxCustomDialog(binding.getRoot());
        customDialog.show(getSupportFragmentManager(), binding.getClass().getName());
        // Each dialog is shown with its binding class name as the fragment tag; cancel only
        // dismisses it.
        RxView.addClick(binding.tvCancel, new RxIAction() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        RxView.addClick(binding.tvSure, new RxIAction() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                unBindWeChat();
            }
        });
    }

    private void showCleanCacheDialog() {
        DialogCleanCacheBinding binding = DialogCleanCacheBinding.inflate(getLayoutInflater());
        RxCustomDialog customDialog = new RxCustomDialog(binding.getRoot());
        customDialog.show(getSupportFragmentManager(), binding.getClass().getName());
        RxView.addClick(binding.tvCancel, new RxIAction() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        RxView.addClick(binding.tvSure, new RxIAction() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // Deletion and the re-measure run in order on the same queue, so the label shows
                // the size left after clearing.
                threadQueue.add(new Runnable() {
                    @Override
                    public void run() {
                        deleteAPPCacheSize();
                        String cacheSize = getAPPCacheSize();
                        new MainThread(new Runnable() {
                            @Override
                            public void run() {
                                getViewBinding().tvCacheSize.setText(cacheSize);
                            }
                        });
                    }
                });
            }
        });
    }

    private void deleteAPPCacheSize() {
        // Both cache helpers pass a one-element array holding null as the path argument to
        // CacheUtil.
        String[] path = new String[]{null};
        CacheUtil.deleteAPPCacheSize(getActivity(), path);
    }

    private String getAPPCacheSize() {
        String[] path = new String[]{null};
        return CacheUtil.getCacheSize(getActivity(), path);
    }

    private void showLoginOutDialog() {
        AbstractAlertDialog tip = new AbstractAlertDialog<DialogTipBinding>(getActivity()) {
            @Override
            protected void onViewBinding(DialogTipBinding binding) {
                binding.tvTip.setText("是否退出登录?");
                binding.tvCancel.setVisibility(View.VISIBLE);
                RxView.addClick(binding.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();
                    }
                });
                RxView.addClick(binding.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();

                        // Logout clears the token, auth and body stores and drops the
                        // Authorization header, so later requests go out without it. It then
                        // starts LoginActivity and finishes every tracked activity except
                        // LoginActivity.
                        TokenManager.clean();
                        AuthManager.clean();
                        BodyManager.clean();
                        RxHttp.removeHeader("Authorization");
                        startActivity(LoginActivity.newIntent(getActivity()));
                        ActUtil.getInstance().finishAllActivityExceptActivity(LoginActivity.class);
                    }
                });
            }
        };
        tip.showAlertDialog();
    }

    private void unBindWeChat() {
        // Calls APIStore.unBindPhone; on success the local openId is cleared and saved, so
        // setViewData switches the row label back to binding.
        APIStore.unBindPhone(new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                AuthManager.UserInfo userInfo = AuthManager.query();
                userInfo.openId = null;
                AuthManager.save(userInfo);
                setViewData();
                showToast("微信解绑成功");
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

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as AndroidX requires.
     */
    final ActivityResultLauncher<ILaunch.Contract<Void, String>> result = registerForActivityResult(
            new ActivityResultContract<ILaunch.Contract<Void, String>, ILaunch.Contract<Void, String>>() {
                private ILaunch.Contract<Void, String> contract;

                @NonNull
                @Override
                public Intent createIntent(@NonNull Context context, ILaunch.Contract<Void, String> contract) {
                    // Keeps the launch contract so that parseResult can fill in its output; the
                    // contract's input is not put into the intent.
                    this.contract = contract;
                    return ModifyPhoneActivity.newIntent(getActivity());
                }

                @Override
                public ILaunch.Contract<Void, String> parseResult(int resultCode, @Nullable Intent intent) {
                    // Only an OK result that carries an intent returns the contract, with o set to
                    // the RESULT_PHONE extra; a cancel or missing data yields null, which the
                    // callback ignores.
                    if (intent != null && resultCode == Activity.RESULT_OK && contract != null) {
                        contract.o = intent.getStringExtra(ModifyPhoneActivity.RESULT_PHONE);
                        return contract;
                    }
                    return null;
                }
            },
            new ActivityResultCallback<ILaunch.Contract<Void, String>>() {
                @Override
                public void onActivityResult(ILaunch.Contract<Void, String> contract) {
                    if (contract == null || contract.callback == null) {
                        return;
                    }
                    // Hands the input i (null for this launch) and the new phone o to the callback
                    // that was given at launch.
                    contract.callback.onResult(contract.i, contract.o);
                }
            }
    );

    @Override
    protected String initTitle() {
        return "修炼设置";
    }
}
