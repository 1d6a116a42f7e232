/*
 * Shows one plan day: the title and tip come from the launch intent, the day's actions are fetched
 * by the plan-day ID, and each action becomes a row with a set summary and an icon. Only a
 * successful query reaches fillListView, which fills the list and then sets the button. It hides
 * the button when the day is complete, labels it by comparing the day's date with today, and
 * attaches the click that either refuses or starts ActionTrainActivity. Until that happens, the
 * button shows a provisional label and has no click handler.
 */
package com.synenix.sys.model.home.conventional;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.CalendarUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.ToastUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.manager.ActionListStore;
import com.synenix.sys.api.manager.TrainingStatusManager;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityPlantCanditoDetailBinding;
import com.synenix.sys.databinding.RcvItemPlantCanditoDetailBinding;
import com.synenix.sys.model.action.activity.ActionTrainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练计划
 */
public class PlantCanditoDetailActivity extends RxActivity<ActivityPlantCanditoDetailBinding> {
    /**
     * Keys for the intent extras that newIntent writes and the private getters below read back.
     */
    public static final String KEY_PLAN_TITLE = "KEY_PLAN_TITLE";
    public static final String KEY_PLAN_TIP = "KEY_PLAN_TIP";
    public static final String KEY_PLAN_DAILY_ID = "KEY_PLAN_DAILY_ID";
    public static final String KEY_PLAN_DAILY_RECORD_NUM = "KEY_PLAN_DAILY_RECORD_NUM";

