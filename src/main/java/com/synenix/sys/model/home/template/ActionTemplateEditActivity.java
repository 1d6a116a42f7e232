/*
 * Edits one workout template. It loads the template's actions for the plan id held in the
 * launching Intent and shows each action as a row whose layout depends on the action's type. Each
 * edit the user makes is sent straight to the server through APIStore or ActionListStore: add,
 * replace, delete, reorder, notes, aerobic settings, record values and the title. The Intent
 * extras act as shared state: the folder, plan and daily-plan ids are read from them on each call,
 * and createActionTemplate writes newly created ids back into them so that later calls target the
 * new template. Add, replace and delete end by calling querySciencePlan, which rebuilds the
 * adapter list and the totals bar, and by posting a folder refresh. Two custom keypads are
 * coordinated so that opening one closes the other, and the list's bottom padding follows
 * whichever keypad is open.
 */
package com.synenix.sys.model.home.template;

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
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.library.Logger;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.adapter.rcv.drag.RcvDragSwipe;
import com.app.library.adapter.rcv.drag.RcvDragSwipeCallBack;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.listener.ILaunch;
import com.app.library.util.CursorUtil;
import com.app.library.util.KeyboardUtil;
import com.app.library.util.ViewUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionFolder;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.SelectAction;
import com.synenix.sys.api.bean.Synergy;
import com.synenix.sys.api.event.EVENT_ACTION_RECORD;
import com.synenix.sys.api.event.NotifyType;
import com.synenix.sys.api.manager.ActionListStore;
import com.synenix.sys.api.manager.ActionPlanStore;
import com.synenix.sys.comm.utils.ActionUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityActionEditBinding;
import com.synenix.sys.databinding.RcvMutableItemBinding;
import com.synenix.sys.model.action.SelectMultipleActionActivity;
import com.synenix.sys.model.action.widget.BaseDialogLayout;
import com.synenix.sys.model.action.widget.ItemAerobicLayout;
import com.synenix.sys.model.action.widget.ItemAggravateLayout;
import com.synenix.sys.model.action.widget.ItemAssistLayout;
import com.synenix.sys.model.action.widget.ItemGroupLayout;
import com.synenix.sys.model.action.widget.ItemPowerLayout;
import com.synenix.sys.model.action.widget.ItemStretchLayout;
import com.synenix.sys.model.action.widget.ItemTabataLayout;
import com.synenix.sys.model.action.widget.ItemTimeLayout;
import com.synenix.sys.model.action.widget.ItemTimesLayout;
import com.synenix.sys.model.action.widget.listener.ChangeEvent;
import com.synenix.sys.model.action.widget.listener.EventType;
import com.synenix.sys.model.action.widget.listener.ISoftKeyboard;
import com.synenix.sys.model.action.widget.listener.ISoftKeyboardEvent;
import com.synenix.sys.model.action.widget.listener.RcvResultEvent;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardCmd;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardEvent;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.LinkedList;
import java.util.List;

/**
 * The activity is bound to ActivityActionEditBinding, which getViewBinding returns from every
 * callback below. All state apart from the adapter lives in the Intent extras.
 */
public class ActionTemplateEditActivity extends RxActivity<ActivityActionEditBinding> {

    /**
     * Intent extra keys. The folder id is only read. The plan and daily-plan ids may be absent for
     * a template that does not exist yet, and they are overwritten through the setters once the
     * server creates one.
     */
    private static final String KEY_FOLDER_ID = "KEY_FOLDER_ID";
    private static final String KEY_PLAN_ID = "KEY_PLAN_ID";
    private static final String KEY_PLAN_DAILY_ID = "KEY_PLAN_DAILY_ID";

    /**
     * Built in onViewBinding before anything else uses it. Each item wraps an ActionItem from the
     * server, and querySciencePlan replaces the whole list on every reload.
     */
    private RcvAdapter<ActionMutable, RcvHolder<RcvMutableItemBinding>> mAdapter;

    /**
     * Opens the multi-select screen to pick a replacement for one row. The launch argument carries
     * the row position in i and a listener in callback. It is a field initializer because
     * registerForActivityResult has to be called before the activity reaches the STARTED state.
     */
    private final ActivityResultLauncher<ILaunch.Contract<Integer, SelectAction>> replaceActionResult = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<Integer, SelectAction>, ILaunch.Contract<Integer, SelectAction>>() {

        // Keeps the contract from the most recent launch so that parseResult can fill in its o and
        // hand the same object, listener included, to the result callback. A fresh activity
        // instance starts with this field null.
        private ILaunch.Contract<Integer, SelectAction> contract;

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, ILaunch.Contract<Integer, SelectAction> data) {
            contract = data;
            return SelectMultipleActionActivity.newIntent(getActivity());
        }

