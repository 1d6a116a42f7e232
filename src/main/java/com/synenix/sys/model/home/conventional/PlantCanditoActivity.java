/*
 * Android screen that shows the current training plan as a list of cycles, each of which expands
 * to show its daily tasks. onViewBinding builds the outer list, then calls queryCycleActionList,
 * which turns the server's cycles into group/child rows and hands them to mAdapter. Each row's
 * folded flag decides whether its details are visible; tapping the title flips it and re-binds
 * that row. An EVENT_RM.REFRESH event re-runs the query. The bottom menu leads to editing,
 * resetting or leaving the plan, and all of these read the plan cached by getPlan.
 */
package com.synenix.sys.model.home.conventional;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.base.view.dialog.AbstractBottomDialog;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvCallback;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.adapter.rcv.bean.RcvData;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.CanditoChild;
import com.synenix.sys.api.bean.CanditoGroup;
import com.synenix.sys.api.bean.CycleAction;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.event.EVENT_HOME;
import com.synenix.sys.api.event.EVENT_RM;
import com.synenix.sys.api.manager.PlanManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityPlantCanditoBinding;
import com.synenix.sys.databinding.DialogCanditoBinding;
import com.synenix.sys.databinding.DialogSettingPlanBinding;
import com.synenix.sys.databinding.RcvItemCanditoBinding;
import com.synenix.sys.databinding.RcvItemCanditoChildBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that binds ActivityPlantCanditoBinding through RxActivity and handles clicks for the
 * back button and the menu text.
 */
public class PlantCanditoActivity extends RxActivity<ActivityPlantCanditoBinding> {

    /**
     * Outer list adapter, created in initListView and refilled by each successful
     * queryCycleActionList; it stays null until onViewBinding has run initListView.
     */
    private RcvAdapter<RcvData<CanditoGroup, CanditoChild>, RcvHolder<RcvItemCanditoBinding>> mAdapter;
    /**
     * Plan loaded lazily from PlanManager; it is shared by the title, the network calls and the
     * menu actions.
     */
    private PlanManager.Plan mPlan;

    public static Intent newIntent(Context context) {
        return new Intent(context, PlantCanditoActivity.class);
    }

    /**
     * Queries PlanManager only on the first call and returns the cached object afterwards; while
     * the query result is null it is retried on every call.
     */
    private PlanManager.Plan getPlan() {
        if (mPlan == null) {
            mPlan = PlanManager.query();
        }
        return mPlan;
    }

    @Override
    protected void onViewBinding(ActivityPlantCanditoBinding viewBind, Bundle savedInstanceState) {
        addClick(viewBind.ivBack);
        addClick(viewBind.tvMenu);

        initListView(getActivity(), viewBind.rcv);

        viewBind.tvTitle.setText(ValueUtil.toString(getPlan().planName));

        // The subscription ends at ON_DESTROY, so refresh events only reload the list while this
        // screen exists.
        RxNotify.subscribe(EVENT_RM.class, getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(event -> {
                    if (event == EVENT_RM.REFRESH) {
                        queryCycleActionList();
                    }
                });

        queryCycleActionList();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only ivBack and tvMenu are registered through addClick above.
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvMenu) {
            showBottomDialog();
        }
    }

