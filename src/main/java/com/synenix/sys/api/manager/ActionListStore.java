/*
 * Turns server payloads for the action catalogue and for daily tasks into the app's ActionItem and
 * Record model, and sends record edits made in the UI back to the server. The public modify
 * methods branch on EventType to private add, delete and edit helpers. They come in two parallel
 * sets: the plain-named set calls the plain APIStore endpoints, and the set ending in "_" calls
 * the APIStore endpoints ending in "_". The caller's ActionMutable is shared state: helpers write
 * server-issued record ids back into it so that a later call can address the same record. An add
 * is always followed by an edit, which pushes the local field values to the new record; a group
 * add is followed by a reload that copies the new ids back.
 */
package com.synenix.sys.api.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.app.library.Logger;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.NumberUtil;
import com.app.library.util.ToastUtil;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionArray;
import com.synenix.sys.api.bean.ActionContent;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.ActionTool;
import com.synenix.sys.api.bean.ActionType;
import com.synenix.sys.api.bean.Aerobics;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.enums.RecordType;
import com.synenix.sys.api.enums.SetType;
import com.synenix.sys.api.enums.TimingType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.model.action.widget.listener.EventType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** 动作列表 */
public class ActionListStore {

    /** 获取动作列表 */
    public static void getActionContentList(String actionTypeId, String actionToolId, String keyword, Listener<List<ActionContent>> listener, Lifecycle... lifecycle) {
        // Wraps the caller's listener: onStart, onFailure and onFinish are passed straight
        // through, and onSuccess regroups the raw ActionArray list into ActionContent objects
        // filtered by keyword.
        APIStore.getActionContentList(actionTypeId, actionToolId, new Listener<Result<List<ActionArray>>>() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(Result<List<ActionArray>> rst) {
                // A null result or null data returns before listener.onSuccess runs, so the caller
                // then gets only onStart and onFinish and never receives a list.
                if (null == rst) return;
                if (null == rst.data) return;
                // Collects only the groups that still hold at least one action after the keyword
                // filter.
                List<ActionContent> keywordFilterActionContentList = new ArrayList<>();
                for (ActionArray array : rst.data) {
                    ActionContent actionContent = new ActionContent();
                    actionContent.actionType = new ActionType();
                    actionContent.actionType.id = array.actionTypeId;
                    actionContent.actionType.typeName = array.actionTypeName;
                    // The tool takes its id and name from the equipment fields, and its actionType
                    // points at the same ActionType instance built just above, so the two share
                    // one object.
                    actionContent.actionTool = new ActionTool();
                    actionContent.actionTool.id = array.equipmentTypeId;
                    actionContent.actionTool.typeName = array.equipmentTypeName;
                    actionContent.actionTool.actionType = actionContent.actionType;
                    actionContent.actionList = new ArrayList<>();
                    // A null or empty child list leaves actionList empty, and the check further
                    // down then drops the group.
                    if (null != array.sportActionListVOList && !array.sportActionListVOList.isEmpty())
                        for (ActionArray.Single single : array.sportActionListVOList) {
                            ActionItem actionItem = toActionItem(single);
                            // A null or empty keyword keeps every action; any other keyword keeps
                            // only actions whose actionName contains it as a case-sensitive
                            // substring.
                            if (TextUtils.isEmpty(keyword))
                                actionContent.actionList.add(actionItem);
                            else if (actionItem.actionName.contains(keyword))
                                actionContent.actionList.add(actionItem);
                        }
                    // Whole groups disappear from the result when nothing in them matched. For
                    // example, with keyword "推", a group whose action names all lack "推" is left
                    // out instead of appearing with an empty list.
                    if (!actionContent.actionList.isEmpty())
                        keywordFilterActionContentList.add(actionContent);
                }
                listener.onSuccess(keywordFilterActionContentList);
            }

            @Override
            public void onFailure(Exception e) {
                // The failure is forwarded to the caller first and then logged by message.
                listener.onFailure(e);
                Logger.e(e.getMessage());
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }, lifecycle);
    }

    /**
     * 修改计划中单动作的一条记录
     *
     * @param context  上下文
     * @param data     动作数据
     * @param position 动作位置
     * @param index    记录位置
     */
    public static void modifyTemplateActionRecord(Context context, ActionMutable data, int position, int index, EventType type, Lifecycle... lifecycle) {
        // Only ADD, DELETE and UPDATE are handled; any other EventType value falls through and
        // sends no request. index must be a valid position in data.actionItem.records, because
        // every branch reads that record.
        switch (type) {
            case ADD:
                addTemplateActionRecord(context, data, position, index, lifecycle);
                break;

            case DELETE:
                deleteTemplateActionRecord(context, data, position, index, lifecycle);
                break;

            case UPDATE:
                editTemplateActionRecord(context, data, position, index, lifecycle);
                break;
        }
    }