    /**
     * Build the launch intent here so the four extras match the keys the getters read.
     * planDailyRecordNum only chooses the provisional button label.
     */
    public static Intent newIntent(Context ctx, String title, String tip, String planDailyId, int planDailyRecordNum) {
        Intent intent = new Intent(ctx, PlantCanditoDetailActivity.class);
        intent.putExtra(KEY_PLAN_TITLE, title);
        intent.putExtra(KEY_PLAN_TIP, tip);
        intent.putExtra(KEY_PLAN_DAILY_ID, planDailyId);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_NUM, planDailyRecordNum);
        return intent;
    }

    private String getPlanTitle() {
        return getIntent().getStringExtra(KEY_PLAN_TITLE);
    }

    private String getPlanTip() {
        return getIntent().getStringExtra(KEY_PLAN_TIP);
    }

    private String getPlanDailyId() {
        return getIntent().getStringExtra(KEY_PLAN_DAILY_ID);
    }

    /**
     * A missing extra defaults to 0, which the provisional label treats as no records yet.
     */
    private int planDailyRecordNum() {
        return getIntent().getIntExtra(KEY_PLAN_DAILY_RECORD_NUM, 0);
    }

    @Override
    protected void onViewBinding(ActivityPlantCanditoDetailBinding viewBind, Bundle savedInstanceState) {
        addClick(viewBind.ivBack);

        viewBind.tvTitle.setText(ValueUtil.toString(getPlanTitle()));

        viewBind.tvActionTip.setText(ValueUtil.toString(getPlanTip()));
        viewBind.layActionTip.setVisibility(TextUtils.isEmpty(getPlanTip()) ? View.GONE : View.VISIBLE);

        // A count of 0 gives "马上修炼" and any other count gives "继续修炼". If the query succeeds and
        // the button is visible, fillListView overwrites this label.
        viewBind.btnScience.setText(planDailyRecordNum() == 0 ? "马上修炼" : "继续修炼");

        // The adapter must exist before the query is sent, because fillListView calls
        // mAdapter.updateItems on it.
        initListView(getActivity(), viewBind.rcv);
        queryDailyTaskAction();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.ivBack) {
            finish();
        }
    }

    /**
     * Created in initListView and filled by fillListView. Each row is bound through
     * onBindViewData.
     */
    private RcvAdapter<DailyTask.Single, RcvHolder<RcvItemPlantCanditoDetailBinding>> mAdapter;
    private void initListView(Context ctx, RecyclerView iView) {
        mAdapter = new RcvAdapter<DailyTask.Single, RcvHolder<RcvItemPlantCanditoDetailBinding>>(ctx) {
            @NonNull
            @Override
            public RcvHolder<RcvItemPlantCanditoDetailBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                return createHolder(viewGroup);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemPlantCanditoDetailBinding> holder, int position) {
                PlantCanditoDetailActivity.this.onBindViewData(ctx, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemPlantCanditoDetailBinding createViewBinding(ViewGroup viewGroup) {
                return RcvItemPlantCanditoDetailBinding.inflate(PlantCanditoDetailActivity.this.getLayoutInflater(), viewGroup, false);
            }

            private RcvHolder<RcvItemPlantCanditoDetailBinding> createHolder(ViewGroup viewGroup) {
                // The row click and long-click callbacks are empty, so tapping a row does nothing.
                return new RcvHolder<>(createViewBinding(viewGroup), new RcvListener() {
                    @Override
                    public void onItemClick(View v, int holderIndex, int listIndex) {

                    }

                    @Override
                    public void onItemLongClick(View v, int holderIndex, int listIndex) {

                    }
                });
            }
        };
        RcvManager.createLinearLayoutManager(ctx, RcvManager.Orientation.VERTICAL).bindAdapter(iView, mAdapter, true);
    }

    /**
     * Builds one row from the action name, the records that ActionListStore.toActionItem produces
     * for this plan day, and an image.
     */
    private void onBindViewData(Context ctx, List<DailyTask.Single> listData, int position, RcvItemPlantCanditoDetailBinding viewBind, DailyTask.Single data) {
        viewBind.tvActionName.setText(ValueUtil.toString(data.actionName));

        ActionItem item = ActionListStore.toActionItem(getPlanDailyId(), data, false);
        // When there are no records, the detail text is not set here.
        if(item.records != null && !item.records.isEmpty()) {
            Record record = item.records.get(0);
            // The summary starts with the record count, and the type of the first record decides
            // the rest. For example, 3 POWER records with times 10 and volume 60 give "3 x 10次 x
            // 60kg", and 2 TIME records with trainingTime 45 give "2 x 45s".
            StringBuilder content = new StringBuilder(String.format("%s", item.records.size()));
            content.append(" ");
            content.append("x");
            content.append(" ");
            switch (record.recordType) {
                case POWER:
                case AGGRAVATE:
                case ASSIST: {
                    content.append(String.format("%s次", ValueUtil.toInteger(record.times)));
                    content.append(" ");
                    content.append("x");
                    content.append(" ");
                    content.append(String.format("%skg", ValueUtil.toInteger(record.volume)));
                    break;
                }
                case TIME:
                case STRETCH: {
                    content.append(String.format("%ss", ValueUtil.toInteger(record.trainingTime)));
                    break;
                }
                case TIMES: {
                    content.append(String.format("%s次", ValueUtil.toInteger(record.times)));
                    break;
                }
                // The distance is always shown, and the time is added only when it is above zero.
                // One record with mileage 5 and trainingTime 0 gives "1 x 5km".
                case AEROBIC: {
                    content.append(String.format("%skm", ValueUtil.toInteger(record.mileage)));
                    if(ValueUtil.toInteger(record.trainingTime) > 0) {
                        content.append(" ");
                        content.append("x");
                        content.append(" ");
                        content.append(String.format("%ss", ValueUtil.toInteger(record.trainingTime)));
                    }
                    break;
                }
                // Shows completed over planned repeats, then the time. 3 records with
                // completeTimes 6, repeatTimes 8 and trainingTime 20 give "3 x 6/8 x 20s".
                case TABATA: {
                    content.append(String.format("%s/%s", ValueUtil.toInteger(record.completeTimes), ValueUtil.toInteger(record.repeatTimes)));
                    content.append(" ");
                    content.append("x");
                    content.append(" ");
                    content.append(String.format("%ss", ValueUtil.toInteger(record.trainingTime)));
                    break;
                }
            }
            viewBind.tvActionDetail.setText(content);
        }

        // The error image also serves as the load-failure placeholder. Every Glide path below
        // crops to a circle, but the name-based drawable does not.
        RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).circleCrop();
        if(!TextUtils.isEmpty(data.actionImage)) {
            String imgPath = APIStore.buildImgPath(data.actionImage);
            // Paths ending in .gif go through the animated loader. Every other path, including
            // null, uses the still loader.
            if(imgPath != null && imgPath.endsWith(".gif")) {
                GlideUtils.with(viewBind.ivActionUrl).displayImageToGif(viewBind.ivActionUrl, imgPath, options);
            } else {
                GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, imgPath, options);
            }
        } else {
            // Without an image path, a drawable chosen from the action name is used. The error
            // image is the fallback when the name is empty as well.
            if(TextUtils.isEmpty(data.actionName)) {
                GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, R.mipmap.comm_err_simple_img, options);
            } else {
                viewBind.ivActionUrl.setImageDrawable(DrawableUtil.getDrawable(data.actionName));
            }
        }
    }

    /**
     * Runs only on a successful query. It fills the list, then sets the button's visibility, label
     * and click handling from the completion flag and the date.
     */
    private void fillListView(DailyTask data) {
        List<DailyTask.Single> items = data.sportUserPlanDailyActionListVoList;
        // A null action list is shown as an empty list rather than skipped, so the adapter is
        // always updated.
        if(items == null) {
            items = new ArrayList<>();
        }
        mAdapter.updateItems(items);

        // Both dates are taken once, here. The click handler below reuses them, so it compares
        // against today as of loading, not as of the tap.
        int[] nowDate =  CalendarUtil.getDate();
        // 获取修炼日期
        int[] trainingDate = new int[3];
        // dateTime is split on '-', and each part is parsed, in order, into the slot that is
        // compared with CalendarUtil.getDate(). Missing parts, or an empty dateTime, leave 0 in
        // their slots.
        if(!TextUtils.isEmpty(data.dateTime)) {
            String[] times = data.dateTime.split("-");
            if(times.length > 0) {
                trainingDate[0] =  Integer.parseInt(times[0]);
            }
            if(times.length > 1) {
                trainingDate[1] =  Integer.parseInt(times[1]);
            }
            if(times.length > 2) {
                trainingDate[2] =  Integer.parseInt(times[2]);
            }
        }
        // A completed day hides the button, and the label logic below is then skipped.
        getViewBinding().btnScience.setVisibility(data.dailyIsComplete ? View.GONE : View.VISIBLE);

        // 未来或当天显示马上修炼，过去显示补炼
        if(getViewBinding().btnScience.getVisibility() == View.VISIBLE) {
            // A training date after today gets "马上修炼", and a date whose three parts all equal
            // today's also gets "马上修炼". Any earlier date gets "补炼".
            if (CalendarUtil.getDate(trainingDate).getTime() > CalendarUtil.getDate(nowDate).getTime()) {
                getViewBinding().btnScience.setText("马上修炼");
            } else if ((nowDate[0] == trainingDate[0]) && (nowDate[1] == trainingDate[1]) && (nowDate[2] == trainingDate[2])) {
                getViewBinding().btnScience.setText("马上修炼");
            } else {
                getViewBinding().btnScience.setText("补炼");
            }
        }

        // The handler is attached even when the button is hidden; a hidden button just never
        // receives the click.
        RxView.addClick(getViewBinding().btnScience, new RxIAction() {
            @Override
            public void onClick(View v) {
                // A future day stays locked and only shows a toast. Otherwise
                // TrainingStatusManager is checked so only one training runs at a time, and then
                // ActionTrainActivity is started for this plan day and this screen closes.
                if (CalendarUtil.getDate(trainingDate).getTime() > CalendarUtil.getDate(nowDate).getTime()) {
                    showToast("训练将在当日解锁");
                } else {
                    // 判断是否在训练，每次只能启动一个训练
                    if (TrainingStatusManager.isTraining()) {
                        ToastUtil.showShortToast(getActivity(), "每次只能启动一个训练");
                        return;
                    }
                    startActivity(ActionTrainActivity.newIntent(getActivity(), getPlanDailyId()));
                    finish();
                }
            }
        });
    }

    /**
     * The loading indicator opens in onStart and closes in onFinish, whatever the outcome.
     */
    private void queryDailyTaskAction() {
        APIStore.queryDailyTaskAction(getPlanDailyId(), new Listener<Result<DailyTask>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<DailyTask> result) {
                // A null result or null data ends here silently. The list stays empty, the label
                // stays provisional and the button gets no click handler.
                if (result == null) {
                    return;
                }
                if (result.data == null) {
                    return;
                }

                fillListView(result.data);
            }

            @Override
            public void onFailure(Exception e) {
                // A failure only shows the exception message; nothing is retried.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }
}