    /**
     * Builds the outer adapter, whose rows are cycle groups with their child day lists, and
     * attaches it to rcv with a vertical linear layout.
     */
    private void initListView(final Context context, RecyclerView rcv) {
        mAdapter = new RcvAdapter<RcvData<CanditoGroup, CanditoChild>, RcvHolder<RcvItemCanditoBinding>>(context) {

            @Override
            public RcvHolder<RcvItemCanditoBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemCanditoBinding> holder, int position) {
                // Passes both the full list and the item at this position, so the bind code can
                // use the position when the row is later refreshed.
                onBindViewData(context, mListData, position, holder.getViewBind(),
                        mListData.get(position));
            }

            private RcvItemCanditoBinding createViewBinding(ViewGroup parent) {
                return RcvItemCanditoBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemCanditoBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewPosition, int position) {
                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewPosition, int position) {
                    }
                });
            }

            // Fills one cycle row: title and tip come from the group, and the folded flag controls
            // the title style, whether the details are visible, and whether a child list is built.
            private void onBindViewData(Context context, List<RcvData<CanditoGroup, CanditoChild>> listData, int position,
                                        RcvItemCanditoBinding viewBind, RcvData<CanditoGroup, CanditoChild> data) {
                String week = ValueUtil.toString(data.group.week);

                viewBind.tvActionTitle.setText(week);
                viewBind.tvActionTip.setText(ValueUtil.toString(data.group.tip));

                // Folded true gives the pressed orange background with white text; false gives the
                // normal background with orange text.
                viewBind.tvActionTitle.setBackgroundResource(data.folded ? R.drawable.shape_text_orange_pressed : R.drawable.shape_text_orange_normal);
                viewBind.tvActionTitle.setTextColor(Color.parseColor(data.folded ? "#FFFFFF" : "#FA6521"));

                // 显示内容
                viewBind.layDetails.setVisibility(data.folded ? View.VISIBLE : View.GONE);

                // The child RecyclerView gets a new adapter on every bind of an expanded row, so
                // its contents always match data.child; collapsed rows skip the work.
                if (data.folded) {
                    initChildListView(viewBind.tvActionTitle
                            .getContext(), viewBind.rcv, data.child, new RcvCallback<CanditoChild>() {
                        @Override
                        public void onItemClick(CanditoChild data, int position) {
                            String actionDay = data.actionDay;
                            // Opens the day detail screen with the task's name, tip, daily id and
                            // record count, with null text turned into strings by ValueUtil.
                            startActivity(PlantCanditoDetailActivity.newIntent(getActivity(),
                                    ValueUtil.toString(data.actionName), ValueUtil.toString(data.actionTip),
                                    ValueUtil.toString(data.planDailyId), data.dailyRecordNum));
                        }
                    });
                }

                // 标题点击
                RxView.addClick(viewBind.tvActionTitle, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // Flips the row's own flag and re-binds it through updateItem. The
                        // position is the one captured at bind time.
                        data.folded = !data.folded;
                        // 刷新数据
                        updateItem(position, data);
                    }
                });
            }
        };

        // Nested scrolling is set on rcv before the adapter is bound.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(rcv)
                .bindAdapter(rcv, mAdapter, true);
    }

    /**
     * Builds a throwaway adapter for one cycle's days, binds it to the given RecyclerView and
     * fills it with data; callback receives clicks on a day's look button.
     */
    private void initChildListView(final Context context, RecyclerView rcv, List<CanditoChild> data, RcvCallback<CanditoChild> callback) {
        RcvAdapter<CanditoChild, RcvHolder<RcvItemCanditoChildBinding>> adapter = new RcvAdapter<CanditoChild, RcvHolder<RcvItemCanditoChildBinding>>(context) {

            @Override
            public RcvHolder<RcvItemCanditoChildBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemCanditoChildBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(),
                        mListData.get(position));
            }

            private RcvItemCanditoChildBinding createViewBinding(ViewGroup parent) {
                return RcvItemCanditoChildBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemCanditoChildBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View itemView, int viewPosition, int position) {
                    }

                    @Override
                    public void onItemLongClick(View itemView, int viewPosition, int position) {
                    }
                });
            }

            private void onBindViewData(Context context, List<CanditoChild> listData, int position,
                                        RcvItemCanditoChildBinding viewBind, CanditoChild data) {
                // Completed days get an orange card with white text; others get a light grey card
                // with black text.
                if (data.isComplete) {
                    viewBind.cardView.setCardBackgroundColor(Color.parseColor("#FA6521"));
                    viewBind.tvDay.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    viewBind.cardView.setCardBackgroundColor(Color.parseColor("#F5F5F5"));
                    viewBind.tvDay.setTextColor(Color.parseColor("#000000"));
                }

                // The notebook icon marks completed days, and the look button only appears for
                // days with an action, so rest days and days with nothing planned cannot be
                // opened.
                viewBind.ivNotebook.setVisibility(data.isComplete ? View.VISIBLE : View.GONE);
                viewBind.btnLook.setVisibility(data.hadAction ? View.VISIBLE : View.GONE);

                viewBind.tvDay.setText(ValueUtil.toString(data.actionDay));
                viewBind.tvActionName.setText(ValueUtil.toString(data.actionName));
                viewBind.tvActionDetail.setText(ValueUtil.toString(data.actionDetail));
                // Rest and empty days have an empty detail string, so their detail line is hidden
                // instead of showing a blank gap.
                viewBind.tvActionDetail.setVisibility(TextUtils.isEmpty(data.actionDetail) ? View.GONE : View.VISIBLE);

                // 查看点击
                RxView.addClick(viewBind.btnLook, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // A null callback makes the look button do nothing rather than fail.
                        if (callback == null) {
                            return;
                        }
                        callback.onItemClick(data, position);
                    }
                });
            }
        };

        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(rcv)
                .bindAdapter(rcv, adapter, true);

        // Items are added after the adapter is bound to rcv.
        adapter.addItems(data);
    }

    /**
     * Bottom sheet with four targets: tapping the background closes it, and each of the other
     * three closes it before acting.
     */
    private void showBottomDialog() {
        AbstractBottomDialog<DialogCanditoBinding> dialog = new AbstractBottomDialog<DialogCanditoBinding>(getActivity(), false) {
            @Override
            protected void onViewBinding(DialogCanditoBinding viewBind) {
                RxView.addClick(viewBind.layDialog, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissBottomDialog();
                    }
                });
                RxView.addClick(viewBind.layEdit, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissBottomDialog();
                        // Opens the value editing screen for the current plan id.
                        startActivity(RMValueActivity.newIntent(getActivity(), getPlan().planId));
                    }
                });
                RxView.addClick(viewBind.laySetting, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissBottomDialog();
                        showResetProgramDialog();
                    }
                });
                RxView.addClick(viewBind.layCoupe, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // Marks the cached plan with isShowButton false and saves it before
                        // opening the conventional plan screen; this screen stays open.
                        dismissBottomDialog();
                        PlanManager.Plan plan = getPlan();
                        plan.isShowButton = false;
                        PlanManager.save(plan);
                        startActivity(PlanConventionalActivity.newIntent(getActivity()));
                    }
                });
            }
        };
        dialog.showBottomDialog();
    }

    /**
     * Confirmation dialog for resetting the plan; touching outside does not close it, and it is
     * tagged with the binding class name in the fragment manager.
     */
    private void showResetProgramDialog() {
        DialogSettingPlanBinding viewBind = DialogSettingPlanBinding.inflate(getLayoutInflater());
        RxCustomDialog dialog = new RxCustomDialog(viewBind.getRoot());
        dialog.setTouchOutside(false);
        dialog.show(getSupportFragmentManager(), viewBind.getClass().getName());

        RxView.addClick(viewBind.tvReset, new RxIAction() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed first, and the reset request then runs on its own.
                resetActionCyclePlan();
            }
        });
        RxView.addClick(viewBind.tvWait, new RxIAction() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void resetActionCyclePlan() {
        // Sends the reset for the current plan id; the request is tied to this activity's
        // lifecycle.
        APIStore.resetActionCyclePlan(getPlan().planId, new Listener<Result<Object>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<Object> data) {
                // A null result ends quietly; otherwise the home screen is told to refresh and
                // this screen closes, since its cycle data belongs to the plan that was reset.
                if (data == null) {
                    return;
                }
                RxNotify.post(EVENT_HOME.REFRESH);
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                // Failures are only shown as a toast, and the screen stays as it is.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }

    private void queryCycleActionList() {
        // Loads the plan's cycles. A loading indicator shows from onStart until onFinish, and on
        // success the list is rebuilt from scratch.
        APIStore.queryCycleActionList(getPlan().planId, new Listener<Result<RxArray<CycleAction>>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<RxArray<CycleAction>> data) {
                // If the result, its data or its res list is null, the method returns early and
                // the list already on screen is kept.
                if (data == null) {
                    return;
                }

                if (data.data == null) {
                    return;
                }

                if (data.data.res == null) {
                    return;
                }

                // Each cycle becomes one RcvData holding a group (cycle name and outline) and its
                // child days.
                List<RcvData<CanditoGroup, CanditoChild>> listData = new ArrayList<>();
                // Day number runs on across all cycles
                int day = 0;
                // Example: two cycles of 7 and 5 tasks number their days 第1天 to 第7天 and 第8天 to
                // 第12天.
                for (int i = 0, mi = data.data.res.size(); i < mi; i++) {
                    CycleAction cycleAction = data.data.res.get(i);

                    CanditoGroup group = new CanditoGroup();
                    group.week = ValueUtil.toString(cycleAction.cycleName);
                    group.tip = ValueUtil.toString(cycleAction.planOutline);

                    List<CanditoChild> listChild = new ArrayList<>();
                    // A cycle with no daily tasks is left out entirely and does not advance the
                    // day counter.
                    if (cycleAction.sportUserPlanDailyListVoList == null || cycleAction.sportUserPlanDailyListVoList.isEmpty()) {
                        continue;
                    }

                    int mj = cycleAction.sportUserPlanDailyListVoList.size();
                    // Keeps each task's completion flag so the fold state can be worked out once
                    // all children are built.
                    Boolean[] completes = new Boolean[mj];
                    for (int j = 0; j < mj; j++) {
                        DailyTask dailyTask = cycleAction.sportUserPlanDailyListVoList.get(j);
                        completes[j] = dailyTask.dailyIsComplete;
                        CanditoChild child = new CanditoChild();
                        child.planDailyId = dailyTask.sportUserPlanDailyId;
                        child.dailyRecordNum = dailyTask.dailyRecordNum;
                        day++;
                        // The day label uses the running counter, e.g. day 3 gives "第3天".
                        child.actionDay = String.format("第%s天", day);
                        child.actionName = String.format("%s", dailyTask.dailyTitle);
                        child.actionDetail = String.format("%s动作 | %s组", dailyTask.actionNum, dailyTask.actionInfoNum);
                        // A rest day takes precedence over the action count. It is labelled 休息,
                        // while a day with zero actions is labelled 无安排; both clear the detail and
                        // disable the look button.
                        if (dailyTask.planIsRest){
                            child.actionName = "休息";
                            child.actionDetail = "";
                            child.hadAction = false;
                        }else if (dailyTask.actionNum == 0) {
                            child.actionName = "无安排";
                            child.actionDetail = "";
                            child.hadAction = false;
                        }else {
                            child.actionName = String.format("%s", dailyTask.dailyTitle);
                            // Example: actionNum 5 and actionInfoNum 12 give "5动作 | 12组".
                            child.actionDetail = String.format("%s动作 | %s组", dailyTask.actionNum, dailyTask.actionInfoNum);
                            child.hadAction = true;
                        }
                        child.actionTip = String.format("%s", dailyTask.outLine);
                        // isComplete drives the card colour and notebook icon in the child bind.
                        child.isComplete = dailyTask.dailyIsComplete;
                        listChild.add(child);
                    }

                    // A cycle is expanded when any of its days is incomplete. Example: flags
                    // [true, false, true] stop at j = 1 with folded true, while an all-complete
                    // cycle starts collapsed.
                    boolean folded = false;
                    for (int j = 0; j < mj; j++) {
                        if (!completes[j]) {
                            folded = true;
                            break;
                        }
                    }

                    listData.add(new RcvData<>(group, listChild, folded));
                }

                // Replaces every outer row at once, which also resets any folding the user did
                // before the refresh.
                mAdapter.updateItems(listData);
            }

            @Override
            public void onFailure(Exception e) {
                // On failure a toast shows the exception message, and the list is left unchanged.
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                // Runs after success or failure and closes the loading indicator opened in
                // onStart.
                closeLoading();
            }
        }, getLifecycle());
    }

}
