/*
 * Lists training-plan progress cards and opens the matching training screen when one is tapped.
 * loadData sets up the empty-state view, refetches the list whenever an
 * EVENT_COMPLETE_PLAN.REFRESH arrives, and starts the first fetch. Each fetch shows a loading
 * dialog, replaces the adapter's items on success, and afterwards shows the empty view only if the
 * adapter holds no items. A tap first asks TrainingStatusManager whether training may start, and
 * only then launches curriculum video training or plain action training, depending on the item.
 */
package com.synenix.sys.model.home.action;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.app.base.view.fragment.RxFragmentList;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.util.NumberUtil;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.PlanPercent;
import com.synenix.sys.api.event.EVENT_COMPLETE_PLAN;
import com.synenix.sys.api.manager.TrainingStatusManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemMoreActionBinding;
import com.synenix.sys.model.action.activity.ActionTrainActivity;
import com.synenix.sys.model.home.template.video.VideoTrainingActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * 首页动作训练卡列表
 */
public class MoreActionFragment extends RxFragmentList<RcvItemMoreActionBinding, PlanPercent> {

    public static MoreActionFragment createFragment() {
        return new MoreActionFragment();
    }

    @Override
    protected void loadData() {
        // Limits the placeholder image to the empty-state view's maximum width.
        RequestOptions options = GlideUtils.defaultOptions().override(getIvEmptyData().getMaxWidth());
        GlideUtils.with(getIvEmptyData()).displayImage(getIvEmptyData(), R.mipmap.comm_no_data, options);
        getTvEmptyData().setText("暂无推荐动态");
        // 完成训练
        RxNotify.subscribe(EVENT_COMPLETE_PLAN.REFRESH.getClass(), getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<EVENT_COMPLETE_PLAN>() {
            @Override
            public void accept(EVENT_COMPLETE_PLAN o) {
                // Refetches only for REFRESH; the subscription is tied to the host activity and
                // ends at its ON_DESTROY.
                if (o == EVENT_COMPLETE_PLAN.REFRESH) {
                    completePersonalTemplatePlanPercent();
                }
            }
        });
        completePersonalTemplatePlanPercent();
    }

    @Override
    protected void onBindViewData(RcvAdapter<PlanPercent, RcvHolder<RcvItemMoreActionBinding>> adapter, List<PlanPercent> dataSources, int position, RcvItemMoreActionBinding viewBind, PlanPercent data) {
        // The formatted string is parsed back to a float for both progress and title. Example: if
        // percent returns "50", the progress is 50.0 and the title "50.0%", because Float's string
        // form keeps one decimal.
        String percent = NumberUtil.percent(data.completePercent, NumberUtil.PATTERN_DECIMAL_1);
        viewBind.waveLoadingView.setProgressValue(Float.parseFloat(percent));
        viewBind.waveLoadingView.setCenterTitle(String.format("%s%%", Float.parseFloat(percent)));
        // trainTimes is treated as seconds and converted to milliseconds in long arithmetic.
        // Example: 90 becomes 90000.
        viewBind.tvTrainTimes.setText(DateUtils.formatTime(data.trainTimes * 1000L));
        // Items with a curriculum id show the user's plan name; the others show the daily title.
        if (!TextUtils.isEmpty(data.curriculumId)) {
            viewBind.tvPlanName.setText(ValueUtil.toString(data.userPlanName));
        } else {
            viewBind.tvPlanName.setText(ValueUtil.toString(data.dailyTitle));
        }
        viewBind.tvActionCount.setText(ValueUtil.toString(data.actionCount));
        viewBind.tvGroupCount.setText(ValueUtil.toString(data.groupCount));
    }

    @Override
    protected void onItemViewClick(RcvAdapter<PlanPercent, RcvHolder<RcvItemMoreActionBinding>> adapter, List<PlanPercent> dataSources, int position, RcvItemMoreActionBinding viewBind, PlanPercent data) {
        TrainingStatusManager.isOpenTraining(getActivity(), data.planIsCurriculum, new RcvChange<Boolean>() {
            @Override
            public void onChange(Boolean status) {
                // A false status means training may not start, so nothing is opened.
                if (!status) {
                    return;
                }
                // Curriculum plans pass the action list and curriculum and chapter ids to the
                // video screen. Other plans pass only the record id, times and remarks.
                if (data.planIsCurriculum) {
                    startActivity(VideoTrainingActivity.newIntent(getActivity(), "", "", data.planUserDailyRecordId, data.trainTimes, data.actionIdList, data.remarks, data.curriculumId, data.chapterId, data.userPlanName));
                } else {
                    startActivity(ActionTrainActivity.newIntent(getActivity(), data.planUserDailyRecordId, data.trainTimes, data.remarks));
                }
            }
        });
    }

    /**
     * 获取训练计划完成进度
     */
    private void completePersonalTemplatePlanPercent() {
        APIStore.completePersonalTemplatePlanPercent(new Listener<Result<List<PlanPercent>>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<List<PlanPercent>> result) {
                // A null or null-data response leaves the current list as it is. Items from
                // an earlier load stay visible after such a refresh.
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    return;
                }
                // An empty list still replaces the items, which clears the list so onFinish shows
                // the empty view.
                if (result.data.isEmpty()) {
                    getAdapter().updateItems(result.data);
                    return;
                }
                getAdapter().updateItems(result.data);
            }

            @Override
            public void onFailure(final Exception e) {
                // Shows the exception's message; the items already in the adapter stay as they
                // were.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
                // Runs after success or failure alike, so the empty view reflects whatever the
                // adapter holds at that point.
                getLayEmptyData().setVisibility(getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        }, getLifecycle());
    }
}
