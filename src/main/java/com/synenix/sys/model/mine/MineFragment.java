/*
 * Draws the member's own page: profile header, follow and fan counts, exercise totals, membership
 * prompt and grade, with taps opening the related screens. Every redraw goes through refreshData,
 * which has four sources. The stored record is used on first load and after an OK activity result.
 * AuthViewModel's LiveData delivers the result of a pull-to-refresh fetch. UserInfo objects posted
 * on the RxNotify bus are drawn directly, and refresh events on the bus start a new fetch.
 * refreshData ends with finishRefresh, which is how a pull-to-refresh gesture completes.
 */
package com.synenix.sys.model.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.view.fragment.RxFragmentRefresh;
import com.app.library.bus.RxNotify;
import com.app.library.gallery.PhotoActivity;
import com.app.library.util.GlideUtils;
import com.app.library.util.ResolverUtil;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.enums.GenderType;
import com.synenix.sys.api.enums.MemberType;
import com.synenix.sys.api.event.EVENT_AUTH_INFO_NOTIFY;
import com.synenix.sys.api.event.EVENT_FOCUS;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.MemberManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentMineBinding;
import com.synenix.sys.model.mine.body.data.BodyDataActivity;
import com.synenix.sys.model.mine.course.MyCourseActivity;
import com.synenix.sys.model.mine.fans.FansActivity;
import com.synenix.sys.model.mine.focus.FocusActivity;
import com.synenix.sys.model.mine.member.MemberDetailsActivity;
import com.synenix.sys.model.mine.official.OfficialActivity;
import com.synenix.sys.model.mine.order.MyOrderActivity;
import com.synenix.sys.model.mine.personal.PersonalActivity;
import com.synenix.sys.model.mine.setting.ExerciseSettingActivity;
import com.synenix.sys.model.mine.userinfo.EditUserInfoActivity;
import com.synenix.sys.model.mine.wallet.MyWalletActivity;
import com.synenix.sys.model.mine.zone.CoachZoneActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public class MineFragment extends RxFragmentRefresh<FragmentMineBinding> {
    /**
     * Scoped to this fragment by ViewModelProvider and created in onViewBinding, so onRefreshData
     * and the bus handlers depend on that having run first.
     */
    private AuthViewModel mViewModel;
    /**
     * Holds the bus subscriptions made in onViewBinding. onDestroyView clears it rather than
     * disposing it, so it can take new subscriptions when the view is rebuilt.
     */
    private final CompositeDisposable mViewDisposables = new CompositeDisposable();

    @NonNull
    public static MineFragment createFragment() {
        return new MineFragment();
    }

    @Override
    protected void onViewBinding(@NonNull FragmentMineBinding viewBinding, @Nullable Bundle savedInstanceState) {
        addClick(viewBinding.ivHeadUrl);
        addClick(viewBinding.tvEdit);
        addClick(viewBinding.tvFocusNum);
        addClick(viewBinding.tvFansNum);
        addClick(viewBinding.layMemberDetails);
        addClick(viewBinding.layMyCourse);
        addClick(viewBinding.layCoachZone);
        addClick(viewBinding.layMyOrder);
        addClick(viewBinding.layBodyData);
        addClick(viewBinding.layOfficial);
        addClick(viewBinding.layMyWallet);
        addClick(viewBinding.layExerciseSetting);

        mViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        // The fragment itself is the lifecycle owner. Each posted UserInfo is redrawn, including
        // the stored copy that AuthRepository posts after a failed fetch, so a refresh in progress
        // still ends.
        mViewModel.observe().observe(this, new Observer<AuthManager.UserInfo>() {
            @Override
            public void onChanged(AuthManager.UserInfo result) {
                refreshData(result);
            }
        });

        // These subscriptions end when the fragment's view is destroyed, or on the host
        // activity's ON_DESTROY. A UserInfo posted on the bus redraws directly, with no network call.
        mViewDisposables.add(RxNotify.subscribe(AuthManager.UserInfo.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<AuthManager.UserInfo>() {
                    @Override
                    public void accept(AuthManager.UserInfo userInfo) {
                        refreshData(userInfo);
                    }
                }));
        mViewDisposables.add(RxNotify.subscribe(EVENT_AUTH_INFO_NOTIFY.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_AUTH_INFO_NOTIFY>() {
                    @Override
                    public void accept(EVENT_AUTH_INFO_NOTIFY event) {
                        // Only the REFRESH value starts a fetch through the view model; any other
                        // value of this event is ignored.
                        if (event == EVENT_AUTH_INFO_NOTIFY.REFRESH) {
                            mViewModel.postParams(getLifecycle());
                        }
                    }
                }));
        mViewDisposables.add(RxNotify.subscribe(EVENT_FOCUS.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_FOCUS>() {
                    @Override
                    public void accept(EVENT_FOCUS event) {
                        // Same rule here: only EVENT_FOCUS.REFRESH refetches the profile, and the
                        // profile carries the follow and fan counts.
                        if (event == EVENT_FOCUS.REFRESH) {
                            mViewModel.postParams(getLifecycle());
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the current subscriptions but leaves the container usable, unlike
        // dispose(), so a recreated view can add to it again. It runs before the superclass
        // teardown.
        mViewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.ivHeadUrl:
                // The avatar, follow count and fan count open screens for the stored user's id,
                // which is read from AuthManager at tap time.
                startActivity(PersonalActivity.newIntent(getActivity(), AuthManager.query().userId));
                break;
            case R.id.tvEdit:
                startActivity(EditUserInfoActivity.newIntent(getActivity()));
                break;
            case R.id.tvFocusNum:
                startActivity(FocusActivity.newIntent(getActivity(), AuthManager.query().userId));
                break;
            case R.id.tvFansNum:
                startActivity(FansActivity.newIntent(getActivity(), AuthManager.query().userId));
                break;
            case R.id.layMemberDetails:
                startActivity(MemberDetailsActivity.newIntent(getActivity()));
                break;
            case R.id.layMyCourse:
                startActivity(MyCourseActivity.newIntent(getActivity()));
                break;
            case R.id.layCoachZone:
                // Coach zone opens only after MemberManager reports that the member is a coach; a
                // false result leaves the user on this page.
                MemberManager.verify(getActivity(), getChildFragmentManager(), getLifecycle(), new MemberManager.ICallback() {
                    @Override
                    public void onResult(boolean isCoach) {
                        if (!isCoach) {
                            return;
                        }
                        startActivity(CoachZoneActivity.newIntent(getActivity()));
                    }
                });
                break;
            case R.id.layMyOrder:
                startActivity(MyOrderActivity.newIntent(getActivity()));
                break;
            case R.id.layBodyData:
                startActivity(BodyDataActivity.newIntent(getActivity()));
                break;
            case R.id.layOfficial:
                startActivity(OfficialActivity.newIntent(getActivity()));
                break;
            case R.id.layMyWallet:
                startActivity(MyWalletActivity.newIntent(getActivity()));
                break;
            case R.id.layExerciseSetting:
                startActivity(ExerciseSettingActivity.newIntent(getActivity()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        // First load draws the stored record without any network request.
        refreshData(AuthManager.query());
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh passes this lifecycle to the view model, whose getLiveData turns it into
        // an AuthRepository fetch. The result comes back through the observer set up in
        // onViewBinding.
        mViewModel.postParams(getLifecycle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen that returns RESULT_OK, whatever its request code, causes a redraw from the
        // stored record, which picks up anything that screen saved through AuthManager.
        if (resultCode == Activity.RESULT_OK) {
            refreshData(AuthManager.query());
        }
    }

    /**
     * Callers must pass a non-null record, because its fields go straight to the views. The
     * membership parts come from AuthManager.getMemberGrade, not from this argument.
     */
    private void refreshData(@NonNull AuthManager.UserInfo userInfo) {
        // An empty image URL shows the default header drawable. Otherwise the path built by
        // APIStore is loaded, sized to the view's max width and cropped to a circle.
        GlideUtils.with(getViewBinding().ivHeadUrl).displayImage(getViewBinding().ivHeadUrl, TextUtils.isEmpty(userInfo.memberImageUrl) ? R.mipmap.mine_user_header : APIStore.buildImgPath(userInfo.memberImageUrl), GlideUtils.getLoadResOptions(R.mipmap.mine_user_header).override(getViewBinding().ivHeadUrl.getMaxWidth()).circleCrop());
        // Only an exact match with the MEN name shows the men icon; any other value, null
        // included, shows the women icon.
        GlideUtils.with(getViewBinding().ivUserGender).displayImage(getViewBinding().ivUserGender, GenderType.MEN.name.equals(userInfo.sexName) ? R.mipmap.me_gender_men_black : R.mipmap.me_gender_women_black);
        getViewBinding().tvUserNickname.setText(ValueUtil.toString(userInfo.nickName));
        getViewBinding().tvUserID.setText(String.format("修炼ID:%s", ValueUtil.toString(userInfo.sportNumber)));

        getViewBinding().tvFocusNum.setText(String.format("%s 关注", ValueUtil.formatNum(userInfo.followNum, 1)));
        getViewBinding().tvFansNum.setText(String.format("%s 粉丝", ValueUtil.formatNum(userInfo.fansNum, 1)));
        getViewBinding().tvPraiseNum.setText(String.format("%s 获赞", ValueUtil.formatNum(userInfo.assistNum, 1)));

        getViewBinding().tvkCalNum.setText(String.format("%s", ValueUtil.formatNum(userInfo.kcalNum, 1)));
        getViewBinding().tvSportMinNum.setText(String.format("%s", ValueUtil.formatNum(userInfo.sportMinNum, 1)));
        getViewBinding().tvSportDayNum.setText(String.format("%s", ValueUtil.formatNum(userInfo.sportDayNum, 1)));

        // REGULAR members see the purchase prompt; every other grade sees the view prompt.
        if (AuthManager.getMemberGrade() == MemberType.REGULAR) {
            getViewBinding().tvMemberTip.setText("开通PLUS会员解锁专属优质课程");
            getViewBinding().tvView.setText("马上购买");
        } else {
            getViewBinding().tvMemberTip.setText("PLUS会员专属优质课程");
            getViewBinding().tvView.setText("马上查看");
        }

        // The coach badge shows only when isCoach is the string "1"; null or any other value hides
        // it.
        getViewBinding().tvIsCoach.setVisibility("1".equals(userInfo.isCoach) ? View.VISIBLE : View.GONE);

        // PERMANENT, YEAR and MONTH show their grade name; REGULAR and any other grade hide the
        // label.
        switch (AuthManager.getMemberGrade()) {
            case PERMANENT:
                getViewBinding().tvMemberGrade.setVisibility(View.VISIBLE);
                getViewBinding().tvMemberGrade.setText(MemberType.PERMANENT.name);
                break;
            case YEAR:
                getViewBinding().tvMemberGrade.setVisibility(View.VISIBLE);
                getViewBinding().tvMemberGrade.setText(MemberType.YEAR.name);
                break;
            case MONTH:
                getViewBinding().tvMemberGrade.setVisibility(View.VISIBLE);
                getViewBinding().tvMemberGrade.setText(MemberType.MONTH.name);
                break;
            default:
                getViewBinding().tvMemberGrade.setVisibility(View.GONE);
                break;
        }

        // Called on every redraw, including the first load, so the refresh indicator stops
        // whichever source supplied the data.
        finishRefresh();
    }

    private void watchUserHeader() {
        AuthManager.UserInfo userInfo = AuthManager.query();
        // Nothing opens when the member has no header image.
        if (TextUtils.isEmpty(userInfo.memberImageUrl)) {
            return;
        }
        String fileUrl = APIStore.buildImgPath(userInfo.memberImageUrl);
        ArrayList<ResolverUtil.Res> data = new ArrayList<>();
        ResolverUtil.Res res = new ResolverUtil.Res();
        res.setFilePath(fileUrl);
        data.add(res);
        // Opens the photo viewer with a one-item list, starting at index 0.
        startActivity(PhotoActivity.newIntent(getActivity(), data, 0));
    }

}
