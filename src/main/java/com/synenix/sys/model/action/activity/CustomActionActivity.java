/*
 * Runs a screen for creating or editing a custom action: the user enters a name, picks a record
 * type and a type-and-tool classification, and saves the result to the server. onViewBinding wires
 * the clicks and the name watcher, picks the starting record type and name from the launch extras,
 * and then loads action types followed by tools. The combined ActionClassify sets default
 * selections and reveals the save button. Two result launchers open the picker screens and route
 * their results back through the observer methods. These methods fill the fields that
 * createSingleAction sends when the user saves.
 */
package com.synenix.sys.model.action.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionClassify;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionRecord;
import com.synenix.sys.api.bean.ActionTool;
import com.synenix.sys.api.bean.ActionType;
import com.synenix.sys.api.enums.RecordType;
import com.synenix.sys.api.event.EVENT_ACTION;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityCustomActionBinding;

import java.util.ArrayList;
import java.util.List;

public class CustomActionActivity extends RxActivity<ActivityCustomActionBinding> {

    /**
     * Holds the type and tool lists from the last load or picker result; the classification picker
     * receives it as input, so it stays null until requestActionClassify finishes.
     */
    private ActionClassify mActionClassify;
    /**
     * Id of the selected record; only this value is wrapped in an ActionRecord and sent on save.
     */
    private int recordId;
    /**
     * Selected record type; its code minus one is the input the record-type picker receives, so it
     * must be set before that picker opens.
     */
    public RecordType recordType;
    /**
     * Current selections sent on save: the name follows the text watcher, and the two ids follow
     * observerActionTool and observerActionType.
     */
    private String actionName, actionToolId, actionTypeId;

    /**
     * Starts the screen with no extras, so every extra getter returns null: the first record type
     * is chosen, the name stays empty, and the default type and tool are picked.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, CustomActionActivity.class);
    }

    private final static String KEY_ACTION_ID = "KEY_ACTION_ID";
    private final static String KEY_ACTION_NAME = "KEY_ACTION_NAME";
    private final static String KEY_ACTION_RECORD_ID = "KEY_ACTION_RECORD_ID";
    private final static String KEY_ACTION_TOOL_ID = "KEY_ACTION_TOOL_ID";
    private final static String KEY_ACTION_TYPE_ID = "KEY_ACTION_TYPE_ID";

    /**
     * Each argument is stored as a string extra; a null or empty value makes onViewBinding and
     * requestActionClassify fall back to the defaults.
     */
    public static Intent newIntent(Context context, String actionId, String actionName, String actionRecordId,
            String actionToolId, String actionTypeId) {
        Intent intent = new Intent(context, CustomActionActivity.class);
        intent.putExtra(KEY_ACTION_ID, actionId);
        intent.putExtra(KEY_ACTION_NAME, actionName);
        intent.putExtra(KEY_ACTION_RECORD_ID, actionRecordId);
        intent.putExtra(KEY_ACTION_TOOL_ID, actionToolId);
        intent.putExtra(KEY_ACTION_TYPE_ID, actionTypeId);
        return intent;
    }

    private String getActionId() {
        return getIntent().getStringExtra(KEY_ACTION_ID);
    }

    private String getActionName() {
        return getIntent().getStringExtra(KEY_ACTION_NAME);
    }

    private String getActionRecordId() {
        return getIntent().getStringExtra(KEY_ACTION_RECORD_ID);
    }

    private String getActionToolId() {
        return getIntent().getStringExtra(KEY_ACTION_TOOL_ID);
    }