    /** 新增训练记录 */
    private static void addTemplateActionRecord(Context context, ActionMutable data, int position, int index, Lifecycle... lifecycle) {
        // The record's current id picks the path. An empty id means the record exists only
        // locally, so a new server record is created under the action's dailyActionId. A non-empty
        // id means the row duplicates an existing server record, so that record is copied. Either
        // path ends by editing the new record with the local values.
        String oldId = data.actionItem.records.get(index).id;
        if (TextUtils.isEmpty(oldId))
            APIStore.personalTemplatePlanAddActionRecord(data.actionItem.dailyActionId, new Listener<Result<DailyTask.RecordId>>() {
                // The flag belongs to this listener instance. It is set only when the response
                // carries data, so the follow-up edit in onFinish runs only if a new id was
                // actually stored.
                private boolean isSuccess;

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Result<DailyTask.RecordId> result) {
                    if (null == result) return;
                    if (null == result.data) return;
                    isSuccess = true;
                    // Writes the server-issued id into the local record so that
                    // editTemplateActionRecord, and any later delete or edit, targets the new
                    // server record.
                    data.actionItem.records.get(index).id = result.data.id;
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.showShortToast(context, e.getMessage());
                }

                @Override
                public void onFinish() {
                    // The edit is started from onFinish and gated by the flag. A failed or empty
                    // response therefore leaves the new server record with its defaults and only
                    // shows a toast.
                    if (!isSuccess) return;
                    editTemplateActionRecord(context, data, position, index, lifecycle);
                }
            }, lifecycle);
        else
            APIStore.personalTemplatePlanCopyActionRecord(data.actionItem.dailyActionId, oldId, new Listener<Result<DailyTask.RecordId>>() {
                private boolean isSuccess;

                // Because the id is cleared as the copy starts, a copy that fails leaves the local
                // record with no id. A later ADD on the same index then takes the create path
                // instead of copying again.
                @Override
                public void onStart() {
                    /* 复制前清除旧记录 id */
                    data.actionItem.records.get(index).id = null;
                }

                @Override
                public void onSuccess(Result<DailyTask.RecordId> result) {
                    if (null == result) return;
                    if (null == result.data) return;
                    isSuccess = true;
                    // Replaces the cleared id with the id of the copy, so the edit below updates
                    // the copy and not the source record.
                    data.actionItem.records.get(index).id = result.data.id;
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.showShortToast(context, e.getMessage());
                }

                @Override
                public void onFinish() {
                    if (!isSuccess) return;
                    editTemplateActionRecord(context, data, position, index, lifecycle);
                }
            }, lifecycle);
    }

    /** 删除训练记录 */
    private static void deleteTemplateActionRecord(Context context, ActionMutable data, int position, int index, Lifecycle... lifecycle) {
        // Sends only the record's id. Nothing local is changed here, and a successful response is
        // ignored. Only failures are reported, as a toast with the exception message.
        APIStore.personalTemplatePlanDeleteActionRecord(data.actionItem.records.get(index).id, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Object> result) {
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShortToast(context, e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, lifecycle);
    }

    /** 编辑训练记录 */
    private static void editTemplateActionRecord(Context context, ActionMutable data, int position, int index, Lifecycle... lifecycle) {
        // Converts the local record with the action's recordType, because toRecordItem picks the
        // count field by type: TABATA uses completeTimes and every other type uses times.
        APIStore.personalTemplatePlanEditActionRecord(toRecordItem(data.actionItem.recordType, data.actionItem.records.get(index)), new Listener<Result<Object>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Object> result) {
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShortToast(context, e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, lifecycle);
    }

    /**
     * 修改计划中复合动作的数据
     *
     * @param context         上下文
     * @param data            动作数据
     * @param recordItemIndex 子 item 的位置
     * @param recordList      修改的训练记录的 position
     * @param type            修改类型
     */
    public static void modifyTemplateActionGroup(Context context, String planId, ActionMutable data, List<Integer> recordItemIndex, List<Integer> recordList, EventType type, Lifecycle... lifecycle) {
        // recordItemIndex and recordList are read as parallel lists. Pair i addresses record
        // recordList[i] inside child recordItemIndex[i] of the compound action, so recordList must
        // be at least as long as recordItemIndex.
        switch (type) {
            case ADD:
                // The group add listeners do not read the new ids from their responses. Once every
                // add or copy has succeeded, the plan is queried again and the ids are taken from
                // the fresh copy.
                addActionRecordGroup(context, data, recordItemIndex, recordList, new RcvChange<Boolean>() {
                    @Override
                    public void onChange(Boolean b) {
                        ActionPlanStore.querySciencePlan(planId, new Listener<List<ActionItem>>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(List<ActionItem> actionItems) {
                                if (null == actionItems) return;
                                // Looks for the reloaded action whose dailyActionId matches the
                                // one being edited. Ids are then copied position by position,
                                // which assumes the server returns children and records in the
                                // same order as the local lists. For example, pairs (0,2) and
                                // (1,2) take the ids of record 2 in children 0 and 1.
                                for (ActionItem actionItem : actionItems)
                                    if (actionItem.dailyActionId.equals(data.actionItem.dailyActionId)) {
                                        List<ActionItem> childList = actionItem.childList;
                                        for (int i = 0, size = recordItemIndex.size(); i < size; i++) {
                                            Record record = childList.get(recordItemIndex.get(i)).records.get(recordList.get(i));
                                            data.actionItem.childList.get(recordItemIndex.get(i)).records.get(recordList.get(i)).id = record.id;
                                        }
                                    }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                ToastUtil.showShortToast(context, e.getMessage());
                            }

                            @Override
                            public void onFinish() {
                            }
                        }, null, lifecycle);
                    }
                }, lifecycle);
                break;

            case DELETE:
                // Deletes all addressed records in one request. The ids are joined into a
                // comma-separated string there.
                deleteActionRecordGroup(context, data, recordItemIndex, recordList, type, lifecycle);
                break;

            case UPDATE:
                // Edits each addressed record with its own request. Nothing waits for the requests
                // to finish.
                editActionRecordGroup(context, data, recordItemIndex, recordList, lifecycle);
                break;
        }
    }

    /** 删除多个训练记录 */
    private static void deleteActionRecordGroup(Context context, ActionMutable data, List<Integer> recordItemIndex, List<Integer> recordList, EventType type, Lifecycle... lifecycle) {
        // Builds the id list for the batch delete. With ids a, b and c the builder holds "a,b,c,",
        // and the trailing comma is cut before sending, giving "a,b,c".
        StringBuilder idBuilder = new StringBuilder();
        List<ActionItem> childList = data.actionItem.childList;
        for (int i = 0, size = recordItemIndex.size(); i < size; i++)
            idBuilder.append(childList.get(recordItemIndex.get(i)).records.get(recordList.get(i)).id).append(",");
        // Empty index lists leave the builder empty, and then null is sent instead of calling
        // substring on an empty string, which would throw.
        APIStore.personalTemplatePlanDeleteActionRecord(TextUtils.isEmpty(idBuilder) ? null : idBuilder.substring(0, idBuilder.length() - 1), new Listener<Result<Object>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Object> result) {
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShortToast(context, e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, lifecycle);
    }

    /** 编辑多个训练记录 */
    private static void editActionRecordGroup(Context context, ActionMutable data, List<Integer> recordItemIndex, List<Integer> recordList, Lifecycle... lifecycle) {
        // Each pair issues a separate edit request converted with that child's own recordType. The
        // requests are independent and their order of completion is not tracked.
        List<ActionItem> childList = data.actionItem.childList;
        for (int i = 0, size = recordItemIndex.size(); i < size; i++) {
            ActionItem item = childList.get(recordItemIndex.get(i));
            Record record = item.records.get(recordList.get(i));
            APIStore.personalTemplatePlanEditActionRecord(toRecordItem(item.recordType, record), new Listener<Result<Object>>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Result<Object> result) {
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.showShortToast(context, e.getMessage());
                }

                @Override
                public void onFinish() {
                }
            }, lifecycle);
        }
    }

    /** 新增多个训练记录 */
    private static void addActionRecordGroup(Context context, ActionMutable data, List<Integer> recordItemIndex, List<Integer> recordList, RcvChange<Boolean> change, Lifecycle... lifecycle) {
        // Starts one add or copy request per addressed record and calls change.onChange(true) once
        // all of them have succeeded.
        List<ActionItem> childList = data.actionItem.childList;
        int size = recordItemIndex.size();
        // The counter is a one-element array so that the anonymous listeners can increment it; a
        // plain local int captured by them would have to be effectively final.
        int[] successCount = new int[]{0};
        // A child record without an id is created under the child's dailyActionId. A record that
        // already has an id is copied under the parent action's dailyActionId.
        for (int i = 0; i < size; i++) {
            ActionItem item = childList.get(recordItemIndex.get(i));
            Record record = item.records.get(recordList.get(i));
            if (TextUtils.isEmpty(record.id))
                APIStore.personalTemplatePlanAddActionRecord(item.dailyActionId, new Listener<Result<Object>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Result<Object> result) {
                        if (null == result) return;
                        // Only successes with a non-null result count. For example, with size 3
                        // the third such success fires change. If any request fails or returns
                        // null, the count never reaches size, so change never fires and the ids
                        // are not reloaded. With size 0 no request is made and change never fires
                        // either.
                        successCount[0] += 1;
                        if (successCount[0] == size)
                            change.onChange(true);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtil.showShortToast(context, e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                    }
                }, lifecycle);
            else
                APIStore.personalTemplatePlanCopyActionRecord(data.actionItem.dailyActionId, record.id, new Listener<Result<Object>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Result<Object> result) {
                        if (null == result) return;
                        successCount[0] += 1;
                        if (successCount[0] == size)
                            change.onChange(true);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtil.showShortToast(context, e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                    }
                }, lifecycle);
        }
    }

    /**
     * 修改训练中单动作的一条记录
     *
     * @param context  上下文
     * @param data     动作数据
     * @param position 动作位置
     * @param index    记录位置
     */
    public static void modifyTemplateActionRecord_(Context context, ActionMutable data, int position, int index, EventType type, Lifecycle... lifecycle) {
        // Mirrors modifyTemplateActionRecord step for step, but every request goes to the APIStore
        // endpoints ending in "_".
        switch (type) {
            case ADD:
                addTemplateActionRecord_(context, data, position, index, lifecycle);
                break;

            case DELETE:
                deleteTemplateActionRecord_(context, data, position, index, lifecycle);
                break;

            case UPDATE:
                editTemplateActionRecord_(context, data, position, index, lifecycle);
                break;
        }
    }

    /** 新增训练记录 */
    private static void addTemplateActionRecord_(Context context, ActionMutable data, int position, int index, Lifecycle... lifecycle) {
        // Same choice as in addTemplateActionRecord: an empty id creates a record, and an existing
        // id copies it. Both paths end in editTemplateActionRecord_.
        String oldId = data.actionItem.records.get(index).id;
        if (TextUtils.isEmpty(oldId))
            APIStore.personalTemplatePlanAddActionRecord_(data.actionItem.dailyActionId, new Listener<Result<DailyTask.RecordId>>() {
                // Set only when the response carries data, so editTemplateActionRecord_ runs only
                // after a new id has been stored.
                private boolean isSuccess;

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Result<DailyTask.RecordId> result) {
                    if (null == result) return;
                    if (null == result.data) return;
                    isSuccess = true;
                    data.actionItem.records.get(index).id = result.data.id;
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.showShortToast(context, e.getMessage());
                }

                @Override
                public void onFinish() {
                    if (!isSuccess) return;
                    editTemplateActionRecord_(context, data, position, index, lifecycle);
                }
            }, lifecycle);
        else
            APIStore.personalTemplatePlanCopyActionRecord_(data.actionItem.dailyActionId, oldId, new Listener<Result<DailyTask.RecordId>>() {
                private boolean isSuccess;

                // Clearing the id first means a failed copy leaves the record without an id, so a
                // later ADD creates a new record instead of copying.
                @Override
                public void onStart() {
                    /* 复制前清除旧记录 id */
                    data.actionItem.records.get(index).id = null;
                }

                @Override
                public void onSuccess(Result<DailyTask.RecordId> result) {
                    if (null == result) return;
                    if (null == result.data) return;
                    isSuccess = true;
                    data.actionItem.records.get(index).id = result.data.id;
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.showShortToast(context, e.getMessage());
                }

                @Override
                public void onFinish() {
                    if (!isSuccess) return;
                    editTemplateActionRecord_(context, data, position, index, lifecycle);
                }
            }, lifecycle);
    }

    /** 删除训练记录 */
    private static void deleteTemplateActionRecord_(Context context, ActionMutable data, int position, int index, Lifecycle... lifecycle) {
        // Deletes by the record's current id through the "_" endpoint and changes nothing locally.
        // Only failures are reported.
        APIStore.personalTemplatePlanDeleteActionRecord_(data.actionItem.records.get(index).id, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Object> result) {
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShortToast(context, e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, lifecycle);
    }

    /** 编辑训练记录 */
    private static void editTemplateActionRecord_(Context context, ActionMutable data, int position, int index, Lifecycle... lifecycle) {
        // Same conversion as the plain edit, so TABATA records send completeTimes as the count.
        APIStore.personalTemplatePlanEditActionRecord_(toRecordItem(data.actionItem.recordType, data.actionItem.records.get(index)), new Listener<Result<Object>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Object> result) {
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShortToast(context, e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, lifecycle);
    }

    /**
     * 修改训练中复合动作的数据
     *
     * @param context         上下文
     * @param data            动作数据
     * @param recordItemIndex 子 item 的位置
     * @param recordList      修改的训练记录的 position
     * @param type            修改类型
     */
    public static void modifyTemplateActionGroup_(Context context, String dailyRecordId, ActionMutable data, List<Integer> recordItemIndex, List<Integer> recordList, EventType type, Lifecycle... lifecycle) {
        // Same flow as modifyTemplateActionGroup, except that the "_" endpoints are used. After a
        // group add, ids are reloaded through queryStartScienceTask keyed by dailyRecordId instead
        // of the plan query.
        switch (type) {
            case ADD:
                addActionRecordGroup_(context, data, recordItemIndex, recordList, new RcvChange<Boolean>() {
                    @Override
                    public void onChange(Boolean b) {
                        ActionPlanStore.queryStartScienceTask(dailyRecordId, new Listener<List<ActionItem>>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(List<ActionItem> actionItems) {
                                if (null == actionItems) return;
                                // Matches the reloaded action by dailyActionId and copies ids by
                                // the same child and record positions, so server and local order
                                // must agree.
                                for (ActionItem actionItem : actionItems)
                                    if (actionItem.dailyActionId.equals(data.actionItem.dailyActionId)) {
                                        List<ActionItem> childList = actionItem.childList;
                                        for (int i = 0, size = recordItemIndex.size(); i < size; i++) {
                                            Record record = childList.get(recordItemIndex.get(i)).records.get(recordList.get(i));
                                            data.actionItem.childList.get(recordItemIndex.get(i)).records.get(recordList.get(i)).id = record.id;
                                        }
                                    }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                ToastUtil.showShortToast(context, e.getMessage());
                            }

                            @Override
                            public void onFinish() {
                            }
                        }, null, lifecycle);
                    }
                }, lifecycle);
                break;

            case DELETE:
                deleteActionRecordGroup_(context, data, recordItemIndex, recordList, type, lifecycle);
                break;

            case UPDATE:
                editActionRecordGroup_(context, data, recordItemIndex, recordList, lifecycle);
                break;
        }
    }

    /** 删除多个训练记录 */
    private static void deleteActionRecordGroup_(Context context, ActionMutable data, List<Integer> recordItemIndex, List<Integer> recordList, EventType type, Lifecycle... lifecycle) {
        // Joins the addressed ids with commas and strips the final comma. An empty selection sends
        // null.
        StringBuilder idBuilder = new StringBuilder();
        List<ActionItem> childList = data.actionItem.childList;
        for (int i = 0, size = recordItemIndex.size(); i < size; i++)
            idBuilder.append(childList.get(recordItemIndex.get(i)).records.get(recordList.get(i)).id).append(",");
        APIStore.personalTemplatePlanDeleteActionRecord_(TextUtils.isEmpty(idBuilder) ? null : idBuilder.substring(0, idBuilder.length() - 1), new Listener<Result<Object>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Object> result) {
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showShortToast(context, e.getMessage());
            }

            @Override
            public void onFinish() {
            }
        }, lifecycle);
    }

    /** 编辑多个训练记录 */
    private static void editActionRecordGroup_(Context context, ActionMutable data, List<Integer> recordItemIndex, List<Integer> recordList, Lifecycle... lifecycle) {
        // One "_" edit request per addressed pair, each converted with that child's recordType.
        List<ActionItem> childList = data.actionItem.childList;
        for (int i = 0, size = recordItemIndex.size(); i < size; i++) {
            ActionItem item = childList.get(recordItemIndex.get(i));
            Record record = item.records.get(recordList.get(i));
            APIStore.personalTemplatePlanEditActionRecord_(toRecordItem(item.recordType, record), new Listener<Result<Object>>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Result<Object> result) {
                }

                @Override
                public void onFailure(Exception e) {
                    ToastUtil.showShortToast(context, e.getMessage());
                }

                @Override
                public void onFinish() {
                }
            }, lifecycle);
        }
    }

    /** 新增多个训练记录 */
    private static void addActionRecordGroup_(Context context, ActionMutable data, List<Integer> recordItemIndex, List<Integer> recordList, RcvChange<Boolean> change, Lifecycle... lifecycle) {
        // Counts successful add or copy responses in a one-element array shared by the listeners.
        // change fires only when every request has succeeded with a non-null result.
        List<ActionItem> childList = data.actionItem.childList;
        int size = recordItemIndex.size();
        int[] successCount = new int[]{0};
        for (int i = 0; i < size; i++) {
            ActionItem item = childList.get(recordItemIndex.get(i));
            Record record = item.records.get(recordList.get(i));
            // A record without an id is created under its child's dailyActionId. Otherwise the
            // record is copied under the parent action's dailyActionId.
            if (TextUtils.isEmpty(record.id))
                APIStore.personalTemplatePlanAddActionRecord_(item.dailyActionId, new Listener<Result<Object>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Result<Object> result) {
                        if (null == result) return;
                        successCount[0] += 1;
                        if (successCount[0] == size)
                            change.onChange(true);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtil.showShortToast(context, e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                    }
                }, lifecycle);
            else
                APIStore.personalTemplatePlanCopyActionRecord_(data.actionItem.dailyActionId, record.id, new Listener<Result<Object>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Result<Object> result) {
                        if (null == result) return;
                        successCount[0] += 1;
                        if (successCount[0] == size)
                            change.onChange(true);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtil.showShortToast(context, e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                    }
                }, lifecycle);
        }
    }

    // ===================================================================================================================
    // == Parser
    // ===================================================================================================================

    public static ActionItem toActionItem(ActionArray.Single data) {
        // Maps one catalogue entry. A non-empty childrenActionIds marks it as a compound action.
        // Its children are built only for that case and only when the child list is present. Each
        // child inherits the parent's type and equipment ids and carries just its id, name and the
        // isPlus and isCustom flags, with no image or recordType. childList is always a non-null
        // list.
        ActionItem item = new ActionItem();
        item.id = data.id;
        item.childrenActionIds = data.childrenActionIds;
        item.actionName = ValueUtil.toString(data.actionName);
        item.actionImage = APIStore.buildImgPath(data.actionImage);
        item.isPlus = data.isPlus;
        item.isCustom = data.isCustom;
        item.actionTypeId = data.actionTypeId;
        item.actionToolId = data.equipmentTypeId;
        // The numeric record id from the server is first converted with ValueUtil.toInteger and
        // then looked up as a RecordType.
        item.recordType = RecordType.getType(ValueUtil.toInteger(data.recordId));
        item.contentType = TextUtils.isEmpty(data.childrenActionIds) ? ActionItem.ContentType.SINGLE_ACTION : ActionItem.ContentType.MULTIPLE_ACTION;
        item.childList = new ArrayList<>();
        if (ActionItem.ContentType.MULTIPLE_ACTION == item.contentType)
            if (null != data.sportActionListChildrenVOList)
                for (ActionArray.Multiple multiple : data.sportActionListChildrenVOList) {
                    ActionItem childItem = new ActionItem();
                    childItem.id = multiple.id;
                    childItem.actionName = multiple.actionName;
                    childItem.isPlus = multiple.isPlus;
                    childItem.isCustom = multiple.isCustom;
                    childItem.actionTypeId = data.actionTypeId;
                    childItem.actionToolId = data.equipmentTypeId;
                    item.childList.add(childItem);
                }
        return item;
    }

    /**
     * Maps one action of a daily task. isScience chooses between two parallel sets of server
     * fields: planDailyActionId or sportUserPlanDailyActionId for the id, recordId or
     * sportRecordTypeId for the record type, and userDailyActionRecordListVo or
     * userDailyActionListVo for the children. It is also stored as isStartTraining on the item, on
     * its children and on every record.
     */
    public static ActionItem toActionItem(String planId, DailyTask.Single data, boolean isScience) {
        ActionItem item = new ActionItem();
        item.isStartTraining = isScience;
        item.planId = planId;
        item.dailyActionId = isScience ? data.planDailyActionId : data.sportUserPlanDailyActionId;
        item.id = data.actionId;
        item.actionName = ValueUtil.toString(data.actionName);
        item.actionImage = APIStore.buildImgPath(data.actionImage);
        item.trainingNote = ValueUtil.toString(data.remarks);
        item.recordType = RecordType.getType(ValueUtil.toInteger(isScience ? data.recordId : data.sportRecordTypeId));
        item.contentType = data.actionIsCompose ? ActionItem.ContentType.MULTIPLE_ACTION : ActionItem.ContentType.SINGLE_ACTION;
        // aerobics is filled only when the payload has a group aerobic block. The same isScience
        // switch picks which daily-action id goes first, and otherwise the field is set to null
        // explicitly.
        if (null != data.groupAerobicVo) {
            DailyTask.Aerobics groupAerobicVo = data.groupAerobicVo;
            item.aerobics = new Aerobics(
                    isScience ? groupAerobicVo.planDaliyActionId : groupAerobicVo.sportUserPlanDailyActionId,
                    groupAerobicVo.sportUserPlanDailyActionInfoId,
                    groupAerobicVo.actionId,
                    groupAerobicVo.actionAerobicImage,
                    groupAerobicVo.actionName,
                    groupAerobicVo.actionTimes);
        } else
            item.aerobics = null;
        item.records = new ArrayList<>();
        // Records are rebuilt from actionInfoList. Each one inherits the item's recordType, and
        // its id is the server's sportUserPlanDailyActionInfoId, which the record-editing methods
        // above send back.
        for (DailyTask.RecordItem recordItem : data.actionInfoList) {
            Record record = new Record();
            record.id = recordItem.sportUserPlanDailyActionInfoId;
            record.recordType = item.recordType;
            // These are two independent ifs, so a set flagged as both warm-up and diminishing ends
            // as REDUCE. The child loop and toRecordList use else-if, where warm-up wins.
            record.setType = SetType.SERIAL.code;
            if (recordItem.actionIsWarm)
                record.setType = SetType.HOT.code;
            if (recordItem.actionIsDiminishing)
                record.setType = SetType.REDUCE.code;
            // Weight and distance go through parserString, which keeps a zero value as "0". Counts
            // and RPE go through toFloatStr and toIntegerStr, which turn zero into an empty
            // string.
            record.volume = parserString(recordItem.actionWeight);
            // Only unit code "2" means lbs. Any other code, including null, becomes kg, which
            // toRecordItem later writes back as "1".
            record.unit = "2".equals(recordItem.weightUnit) ? "lbs" : "kg";
            // times and completeTimes both come from actionNums. When writing back, toRecordItem
            // picks one of them by record type.
            record.times = toIntegerStr(recordItem.actionNums);
            record.minTimes = toFloatStr(recordItem.minCount);
            record.maxTime = toFloatStr(recordItem.maxCount);
            record.RPEVal = toFloatStr(recordItem.rpeNum);
            record.reduces = new ArrayList<>();
            record.note = recordItem.remarks;
            record.isComplete = recordItem.actionIsComplete;
            // The timing type is always CLOCKWISE and reduces always starts empty, whatever the
            // server sent. Neither is written back by toRecordItem.
            record.timingType = TimingType.CLOCKWISE.code;
            record.repeatTimes = toIntegerStr(recordItem.actionGroup);
            record.completeTimes = toIntegerStr(recordItem.actionNums);
            record.prepareTime = recordItem.actionPrepareTimes;
            record.trainingTime = recordItem.actionTimes;
            record.intervalTime = recordItem.actionIntermittentTimes;
            record.mileage = parserString(recordItem.actionDistance);
            record.capacity = recordItem.capacity;
            record.isStartTraining = isScience;
            item.records.add(record);
        }
        item.childList = new ArrayList<>();
        // Children are read from whichever list matches isScience. A null list leaves childList
        // empty.
        List<DailyTask.Multiple> userDailyActionListVo = isScience ? data.userDailyActionRecordListVo : data.userDailyActionListVo;
        if (null != userDailyActionListVo)
            for (DailyTask.Multiple dailyTasks : userDailyActionListVo) {
                ActionItem childItem = new ActionItem();
                childItem.isStartTraining = isScience;
                childItem.planId = planId;
                // Each child takes its dailyActionId from the same isScience-selected field as the
                // parent. This is the id that the group add and the reload in
                // modifyTemplateActionGroup match on.
                childItem.dailyActionId = isScience ? dailyTasks.planDailyActionId : dailyTasks.sportUserPlanDailyActionId;
                childItem.id = dailyTasks.actionId;
                childItem.actionName = ValueUtil.toString(dailyTasks.actionName);
                childItem.actionImage = APIStore.buildImgPath(dailyTasks.actionImage);
                childItem.recordType = RecordType.getType(ValueUtil.toInteger(isScience ? dailyTasks.recordId : dailyTasks.sportRecordTypeId));
                // Children are always single actions, and each carries its own recordType, which
                // the group edit passes to toRecordItem.
                childItem.contentType = ActionItem.ContentType.SINGLE_ACTION;
                childItem.records = new ArrayList<>();
                for (DailyTask.RecordItem recordItem : dailyTasks.actionInfoList) {
                    Record record = new Record();
                    record.id = recordItem.sportUserPlanDailyActionInfoId;
                    record.recordType = childItem.recordType;
                    record.setType = SetType.SERIAL.code;
                    // Here warm-up takes precedence: a set flagged as both warm-up and diminishing
                    // stays HOT.
                    if (recordItem.actionIsWarm)
                        record.setType = SetType.HOT.code;
                    else if (recordItem.actionIsDiminishing)
                        record.setType = SetType.REDUCE.code;
                    record.volume = parserString(recordItem.actionWeight);
                    record.unit = "2".equals(recordItem.weightUnit) ? "lbs" : "kg";
                    record.times = toIntegerStr(recordItem.actionNums);
                    record.minTimes = toFloatStr(recordItem.minCount);
                    record.maxTime = toFloatStr(recordItem.maxCount);
                    record.RPEVal = toFloatStr(recordItem.rpeNum);
                    record.reduces = new ArrayList<>();
                    record.note = recordItem.remarks;
                    record.isComplete = recordItem.actionIsComplete;
                    record.timingType = TimingType.CLOCKWISE.code;
                    record.repeatTimes = toIntegerStr(recordItem.actionGroup);
                    record.completeTimes = toIntegerStr(recordItem.actionNums);
                    record.prepareTime = recordItem.actionPrepareTimes;
                    record.trainingTime = recordItem.actionTimes;
                    record.intervalTime = recordItem.actionIntermittentTimes;
                    record.mileage = parserString(recordItem.actionDistance);
                    record.capacity = recordItem.capacity;
                    record.isStartTraining = isScience;
                    childItem.records.add(record);
                }
                item.childList.add(childItem);
            }
        return item;
    }

    /**
     * Builds records on their own, without an owning action. A null input gives an empty list.
     * Each record's type comes from its own recordId, and isStartTraining is left unset.
     */
    public static List<Record> toRecordList(List<DailyTask.RecordItem> dataList) {
        if (null == dataList) return new LinkedList<>();
        List<Record> recordList = new LinkedList<>();
        for (DailyTask.RecordItem data : dataList) {
            Record record = new Record();
            record.id = data.sportUserPlanDailyActionInfoId;
            record.recordType = RecordType.getType(ValueUtil.toInteger(data.recordId));
            record.setType = SetType.SERIAL.code;
            // As in the child loop, warm-up wins over diminishing when both flags are set.
            if (data.actionIsWarm)
                record.setType = SetType.HOT.code;
            else if (data.actionIsDiminishing)
                record.setType = SetType.REDUCE.code;
            record.volume = parserString(data.actionWeight);
            record.unit = "2".equals(data.weightUnit) ? "lbs" : "kg";
            record.times = toIntegerStr(data.actionNums);
            record.minTimes = toFloatStr(data.minCount);
            record.maxTime = toFloatStr(data.maxCount);
            record.RPEVal = toFloatStr(data.rpeNum);
            record.reduces = new ArrayList<>();
            record.note = data.remarks;
            record.isComplete = data.actionIsComplete;
            record.timingType = TimingType.CLOCKWISE.code;
            record.repeatTimes = toIntegerStr(data.actionGroup);
            record.completeTimes = toIntegerStr(data.actionNums);
            record.prepareTime = data.actionPrepareTimes;
            record.trainingTime = data.actionTimes;
            record.intervalTime = data.actionIntermittentTimes;
            record.mileage = parserString(data.actionDistance);
            record.capacity = data.capacity;
            recordList.add(record);
        }
        return recordList;
    }

    /**
     * Reverses the record mapping to build an update request. The count comes from completeTimes
     * for TABATA and from times otherwise. The unit "lbs" maps to "2" and anything else to "1".
     * setType is split back into the two flags, so at most one of them is set unless the HOT and
     * REDUCE codes are equal.
     */
    public static DailyTask.RecordItem toRecordItem(RecordType recordType, Record data) {
        DailyTask.RecordItem item = new DailyTask.RecordItem();
        // The server identifies the record by this field. An edit issued before an add or copy has
        // stored an id carries whatever id the record holds at that moment.
        item.sportUserPlanDailyActionInfoId = data.id;
        if (RecordType.TABATA == recordType)
            item.actionNums = data.completeTimes;
        else
            item.actionNums = data.times;
        item.actionGroup = data.repeatTimes;
        item.rpeNum = data.RPEVal;
        item.minCount = data.minTimes;
        item.maxCount = data.maxTime;
        item.weightUnit = "lbs".equals(data.unit) ? "2" : "1";
        item.actionDistance = data.mileage;
        item.actionWeight = data.volume;
        item.remarks = data.note;
        item.actionPrepareTimes = data.prepareTime;
        item.actionTimes = data.trainingTime;
        item.actionIntermittentTimes = data.intervalTime;
        item.actionIsComplete = data.isComplete;
        item.actionIsDiminishing = SetType.REDUCE.code == data.setType;
        item.actionIsWarm = SetType.HOT.code == data.setType;
        item.capacity = data.capacity;
        return item;
    }

    /**
     * Normalises a numeric string for weight or distance. Empty input is passed through
     * ValueUtil.toString instead of being formatted. Otherwise the value goes through
     * ValueUtil.toFloat and is formatted with the "#.##" pattern.
     */
    private static String parserString(String value) {
        if (TextUtils.isEmpty(value)) return ValueUtil.toString(value);
        String newValue = NumberUtil.format(ValueUtil.toFloat(value), "#.##");
        // "0", "0.0" and "0.00" all collapse to "0", so a zero weight or distance shows as "0"
        // rather than as blank.
        return "0".equals(newValue) || "0.0".equals(newValue) || "0.00".equals(newValue) ? "0" : newValue;
    }

    /**
     * Formats through ValueUtil.toFloat with "#.##". A result of exactly "0" becomes an empty
     * string, so unset or zero counts, minimum, maximum and RPE display as blank.
     */
    private static String toFloatStr(String value) {
        String temp = NumberUtil.format(ValueUtil.toFloat(value), "#.##");
        return "0".equals(temp) ? "" : temp;
    }

    /**
     * Formats through ValueUtil.toInteger with "#". A result of "0" becomes an empty string, which
     * hides zero repetitions and set counts.
     */
    private static String toIntegerStr(String value) {
        String temp = NumberUtil.format(ValueUtil.toInteger(value), "#");
        return "0".equals(temp) ? "" : temp;
    }
}