        // Returns null when there was no launch on this instance, when no data came back, or when
        // the result code is not RESULT_OK. The callback treats any null as "nothing to do".
        @Override
        public ILaunch.Contract<Integer, SelectAction> parseResult(int resultCode, @Nullable Intent intent) {
            if (contract == null) {
                return null;
            }
            if (intent == null) {
                return null;
            }
            if (Activity.RESULT_OK != resultCode) {
                return null;
            }
            // The selection comes back as a Serializable extra and is cast to SelectAction, so the
            // other screen must store that exact type under this key.
            contract.o = (SelectAction) intent.getSerializableExtra("KEY_RESULT_DATA");
            return contract;
        }
    }, new ActivityResultCallback<ILaunch.Contract<Integer, SelectAction>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<Integer, SelectAction> result) {
            if (null == result) {
                return;
            }
            // A contract launched without a listener is dropped silently.
            if (null == result.callback) {
                return;
            }
            // Hands the position from launch time and the chosen SelectAction to the listener
            // given at launch.
            result.callback.onResult(result.i, result.o);
        }
    });

    /**
     * Same flow as the replace launcher, but used to add new actions. There is no position, so i
     * is Void and always null. The result ends up in handleAction.
     */
    final ActivityResultLauncher<ILaunch.Contract<Void, SelectAction>> selectAction = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<Void, SelectAction>, ILaunch.Contract<Void, SelectAction>>() {

        private ILaunch.Contract<Void, SelectAction> contract;

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, ILaunch.Contract<Void, SelectAction> data) {
            contract = data;
            return SelectMultipleActionActivity.newIntent(getActivity());
        }

        @Override
        public ILaunch.Contract<Void, SelectAction> parseResult(int resultCode, @Nullable Intent intent) {
            if (contract == null) {
                return null;
            }
            if (intent == null) {
                return null;
            }
            if (Activity.RESULT_OK != resultCode) {
                return null;
            }
            contract.o = (SelectAction) intent.getSerializableExtra("KEY_RESULT_DATA");
            return contract;
        }
    }, new ActivityResultCallback<ILaunch.Contract<Void, SelectAction>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<Void, SelectAction> result) {
            if (null == result) {
                return;
            }
            if (null == result.callback) {
                return;
            }
            result.callback.onResult(result.i, result.o);
        }
    });

    /**
     * Builds the launch Intent. Any id may be null. With no plan id the screen starts empty and
     * creates the template on save or on the first add.
     */
    public static Intent newIntent(Context context, String folderId, String planId, String planDailyId) {
        Intent intent = new Intent(context, ActionTemplateEditActivity.class);
        intent.putExtra(KEY_FOLDER_ID, folderId);
        intent.putExtra(KEY_PLAN_ID, planId);
        intent.putExtra(KEY_PLAN_DAILY_ID, planDailyId);
        return intent;
    }

    /**
     * Each getter reads the extra on every call, so it always sees values written later by the
     * setters.
     */
    private String getFolderId() {
        return getIntent().getStringExtra(KEY_FOLDER_ID);
    }

    private String getPlanId() {
        return getIntent().getStringExtra(KEY_PLAN_ID);
    }

    /**
     * Writes into the activity's own Intent, which serves as the single store for the id for the
     * rest of this activity's life.
     */
    private void setPlanId(String planId) {
        getIntent().putExtra(KEY_PLAN_ID, planId);
    }

    private String getPlanDailyId() {
        return getIntent().getStringExtra(KEY_PLAN_DAILY_ID);
    }

    /**
     * Set after createActionTemplate succeeds. addTemplateAction and submitTemplateActionTitle
     * read it back from here.
     */
    private void setPlanDailyId(String planDailyId) {
        getIntent().putExtra(KEY_PLAN_DAILY_ID, planDailyId);
    }

    /**
     * The transition override follows super.finish so the screen slides down on every exit path,
     * including the close button and a successful create.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityActionEditBinding viewBinding, Bundle savedInstanceState) {
        // The 326 px bottom padding keeps space below the last row. The same number is passed into
        // the adapter as defBottom so the padding can be restored when a keypad closes.
        viewBinding.rcv.setPadding(0, 0, 0, 326);
        mAdapter = getAdapter(getActivity(), viewBinding.rcv, 326);

        RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(viewBinding.rcv)
                .bindAdapter(viewBinding.rcv, mAdapter, false);
        // Enables long-press drag reordering on the list. Only the before-move hook does any work.
        new RcvDragSwipe<ActionMutable, RcvHolder<RcvMutableItemBinding>>() {
            @Override
            public RecyclerView getRecyclerView() {
                return viewBinding.rcv;
            }
        }.setCallBack(new RcvDragSwipeCallBack<ActionMutable, RcvHolder<RcvMutableItemBinding>>() {

            @Override
            public void onAfterItemMove(RcvAdapter<ActionMutable, RcvHolder<RcvMutableItemBinding>> mAdapter, int formPosition, int toPosition) {

            }

            @Override
            public void onBeforeItemMove(RcvAdapter<ActionMutable, RcvHolder<RcvMutableItemBinding>> mAdapter, int fromPosition, int toPosition) {
                Logger.d(String.format("sort-> fromPosition:%s -> toPosition:%s", fromPosition, toPosition));
                ActionMutable fromAction = ActionTemplateEditActivity.this.mAdapter.getItem(fromPosition);
                ActionMutable toAction = ActionTemplateEditActivity.this.mAdapter.getItem(toPosition);
                Logger.d(String.format("sort-> fromPosition:%s name:%s sortId:%s", fromPosition, fromAction.actionItem.actionName, fromAction.actionItem.dailyActionId));
                Logger.d(String.format("sort-> fromPosition:%s name:%s sortId:%s", toPosition, toAction.actionItem.actionName, toAction.actionItem.dailyActionId));
                // The dailyActionId of each row is used as its sort key. Dragging row 2 onto row 0
                // sends (id of row 2, id of row 0) to sortTemplateAction.
                String sourceSortId = fromAction.actionItem.dailyActionId;
                String targetSortId = toAction.actionItem.dailyActionId;
                sortTemplateAction(sourceSortId, targetSortId);
            }

            @Override
            public void onFinish() {
                // Shows a toast when the drag gesture ends.
                showToast("拖动结束");
            }
        }).setLongPressDragEnabled(true);

        RxView.addClick(viewBinding.ivClose, new RxIAction() {
            @Override
            public void onClick(View clickView) {
                finish();
            }
        });

        RxView.addClick(viewBinding.tvSave, new RxIAction() {
            @Override
            public void onClick(View clickView) {
                // Commits a changed title first. For a template that was never loaded, the name
                // field has no tag, so this step does nothing.
                changeDailyRecordTitle();
                // With no plan id the template does not exist yet. It is created with the typed
                // name, or a fixed default name when the field is empty. The null change callback
                // makes createActionTemplate finish the activity on success.
                if (TextUtils.isEmpty(getPlanId())) {
                    String name = TextUtils.isEmpty(viewBinding.editName.getText()) ? "未命名模版" : viewBinding.editName.getText().toString();
                    createActionTemplate(getFolderId(), name, null);
                } else {
                    // For an existing template every edit has already been sent when it was made,
                    // so saving just closes the screen.
                    finish();
                }
            }
        });

        RxView.addClick(viewBinding.ivAddAction, new RxIAction() {
            @Override
            public void onClick(View mView) {
                // Starts the add flow. The Void slot is null, and the listener passes the
                // selection to handleAction, which also covers a cancelled or empty pick.
                selectAction.launch(new ILaunch.Contract<>(null, new ILaunch.IListener<Void, SelectAction>() {
                    @Override
                    public void onResult(Void contact, SelectAction data) {
                        handleAction(data);
                    }
                }));
            }
        });

        // The subscription ends at ON_DESTROY. Only the REFRESH constant triggers a reload of the
        // template from the server.
        RxNotify.subscribe(EVENT_ACTION_RECORD.REFRESH.getClass(), getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_ACTION_RECORD>() {
                    @Override
                    public void accept(@NonNull EVENT_ACTION_RECORD data) {
                        if (data == EVENT_ACTION_RECORD.REFRESH) {
                            querySciencePlan();
                        }
                    }
                });

        new KeyboardUtil(getActivity(), new KeyboardUtil.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // When the system keyboard opens for the name field, both custom keypads are
                // closed so they do not stack on top of it.
                if (isShow) {
                    if (getViewBinding().softKeyboardSimpleLayout.getVisibility() == View.VISIBLE) {
                        getViewBinding().softKeyboardSimpleLayout.closeSoftKeyboard();
                    }
                    if (getViewBinding().softKeyboardLayout.getVisibility() == View.VISIBLE) {
                        getViewBinding().softKeyboardLayout.closeSoftKeyboard();
                    }
                } else {
                    // Closing the system keyboard counts as the end of title editing, so a changed
                    // title is submitted then, without waiting for save.
                    changeDailyRecordTitle();
                }
            }
        });

        // Initial load. It returns at once when there is no plan id.
        querySciencePlan();
    }

    /**
     * Builds the list adapter. defBottom is the bottom padding restored on the list whenever a
     * keypad closes, and rcv is the list that row layouts attach to and that keeps the selected
     * view under a tag.
     */
    protected RcvAdapter<ActionMutable, RcvHolder<RcvMutableItemBinding>> getAdapter(Context context, RecyclerView rcv, int defBottom) {

        return new RcvAdapter<ActionMutable, RcvHolder<RcvMutableItemBinding>>(context) {

            // Drives the full keypad, softKeyboardLayout, which the single-action row layouts use
            // for value entry. Its unit, minimum, maximum, progress and seek-bar calls are passed
            // straight to that layout.
            final SoftKeyboardCmd cmd = new SoftKeyboardCmd() {

                @Override
                public void setUnit(String formatUnit) {
                    getViewBinding().softKeyboardLayout.setUnit(formatUnit);
                }

                @Override
                public void openSoftKeyboard() {
                    // Before this keypad opens, the system keyboard is hidden from the name field
                    // and the simple keypad is closed, so only one input surface is shown.
                    KeyboardUtil.hideKeyboard(getViewBinding().editName);
                    if (getViewBinding().softKeyboardSimpleLayout.getVisibility() == View.VISIBLE) {
                        getViewBinding().softKeyboardSimpleLayout.closeSoftKeyboard();
                    }
                    getViewBinding().softKeyboardLayout.openSoftKeyboard();
                }

                @Override
                public void closeSoftKeyboard() {
                    getViewBinding().softKeyboardLayout.closeSoftKeyboard();
                }

                @Override
                public void setMinVal(String formatMinVal) {
                    getViewBinding().softKeyboardLayout.setMinVal(formatMinVal);
                }

                @Override
                public void setMaxVal(String formatMaxVal) {
                    getViewBinding().softKeyboardLayout.setMaxVal(formatMaxVal);
                }

                // Forwards a formatted existing record-plan value to the keypad layout.
                @Override
                public void setERPVal(String formatExistedRecordPlan) {
                    getViewBinding().softKeyboardLayout.setERPVal(formatExistedRecordPlan);
                }

                @Override
                public void setProgress(int plan) {
                    getViewBinding().softKeyboardLayout.setProgress(plan);
                }

                @Override
                public void initSeekBar() {
                    getViewBinding().softKeyboardLayout.initSeekBar();
                }

                // Connects the tapped record view with the event sink that receives the keypad's
                // input.
                @Override
                public void observerEvent(View recordView, SoftKeyboardEvent event) {
                    getViewBinding().softKeyboardLayout.observerEvent(recordView, event);
                }

                @Override
                public void onSoftKeyboardChange(boolean isShow) {
                    // While the keypad is open, the list's bottom padding is set to the keypad's
                    // height so rows under it can still scroll into view.
                    if (isShow) {
                        if (getViewBinding().softKeyboardSimpleLayout.getVisibility() == View.VISIBLE) {
                            getViewBinding().softKeyboardSimpleLayout.closeSoftKeyboard();
                        }
                        // The height is read after a 300 ms delay so the opening keypad has been
                        // laid out before it is measured.
                        getViewBinding().softKeyboardLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int height = getViewBinding().softKeyboardLayout.getMeasuredHeight();
                                getViewBinding().rcv.setPadding(0, 0, 0, height);
                            }
                        }, 300);
                    } else {
                        // On close, the padding goes back to defBottom and the view stored under
                        // the click_view tag is deselected, when the list still exists.
                        getViewBinding().rcv.setPadding(0, 0, 0, defBottom);
                        if (ViewUtil.isExist(rcv)) {
                            if (null != rcv.getTag(R.id.click_view)) {// 取消选中状态
                                ((View) rcv.getTag(R.id.click_view)).setSelected(false);//item所有View中存储点击选中的View
                            }
                        }
                    }

                }

                @Override
                public void onError(String msg) {
                    showToast(msg);
                }
            };

            // Drives the simple keypad, softKeyboardSimpleLayout, which the group row layout uses.
            // It mirrors cmd without the unit, range and progress setters, and it closes the full
            // keypad instead of the simple one when opening.
            final ISoftKeyboard iCmd = new ISoftKeyboard() {

                @Override
                public void openSoftKeyboard() {
                    KeyboardUtil.hideKeyboard(getViewBinding().editName);
                    if (getViewBinding().softKeyboardLayout.getVisibility() == View.VISIBLE) {
                        getViewBinding().softKeyboardLayout.closeSoftKeyboard();
                    }
                    getViewBinding().softKeyboardSimpleLayout.openSoftKeyboard();
                }

                @Override
                public void closeSoftKeyboard() {
                    getViewBinding().softKeyboardSimpleLayout.closeSoftKeyboard();
                }

                @Override
                public void observerEvent(View recordView, ISoftKeyboardEvent event) {
                    getViewBinding().softKeyboardSimpleLayout.observerEvent(recordView, event);
                }

                @Override
                public void onSoftKeyboardChange(boolean isShow) {
                    if (isShow) {
                        if (getViewBinding().softKeyboardLayout.getVisibility() == View.VISIBLE) {
                            getViewBinding().softKeyboardLayout.closeSoftKeyboard();
                        }
                        // Same delayed measurement as in cmd, but the padding comes from the
                        // simple keypad's height.
                        getViewBinding().softKeyboardSimpleLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int height = getViewBinding().softKeyboardSimpleLayout.getMeasuredHeight();
                                getViewBinding().rcv.setPadding(0, 0, 0, height);
                            }
                        }, 300);

                    } else {
                        // Restores the default padding and clears the selection, exactly as cmd
                        // does.
                        getViewBinding().rcv.setPadding(0, 0, 0, defBottom);
                        if (ViewUtil.isExist(rcv)) {
                            if (null != rcv.getTag(R.id.click_view)) {// 取消选中状态
                                ((View) rcv.getTag(R.id.click_view)).setSelected(false);//item所有View中存储点击选中的View
                            }
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    showToast(msg);
                }
            };

            @Override
            public RcvHolder<RcvMutableItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvMutableItemBinding> holder, int position) {
                // Passes the adapter's own backing list with the item at this position, so row
                // callbacks can work on the live data.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvMutableItemBinding createViewBinding(@NonNull ViewGroup parent) {
                return RcvMutableItemBinding.inflate(getLayoutInflater(), parent, false);
            }

            // The holder's click listeners are empty. Row interactions are handled by the layouts
            // that onBindViewData adds.
            private RcvHolder<RcvMutableItemBinding> createHolder(@NonNull ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View v, int viewType, int position) {

                    }

                    @Override
                    public void onItemLongClick(View v, int viewType, int position) {

                    }
                });
            }


            // Holders are recycled, so the container is emptied first. A row whose item has no
            // ActionItem or no content type stays blank. A single action picks one of eight
            // layouts by recordType and gets the full keypad through cmd. Any other content type
            // gets ItemGroupLayout and the simple keypad through iCmd.
            private void onBindViewData(Context context, List<ActionMutable> mListData, int position, RcvMutableItemBinding viewBinding, ActionMutable data) {
                viewBinding.getRoot().removeAllViews();
                if (null == data.actionItem) {
                    return;
                }
                if (null == data.actionItem.contentType) {
                    return;
                }
                BaseDialogLayout view = null;
                if (ActionItem.ContentType.SINGLE_ACTION == data.actionItem.contentType) {
                    // A recordType that matches no case leaves view null, and the row stays empty.
                    switch (data.actionItem.recordType) {
                        case POWER:
                            // The callbacks are the same across all single-action layouts. Delete,
                            // replace, note and aerobic edits go to the server. Record edits
                            // recompute the totals from the adapter's items and then send the
                            // change. Timer and completion callbacks are left empty and have no
                            // effect on this screen.
                            view = new ItemPowerLayout(rcv, data, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onItemClick(ActionMutable data, int position) {

                                }

                                @Override
                                public void onDeleteItem(final ActionMutable action, int position) {
                                    // Deletion is keyed by the row's dailyActionId. The row
                                    // disappears only when the reload after a successful delete
                                    // rebuilds the list.
                                    deleteTemplateAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(final ActionMutable action, int position) {
                                    // Opens the picker for a replacement. The chosen actions
                                    // replace this row's dailyActionId on the server.
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    // Sends the trainingNote already stored on the item. The
                                    // layout is expected to have written the edited text into it
                                    // before this call.
                                    submitTemplateActionNote(action.actionItem);
                                }

                                @Override
                                public void onClickComplete(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onManualTime(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onResetTime(final ActionMutable nmData, int localeTime, int signum) {


                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onStartTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                                }

                                @Override
                                public void onClockTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {


                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndex, List<Integer> actionId, EventType eventType) {

                                }


                                // The row's own bound item (data from onBindViewData) is sent, not
                                // the item argument, together with the record and sub-record
                                // indexes reported by the layout.
                                @Override
                                public void onRecordEventType(ActionMutable item, int itemIndex, int recordIndex, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(data, itemIndex, recordIndex, eventType);
                                }


                                @Override
                                public void onRecordReduceEventType(EventType eventType) {
                                    // Removing a record changes only the local totals here. No
                                    // server call is made from this callback.
                                    countActionData(getItems());
                                }

                                @Override
                                public void onActionCapacity() {
                                    countActionData(getItems());
                                }
                            }, cmd);
                            break;
                        case AEROBIC:
                            // Aerobic rows take the same callbacks as power rows. The only
                            // difference is the order in onRecordEventType.
                            view = new ItemAerobicLayout(rcv, data, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onItemClick(ActionMutable data, int position) {

                                }

                                @Override
                                public void onDeleteItem(final ActionMutable action, int position) {
                                    deleteTemplateAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(final ActionMutable action, int position) {
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitTemplateActionNote(action.actionItem);
                                }


                                @Override
                                public void onRecordEventType(ActionMutable item, int itemIndex, int recordIndex, EventType eventType) {
                                    modifyTemplateActionRecord(data, itemIndex, recordIndex, eventType);
                                    countActionData(getItems());
                                }


                                @Override
                                public void onRecordEventType(List<Integer> actionIndex, List<Integer> actionId, EventType eventType) {

                                }

                                @Override
                                public void onClickComplete(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onManualTime(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onResetTime(final ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onStartTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                                }

                                @Override
                                public void onClockTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                                }

                                @Override
                                public void onRecordReduceEventType(EventType eventType) {
                                    countActionData(getItems());
                                }

                                @Override
                                public void onActionCapacity() {
                                    countActionData(getItems());
                                }
                            }, cmd);
                            break;
                        case TIMES:
                            // Same callback wiring as power rows, used for count-based actions.
                            view = new ItemTimesLayout(rcv, data, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onItemClick(ActionMutable data, int position) {

                                }

                                @Override
                                public void onDeleteItem(final ActionMutable action, int position) {
                                    deleteTemplateAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(final ActionMutable action, int position) {
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitTemplateActionNote(action.actionItem);
                                }

                                @Override
                                public void onClickComplete(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onManualTime(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onResetTime(final ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onStartTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                                }

                                @Override
                                public void onClockTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {


                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndex, List<Integer> actionId, EventType eventType) {

                                }

                                @Override
                                public void onRecordEventType(ActionMutable item, int itemIndex, int recordIndex, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(data, itemIndex, recordIndex, eventType);
                                }

                                @Override
                                public void onRecordReduceEventType(EventType eventType) {
                                    countActionData(getItems());
                                }

                                @Override
                                public void onActionCapacity() {
                                    countActionData(getItems());
                                }
                            }, cmd);
                            break;
                        case TIME:
                            // Same callback wiring as power rows, used for time-based actions.
                            view = new ItemTimeLayout(rcv, data, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onItemClick(ActionMutable data, int position) {

                                }

                                @Override
                                public void onDeleteItem(final ActionMutable action, int position) {
                                    deleteTemplateAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(final ActionMutable action, int position) {
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitTemplateActionNote(action.actionItem);
                                }

                                @Override
                                public void onClickComplete(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onManualTime(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onResetTime(final ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onStartTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                                }

                                @Override
                                public void onClockTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {


                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndex, List<Integer> actionId, EventType eventType) {

                                }

                                @Override
                                public void onRecordEventType(ActionMutable item, int itemIndex, int recordIndex, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(data, itemIndex, recordIndex, eventType);
                                }

                                @Override
                                public void onRecordReduceEventType(EventType eventType) {
                                    countActionData(getItems());
                                }

                                @Override
                                public void onActionCapacity() {
                                    countActionData(getItems());
                                }
                            }, cmd);
                            break;
                        case AGGRAVATE:
                            // Same callback wiring as power rows, used for the AGGRAVATE record
                            // type.
                            view = new ItemAggravateLayout(rcv, data, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onItemClick(ActionMutable data, int position) {

                                }

                                @Override
                                public void onDeleteItem(final ActionMutable action, int position) {
                                    deleteTemplateAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(final ActionMutable action, int position) {
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitTemplateActionNote(action.actionItem);
                                }

                                @Override
                                public void onClickComplete(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onManualTime(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onResetTime(final ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onStartTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                                }

                                @Override
                                public void onClockTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndex, List<Integer> actionId, EventType eventType) {

                                }

                                @Override
                                public void onRecordEventType(ActionMutable item, int itemIndex, int recordIndex, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(data, itemIndex, recordIndex, eventType);
                                }

                                @Override
                                public void onRecordReduceEventType(EventType eventType) {
                                    countActionData(getItems());
                                }

                                @Override
                                public void onActionCapacity() {
                                    countActionData(getItems());
                                }
                            }, cmd);
                            break;
                        case ASSIST:
                            // Same callback wiring as power rows, used for the ASSIST record type.
                            view = new ItemAssistLayout(rcv, data, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onItemClick(ActionMutable data, int position) {

                                }

                                @Override
                                public void onDeleteItem(final ActionMutable action, int position) {
                                    deleteTemplateAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(final ActionMutable action, int position) {
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitTemplateActionNote(action.actionItem);
                                }

                                @Override
                                public void onClickComplete(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onManualTime(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onResetTime(final ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onStartTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                                }

                                @Override
                                public void onClockTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndex, List<Integer> actionId, EventType eventType) {

                                }

                                @Override
                                public void onRecordEventType(ActionMutable item, int itemIndex, int recordIndex, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(data, itemIndex, recordIndex, eventType);
                                }

                                @Override
                                public void onRecordReduceEventType(EventType eventType) {
                                    countActionData(getItems());
                                }

                                @Override
                                public void onActionCapacity() {
                                    countActionData(getItems());
                                }
                            }, cmd);

                            break;
                        case STRETCH:
                            // Same callback wiring as power rows, used for stretch actions.
                            view = new ItemStretchLayout(rcv, data, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onItemClick(ActionMutable data, int position) {

                                }

                                @Override
                                public void onDeleteItem(final ActionMutable action, int position) {
                                    deleteTemplateAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(final ActionMutable action, int position) {
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitTemplateActionNote(action.actionItem);
                                }

                                @Override
                                public void onClickComplete(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onManualTime(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onResetTime(final ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onStartTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                                }

                                @Override
                                public void onClockTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {


                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndex, List<Integer> actionId, EventType eventType) {

                                }

                                @Override
                                public void onRecordEventType(ActionMutable item, int itemIndex, int recordIndex, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(data, itemIndex, recordIndex, eventType);
                                }

                                @Override
                                public void onRecordReduceEventType(EventType eventType) {
                                    countActionData(getItems());
                                }

                                @Override
                                public void onActionCapacity() {
                                    countActionData(getItems());
                                }
                            }, cmd);
                            break;
                        case TABATA:
                            // Same callback wiring as power rows, used for Tabata actions.
                            view = new ItemTabataLayout(rcv, data, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onItemClick(ActionMutable data, int position) {

                                }

                                @Override
                                public void onDeleteItem(final ActionMutable action, int position) {
                                    deleteTemplateAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(final ActionMutable action, int position) {
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitTemplateActionNote(action.actionItem);
                                }

                                @Override
                                public void onClickComplete(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onManualTime(ActionMutable nmData, int localeTime, int signum) {

                                }

                                @Override
                                public void onResetTime(final ActionMutable nmData, int localeTime, int signum) {


                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteTemplateActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onStartTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                                }

                                @Override
                                public void onClockTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {


                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndex, List<Integer> actionId, EventType eventType) {

                                }

                                @Override
                                public void onRecordEventType(ActionMutable item, int itemIndex, int recordIndex, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(data, itemIndex, recordIndex, eventType);
                                }

                                @Override
                                public void onRecordReduceEventType(EventType eventType) {
                                    countActionData(getItems());
                                }

                                @Override
                                public void onActionCapacity() {
                                    countActionData(getItems());
                                }
                            }, cmd);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Group rows report record edits as parallel lists of action indexes and
                    // action ids, so only the list form of onRecordEventType is handled. The
                    // aerobic callbacks are left empty for groups.
                    view = new ItemGroupLayout(rcv, data, position, new RcvResultEvent<ActionMutable>() {
                        @Override
                        public void onMessage(String msg) {
                            showToast(msg);
                        }

                        @Override
                        public void onItemClick(ActionMutable recordAction, int position) {

                        }

                        @Override
                        public void onDeleteItem(final ActionMutable action, int position) {
                            // Deleting or replacing a group uses the group item's own
                            // dailyActionId, the same way single actions do.
                            deleteTemplateAction(action.actionItem.dailyActionId);
                        }

                        @Override
                        public void onReplaceItem(final ActionMutable action, int position) {
                            replaceActionResult(action, position);
                        }

                        @Override
                        public void onModifyNote(ActionMutable action, int position) {
                            submitTemplateActionNote(action.actionItem);
                        }

                        @Override
                        public void onClickComplete(ActionMutable nmData, int localeTime, int signum) {

                        }

                        @Override
                        public void onManualTime(ActionMutable nmData, int localeTime, int signum) {

                        }

                        @Override
                        public void onResetTime(final ActionMutable nmData, int localeTime, int signum) {

                        }

                        @Override
                        public void onModifyAerobics(ActionMutable action, int position) {

                        }

                        @Override
                        public void onDeleteAerobics(ActionMutable action, int position) {

                        }

                        @Override
                        public void onStartTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                        }

                        @Override
                        public void onClockTimer(ActionMutable nmData, int localeTime, int signum, ChangeEvent event) {

                        }

                        @Override
                        public void onRecordEventType(List<Integer> actionIndex, List<Integer> actionId, EventType eventType) {
                            countActionData(getItems());
                            // Sends the group change with the row's bound item and the current
                            // plan id, through modifyTemplateActionGroup.
                            modifyTemplateActionGroup(data, actionIndex, actionId, eventType);
                        }

                        @Override
                        public void onRecordEventType(ActionMutable item, int itemIndex, int recordIndex, EventType eventType) {

                        }

                        @Override
                        public void onRecordReduceEventType(EventType eventType) {
                            countActionData(getItems());
                        }

                        @Override
                        public void onActionCapacity() {
                            countActionData(getItems());
                        }
                    }, iCmd);
                }
                // Reached when recordType matched no case, so nothing is added to the row.
                if (null == view) {
                    return;
                }
                viewBinding.getRoot().addView(view);
            }
        };
    }

    /**
     * Fills the totals bar from the given list: the record count, the action count, and the
     * capacity with a unit suffix. Row callbacks pass the adapter's in-memory items, so the totals
     * reflect an edit before the server replies.
     */
    private void countActionData(List<ActionMutable> actions) {
        int times = ActionUtil.getRecordCount(actions);
        int actionTimes = ActionUtil.getActionCount(actions);
        int capacity = ActionUtil.getActionCapacity(actions);
        getViewBinding().tvTotalRecord.setText(String.format("%s", times));
        getViewBinding().tvTotalAction.setText(String.format("%s", actionTimes));
        getViewBinding().tvTotalCapacity.setText(String.format("%s 容量", capacity));
    }

    /**
     * The position goes into the launch contract, but the result is applied by the dailyActionId
     * of the captured action. A reload that reorders rows therefore cannot redirect the
     * replacement to another row. A null selection is ignored.
     */
    private void replaceActionResult(final ActionMutable action, final int position) {
        replaceActionResult.launch(new ILaunch.Contract<>(position, new ILaunch.IListener<Integer, SelectAction>() {
            @Override
            public void onResult(Integer position, SelectAction data) {
                if (null == data) {
                    return;
                }
                submitReplaceActionData(action.actionItem.dailyActionId, data);
            }
        }));
    }

    /**
     * The tag on the name field holds the last title the server confirmed. Without a tag nothing
     * has been loaded or created, so nothing is sent. Example: tag "Legs" with text "Legs" sends
     * nothing. Tag "Legs" with empty text submits the fixed default name.
     */
    private void changeDailyRecordTitle() {
        if (getViewBinding().editName.getTag() == null) {
            return;
        }
        String oldTitle = (String) getViewBinding().editName.getTag();
        String newTitle = ValueUtil.toString(getViewBinding().editName.getText());
        // Runs from both save and keyboard close, so a title that has not changed never produces a
        // request.
        if (!oldTitle.equals(newTitle)) {
            submitTemplateActionTitle(TextUtils.isEmpty(newTitle) ? "未命名模版" : newTitle);
        }
    }

    /**
     * Adds the picked actions. A null, list-less or empty selection does nothing.
     */
    private void handleAction(SelectAction data) {
        if (null == data) {
            return;
        }
        if (null == data.dataList) {
            return;
        }
        if (data.dataList.isEmpty()) {
            return;
        }
        // Without a daily-plan id the template is created first. The add runs only after
        // createActionTemplate has stored the new ids in the Intent, because addTemplateAction
        // reads the daily-plan id from there.
        if (TextUtils.isEmpty(getPlanDailyId())) {
            String name = TextUtils.isEmpty(getViewBinding().editName.getText()) ? "未命名模版" : getViewBinding().editName.getText().toString();
            createActionTemplate(getFolderId(), name, new RcvChange<Boolean>() {
                @Override
                public void onChange(Boolean isSuccess) {
                    if (!isSuccess) {
                        return;
                    }
                    submitAddAction(data);
                }
            });
        } else {
            submitAddAction(data);
        }
    }


    /**
     * A selection with a name sends that name and the id list as actionIds, leaving actionId
     * empty. Without a name, the id list goes into the actionId slot and both name fields are
     * empty.
     */
    private void submitAddAction(SelectAction data) {
        if (!TextUtils.isEmpty(data.name)) {
            addTemplateAction("", data.name, data.actionIds);
        } else {
            addTemplateAction(data.actionIds, "", "");
        }
    }

    /**
     * Uses the same field mapping as submitAddAction. The first argument is the dailyActionId of
     * the row being replaced.
     */
    private void submitReplaceActionData(String planDailyId, SelectAction data) {
        if (!TextUtils.isEmpty(data.name)) {
            replaceTemplateAction(planDailyId, "", data.name, data.actionIds);
        } else {
            replaceTemplateAction(planDailyId, data.actionIds, "", "");
        }
    }

    /**
     * Creates the template in the given folder. With a change callback, the returned plan id and
     * daily-plan id are stored in the Intent before the callback runs, so the follow-up add
     * targets the new template. Without one, the screen closes. Either way a folder refresh is
     * posted, but only when the response and its data are present.
     */
    private void createActionTemplate(String folderId, String name, RcvChange<Boolean> change) {
        APIStore.createActionTemplate(folderId, name, new Listener<Result<ActionFolder.PlanDaily>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<ActionFolder.PlanDaily> body) {
                if (null == body) {
                    return;
                }
                if (null == body.data) {
                    return;
                }
                if (null != change) {
                    setPlanId(body.data.planId);
                    setPlanDailyId(body.data.sportUserPlanDailyId);
                    change.onChange(true);
                } else {
                    finish();
                }
                RxNotify.post(NotifyType.REFRESH_FOLDER);
            }

            @Override
            public void onFailure(Exception error) {
                // Failures show the exception message. The callback is never invoked, so a pending
                // add is dropped.
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }

    /**
     * Reloads the template's actions. Without a plan id it returns before any request, so a
     * template not yet created stays empty.
     */
    private void querySciencePlan() {
        if (TextUtils.isEmpty(getPlanId())) {
            return;
        }
        ActionPlanStore.querySciencePlan(getPlanId(), new Listener<List<ActionItem>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<ActionItem> dataList) {
                // A null list leaves the current rows and totals untouched.
                if (null == dataList) {
                    return;
                }
                List<ActionMutable> list = new LinkedList<>();
                for (ActionItem actionItem : dataList) {
                    // Each ActionItem is wrapped with null as the second constructor argument, and
                    // the whole adapter list is replaced at once.
                    list.add(new ActionMutable(actionItem, null));
                }
                mAdapter.updateItems(list);
                // Totals are recomputed from the adapter's items after the update, so they match
                // what the list shows.
                countActionData(mAdapter.getItems());
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, new RcvChange<String>() {
            // The template name is set as both the text and the tag, so changeDailyRecordTitle
            // sees no change until the user edits the field.
            @Override
            public void onChange(String name) {
                getViewBinding().editName.setText(ValueUtil.toString(name));
                getViewBinding().editName.setTag(ValueUtil.toString(name));
            }
        }, getLifecycle());
    }

    /**
     * Adds actions to the daily plan id currently stored in the Intent. On a non-null response the
     * template is reloaded so the new rows appear, and a folder refresh is posted.
     */
    private void addTemplateAction(String actionId, String actionName, String actionIds) {
        APIStore.addTemplateAction(getPlanDailyId(), actionId, actionName, actionIds, new Listener<Result<Object>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> body) {
                if (null == body) {
                    return;
                }
                querySciencePlan();
                RxNotify.post(NotifyType.REFRESH_FOLDER);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /**
     * The first parameter receives the dailyActionId of the row being replaced. On success the
     * list is reloaded and a folder refresh is posted.
     */
    private void replaceTemplateAction(String planId, String actionId, String actionName, String actionIds) {
        APIStore.replaceTemplateAction(planId, actionId, actionName, actionIds, new Listener<Result<Object>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> body) {
                if (null == body) {
                    return;
                }
                querySciencePlan();
                RxNotify.post(NotifyType.REFRESH_FOLDER);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /**
     * Removes one action by its dailyActionId. The list reloads only when the response is
     * non-null.
     */
    private void deleteTemplateAction(String planDailyId) {
        APIStore.deleteTemplateAction(planDailyId, new Listener<Result<Object>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> body) {
                if (null == body) {
                    return;
                }
                querySciencePlan();
                RxNotify.post(NotifyType.REFRESH_FOLDER);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /**
     * Moves the source action relative to the target on the server. There is no loading indicator
     * and no reload on success, and only a failure is shown, as a toast.
     */
    private void sortTemplateAction(String sourceSortId, String targetSortId) {
        APIStore.sortTemplateAction(sourceSortId, targetSortId, new Listener<Result<Object>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<Object> body) {

            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }


    /**
     * Renames the current daily plan. On success the tag is updated before the text, so later
     * comparisons run against the new title, and the cursor is moved to the end of the text.
     */
    private void submitTemplateActionTitle(String title) {
        APIStore.submitTemplateActionTitle(getPlanDailyId(), title, new Listener<Result<Object>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<Object> body) {
                if (null == body) {
                    return;
                }
                getViewBinding().editName.setTag(title);
                getViewBinding().editName.setText(title);
                CursorUtil.moveToTextEnd(getViewBinding().editName);
                RxNotify.post(NotifyType.REFRESH_FOLDER);
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }

    /**
     * Saves the note text already on the item under its dailyActionId. Success changes nothing
     * locally.
     */
    private void submitTemplateActionNote(final ActionItem data) {
        APIStore.personalTemplateModifyActionRemarks(data.dailyActionId, data.trainingNote, new Listener<Result<Object>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<Object> body) {

            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }


    /**
     * Saves aerobic settings. The ids returned by the server are written back into data.aerobics
     * so later edits refer to the stored record. This requires data.aerobics to be non-null when a
     * response with data arrives.
     */
    private void modifyTemplateActionAerobic(final ActionItem data) {
        APIStore.modifyTemplateActionAerobic(data, new Listener<Result<Synergy>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Synergy> body) {
                if (null == body) {
                    return;
                }
                if (null == body.data) {
                    return;
                }
                data.aerobics.dailyActionId = body.data.id;
                data.aerobics.dailyActionInfoId = body.data.dailyActionInfoId;
            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /**
     * Deletes the aerobic settings of an item. Only a loading indicator and error toasts are
     * shown, and the list is not reloaded.
     */
    private void deleteTemplateActionAerobic(final ActionItem data) {
        APIStore.deleteTemplateActionAerobic(data, new Listener<Result<Object>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> body) {

            }

            @Override
            public void onFailure(Exception error) {
                showToast(error.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /**
     * Passes a single-action record change to ActionListStore together with the activity and its
     * lifecycle. position is the item index and index is the record index from the row layout.
     */
    private void modifyTemplateActionRecord(ActionMutable data, int position, int index, EventType eventType) {
        ActionListStore.modifyTemplateActionRecord(getActivity(), data, position, index, eventType, getLifecycle());
    }

    /**
     * Passes a group change with the current plan id to ActionListStore. actionIndex and actionId
     * are the parallel lists reported by ItemGroupLayout.
     */
    private void modifyTemplateActionGroup(ActionMutable data, List<Integer> actionIndex, List<Integer> actionId, EventType eventType) {
        ActionListStore.modifyTemplateActionGroup(getActivity(), getPlanId(), data, actionIndex, actionId, eventType, getLifecycle());
    }

}