    private String getActionTypeId() {
        return getIntent().getStringExtra(KEY_ACTION_TYPE_ID);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every exit, including the close button and a successful save, so all of them use
        // the same slide animation.
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityCustomActionBinding binding, Bundle savedInstanceState) {
        addClick(binding.ivClose);
        addClick(binding.tvSave);
        addClick(binding.layRecordType);
        addClick(binding.layActionClassify);

        // The watcher must be attached before the name is prefilled below, because setText fires
        // afterTextChanged, and that is how actionName gets its starting value.
        binding.editActionName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                observerActionName(s.toString());
            }
        });

        List<ActionRecord> actionRecordList = requestActionRecord();
        // A record id from the extras is matched against the fixed list by its text form, so an
        // extra of "3" selects the record whose recordId is 3; if nothing matches, recordId and
        // recordType keep their current values.
        if (!TextUtils.isEmpty(getActionRecordId())) {
            for (ActionRecord record : actionRecordList) {
                if (ValueUtil.toString(record.recordId).equals(getActionRecordId())) {
                    observerActionRecord(record);
                    break;
                }
            }
        } else {
            // The list built by requestActionRecord always has eight entries, so index 0 is the
            // POWER record.
            observerActionRecord(actionRecordList.get(0));
        }

        if (!TextUtils.isEmpty(getActionName())) {
            binding.editActionName.setText(ValueUtil.toString(getActionName()));
        }

        // Type and tool data arrive asynchronously; the save button and the classification row are
        // set up only when both lists have loaded.
        requestActionClassify();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.layRecordType:
                // The picker receives recordType.code minus one as the contract input, and the
                // record it returns is applied through observerActionRecord.
                recordTypeResult.launch(
                        new ILaunch.Contract<>(recordType.code - 1, new ILaunch.IListener<Integer, ActionRecord>() {
                            @Override
                            public void onResult(Integer integer, ActionRecord actionRecord) {
                                observerActionRecord(actionRecord);
                            }
                        }));
                break;
            case R.id.layActionClassify:
                // The picker receives mActionClassify and returns a whole ActionClassify, which
                // replaces the stored one.
                actionClassifyResult.launch(
                        new ILaunch.Contract<>(null, new ILaunch.IListener<Void, ActionClassify>() {
                            @Override
                            public void onResult(Void unused, ActionClassify actionClassify) {
                                mActionClassify = actionClassify;
                                // The type and tool applied are the entries at the default
                                // positions stored in the returned object, so those positions must
                                // be valid indexes into its lists.
                                ActionType actionType = mActionClassify.actionTypeList.get(
                                        mActionClassify.defSelectActionTypePosition);
                                observerActionType(actionType);
                                ActionTool actionTool = mActionClassify.actionToolList.get(
                                        mActionClassify.defSelectActionToolPosition);
                                observerActionTool(actionTool);
                            }
                        }));
                break;
            case R.id.tvSave:
                saveNewAction();
                break;
        }
    }

    private void saveNewAction() {
        // TextUtils.isEmpty rejects only a null or zero-length name, so a name made only of spaces
        // is still saved; an empty name shows a toast and nothing is sent.
        if (TextUtils.isEmpty(actionName)) {
            showToast("请输入动作名称");
            return;
        }
        createSingleAction();
    }

    private void observerActionName(String name) {
        actionName = name;
    }

    private void observerActionRecord(ActionRecord actionRecord) {
        recordId = actionRecord.recordId;
        recordType = actionRecord.recordType;
        // Stores both the id and the enum, because saving uses the id and the picker input uses
        // the enum's code.
        getViewBinding().tvRecordType.setText(recordType.name);
    }

    private void observerActionType(ActionType actionType) {
        actionTypeId = actionType.id;
        // Only the type name is shown in the classification row; the tool selection below updates
        // no view.
        getViewBinding().tvActionClassify.setText(String.format("%s", actionType.typeName));
    }

    private void observerActionTool(ActionTool actionTool) {
        actionToolId = actionTool.id;
    }

    /**
     * Builds the record choices locally with no network call; each record's id equals its enum
     * code, in the fixed order POWER through TABATA.
     */
    private List<ActionRecord> requestActionRecord() {
        List<ActionRecord> list = new ArrayList<>();
        list.add(new ActionRecord(RecordType.POWER.code, RecordType.POWER));
        list.add(new ActionRecord(RecordType.AEROBIC.code, RecordType.AEROBIC));
        list.add(new ActionRecord(RecordType.TIMES.code, RecordType.TIMES));
        list.add(new ActionRecord(RecordType.TIME.code, RecordType.TIME));
        list.add(new ActionRecord(RecordType.AGGRAVATE.code, RecordType.AGGRAVATE));
        list.add(new ActionRecord(RecordType.ASSIST.code, RecordType.ASSIST));
        list.add(new ActionRecord(RecordType.STRETCH.code, RecordType.STRETCH));
        list.add(new ActionRecord(RecordType.TABATA.code, RecordType.TABATA));
        return list;
    }

    private void requestActionClassify() {
        requestActionType(new RcvChange<ActionClassify>() {
            @Override
            public void onChange(ActionClassify data) {
                // Any null or empty list ends the load silently, leaving no selection applied, so
                // the indexing below can assume both lists are non-empty.
                if (data == null) {
                    return;
                }
                if (data.actionTypeList == null) {
                    return;
                }
                if (data.actionToolList == null) {
                    return;
                }
                if (data.actionTypeList.isEmpty()) {
                    return;
                }
                if (data.actionToolList.isEmpty()) {
                    return;
                }

                mActionClassify = data;
                // The type default always starts at index 0, while the tool default becomes the
                // first tool whose name matches the one checked in the loop, or keeps the value
                // already in the object when none matches.
                mActionClassify.defSelectActionTypePosition = 0;

                // Default tool is the one named "其他"
                int defSelectActionToolPosition = mActionClassify.defSelectActionToolPosition;
                int selectToolSize = mActionClassify.actionToolList.size();
                for (int i = 0; i < selectToolSize; i++) {
                    if (ValueUtil.toString(mActionClassify.actionToolList.get(i).typeName).equals("其他")) {
                        defSelectActionToolPosition = i;
                        break;
                    }
                }
                mActionClassify.defSelectActionToolPosition = defSelectActionToolPosition;

                ActionType actionType = null;

                // With a type id in the extras, the matching type is chosen and its index becomes
                // the default; if no type matches, actionTypeId stays unset and the default stays
                // 0.
                if (!TextUtils.isEmpty(getActionTypeId())) {
                    int selectTypeSize = mActionClassify.actionTypeList.size();
                    for (int i = 0; i < selectTypeSize; i++) {
                        ActionType type = mActionClassify.actionTypeList.get(i);
                        if (type.id.equals(getActionTypeId())) {
                            mActionClassify.defSelectActionTypePosition = i;
                            actionType = type;
                            break;
                        }
                    }
                    if (actionType != null) {
                        observerActionType(actionType);
                    }
                } else {
                    actionType = mActionClassify.actionTypeList.get(mActionClassify.defSelectActionTypePosition);
                    observerActionType(actionType);
                }

                ActionTool actionTool = null;
                // Works the same way as the type lookup. For example, with tools [A, X, B] where X
                // has the matching name and no tool id was passed, the default becomes 1 and
                // actionToolId becomes X's id; a tool id with no match leaves actionToolId unset.
                if (!TextUtils.isEmpty(getActionToolId())) {
                    int selectToolSize2 = mActionClassify.actionToolList.size();
                    for (int i = 0; i < selectToolSize2; i++) {
                        ActionTool tool = mActionClassify.actionToolList.get(i);
                        if (tool.id.equals(getActionToolId())) {
                            mActionClassify.defSelectActionToolPosition = i;
                            actionTool = tool;
                            break;
                        }
                    }
                    if (actionTool != null) {
                        observerActionTool(actionTool);
                    }
                } else {
                    actionTool = mActionClassify.actionToolList.get(mActionClassify.defSelectActionToolPosition);
                    observerActionTool(actionTool);
                }

                // Showing save and enabling the classification row happens only here, after
                // mActionClassify holds both non-empty lists that the classification picker needs.
                getViewBinding().tvSave.setVisibility(View.VISIBLE);
                getViewBinding().layActionClassify.setEnabled(true);
            }
        });
    }

    /**
     * Fetches the action types first and passes them on to requestActionTool, so the tool request
     * starts only after the types succeed; a null result at any level stops the chain without
     * calling change.
     */
    private void requestActionType(RcvChange<ActionClassify> change) {
        APIStore.getActionTypeList(new Listener<Result<RxArray<ActionType>>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<RxArray<ActionType>> data) {
                if (data == null) {
                    return;
                }
                if (data.data == null) {
                    return;
                }
                if (data.data.res == null) {
                    return;
                }

                // The type list is carried into the tool request, so both lists reach change
                // together in one object.
                requestActionTool(data.data.res, change);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }

        });
    }

    /**
     * Fetches the tools, then pairs them with the type list already loaded into a new
     * ActionClassify and hands it to change; a failure shows the exception message as a toast.
     */
    private void requestActionTool(List<ActionType> actionTypeList, RcvChange<ActionClassify> change) {
        APIStore.getToolList(new Listener<Result<RxArray<ActionTool>>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<RxArray<ActionTool>> data) {
                if (data == null) {
                    return;
                }
                if (data.data == null) {
                    return;
                }
                if (data.data.res == null) {
                    return;
                }

                if (change == null) {
                    return;
                }

                // A fresh object is built here, so its default positions are set later by
                // requestActionClassify, not here.
                ActionClassify actionClassify = new ActionClassify();
                actionClassify.actionTypeList = actionTypeList;
                actionClassify.actionToolList = data.data.res;

                change.onChange(actionClassify);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }

        });
    }

    /**
     * Collects the id from the extras together with the current name, tool id and type id, and
     * posts them with the selected record id.
     */
    private void createSingleAction() {
        ActionItem actionItem = new ActionItem();
        actionItem.id = getActionId();
        actionItem.actionName = actionName;
        actionItem.actionToolId = actionToolId;
        actionItem.actionTypeId = actionTypeId;

        APIStore.createSingleAction(new ActionRecord(recordId), actionItem, new Listener<Result<Object>>() {

            // Each request has its own listener instance, so this flag records success only for
            // the current save.
            boolean isSuccess;

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> data) {
                if (data == null) {
                    return;
                }
                // A null result counts as not successful, so the screen stays open.
                this.isSuccess = true;
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
                // The refresh event is posted and the screen closed only after loading is hidden,
                // so other screens that listen for the event reload after the save has succeeded.
                if (this.isSuccess) {
                    RxNotify.post(EVENT_ACTION.REFRESH);
                    finish();
                }
            }

        }, getLifecycle());
    }

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the activity is started. The contract object passes the launch input and its callback
     * through to the result.
     */
    final ActivityResultLauncher<ILaunch.Contract<Integer, ActionRecord>> recordTypeResult = registerForActivityResult(
            new ActivityResultContract<ILaunch.Contract<Integer, ActionRecord>, ILaunch.Contract<Integer, ActionRecord>>() {
                private ILaunch.Contract<Integer, ActionRecord> contract;

                @Override
                public Intent createIntent(@NonNull Context context,
                        ILaunch.Contract<Integer, ActionRecord> integerActivityRecordContract) {
                    // The launched contract is kept in this field so that parseResult can attach
                    // the returned record to it; if the activity is recreated while the picker is
                    // open, the field starts null and the result is discarded.
                    contract = integerActivityRecordContract;
                    return CustomActionRecordActivity.newIntent(getActivity(), contract.i);
                }

                @Override
                public ILaunch.Contract<Integer, ActionRecord> parseResult(int resultCode, @Nullable Intent intent) {
                    // A missing intent, a result code other than RESULT_OK, or no stored contract
                    // all produce null, which the callback below ignores.
                    if (intent == null) {
                        return null;
                    }
                    if (resultCode != Activity.RESULT_OK) {
                        return null;
                    }
                    if (contract == null) {
                        return null;
                    }
                    // The picker returns its selection as a serializable extra under "KEY_RESULT",
                    // and this cast assumes it holds an ActionRecord.
                    contract.o = (ActionRecord) intent.getSerializableExtra("KEY_RESULT");
                    return contract;
                }
            }
            , new ActivityResultCallback<ILaunch.Contract<Integer, ActionRecord>>() {
                @Override
                public void onActivityResult(ILaunch.Contract<Integer, ActionRecord> result) {
                    if (result == null) {
                        return;
                    }
                    if (result.callback == null) {
                        return;
                    }
                    // Passes back the original input together with the returned record, so the
                    // listener created in onClick runs with both values.
                    result.callback.onResult(result.i, result.o);
                }
            }
    );

    /**
     * Registered the same way as the record-type launcher, this one sends the current
     * classification and receives the edited ActionClassify.
     */
    final ActivityResultLauncher<ILaunch.Contract<Void, ActionClassify>> actionClassifyResult = registerForActivityResult(
            new ActivityResultContract<ILaunch.Contract<Void, ActionClassify>, ILaunch.Contract<Void, ActionClassify>>() {
                private ILaunch.Contract<Void, ActionClassify> contract;

                @Override
                public Intent createIntent(@NonNull Context context,
                        ILaunch.Contract<Void, ActionClassify> voidActionClassifyContract) {
                    contract = voidActionClassifyContract;
                    // The picker receives mActionClassify, which holds the loaded lists and
                    // default positions once requestActionClassify has run.
                    return CustomActionClassifyActivity.newIntent(context, mActionClassify);
                }

                @Override
                public ILaunch.Contract<Void, ActionClassify> parseResult(int resultCode, @Nullable Intent intent) {
                    // Any failed or cancelled result returns null, so the current selections stay
                    // unchanged.
                    if (intent == null) {
                        return null;
                    }
                    if (resultCode != Activity.RESULT_OK) {
                        return null;
                    }
                    if (contract == null) {
                        return null;
                    }
                    // The returned object must carry both lists and valid default positions,
                    // because the onClick listener indexes into them directly.
                    contract.o = (ActionClassify) intent.getSerializableExtra("KEY_RESULT");
                    return contract;
                }
            }
            , new ActivityResultCallback<ILaunch.Contract<Void, ActionClassify>>() {
                @Override
                public void onActivityResult(ILaunch.Contract<Void, ActionClassify> result) {
                    if (result == null) {
                        return;
                    }
                    if (result.callback == null) {
                        return;
                    }
                    // The contract input is null, so only the returned ActionClassify matters to
                    // the listener.
                    result.callback.onResult(result.i, result.o);
                }
            }
    );

}
