/*
 * Shows one day of a training plan. loadData looks up the daily task by the plan-daily id stored
 * in the arguments. On success, fillBanner fills the header and fillListView puts the day's
 * actions into the list. fillListView also writes the task's plan id into the same arguments
 * Bundle, and each list row reads it back while binding. The add button opens a multi-select
 * screen through the selectAction launcher. The chosen actions are posted by addPlanAction, whose
 * success runs the same query again, so the header and list are rebuilt from the server.
 */
package com.synenix.sys.model.home.cycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.fragment.RxFragment;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.app.library.util.CalendarUtil;
import com.app.library.util.DensityUtil;
import com.app.library.util.GlideUtils;
import com.app.library.util.ToastUtil;
import com.app.library.util.WindowUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.bean.SelectAction;
import com.synenix.sys.api.manager.ActionListStore;
import com.synenix.sys.api.manager.TrainingStatusManager;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentHadCycleActionBinding;
import com.synenix.sys.databinding.RcvItemCycleActionBinding;
import com.synenix.sys.model.action.SelectMultipleActionActivity;
import com.synenix.sys.model.action.activity.ActionTrainActivity;

import java.util.ArrayList;
import java.util.List;

public class HadCycleActionFragment extends RxFragment<FragmentHadCycleActionBinding> {

    public static final String KEY_PLAN_DAILY_ID = "KEY_PLAN_DAILY_ID";

