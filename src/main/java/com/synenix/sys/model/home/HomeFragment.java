/*
 * Runs the home screen: a header with two tabs over a two-page ViewPager, a diet entry shown by
 * member grade, and a card showing today's plan progress. loadData subscribes to bus events,
 * fetches user info and body weight once each, and loads the progress card. A per-day flag decides
 * whether the server is first asked to generate the day's record. The card's buttons start
 * training, share a plan link or delete the record, each through a server call and then a dialog.
 * The view models and viewPager are set during setup and used later by onRefreshData and
 * changeSelected, so setup must run first.
 */
package com.synenix.sys.model.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.app.base.view.dialog.AbstractAlertDialog;
import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.base.view.fragment.RxFragmentRefresh;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.vp.VpAdapter;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxHttp;
import com.app.library.http.RxState;
import com.app.library.http.callback.Listener;
import com.app.library.util.ActUtil;
import com.app.library.util.CalendarUtil;
import com.app.library.util.ClipboardUtil;
import com.app.library.util.DateUtils;
import com.app.library.util.NumberUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.app.wechat.login.WXLoginActivity;
import com.app.wechat.share.SceneType;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.BodyData;
import com.synenix.sys.api.bean.PlanPercent;
import com.synenix.sys.api.enums.MemberType;
import com.synenix.sys.api.event.EVENT_COMPLETE_PLAN;
import com.synenix.sys.api.event.EVENT_HISTORY_RECORD;
import com.synenix.sys.api.event.EVENT_HOME;
import com.synenix.sys.api.event.EventPlan;
import com.synenix.sys.api.event.NotifyType;
import com.synenix.sys.api.manager.AuthManager;
import com.synenix.sys.api.manager.BodyManager;
import com.synenix.sys.api.manager.ScienceRecordManager;
import com.synenix.sys.api.manager.TokenManager;
import com.synenix.sys.api.manager.TrainingStatusManager;
import com.synenix.sys.api.manager.TrainingTaskManger;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.DialogAlertWarnBinding;
import com.synenix.sys.databinding.DialogAlertWarnTitleBinding;
import com.synenix.sys.databinding.DialogShareBinding;
import com.synenix.sys.databinding.DialogTipBinding;
import com.synenix.sys.databinding.FragmentHomeBinding;
import com.synenix.sys.model.action.activity.ActionTrainActivity;
import com.synenix.sys.model.home.action.MoreActionActivity;
import com.synenix.sys.model.home.cycle.CycleCenterActivity;
import com.synenix.sys.model.home.diet.DietActivity;
import com.synenix.sys.model.home.official.OfficialPlanFragment;
import com.synenix.sys.model.home.template.ActionTemplateFragment;
import com.synenix.sys.model.home.template.video.VideoTrainingActivity;
import com.synenix.sys.model.info.LoginActivity;
import com.synenix.sys.model.mine.AuthViewModel;
import com.synenix.sys.model.mine.WeightViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends RxFragmentRefresh<FragmentHomeBinding> {

    /**
     * Assigned in loadData and used again by onRefreshData, so it is null until loadData has run.
     */
    private WeightViewModel weightViewModel;
    private AuthViewModel authViewModel;
    /**
     * Index of the tab whose header is styled as selected. It starts at 0 to match the
     * official-plan page, so changeSelected(0) does nothing until the other tab has been picked.
     */
    private int                 defTabIndex = 0;
    /**
     * Set in initViewPager so that changeSelected can move the pager after restyling the header.
     */
    private ViewPager viewPager;

    public static HomeFragment createFragment() {
        return new HomeFragment();
    }

    @Override
    protected void onViewBinding(FragmentHomeBinding viewBinding, Bundle savedInstanceState) {
        // Every view registered here is routed to onClick below by its id.
        addClick(viewBinding.layCycleCenter);
        addClick(viewBinding.layDiet);
        addClick(viewBinding.layOfficialPlan);
        addClick(viewBinding.layPersonalTemplate);
        addClick(viewBinding.layAddFolder);
        // changeSelected and the pager listener both need viewPager, which is assigned in this
        // call.
        initViewPager();
    }

    @Override
    public void onClick(View v) {
        // Ids not handled here are ignored.
        switch (v.getId()) {
            case R.id.layCycleCenter:// 周期
                startActivity(CycleCenterActivity.newIntent(getActivity()));
                break;
            case R.id.layDiet: // 饮食
                startActivity(DietActivity.newIntent(getActivity()));
                break;
            case R.id.layOfficialPlan: // 官方方案
                // changeSelected restyles the header and calls setCurrentItem. The pager's
                // onPageSelected then calls changeSelected again, which returns at once because
                // defTabIndex has already been updated.
                changeSelected(0);
                break;
            case R.id.layPersonalTemplate: // 个人模板
                changeSelected(1);
                break;
            case R.id.layAddFolder: // 添加文件夹
                // The fragment only posts the bus notification here; whatever acts on it lies
                // outside this class.
                RxNotify.post(NotifyType.ADD_FOLDER);
                break;

        }
    }

    @Override
    protected void loadData() {
        // Any RxState object on the bus opens a dialog with its message. Its confirm button clears
        // the token, the auth data and the Authorization header, opens login and finishes every
        // other activity. The subscription ends at the activity's ON_DESTROY.
        RxNotify.subscribe(RxState.class, getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<RxState>() {
            @Override
            public void accept(final RxState state) {
                new AbstractAlertDialog<DialogTipBinding>(getActivity(), false, false) {
                    @Override
                    protected void onViewBinding(DialogTipBinding binding) {
                        // The "%s" format turns a null message into the text "null" instead of
                        // failing.
                        binding.tvTip.setText(String.format("%s", state.getMessage()));
                        RxView.addClick(binding.tvSure, new RxIAction() {
                            @Override
                            public void onClick(View v) {
                                dismissAlertDialog();
                                TokenManager.clean();
                                AuthManager.clean();
                                RxHttp.removeHeader("Authorization");
                                startActivity(LoginActivity.newIntent(getActivity()));
                                ActUtil.getInstance().finishAllActivityExceptActivity(LoginActivity.class);
                            }
                        });
                    }
                }.showAlertDialog();
            }
        });

        // The view model is scoped to this fragment, so refreshes reuse the same instance.
        authViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        authViewModel.observe().observe(this, new Observer<AuthManager.UserInfo>() {
            @Override
            public void onChanged(AuthManager.UserInfo userInfo) {
                // A user object whose userId is empty is treated as logged out and gets the same
                // teardown as the RxState dialog. A null userInfo falls through to the else branch
                // and only sets the diet entry's visibility.
                if (userInfo != null && TextUtils.isEmpty(userInfo.userId)) {
                    TokenManager.clean();
                    AuthManager.clean();
                    RxHttp.removeHeader("Authorization");
                    startActivity(LoginActivity.newIntent(getActivity()));
                    ActUtil.getInstance().finishAllActivityExceptActivity(LoginActivity.class);
                } else {
                    // Members of grade REGULAR do not see the diet entry.
                    getViewBinding().layDiet.setVisibility(AuthManager.getMemberGrade() == MemberType.REGULAR ? View.GONE : View.VISIBLE);
                }
                // The observer removes itself after its first value, so it handles one result
                // only. Later postParams calls from onRefreshData reach no observer registered
                // here, which is why onRefreshData sets the diet visibility itself.
                authViewModel.observe().removeObserver(this);
            }
        });
        authViewModel.postParams(getLifecycle());

        weightViewModel = new ViewModelProvider(this).get(WeightViewModel.class);
        weightViewModel.observe().observe(this, new Observer<BodyData>() {
            @Override
            public void onChanged(BodyData data) {
                // A null value returns before removeObserver, so the observer stays registered and
                // saves the next non-null value.
                if (data == null)
                    return;
                // Only the weight from the response is saved locally.
                BodyManager.save(new BodyManager.Body(data.weight));
                weightViewModel.observe().removeObserver(this);
            }
        });
        weightViewModel.postParams(getLifecycle());

        // The subscription is keyed on the class of the REFRESH constant. The equality check below
        // ignores any other value of that type.
        RxNotify.subscribe(EVENT_COMPLETE_PLAN.REFRESH.getClass(), getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<EVENT_COMPLETE_PLAN>() {
            @Override
            public void accept(EVENT_COMPLETE_PLAN event) {
                if (event == EVENT_COMPLETE_PLAN.REFRESH) {
                    completePersonalTemplatePlanPercent();
                }
            }
        });

        // The key joins the date parts with "-" and no zero padding, so parts 7 and 3 print as "7"
        // and "3".
        int[] date = CalendarUtil.getDate();
        String key = String.format("%s-%s-%s", date[0], date[1], date[2]);
        boolean record = ScienceRecordManager.get(key);
        // On a day that has a saved flag, progress is loaded directly. Otherwise the flag is
        // stored before the server call, so later loads that day skip generation whatever the
        // call's outcome.
        if (record) {
            completePersonalTemplatePlanPercent();
        } else {
            ScienceRecordManager.save(key, true);
            // The progress card loads only after generation succeeds; see generateScienceRecord.
            generateScienceRecord();
        }
    }

    @Override
    protected void onRefreshData() {
        // The refresh indicator is closed at once, not when the requests below finish.
        // EVENT_HOME.REFRESH lets other bus listeners reload too.
        getViewBinding().layDiet.setVisibility(AuthManager.getMemberGrade() == MemberType.REGULAR ? View.GONE : View.VISIBLE);
        getRefreshLayout().finishRefresh();
        RxNotify.post(EVENT_HOME.REFRESH);
        completePersonalTemplatePlanPercent();
        authViewModel.postParams(getLifecycle());
        weightViewModel.postParams(getLifecycle());
    }

    private void initViewPager() {
        // Page order must match changeSelected: index 0 is the official plan and index 1 the
        // personal template.
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(OfficialPlanFragment.createFragment());
        fragments.add(ActionTemplateFragment.createFragment());
        // With two pages the limit is 1, so the page that is not shown is kept alive instead of
        // being rebuilt on each swipe.
        int limit = fragments.size() - 1;
        viewPager = getViewBinding().viewPager;
        viewPager.setOffscreenPageLimit(limit);
        viewPager.setAdapter(new VpAdapter(getChildFragmentManager()) {
            @Override
            protected List<Fragment> getFragments() {
                return fragments;
            }
        });
        // A swipe goes through the same path as a tab click, so the header styling follows the
        // pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeSelected(position);
            }
        });
    }

    private void changeSelected(int position) {
        // Returning early skips restyling and stops the loop between setCurrentItem and
        // onPageSelected.
        if (defTabIndex == position) {
            return;
        }
        // Position 0 marks the official plan active (black, size 21, underline shown). Any other
        // position marks the template active. The add-folder button becomes INVISIBLE, not GONE,
        // so it keeps its space in the layout.
        if (position == 0) {
            getViewBinding().layAddFolder.setVisibility(View.INVISIBLE);
            getViewBinding().tvPersonalTemplate.setTextColor(getResources().getColor(R.color.text_color_9D9D9D));
            getViewBinding().tvPersonalTemplate.setTextSize(16);
            getViewBinding().vPersonalTemplate.setVisibility(View.GONE);
            getViewBinding().tvOfficialPlan.setTextColor(getResources().getColor(R.color.text_color_000000));
            getViewBinding().tvOfficialPlan.setTextSize(21);
            getViewBinding().vOfficialPlan.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().layAddFolder.setVisibility(View.VISIBLE);
            getViewBinding().tvOfficialPlan.setTextColor(getResources().getColor(R.color.text_color_9D9D9D));
            getViewBinding().tvOfficialPlan.setTextSize(16);
            getViewBinding().vOfficialPlan.setVisibility(View.GONE);
            getViewBinding().tvPersonalTemplate.setTextColor(getResources().getColor(R.color.text_color_000000));
            getViewBinding().tvPersonalTemplate.setTextSize(21);
            getViewBinding().vPersonalTemplate.setVisibility(View.VISIBLE);
        }
        // The index is updated before setCurrentItem, so the onPageSelected callback it triggers
        // returns early.
        defTabIndex = position;
        viewPager.setCurrentItem(position);
    }

    /**
     * With no plan the whole card is hidden and no click handlers are attached.
     */
    private void initActionData(final PlanPercent data) {
        getViewBinding().swipeLayout.setVisibility(data == null ? View.GONE : View.VISIBLE);
        if(data == null){
            return;
        }
        // The value is rounded through NumberUtil's one-decimal pattern and written back into
        // data. Float.parseFloat throws NumberFormatException if the formatted text is not a plain
        // number.
        data.completePercent = Float.parseFloat(NumberUtil.percent(data.completePercent, NumberUtil.PATTERN_DECIMAL_1));
        getViewBinding().waveLoadingView.setProgressValue(data.completePercent);
        // "%%" writes a literal percent sign, so 45.6 is shown as "45.6%".
        getViewBinding().waveLoadingView.setCenterTitle(String.format("%s%%", data.completePercent));
        // trainTimes is read as seconds, so 90 becomes 90000 ms. The 1000L keeps the
        // multiplication in long so it cannot overflow int.
        getViewBinding().tvTrainTimes.setText(DateUtils.formatTime(data.trainTimes * 1000L));
        // A plan with a curriculum id shows the user's plan name; any other plan shows the daily
        // title.
        if(!TextUtils.isEmpty(data.curriculumId))
            getViewBinding().tvPlanName.setText(ValueUtil.toString(data.userPlanName));
        else
            getViewBinding().tvPlanName.setText(ValueUtil.toString(data.dailyTitle));
        getViewBinding().tvActionCount.setText(ValueUtil.toString(data.actionCount));
        getViewBinding().tvGroupCount.setText(ValueUtil.toString(data.groupCount));
        RxView.addClick(getViewBinding().cardViewAction, new RxIAction() {
            @Override
            public void onClick(View v) {
                // The status manager decides whether training may start; false ends the click with
                // nothing opened.
                TrainingStatusManager.isOpenTraining(getActivity(), data.planIsCurriculum, new RcvChange<Boolean>() {
                    @Override
                    public void onChange(Boolean aBoolean) {
                        if(!aBoolean){
                            return;
                        }
                        // Curriculum plans open video training with the curriculum, chapter and
                        // action list. Other plans open action training with the record id, time
                        // and remarks.
                        if(data.planIsCurriculum){
                            startActivity(VideoTrainingActivity.newIntent(getActivity(),
                                    "",
                                    "",
                                    data.planUserDailyRecordId,
                                    data.trainTimes,
                                    data.actionIdList,
                                    data.remarks,
                                    data.curriculumId,
                                    data.chapterId,
                                    data.userPlanName));
                        }else{
                            startActivity(ActionTrainActivity.newIntent(getActivity(), data.planUserDailyRecordId, data.trainTimes, data.remarks));
                        }

                    }
                });
            }
        });
        RxView.addClick(getViewBinding().btnSeeMore, new RxIAction() {
            @Override
            public void onClick(View v) {
                startActivity(MoreActionActivity.newIntent(getActivity()));
            }
        });
        RxView.addClick(getViewBinding().btnShare, new RxIAction() {
            @Override
            public void onClick(View v) {
                // The share title is chosen the same way as the card's name above.
                if(!TextUtils.isEmpty(data.curriculumId))
                    showShareActionDialog(data.planId, ValueUtil.toString(data.userPlanName));
                else
                    showShareActionDialog(data.planId, ValueUtil.toString(data.dailyTitle));
            }
        });
        RxView.addClick(getViewBinding().tvDelete, new RxIAction() {
            @Override
            public void onClick(View v) {
                // Deletion is blocked while a stored training task points at this record through
                // either of its two record ids.
                TrainingTaskManger.ActionTask task = TrainingTaskManger.query();
                if (task != null && (data.planUserDailyRecordId.equals(task.dailyRecordId) || data.planUserDailyRecordId.equals(task.planDailyRecordId))) {
                    showToast("请先完成训练再删除");
                    return;
                }
                showDeleteHistoryRecordDialog(data.planId, data.userPlanName, data.planUserDailyRecordId);
            }
        });
        // The card expands 500 ms after binding, not at once.
        getViewBinding().swipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewBinding().swipeLayout.smoothExpand();
            }
        }, 500);
    }

    /**
     * Fetches the share content for the given plan id; an empty result ends without a dialog. On
     * confirm the content and plan name are saved to the clipboard cache, and the text read back
     * from that cache is sent to a WeChat chat.
     */
    private void showShareActionDialog(final String enNo, final String planName) {
        sharePlanEncryption(enNo, new RcvChange<String>() {
            @Override
            public void onChange(final String cacheContent) {
                if(TextUtils.isEmpty(cacheContent))
                    return;
                new AbstractAlertDialog<DialogAlertWarnTitleBinding>(getActivity()){
                    @Override
                    protected void onViewBinding(DialogAlertWarnTitleBinding binding) {
                        String sharePlanName = String.format("【%s】的链接已复制", planName);
                        binding.tvTitle.setText("链接已复制");
                        binding.tvContent.setText(sharePlanName);
                        binding.tvTip.setText("是否去微信粘贴？");
                        binding.tvSure.setText("去粘贴");
                        binding.tvCancel.setVisibility(View.VISIBLE);
                        binding.tvCancel.setText("稍后再说");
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
                                ClipboardUtil.saveCacheContent(cacheContent, planName);
                                // The text that is shared is what the clipboard cache returns, not
                                // cacheContent itself.
                                String text = ClipboardUtil.queryCacheContent();
                                WXLoginActivity.shareWechatMoment(getActivity(), text, SceneType.SESSION);
                            }
                        });
                    }
                }.showAlertDialog();

            }
        });
    }

    /**
     * Bottom-sheet variant of sharing: the photo-album option is hidden, friend sends to a chat
     * (SESSION), circle posts to moments (FRIENDS), and close or a tap on the root view dismisses.
     */
    private void showShareBottomActionDialog(final String shareId) {
        sharePlanEncryption(shareId, new RcvChange<String>() {
            @Override
            public void onChange(final String content) {
                if(TextUtils.isEmpty(content))
                    return;
                new AbstractBottomDialog<DialogShareBinding>(getActivity(), false){
                    @Override
                    protected void onViewBinding(DialogShareBinding binding) {
                        binding.layPhotoAlbum.setVisibility(View.GONE);
                        binding.vPhotoAlbum.setVisibility(View.GONE);
                        RxView.addClick(binding.layFriend, new RxIAction() {
                            @Override
                            public void onClick(View v) {
                                dismissBottomDialog();
                                WXLoginActivity.shareWechatMoment(getActivity(), content, SceneType.SESSION);
                            }
                        });
                        RxView.addClick(binding.layFriendCircle, new RxIAction() {
                            @Override
                            public void onClick(View v) {
                                dismissBottomDialog();
                                WXLoginActivity.shareWechatMoment(getActivity(), content, SceneType.FRIENDS);
                            }
                        });
                        RxView.addClick(binding.tvClose, new RxIAction() {
                            @Override
                            public void onClick(View v) {
                                dismissBottomDialog();
                            }
                        });
                        RxView.addClick(binding.getRoot(), new RxIAction() {
                            @Override
                            public void onClick(View v) {
                                dismissBottomDialog();
                            }
                        });
                    }
                }.showBottomDialog();
            }
        });
    }

    /**
     * Asks to confirm deletion of one daily record. Confirm dismisses the dialog before the delete
     * request starts.
     */
    private void showDeleteHistoryRecordDialog(final String planId, final String planName, final String planDailyRecordId){
        new AbstractAlertDialog<DialogAlertWarnBinding>(getActivity()){
            @Override
            protected void onViewBinding(DialogAlertWarnBinding binding) {
                String str = String.format("%s\n确定删除本次修炼记录？", ValueUtil.toString(planName));
                SpannableString spannableString = new SpannableString(str);
                // The span length comes from the same ValueUtil.toString call used in the text, so
                // the bold part covers exactly the name on the first line; a 7-character name
                // bolds indices 0 to 7.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, ValueUtil.toString(planName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvTip.setText(spannableString);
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
                        deleteCompletePersonalTemplatePlan(planId, planDailyRecordId);
                    }
                });
            }
        }.showAlertDialog();
    }

    /**
     * Asks the server to create today's record. On success the progress card is loaded; a null
     * result or a failure (toast shown) leaves the card unloaded.
     */
    private void generateScienceRecord(){
        APIStore.generateScienceRecord(new Listener<Result<Object>>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(Result<Object> objectResult) {
                if(objectResult == null)
                    return;
                completePersonalTemplatePlanPercent();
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
     * Only the first PlanPercent in the list is shown; an empty or null list hides the card. A
     * null result leaves the card as it was.
     */
    private void completePersonalTemplatePlanPercent(){
        APIStore.completePersonalTemplatePlanPercent(new Listener<Result<List<PlanPercent>>>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(Result<List<PlanPercent>> result) {
                if(result == null)
                    return;
                if(result.data != null && !result.data.isEmpty()){
                    initActionData(result.data.get(0));
                }else
                    initActionData(null);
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
     * Wraps the share-content request with a loading dialog that opens on start and closes on
     * finish. A null result or null callback drops the response. result.data is passed on as is,
     * so callers check for empty text.
     */
    private void sharePlanEncryption(String enNo, final RcvChange<String> change){
        APIStore.sharePlanEncryption(enNo, new Listener<Result<String>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }
            @Override
            public void onSuccess(Result<String> result) {
                if(result == null)
                    return;
                if(change == null)
                    return;
                change.onChange(result.data);
            }
            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }
            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        }, getLifecycle());
    }

    /**
     * Deletes the record by planDailyRecordId. On success it reloads the card and posts EventPlan
     * and EVENT_HISTORY_RECORD.REFRESH so other bus listeners can update.
     */
    private void deleteCompletePersonalTemplatePlan(final String id, final String planDailyRecordId){
        APIStore.deleteStartScienceTask(planDailyRecordId,new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }
            @Override
            public void onSuccess(Result<Object> result) {
                // A null result skips the reload and both events, leaving the card as it was.
                if(result == null)
                    return;
                completePersonalTemplatePlanPercent();
                RxNotify.post(new EventPlan(planDailyRecordId));
                RxNotify.post(EVENT_HISTORY_RECORD.REFRESH);
            }
            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }
            @Override
            public void onFinish() {
                closeLoadingDialog();
            }
        });
    }
}
