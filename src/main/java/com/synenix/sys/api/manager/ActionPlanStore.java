/*
 * Wraps four APIStore requests for training plans and turns each Result<DailyTask> response into
 * what callers consume: a list of ActionItem, a title or HistoryPlan header, or a record id. Each
 * method installs an anonymous Listener that relays onStart, onFailure and onFinish to the
 * caller's listener when it is non-null. On success, the adapter converts every DailyTask.Single
 * through ActionListStore.toActionItem. The optional RcvChange callback receives the header data
 * before the listener receives the list. All methods are static and share no state, and the
 * lifecycle varargs go straight to APIStore.
 */
package com.synenix.sys.api.manager;

import androidx.lifecycle.Lifecycle;

import com.app.library.adapter.rcv.RcvChange;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.bean.HistoryPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：每日计划管理
 */

public class ActionPlanStore {

    /**
     * 查询科学训练计划
     */
    public static void querySciencePlan(String planeId, Listener<List<ActionItem>> listener, RcvChange<String> change, Lifecycle... lifecycle) {
        // Requests the template plan for planeId; on success the converted action list and the
        // daily title are delivered separately, through listener and change.
        APIStore.queryPersonalTemplatePlan(planeId, new Listener<Result<DailyTask>>() {
            @Override
            public void onStart() {
                if (listener == null) return;
                listener.onStart();
            }

            @Override
            public void onSuccess(Result<DailyTask> result) {
                // A null result or null data ends here without notice: the caller gets neither
                // onSuccess nor onFailure from this adapter, and change is not called.
                if (result == null) return;
                if (result.data == null) return;
                List<ActionItem> dataList = new ArrayList<>();
                // A null action list still yields an empty, non-null list, so listener.onSuccess
                // can receive zero items.
                if (result.data.sportUserPlanDailyActionListVoList != null) {
                    for (DailyTask.Single single : result.data.sportUserPlanDailyActionListVoList) {
                        // Each action is tagged with the parent planId; false is passed as the
                        // last argument here, whereas both record-based queries below pass true.
                        dataList.add(ActionListStore.toActionItem(result.data.planId, single,false));
                    }
                }
                // change fires before listener.onSuccess, so the title has already been delivered
                // when the list arrives.
                if (change != null) change.onChange(result.data.dailyTitle);
                if (listener != null) listener.onSuccess(dataList);
            }

            @Override
            public void onFailure(Exception e) {
                if (listener == null) return;
                listener.onFailure(e);
            }

            @Override
            public void onFinish() {
                if (listener == null) return;
                listener.onFinish();
            }
        }, lifecycle);
    }

    /**
     * 开始科学训练计划
     */
    public static void queryScienceTask(String planDailyId, Listener<String> listener, Lifecycle... lifecycle) {
        // Starts the daily plan identified by planDailyId; only dailyRecordVoId from the response
        // reaches the listener, and any action list in the response is ignored.
        APIStore.startScience(planDailyId, new Listener<Result<DailyTask>>() {
            @Override
            public void onStart() {
                if (listener == null) return;
                listener.onStart();
            }

            @Override
            public void onSuccess(Result<DailyTask> result) {
                if (result == null) return;
                if (result.data == null) return;
                // dailyRecordVoId is forwarded as it is, even when it is null.
                if (listener != null) listener.onSuccess(result.data.dailyRecordVoId);
            }

            @Override
            public void onFailure(Exception e) {
                if (listener == null) return;
                listener.onFailure(e);
            }

            @Override
            public void onFinish() {
                if (listener == null) return;
                listener.onFinish();
            }
        }, lifecycle);
    }

    /**
     * 开始科学训练
     */
    public static void queryStartScienceTask(String dailyRecordId, Listener<List<ActionItem>> listener, RcvChange<HistoryPlan> change, Lifecycle... lifecycle) {
        // Loads the actions of a started record; on success change gets a HistoryPlan built from
        // the response header, and listener gets the converted actions.
        APIStore.queryStartScienceActionData(dailyRecordId, new Listener<Result<DailyTask>>() {
            @Override
            public void onStart() {
                if (listener == null) return;
                listener.onStart();
            }

            @Override
            public void onSuccess(Result<DailyTask> result) {
                if (result == null) return;
                if (result.data == null) return;
                List<ActionItem> dataList = new ArrayList<>();
                if (result.data.sportUserPlanDailyActionListVoList != null) {
                    for (DailyTask.Single single : result.data.sportUserPlanDailyActionListVoList) {
                        dataList.add(ActionListStore.toActionItem(result.data.planId, single,true));
                    }
                }
                if (change != null) {
                    // The seven header fields are passed by position, so their order must match
                    // HistoryPlan's constructor.
                    HistoryPlan plan = new HistoryPlan(result.data.dailyTitle, result.data.trainTimes, result.data.sumWeight, result.data.weekNum, result.data.dateTime, result.data.day, result.data.remarks);
                    change.onChange(plan);
                }

                // The list is delivered last, after the HistoryPlan header.
                if (listener != null) listener.onSuccess(dataList);
            }

            @Override
            public void onFailure(Exception e) {
                if (listener == null) return;
                listener.onFailure(e);
            }

            @Override
            public void onFinish() {
                if (listener == null) return;
                listener.onFinish();
            }
        }, lifecycle);
    }

    /**
     * 查看历史科学计划
     */
    public static void queryScienceHistoryData(String dailyRecordId, Listener<List<ActionItem>> listener, RcvChange<HistoryPlan> change, Lifecycle... lifecycle) {
        // Sends the same request as queryStartScienceTask and handles the response the same way,
        // including true for toActionItem and header-before-list order.
        APIStore.queryStartScienceActionData(dailyRecordId, new Listener<Result<DailyTask>>() {
            @Override
            public void onStart() {
                if (listener == null) return;
                listener.onStart();
            }

            @Override
            public void onSuccess(Result<DailyTask> result) {
                if (result == null) return;
                if (result.data == null) return;
                List<ActionItem> dataList = new ArrayList<>();
                if (result.data.sportUserPlanDailyActionListVoList != null) {
                    for (DailyTask.Single single : result.data.sportUserPlanDailyActionListVoList) {
                        dataList.add(ActionListStore.toActionItem(result.data.planId, single,true));
                    }
                }
                if (change != null) {
                    HistoryPlan plan = new HistoryPlan(result.data.dailyTitle, result.data.trainTimes, result.data.sumWeight, result.data.weekNum, result.data.dateTime, result.data.day, result.data.remarks);
                    change.onChange(plan);
                }
                if (listener != null) listener.onSuccess(dataList);
            }

            @Override
            public void onFailure(Exception e) {
                if (listener == null) return;
                listener.onFailure(e);
            }

            @Override
            public void onFinish() {
                if (listener == null) return;
                listener.onFinish();
            }
        }, lifecycle);
    }
}