    /**
     * The arguments Bundle made here is the only place the plan-daily id is kept. getPlanDailyId
     * and setPlanId both call getArguments(), which is null on an instance built any other way, so
     * every later read would throw.
     */
    public static HadCycleActionFragment createFragment(String planDailyId) {
        HadCycleActionFragment fragment = new HadCycleActionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLAN_DAILY_ID, planDailyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getPlanDailyId() {
        return getArguments().getString(KEY_PLAN_DAILY_ID);
    }

    /**
     * The factory never passes this key. It is written only by fillListView after a successful
     * query, so getPlanId returns null until the first task has loaded.
     */
    public static final String KEY_PLAN_ID = "KEY_PLAN_ID";

    private void setPlanId(String planId) {
        getArguments().putString(KEY_PLAN_ID, planId);
    }

    private String getPlanId() {
        return getArguments().getString(KEY_PLAN_ID);
    }

    @Override
    protected void onViewBinding(@NonNull FragmentHadCycleActionBinding viewBinding, Bundle savedInstanceState) {
        // This builds mAdapter. fillListView calls updateItems on it without a null check, so the
        // list must be set up before any query result is applied.
        initCycleActionListView(getActivity(), viewBinding.rcv);
    }

    @Override
    protected void loadData() {
        queryDailyTaskAction();
    }

    /**
     * Row data is DailyTask.Single. It is replaced as a whole by fillListView on every successful
     * query.
     */
    private RcvAdapter<DailyTask.Single, RcvHolder<RcvItemCycleActionBinding>> mAdapter;

    private void initCycleActionListView(Context context, RecyclerView rcv) {
        mAdapter = new RcvAdapter<DailyTask.Single, RcvHolder<RcvItemCycleActionBinding>>(context) {
            @NonNull
            @Override
            public RcvHolder<RcvItemCycleActionBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemCycleActionBinding> holder, int position) {
                // Each row takes its item from the adapter's own mListData by position.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemCycleActionBinding createViewBinding(ViewGroup parent) {
                return RcvItemCycleActionBinding.inflate(HadCycleActionFragment.this.getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemCycleActionBinding> createHolder(ViewGroup parent) {
                RcvHolder<RcvItemCycleActionBinding> holder = new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewIndex, int dataIndex) {

                    }

                    @Override
                    public void onItemLongClick(View view, int viewIndex, int dataIndex) {

                    }
                });
                return holder;
            }

            private void onBindViewData(Context context, List<DailyTask.Single> listData, int position,
                                        RcvItemCycleActionBinding viewBind, DailyTask.Single data) {
                viewBind.tvActionName.setText(ValueUtil.toString(data.actionName));

                // The row is turned into an ActionItem using the plan id cached in the arguments,
                // so rows bound before the first load get a null plan id.
                final ActionItem item = ActionListStore.toActionItem(getPlanId(), data, false);
                // With no records, tvActionDetail is cleared in this bind.
                if (item.records != null && !item.records.isEmpty()) {
                    // Only the first record chooses the format and supplies the values. The
                    // leading number is how many records there are. For example, three records
                    // whose first is POWER, with times converting to 12 and volume to 40, give "3
                    // x 12次 x 40kg".
                    Record ite = item.records.get(0);
                    StringBuilder builder = new StringBuilder(String.format("%s", item.records.size()));
                    builder.append(" ");
                    builder.append("x");
                    builder.append(" ");
                    // A record type not listed below matches no case, so the text stays at just
                    // the count and "x", such as "3 x ".
                    switch (ite.recordType) {
                        case POWER:
                        case AGGRAVATE:
                        case ASSIST:
                            builder.append(String.format("%s次", ValueUtil.toInteger(ite.times)));
                            builder.append(" ");
                            builder.append("x");
                            builder.append(" ");
                            builder.append(String.format("%skg", ValueUtil.toInteger(ite.volume)));
                            break;

                        case TIMES:
                            builder.append(String.format("%s次", ValueUtil.toInteger(ite.times)));
                            break;

                        case TIME:
                            builder.append(String.format("%ss", ValueUtil.toInteger(ite.trainingTime)));
                            break;

                        // The time part is added only when trainingTime converts to more than
                        // zero. Two records of 5 km and 0 s show "2 x 5km". With 1800 s they show
                        // "2 x 5km x 1800s".
                        case AEROBIC:
                            builder.append(String.format("%skm", ValueUtil.toInteger(ite.mileage)));
                            if (ValueUtil.toInteger(ite.trainingTime) > 0) {
                                builder.append(" ");
                                builder.append("x");
                                builder.append(" ");
                                builder.append(String.format("%ss", ValueUtil.toInteger(ite.trainingTime)));
                            }
                            break;

                        case STRETCH:
                            builder.append(String.format("%ss", ValueUtil.toInteger(ite.trainingTime)));
                            break;

                        // Completed and repeat counts are shown as a fraction before the time. For
                        // example, completeTimes 6, repeatTimes 8 and trainingTime 240 give "1 x
                        // 6/8 x 240s".
                        case TABATA:
                            builder.append(String.format("%s/%s", ValueUtil.toInteger(ite.completeTimes), ValueUtil.toInteger(ite.repeatTimes)));
                            builder.append(" ");
                            builder.append("x");
                            builder.append(" ");
                            builder.append(String.format("%ss", ValueUtil.toInteger(ite.trainingTime)));
                            break;
                    }
                    viewBind.tvActionDetail.setText(builder);
                } else {
                    viewBind.tvActionDetail.setText("");
                }

                // There are three image cases. A non-empty actionImage is loaded from its built
                // path, and a path ending in ".gif" goes through the GIF loader. An empty image
                // with an empty name shows the comm_err_simple_img resource. Otherwise a drawable
                // made from the action name is set straight on the view, without the circle-crop
                // options.
                RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img);
                options = options.circleCrop();
                if (!TextUtils.isEmpty(data.actionImage)) {
                    String strUrl = APIStore.buildImgPath(data.actionImage);
                    if (strUrl != null && strUrl.endsWith(".gif")) {
                        GlideUtils.with(viewBind.ivActionUrl).displayImageToGif(viewBind.ivActionUrl, strUrl, options);
                    } else {
                        GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, strUrl, options);
                    }
                } else if (TextUtils.isEmpty(data.actionName)) {
                    GlideUtils.with(viewBind.ivActionUrl).displayImage(viewBind.ivActionUrl, R.mipmap.comm_err_simple_img, options);
                } else {
                    viewBind.ivActionUrl.setImageDrawable(DrawableUtil.getDrawable(data.actionName));
                }
            }
        };

        // The list scrolls vertically and its nested-scrolling setting is applied before the
        // adapter is attached.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(rcv)
                .bindAdapter(rcv, mAdapter, true);
    }

    /**
     * Fills the header from one DailyTask. It runs again on every successful query, including the
     * refresh after an action is added.
     */
    private void fillBanner(DailyTask data) {
        {
            // The cover is sized to the screen width minus 32dp, with the view's max height and
            // 10dp corner radius. For example, on a 1080px-wide screen where 32dp converts to
            // 96px, the width is 984px.
            final int width = (WindowUtil.getWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 32));
            final int height = getViewBinding().ivActionCover.getMaxHeight();
            final int radius = DensityUtil.dip2px(getActivity(), 10);
            Object url = APIStore.buildImgPath(APIStore.buildImgPath(data.dailyImg));
            RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_back_img);
            options = options.override(width, height).centerCrop();
            options = options.apply(GlideUtils.emptyRoundedCornersOptions(radius));
            GlideUtils.with(getViewBinding().ivActionCover).displayImage(getViewBinding().ivActionCover, url, options);
        }
        getViewBinding().tvActionTitle.setText(ValueUtil.toString(data.dailyTitle));
        // Shows the action count and the group count, such as "4个动作·12组" for actionNum 4 and
        // actionInfoNum 12.
        getViewBinding().tvActionDetail.setText(String.format("%s个动作·%s组",
                data.actionNum, data.actionInfoNum));
        getViewBinding().tvActionTip.setText(ValueUtil.toString(data.dailyTips));
        // The tip row is hidden whenever dailyTips is null or empty.
        getViewBinding().layActionTip.setVisibility(TextUtils.isEmpty(data.dailyTips) ? View.GONE : View.VISIBLE);

        // dateTime is split on "-" into up to three numbers in the same order as the nowDate
        // array, since the two are compared element by element. Missing parts stay 0, and an empty
        // dateTime leaves all three at 0. A part that is not numeric makes Integer.parseInt throw
        // NumberFormatException.
        final int[] nowDate = CalendarUtil.getDate();
        final int[] trainingDate = new int[3];
        if (!TextUtils.isEmpty(data.dateTime)) {
            final String[] spTime = data.dateTime.split("-");
            if (spTime.length > 0) trainingDate[0] = Integer.parseInt(spTime[0]);
            if (spTime.length > 1) trainingDate[1] = Integer.parseInt(spTime[1]);
            if (spTime.length > 2) trainingDate[2] = Integer.parseInt(spTime[2]);
        }
        // The button is hidden once the day is complete. Otherwise a day after today or equal to
        // today shows "马上修炼", and an earlier day shows the make-up label "补炼".
        getViewBinding().btnTraining.setVisibility(data.dailyIsComplete ? View.GONE : View.VISIBLE);
        if (getViewBinding().btnTraining.getVisibility() == View.VISIBLE) {
            if (CalendarUtil.getDate(trainingDate).getTime() > CalendarUtil.getDate(nowDate).getTime()) {
                getViewBinding().btnTraining.setText("马上修炼");
            } else {
                if (nowDate[0] == trainingDate[0] && nowDate[1] == trainingDate[1] && nowDate[2] == trainingDate[2]) {
                    getViewBinding().btnTraining.setText("马上修炼");
                } else {
                    getViewBinding().btnTraining.setText("补炼");
                }
            }
        }

        // Both dates are captured when the banner is filled, so a day change after that is not
        // seen until the next query. A future day only shows a toast. Otherwise training is
        // refused while TrainingStatusManager reports one running. If none is running,
        // ActionTrainActivity starts for this plan-daily id and the host activity is finished.
        RxView.addClick(getViewBinding().btnTraining, new RxIAction() {
            @Override
            public void onClick(View view) {
                if (CalendarUtil.getDate(trainingDate).getTime() > CalendarUtil.getDate(nowDate).getTime()) {
                    showToast("训练将在当日解锁");
                } else {
                    if (TrainingStatusManager.isTraining()) {
                        ToastUtil.showShortToast(getActivity(), "每次只能启动一个训练");
                        return;
                    }
                    startActivity(ActionTrainActivity.newIntent(getActivity(), getPlanDailyId()));
                    getActivity().finish();
                }
            }
        });
        getViewBinding().btnAddAction.setVisibility(View.VISIBLE);
        RxView.addClick(getViewBinding().btnAddAction, new RxIAction() {
            @Override
            public void onClick(View view) {
                // No input is sent (null). The listener in the contract receives the selection
                // once parseResult has filled it in.
                selectAction.launch(new ILaunch.Contract<>(null, new ILaunch.IListener<Void, SelectAction>() {
                    @Override
                    public void onResult(Void unused, SelectAction data) {
                        addPlanAction(data);
                    }
                }));
            }
        });
    }

    /**
     * A null action list becomes empty, so the adapter is cleared rather than keeping the previous
     * rows. The plan id is stored only after the items are updated.
     */
    private void fillListView(DailyTask data) {
        List<DailyTask.Single> listData = data.sportUserPlanDailyActionListVoList;
        if (listData == null) {
            listData = new ArrayList<>();
        }

        mAdapter.updateItems(listData);
        setPlanId(data.planId);
    }

    // 查询当前每日任务的详情数据
    private void queryDailyTaskAction() {
        // The callbacks are tied to the fragment's lifecycle. A null result or null data is
        // dropped with no message, and a failure shows the exception's message as a toast.
        APIStore.queryDailyTaskAction(getPlanDailyId(), new Listener<Result<DailyTask>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<DailyTask> result) {
                if (result == null) return;
                if (result.data == null) return;
                fillBanner(result.data);
                fillListView(result.data);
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
     * registerForActivityResult is called in a field initializer because AndroidX requires
     * registration before the fragment is created. The contract passed to launch is kept in
     * createIntent and filled in by parseResult. That link exists only on this contract instance,
     * so a result that reaches an instance whose createIntent never ran yields null.
     */
    final ActivityResultLauncher<ILaunch.Contract<Void, SelectAction>> selectAction =
            registerForActivityResult(new ActivityResultContract<ILaunch.Contract<Void, SelectAction>, ILaunch.Contract<Void, SelectAction>>() {
                private ILaunch.Contract<Void, SelectAction> contract;

                @NonNull
                @Override
                public Intent createIntent(@NonNull Context context, ILaunch.Contract<Void, SelectAction> contract) {
                    this.contract = contract;
                    return SelectMultipleActionActivity.newIntent(getActivity());
                }

                @Override
                public ILaunch.Contract<Void, SelectAction> parseResult(int resultCode, @Nullable Intent intent) {
                    if (intent == null) return null;
                    if (resultCode != Activity.RESULT_OK) return null;
                    if (contract == null) return null;
                    // The selection is read as a Serializable from the "KEY_RESULT_DATA" extra and
                    // put into the contract's output slot o.
                    contract.o = (SelectAction) intent.getSerializableExtra("KEY_RESULT_DATA");
                    return contract;
                }
            }, new ActivityResultCallback<ILaunch.Contract<Void, SelectAction>>() {
                @Override
                public void onActivityResult(ILaunch.Contract<Void, SelectAction> result) {
                    // A cancelled result, a missing intent, a lost contract or a missing listener
                    // all end here without calling back.
                    if (result == null) {
                        return;
                    }
                    if (result.callback == null) {
                        return;
                    }
                    result.callback.onResult(result.i, result.o);
                }
            });

    private void addPlanAction(SelectAction data) {
        // Sends the selection's name and action ids for this plan-daily id. The loading dialog
        // opens in onStart and closes in onFinish. A non-null result runs queryDailyTaskAction
        // again to redraw the banner and list.
        APIStore.addPlanAction(getPlanDailyId(), data.name, data.actionIds, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Result<Object> result) {
                if (result == null) return;
                queryDailyTaskAction();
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
}
