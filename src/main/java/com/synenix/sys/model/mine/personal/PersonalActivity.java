/*
 * Shows a member's profile page. It has a header with follow, fan and like counts, avatar, name
 * and certificate, a follow button, and a two-tab pager of that member's DynamicFragment and
 * CourseFragment. onViewBinding wires the clicks, subscribes to auth-info events until ON_DESTROY,
 * then calls refreshData. refreshData rebuilds the pager and tabs for the intent's user id and
 * ends with memberDynamicInfo, whose result fillUserInfo puts into the header. For another
 * member's profile, isFocusUser then sets the follow state through changeFocusStyle. That call
 * stores the member id as the button tag, which onClick needs before focusUser will send a change.
 */
package com.synenix.sys.model.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.vp.VpAdapter;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.GlideUtils;
import com.app.library.util.TabUtil;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.event.EVENT_AUTH_INFO_NOTIFY;
import com.synenix.sys.api.event.EVENT_FOCUS;
import com.synenix.sys.api.event.EventFocus;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityPersonalBinding;
import com.synenix.sys.databinding.DialogTipBinding;
import com.synenix.sys.model.mine.fans.FansActivity;
import com.synenix.sys.model.mine.focus.FocusActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends RxActivity<ActivityPersonalBinding> {

    /**
     * Every later read goes through getKeyUserId(), so this extra is the only place the shown user's
     * id comes from.
     */
    public static Intent newIntent(Context context, String userId) {
        Intent intent = new Intent(context, PersonalActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run before refreshData because getKeyUserId() reads getIntent(). Without it,
        // a reused activity would reload the previous user.
        setIntent(intent);
        refreshData();
    }

    /**
     * Shared by newIntent, which writes the extra, and getKeyUserId, which reads it.
     */
    private static final String KEY_USER_ID = "KEY_USER_ID";

    /**
     * Reads the current intent each time, so it yields null if the extra was never put.
     */
    private String getKeyUserId() {
        return getIntent().getStringExtra(KEY_USER_ID);
    }

    @Override
    protected void onViewBinding(ActivityPersonalBinding viewBinding, @Nullable Bundle savedInstanceState) {
        addClick(viewBinding.ivBack);
        addClick(viewBinding.tvFocusNum);
        addClick(viewBinding.tvFansNum);
        addClick(viewBinding.tvFocus);

        // A REFRESH event reloads only the header; the pager and its fragments are kept as they
        // are.
        RxNotify.subscribe(EVENT_AUTH_INFO_NOTIFY.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_AUTH_INFO_NOTIFY>() {
                    @Override
                    public void accept(EVENT_AUTH_INFO_NOTIFY event_auth_info_notify) {
                        if (event_auth_info_notify == EVENT_AUTH_INFO_NOTIFY.REFRESH) {
                            memberDynamicInfo();
                        }
                    }
                });

        // First load; onNewIntent repeats it for a reused activity.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvFocusNum:
                startActivity(FocusActivity.newIntent(getActivity(), getKeyUserId()));
                break;
            case R.id.tvFansNum:
                startActivity(FansActivity.newIntent(getActivity(), getKeyUserId()));
                break;
            case R.id.tvFocus:
                // The tag is null until isFocusUser has reported a state, since fillUserInfo
                // clears it. A click in that window, or on a failed query, does nothing.
                String coachId = (String) getViewBinding().tvFocus.getTag();
                if (coachId == null) {
                    break;
                }
                // The button text serves as the current state. "已关注" (followed) leads to a confirm
                // dialog and then an unfollow; any other text follows at once, without asking.
                if ("已关注".equals(getViewBinding().tvFocus.getText().toString())) {
                    DialogTipBinding viewBinding = DialogTipBinding.inflate(getLayoutInflater());
                    viewBinding.tvCancel.setVisibility(View.VISIBLE);
                    viewBinding.tvTip.setText("确定取消关注吗？");
                    RxCustomDialog customDialog = new RxCustomDialog(viewBinding.getRoot());
                    customDialog.show(getSupportFragmentManager(), viewBinding.getClass().getName());
                    RxView.addClick(viewBinding.tvCancel, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });

                    RxView.addClick(viewBinding.tvSure, new RxIAction() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                            // The dialog is closed before the request starts; the button only
                            // changes when focusUser succeeds.
                            focusUser(coachId, false);
                        }
                    });
                } else {
                    focusUser(coachId, true);
                }
                break;
        }
    }

    /**
     * Builds everything from getKeyUserId(), so a call after onNewIntent switches the whole page
     * to the new user.
     */
    private void refreshData() {
        //设置viewPager
        ViewPager viewPager = getViewBinding().viewPager;
        // Old pages are cleared and a new adapter is set, so the fragments are created again with
        // the current user id.
        viewPager.removeAllViews();
        // With exactly two pages, a limit of 2 keeps both fragments alive while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager()) {

            // Filled once by the initializer below. The order is dynamics first, then courses, to
            // match the tab order added below.
            final List<Fragment> fragments = new ArrayList<>();

            {
                fragments.add(DynamicFragment.createFragment(getKeyUserId()));
                fragments.add(CourseFragment.createFragment(getKeyUserId()));
            }

            @Override
            protected List<Fragment> getFragments() {
                return fragments;
            }
        });

        TabLayout tabLayout = getViewBinding().tabLayout;
        // Tabs are cleared first so that repeated refreshes do not stack duplicate tabs.
        tabLayout.removeAllTabs();
        TabUtil.addTab(tabLayout, "动态");
        TabUtil.addTab(tabLayout, "课程");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Links the tabs to the pager only after both have been filled.
        TabUtil.setupWithViewPager(tabLayout, viewPager);

        memberDynamicInfo();
    }

    /**
     * Sets the tag and the text together, since onClick reads both. For example, true gives "已关注",
     * the negative background and orange text; false gives "关注", the positive background and white
     * text.
     */
    private void changeFocusStyle(final String coachId, boolean isFocus) {
        getViewBinding().tvFocus.setTag(coachId);
        getViewBinding().tvFocus.setText(isFocus ? "已关注" : "关注");
        if (isFocus) {
            getViewBinding().tvFocus.setBackgroundResource(R.drawable.shape_focus_negative);
            getViewBinding().tvFocus.setTextColor(Color.parseColor("#FA6521"));
        } else {
            getViewBinding().tvFocus.setBackgroundResource(R.drawable.shape_focus_positive);
            getViewBinding().tvFocus.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Asks the server whether the logged-in user follows coachId. A failure only shows a toast, so
     * the tag stays null and follow clicks stay ignored.
     */
    private void isFocusUser(final String coachId) {
        APIStore.isFocusUser(coachId, new Listener<Result<Boolean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Boolean> result) {
                // A null result or null data leaves the button as it was.
                if (result == null || result.data == null) {
                    return;
                }
                boolean isFocus = result.data;
                changeFocusStyle(coachId, isFocus);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, getLifecycle());
    }

    /**
     * isFocus is the state being asked for. On success the button is drawn from that flag, not
     * from result.data, and then EventFocus and EVENT_FOCUS.REFRESH are posted so that other
     * screens can update. The loading view opens in onStart and closes in onFinish, on success or
     * failure.
     */
    private void focusUser(final String coachId, final boolean isFocus) {
        APIStore.focusUser(coachId, new Listener<Result<Boolean>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Boolean> result) {
                // A null result skips both the button update and the events, so the button keeps
                // its old state.
                if (result == null) {
                    return;
                }
                changeFocusStyle(coachId, isFocus);
                RxNotify.post(new EventFocus(coachId, isFocus));
                RxNotify.post(EVENT_FOCUS.REFRESH);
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

    private void fillUserInfo(AuthManager.UserInfo data) {
        if (data == null) {
            return;
        }
        // The counts are shown as the raw field value followed by a label, e.g. followNum 12 gives
        // "12 关注".
        getViewBinding().tvFocusNum.setText(String.format("%s 关注", data.followNum));
        getViewBinding().tvFansNum.setText(String.format("%s 粉丝", data.fansNum));
        getViewBinding().tvPraiseNum.setText(String.format("%s 获赞", data.assistNum));
        // An empty image URL falls back to the local default head. Otherwise the path is built by
        // APIStore.buildImgPath, scaled to the view's max width and cropped to a circle.
        GlideUtils.with(getViewBinding().ivUserHead).displayImage(getViewBinding().ivUserHead, TextUtils.isEmpty(data.memberImageUrl) ? R.mipmap.mine_user_header : APIStore.buildImgPath(data.memberImageUrl),
                GlideUtils.getLoadResOptions(R.mipmap.mine_user_header).override(getViewBinding().ivUserHead.getMaxWidth()).circleCrop());
        getViewBinding().tvUserName.setText(ValueUtil.toString(data.nickName));
        getViewBinding().tvUserIntroduction.setText(ValueUtil.toString(data.certificateName));
        // The certification icon appears only when certificateName is not empty.
        getViewBinding().ivCertification.setVisibility(TextUtils.isEmpty(data.certificateName) ? View.GONE : View.VISIBLE);

        // Clears any previous member's id so that clicks are ignored until isFocusUser reports
        // this member's state.
        getViewBinding().tvFocus.setTag(null);
        // Hides the button when the displayed user is the logged-in user; only other members get a
        // follow-state query.
        if (!AuthManager.query().userId.equals(data.userId)) {
            getViewBinding().tvFocus.setVisibility(View.VISIBLE);
            isFocusUser(data.userId);
        } else {
            getViewBinding().tvFocus.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the header info for getKeyUserId(). It is called on every refresh and on each REFRESH
     * event, and is tied to this lifecycle.
     */
    private void memberDynamicInfo() {
        APIStore.memberDynamicInfo(getKeyUserId(), new Listener<Result<AuthManager.UserInfo>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<AuthManager.UserInfo> result) {
                if (result == null) {
                    return;
                }
                fillUserInfo(result.data);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, getLifecycle());
    }
}
