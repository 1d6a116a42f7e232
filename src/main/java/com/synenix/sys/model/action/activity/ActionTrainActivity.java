package com.synenix.sys.model.action.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.base.view.dialog.AbstractAlertDialog;
import com.app.base.view.dialog.AbstractPopDialog;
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
import com.app.library.util.CalendarUtil;
import com.app.library.util.CursorUtil;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.util.KeyboardUtil;
import com.app.library.util.SoundUtil;
import com.app.library.util.ViewUtil;
import com.app.library.widget.RxWatchView;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.dialog.RxSystemDialog;
import com.app.library.widget.dialog.date.DateTimeResult;
import com.app.library.widget.dialog.date.RxDateDialog;
import com.app.library.widget.dialog.date.RxTimeDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.app.view.progress.CircleTimeView;
import com.app.view.progress.RoundTimeView;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.HistoryPlan;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.bean.Repeat;
import com.synenix.sys.api.bean.SelectAction;
import com.synenix.sys.api.bean.Synergy;
import com.synenix.sys.api.bean.TimerResult;
import com.synenix.sys.api.enums.TrainType;
import com.synenix.sys.api.event.EVENT_ACTION_RECORD;
import com.synenix.sys.api.event.EVENT_COMPLETE_PLAN;
import com.synenix.sys.api.event.EVENT_HISTORY_RECORD;
import com.synenix.sys.api.event.NotifyType;
import com.synenix.sys.api.manager.ActionListStore;
import com.synenix.sys.api.manager.ActionPlanStore;
import com.synenix.sys.api.manager.ModelManager;
import com.synenix.sys.api.manager.PeriodManage;
import com.synenix.sys.api.manager.TrainingTaskManger;
import com.synenix.sys.api.manager.WriteNotesManager;
import com.synenix.sys.comm.listener.ICheckChange;
import com.synenix.sys.comm.listener.ISelectChange;
import com.synenix.sys.comm.utils.ActionUtil;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityActionTrainBinding;
import com.synenix.sys.databinding.DialogAlertWarnBinding;
import com.synenix.sys.databinding.DialogCountDownAerobicBinding;
import com.synenix.sys.databinding.DialogCountDownBinding;
import com.synenix.sys.databinding.DialogCountDownOperateBinding;
import com.synenix.sys.databinding.DialogCountDownStatusBinding;
import com.synenix.sys.databinding.DialogRegulatorBinding;
import com.synenix.sys.databinding.DialogTipCompleteActionBinding;
import com.synenix.sys.databinding.DialogTipHadActionBinding;
import com.synenix.sys.databinding.LayoutClockTimerBinding;
import com.synenix.sys.databinding.LayoutClockTimingBinding;
import com.synenix.sys.databinding.LayoutPopMenuActionMoreBinding;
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

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * The screen extends RxActivity with ActivityActionTrainBinding, so getViewBinding(),
 * getActivity(), showLoading/closeLoading and showToast used throughout come from the base class.
 * The members after onViewBinding fall into four groups: the adapter factory, dialog and timer
 * helpers, result launchers, and server calls.
 */
public class ActionTrainActivity extends RxActivity<ActivityActionTrainBinding> {

    /**
     * Intent extra keys. The Intent is also used as mutable state: setDailyRecordId and
     * setDailyRecordTitle write back into getIntent() after server responses, so later getters see
     * values that were not in the launching Intent.
     */
    private static final String KEY_PLAN_DAILY_ID = "KEY_PLAN_DAILY_ID";
    /**
     * Train-times extra holding whole seconds; getTrainTimes reads it as a long with default 0,
     * and onViewBinding multiplies it by 1000 to seed the stopwatch offset.
     */
    public static final String KEY_PLAN_DAILY_RECORD_TRAIN_TIMES = "KEY_PLAN_DAILY_RECORD_TRAIN_TIMES";
    /**
     * Timing flag: when true, onViewBinding starts the stopwatch immediately and hides the start
     * button; when absent it reads as false.
     */
    public static final String KEY_PLAN_DAILY_RECORD_IS_TIMING = "KEY_PLAN_DAILY_RECORD_IS_TIMING";
    /**
     * Note text carried into the session; onViewBinding copies it into WriteNotesManager, which
     * later supplies it to saveHistory and the notes editor.
     */
    public static final String KEY_PLAN_DAILY_RECORD_NOTE_CONTENT = "KEY_PLAN_DAILY_RECORD_NOTE_CONTENT";
    /**
     * Daily record id: every session API call reads this key, and it is filled later by
     * queryScienceTask when the screen was opened from a plan.
     */
    private static final String KEY_DAILY_RECORD_ID = "KEY_DAILY_RECORD_ID";
    /**
     * Title key: addStartScienceAction checks it to decide whether to give a new record the
     * default placeholder name.
     */
    private static final String KEY_DAILY_RECORD_TITLE = "KEY_DAILY_RECORD_TITLE";

    /**
     * Resumes a session stored by saveHistory: reads the stored ActionTask, copies its record id,
     * timing flag and notes, and converts its millisecond offset to seconds (95000 becomes 95).
     * TrainingTaskManger.clean() runs before returning, so the stored task can be used for one
     * resume only.
     */
    public static Intent newIntent(Context context) {
        TrainingTaskManger.ActionTask actionTask = TrainingTaskManger.query();
        Intent intent = new Intent(context, ActionTrainActivity.class);
        intent.putExtra(KEY_DAILY_RECORD_ID, actionTask.dailyRecordId);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_TRAIN_TIMES, actionTask.offset / 1000);//将毫秒转换为秒数
        intent.putExtra(KEY_PLAN_DAILY_RECORD_IS_TIMING, actionTask.isTiming);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_NOTE_CONTENT, actionTask.noteContent);
        TrainingTaskManger.clean();
        return intent;
    }

    /**
     * Opens an existing record with an elapsed time given in seconds. No timing flag is written,
     * so isTiming() is false: the stopwatch shows the restored time but stays stopped, with the
     * start button visible.
     */
    public static Intent newIntent(Context context, String dailyRecordId, long times, String noteContent) {
        Intent intent = new Intent(context, ActionTrainActivity.class);
        intent.putExtra(KEY_DAILY_RECORD_ID, dailyRecordId);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_TRAIN_TIMES, times);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_NOTE_CONTENT, noteContent);
        return intent;
    }

    /**
     * Opens from a plan day only: there is no record id yet, so onViewBinding goes through
     * queryScienceTask to obtain one, and the timing flag is true, so the stopwatch starts
     * immediately.
     */
    public static Intent newIntent(Context context, String planDailyId) {
        Intent intent = new Intent(context, ActionTrainActivity.class);
        intent.putExtra(KEY_PLAN_DAILY_ID, planDailyId);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_IS_TIMING, true);
        return intent;
    }

    /**
     * Null when the activity was opened through one of the record-id overloads; queryScienceTask
     * then does nothing.
     */
    private String getPlanDailyId() {
        return getIntent().getStringExtra(KEY_PLAN_DAILY_ID);
    }

    /**
     * Stores the server-issued record id back into the Intent so that every later
     * getDailyRecordId() call, including those in completion, deletion and saveHistory, uses it.
     */
    private void setDailyRecordId(String dailyRecordId) {
        getIntent().putExtra(KEY_DAILY_RECORD_ID, dailyRecordId);
    }

    private String getDailyRecordId() {
        return getIntent().getStringExtra(KEY_DAILY_RECORD_ID);
    }

    /**
     * Written after a successful title submit and after each list query; read only to check
     * whether a title exists yet.
     */
    private void setDailyRecordTitle(String dailyRecordTitle) {
        getIntent().putExtra(KEY_DAILY_RECORD_TITLE, dailyRecordTitle);
    }

    private String getDailyRecordTitle() {
        return getIntent().getStringExtra(KEY_DAILY_RECORD_TITLE);
    }

    /**
     * Seconds of already elapsed training; 0 when the extra is absent.
     */
    private long getTrainTimes() {
        return getIntent().getLongExtra(KEY_PLAN_DAILY_RECORD_TRAIN_TIMES, 0);
    }

    private boolean isTiming() {
        return getIntent().getBooleanExtra(KEY_PLAN_DAILY_RECORD_IS_TIMING, false);
    }

    private String getNoteContent() {
        return getIntent().getStringExtra(KEY_PLAN_DAILY_RECORD_NOTE_CONTENT);
    }

    /**
     * Every exit path (saveHistory, deletion, completion, the save menu) ends here, so the
     * slide-down exit animation applies to all of them.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    @Override
    protected void onViewBinding(ActivityActionTrainBinding vb, @Nullable Bundle savedInstanceState) {
        // 326 px of bottom padding keeps the last row clear of the bottom bar. The same number is
        // passed as defBottom, which the keypad callbacks restore when a keypad closes, so both
        // values must change together.
        vb.rcv.setPadding(0, 0, 0, 326);
        // The adapter is created before the layout manager binds it. countActionData, saveHistory
        // and all timer helpers read rows through this field.
        this.mAdapter = getAdapter(getActivity(), vb.rcv, 326);
        RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(vb.rcv)
                .bindAdapter(vb.rcv, this.mAdapter, false);
        // Long-press drag reordering. The helper only needs the RecyclerView; the callback sends
        // the new order to the server before the move is applied.
        new RcvDragSwipe<ActionMutable, RcvHolder<RcvMutableItemBinding>>() {
            @Override
            public RecyclerView getRecyclerView() {
                return vb.rcv;
            }
        }.setCallBack(new RcvDragSwipeCallBack<ActionMutable, RcvHolder<RcvMutableItemBinding>>() {
            @Override
            public void onBeforeItemMove(RcvAdapter<ActionMutable, RcvHolder<RcvMutableItemBinding>> adapter, int fromPosition, int toPosition) {
                Logger.d(String.format("sort-> fromPosition:%s -> toPosition:%s", fromPosition, toPosition));
                ActionMutable fromData = ActionTrainActivity.this.mAdapter.getItem(fromPosition);
                ActionMutable toData = ActionTrainActivity.this.mAdapter.getItem(toPosition);
                Logger.d(String.format("sort-> fromPosition:%s name:%s sortId:%s",
                        fromPosition, fromData.actionItem.actionName, fromData.actionItem.dailyActionId));
                Logger.d(String.format("sort-> fromPosition:%s name:%s sortId:%s",
                        toPosition, toData.actionItem.actionName, toData.actionItem.dailyActionId));
                sortStartScienceAction(fromData.actionItem.dailyActionId, toData.actionItem.dailyActionId);
            }

            @Override
            public void onFinish() {

            }
        }).setLongPressDragEnabled(true);

        // Tapping the stopwatch opens the regulator dialog seeded with the Period saved under the
        // watch's tag (a UUID assigned further down in this method). All three callbacks re-query
        // that Period by the same tag and save it back, so PeriodManage keeps the authoritative
        // start and end.
        RxView.addClick(vb.rxWatchView, new RxIAction() {
            @Override
            public void onClick(View v) {
                PeriodManage.Period period = PeriodManage.query((String) vb.rxWatchView.getTag());
                Date start = new Date(period.startTime);
                Date end = new Date(period.endTime);
                // The dialog's switch starts in the same state as the watch: checked means live
                // timing, unchecked means a manual date range.
                final boolean isTiming = vb.rxWatchView.isTiming();
                showTimeRegulatorDialog(isTiming, start, end, new ISelectChange<Date, Date>() {
                    @Override
                    public void onChange(Date start, Date end) {
                        PeriodManage.Period period = PeriodManage.query((String) vb.rxWatchView.getTag());
                        period.startTime = start.getTime();
                        period.endTime = end.getTime();
                        PeriodManage.save(period);

                        long offsetTime = DateUtils.differenceTime(start.getTime(), end.getTime());
                        vb.rxWatchView.setOffset(offsetTime);
                    }
                }, new ICheckChange() {
                    @Override
                    public void onStart() {
                        PeriodManage.Period period = PeriodManage.query((String) vb.rxWatchView.getTag());
                        long offsetTime = vb.rxWatchView.getOffset();
                        period.startTime = System.currentTimeMillis();
                        period.endTime = period.startTime + offsetTime;
                        period.endTime = period.endTime / 1000 * 1000;//排除毫秒
                        PeriodManage.save(period);

                        vb.ivStartTiming.setVisibility(View.GONE);
                        vb.rxWatchView.start();
                    }

                    @Override
                    public void onStop() {
                        vb.rxWatchView.stop();
                        vb.ivStartTiming.setVisibility(View.VISIBLE);

                        PeriodManage.Period period = PeriodManage.query((String) vb.rxWatchView.getTag());
                        long offsetTime = vb.rxWatchView.getOffset();
                        period.endTime = period.startTime + offsetTime;
                        PeriodManage.save(period);
                    }
                });
            }
        });
        // Plain start button: only hides itself and starts the watch; the Period is not changed
        // here, unlike the dialog's onStart path.
        RxView.addClick(vb.ivStartTiming, new RxIAction() {
            @Override
            public void onClick(View v) {
                vb.ivStartTiming.setVisibility(View.GONE);
                vb.rxWatchView.start();
            }
        });
        // Completion: changeDailyRecordTitle runs first so a pending name edit reaches the server
        // before the session closes. An empty list asks whether to discard the session instead of
        // completing it.
        RxView.addClick(vb.tvComplete, new RxIAction() {
            @Override
            public void onClick(View v) {
                changeDailyRecordTitle();
                if (ActionTrainActivity.this.mAdapter.getItemCount() == 0) {
                    showTipNoActionDialog();
                } else {
                    showTipCompleteActionDialog();
                }
            }
        });
        // Saves the running session locally through saveHistory and leaves the screen.
        RxView.addClick(vb.ivSlices, new RxIAction() {
            @Override
            public void onClick(View v) {
                saveHistory();
            }
        });
        RxView.addClick(vb.ivMore, new RxIAction() {
            @Override
            public void onClick(View v) {
                showSaveActionPopWindow(v);
            }
        });
        // Opens the multi-select action picker; handleAction receives the selection only when the
        // picker returns RESULT_OK with data.
        RxView.addClick(vb.ivAddAction, new RxIAction() {
            @Override
            public void onClick(View v) {
                selectAction.launch(new ILaunch.Contract<Void, SelectAction>(null, new ILaunch.IListener<Void, SelectAction>() {
                    @Override
                    public void onResult(Void requestData, SelectAction data) {
                        handleAction(data);
                    }
                }));
            }
        });
        // Listens for the record-refresh event with the destroy event as its end point, and
        // reloads the list from the server whenever REFRESH arrives from elsewhere in the app.
        RxNotify.subscribe(EVENT_ACTION_RECORD.REFRESH.getClass(), getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<EVENT_ACTION_RECORD>() {
            @Override
            public void accept(EVENT_ACTION_RECORD event) {
                if (event == EVENT_ACTION_RECORD.REFRESH) {
                    queryStartScienceTask();
                }
            }
        });
        // Keeps one input surface at a time: when the system keyboard appears, both custom keypads
        // are closed. When it hides, the edit is treated as finished and the title is compared and
        // submitted.
        new KeyboardUtil(getActivity(), new KeyboardUtil.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    if (vb.softKeyboardSimpleLayout.getVisibility() == View.VISIBLE) {
                        vb.softKeyboardSimpleLayout.closeSoftKeyboard();
                    }
                    if (vb.softKeyboardLayout.getVisibility() == View.VISIBLE) {
                        vb.softKeyboardLayout.closeSoftKeyboard();
                    }
                } else {
                    changeDailyRecordTitle();
                }
            }
        });

        // A fresh Period with a random id is created on every creation of this screen; its start
        // is now and its end is start plus the restored seconds.
        PeriodManage.Period period = new PeriodManage.Period();
        period.id = UUID.randomUUID().toString();
        period.startTime = System.currentTimeMillis();
        long extTime = getTrainTimes();
        // Seconds become milliseconds, and zero or negative values are clamped to 0. For example
        // 90 gives 90000, so the watch opens showing 90 s.
        extTime = extTime > 0 ? extTime * 1000 : 0;//转化为毫秒
        period.endTime = period.startTime + extTime;

        // The watch offset is the Period span, so for a new session it equals the restored time.
        vb.rxWatchView.setOffset(period.endTime - period.startTime);
        vb.ivStartTiming.setVisibility(isTiming() ? View.GONE : View.VISIBLE);

        // The Period is saved before the tag is set, so any later PeriodManage.query by the
        // watch's tag finds it.
        PeriodManage.save(period);
        vb.rxWatchView.setTag(period.id);
        if (isTiming()) {
            vb.rxWatchView.start();
        }
        // Without a record id the screen came from a plan, so queryScienceTask first resolves or
        // creates the record and then loads its actions. Otherwise the actions are loaded
        // directly.
        if (TextUtils.isEmpty(getDailyRecordId())) {
            queryScienceTask();
        } else {
            queryStartScienceTask();
        }
        // Seeds the shared notes store from the Intent. onDestroy clears it, and saveHistory and
        // the edit menu read from it in between.
        WriteNotesManager.save(getNoteContent());
    }

    @Override
    protected void onResume() {
        // Sounds are loaded again on every resume; the ids in soundIds are overwritten each time.
        super.onResume();
        loadAudio();
    }

    @Override
    protected void onStop() {
        // Stops both sounds when the screen leaves the foreground, so countdown warnings do not
        // keep playing.
        super.onStop();
        stopWarnAudio();
        stopAlertAudio();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared notes and tears down any inline timer, so no countdown view outlives
        // the screen.
        super.onDestroy();
        WriteNotesManager.clean();
        removeClockTimer();
    }

    @Override
    public void onBackPressed() {
        saveHistory();
        super.onBackPressed();
    }


    /**
     * Builds the adapter for session rows. Each holder's root is a container that is emptied and
     * refilled on every bind, with the layout chosen from the item's content type and record type.
     * It owns two keypad controllers: cmd drives the full keypad and is used by single actions;
     * iCmd drives the simple keypad and is used by groups.
     */
    private RcvAdapter<ActionMutable, RcvHolder<RcvMutableItemBinding>> getAdapter(Context context, RecyclerView rcv, final int defBottom) {
        return new RcvAdapter<ActionMutable, RcvHolder<RcvMutableItemBinding>>(context) {

            // Controller for the full keypad: unit, min/max range, ERP value, progress and seek
            // bar calls are forwarded to softKeyboardLayout. Row layouts use it to edit values
            // without the system keyboard.
            final SoftKeyboardCmd cmd = new SoftKeyboardCmd() {
                @Override
                public void setUnit(String unit) {
                    getViewBinding().softKeyboardLayout.setUnit(unit);
                }

                @Override
                public void openSoftKeyboard() {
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
                public void setMinVal(String range) {
                    getViewBinding().softKeyboardLayout.setMinVal(range);
                }

                @Override
                public void setMaxVal(String range) {
                    getViewBinding().softKeyboardLayout.setMaxVal(range);
                }

                @Override
                public void setERPVal(String val) {
                    getViewBinding().softKeyboardLayout.setERPVal(val);
                }

                @Override
                public void setProgress(int val) {
                    getViewBinding().softKeyboardLayout.setProgress(val);
                }

                @Override
                public void initSeekBar() {
                    getViewBinding().softKeyboardLayout.initSeekBar();
                }

                @Override
                public void observerEvent(View editView, SoftKeyboardEvent event) {
                    getViewBinding().softKeyboardLayout.observerEvent(editView, event);
                }

                @Override
                public void onSoftKeyboardChange(boolean isShow) {
                    if (isShow) {
                        if (getViewBinding().softKeyboardSimpleLayout.getVisibility() == View.VISIBLE) {
                            getViewBinding().softKeyboardSimpleLayout.closeSoftKeyboard();
                        }
                        getViewBinding().softKeyboardLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                final int height = getViewBinding().softKeyboardLayout.getMeasuredHeight();//键盘高度
                                getViewBinding().rcv.setPadding(0, 0, 0, height);
                            }
                        }, 300);
                    } else {
                        getViewBinding().rcv.setPadding(0, 0, 0, defBottom);
                        if (ViewUtil.isExist(rcv) && rcv.getTag(R.id.click_view) != null) {
                            ((View) rcv.getTag(R.id.click_view)).setSelected(false);
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    showToast(msg);
                }
            };

            // Same pattern as cmd but for the simple keypad used by group rows; opening it closes
            // the full keypad.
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
                public void observerEvent(View editView, ISoftKeyboardEvent event) {
                    getViewBinding().softKeyboardSimpleLayout.observerEvent(editView, event);
                }

                @Override
                public void onSoftKeyboardChange(boolean isShow) {
                    if (isShow) {
                        if (getViewBinding().softKeyboardLayout.getVisibility() == View.VISIBLE) {
                            getViewBinding().softKeyboardLayout.closeSoftKeyboard();
                        }
                        getViewBinding().softKeyboardSimpleLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                final int height = getViewBinding().softKeyboardSimpleLayout.getMeasuredHeight();//键盘高度
                                getViewBinding().rcv.setPadding(0, 0, 0, height);
                            }
                        }, 300);
                    } else {
                        getViewBinding().rcv.setPadding(0, 0, 0, defBottom);
                        if (ViewUtil.isExist(rcv) && rcv.getTag(R.id.click_view) != null) {
                            ((View) rcv.getTag(R.id.click_view)).setSelected(false);
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    showToast(msg);
                }
            };

            @NonNull
            @Override
            public RcvHolder<RcvMutableItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            // The whole list and the position are passed along, because the row layouts receive
            // them and can call back with positions.
            @Override
            public void onBindViewHolder(RcvHolder<RcvMutableItemBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvMutableItemBinding createViewBinding(ViewGroup parent) {
                return RcvMutableItemBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvMutableItemBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {

                    @Override
                    public void onItemClick(View v, int viewPosition, int dataPosition) {
                    }

                    @Override
                    public void onItemLongClick(View v, int viewPosition, int dataPosition) {

                    }
                });
            }

            // removeAllViews runs first because holders are recycled and still contain the
            // previous row's layout. A null actionItem or contentType leaves the row empty. Single
            // actions also get isStartTraining set to true on the model before their layout is
            // built.
            private void onBindViewData(Context context, List<ActionMutable> data, int position, RcvMutableItemBinding vb, ActionMutable mutable) {
                vb.getRoot().removeAllViews();
                if (mutable.actionItem == null) return;
                if (mutable.actionItem.contentType == null) return;

                BaseDialogLayout layout = null;
                if (ActionItem.ContentType.SINGLE_ACTION == mutable.actionItem.contentType) {
                    mutable.actionItem.isStartTraining = true;
                    // One case per record type. Each builds its row layout with a callback object
                    // that turns row events into server calls and timer actions. A record type
                    // with no case leaves layout null, so the row stays empty.
                    switch (mutable.actionItem.recordType) {
                        case POWER:
                            // Power rows: sets with a rest countdown, optionally preceded by an
                            // attached aerobic countdown.
                            layout = new ItemPowerLayout(rcv, mutable, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onDeleteItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    deleteStartScienceAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitStartScienceActionNote(action.actionItem);
                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onClockTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {
                                    String progress = null, maxProgress = null;
                                    if (action.actionItem.aerobics != null) {
                                        List<Record> records = action.actionItem.records;
                                        if (records == null || records.isEmpty()) return;
                                        if (recordPosition > records.size() - 1) return;

                                        progress = action.actionItem.records.get(recordPosition).prepareTime;
                                        maxProgress = action.actionItem.aerobics.duration;
                                    }
                                    if (ValueUtil.toLong(progress) != ValueUtil.toLong(maxProgress)) {
                                        handleAerobicsClockTimerDialog(action.actionItem.aerobics.actionUrl, action.actionItem.aerobics.actionName, position, recordPosition, progress, maxProgress, new RcvChange<TimerResult>() {
                                            @Override
                                            public void onChange(TimerResult change) {
                                                List<Record> records = action.actionItem.records;
                                                if (records == null || records.isEmpty()) return;
                                                if (recordPosition > records.size() - 1) return;
                                                action.actionItem.records.get(recordPosition).prepareTime = change.progress;
                                                onClockTimer(action, position, recordPosition, event);
                                            }
                                        });
                                    } else {
                                        List<Record> records = action.actionItem.records;
                                        if (records == null || records.isEmpty()) return;
                                        if (recordPosition > records.size() - 1) return;

                                        String intervalTime = action.actionItem.records.get(recordPosition).intervalTime;
                                        // The rest countdown always starts from "0" and runs to
                                        // the record's intervalTime; each reported change passes
                                        // max and progress to the row through event.onCountDown.
                                        handleClockTimerDialog(position, recordPosition, "0", intervalTime, new RcvChange<TimerResult>() {
                                            @Override
                                            public void onChange(TimerResult change) {
                                                if (event != null) {
                                                    event.onCountDown(change.maxProgress, change.progress);
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onStartTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {

                                }

                                @Override
                                public void onManualTime(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onResetTime(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onItemClick(ActionMutable actionMutable, int position) {

                                }

                                @Override
                                public void onClickComplete(ActionMutable action, int position, int recordPosition) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;
                                    Record record = action.actionItem.records.get(recordPosition);
                                    if (record.isComplete) return;
                                    removeClockTimerByRecordId(action.actionItem.records.get(recordPosition).id);

                                    record.prepareTime = null;
                                }

                                @Override
                                public void onRecordEventType(ActionMutable action, int position, int recordPosition, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(mutable, position, recordPosition, eventType);
                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndexList, List<Integer> recordIndexList, EventType eventType) {
                                    countActionData(getItems());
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
                        case AEROBIC:
                            // Aerobic rows use a count-up timer instead of countdowns, and manual
                            // entry or reset of a set's time drops that set's inline timer.
                            layout = new ItemAerobicLayout(rcv, mutable, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onDeleteItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    deleteStartScienceAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitStartScienceActionNote(action.actionItem);
                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onClockTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {

                                }

                                @Override
                                public void onStartTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;

                                    String timing = action.actionItem.records.get(recordPosition).trainingTime;
                                    handleTimer(position, recordPosition, timing, new RcvChange<TimerResult>() {
                                        @Override
                                        public void onChange(TimerResult change) {
                                            if (event != null) {
                                                event.onTiming(change.progress);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onManualTime(ActionMutable action, int position, int recordPosition) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;
                                    removeClockTimerByRecordId(action.actionItem.records.get(recordPosition).id);
                                }

                                @Override
                                public void onResetTime(ActionMutable action, int position, int recordPosition) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;
                                    removeClockTimerByRecordId(action.actionItem.records.get(recordPosition).id);
                                }

                                @Override
                                public void onClickComplete(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onItemClick(ActionMutable actionMutable, int position) {

                                }

                                @Override
                                public void onRecordEventType(ActionMutable action, int position, int recordPosition, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(mutable, position, recordPosition, eventType);
                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndexList, List<Integer> recordIndexList, EventType eventType) {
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
                            // Repetition rows follow the same flow as power rows: an optional
                            // aerobic countdown, then a rest countdown from 0 to intervalTime.
                            layout = new ItemTimesLayout(rcv, mutable, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onDeleteItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    deleteStartScienceAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitStartScienceActionNote(action.actionItem);
                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onClockTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {
                                    String progress = null, maxProgress = null;
                                    if (action.actionItem.aerobics != null) {
                                        List<Record> records = action.actionItem.records;
                                        if (records == null || records.isEmpty()) return;
                                        if (recordPosition > records.size() - 1) return;

                                        progress = action.actionItem.records.get(recordPosition).prepareTime;
                                        maxProgress = action.actionItem.aerobics.duration;
                                    }
                                    if (ValueUtil.toLong(progress) != ValueUtil.toLong(maxProgress)) {
                                        handleAerobicsClockTimerDialog(action.actionItem.aerobics.actionUrl, action.actionItem.aerobics.actionName, position, recordPosition, progress, maxProgress, new RcvChange<TimerResult>() {
                                            @Override
                                            public void onChange(TimerResult change) {
                                                List<Record> records = action.actionItem.records;
                                                if (records == null || records.isEmpty()) return;
                                                if (recordPosition > records.size() - 1) return;
                                                action.actionItem.records.get(recordPosition).prepareTime = change.progress;
                                                onClockTimer(action, position, recordPosition, event);
                                            }
                                        });
                                    } else {
                                        List<Record> records = action.actionItem.records;
                                        if (records == null || records.isEmpty()) return;
                                        if (recordPosition > records.size() - 1) return;

                                        String intervalTime = action.actionItem.records.get(recordPosition).intervalTime;
                                        handleClockTimerDialog(position, recordPosition, "0", intervalTime, new RcvChange<TimerResult>() {
                                            @Override
                                            public void onChange(TimerResult change) {
                                                if (event != null) {
                                                    event.onCountDown(change.maxProgress, change.progress);
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onStartTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {

                                }

                                @Override
                                public void onManualTime(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onResetTime(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onItemClick(ActionMutable actionMutable, int position) {

                                }

                                @Override
                                public void onClickComplete(ActionMutable action, int position, int recordPosition) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;
                                    Record record = action.actionItem.records.get(recordPosition);
                                    if (record.isComplete) return;
                                    removeClockTimerByRecordId(action.actionItem.records.get(recordPosition).id);

                                    record.prepareTime = null;
                                }

                                @Override
                                public void onRecordEventType(ActionMutable action, int position, int recordPosition, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(mutable, position, recordPosition, eventType);
                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndexList, List<Integer> recordIndexList, EventType eventType) {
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
                            // Timed rows combine a rest countdown without an aerobic stage and a
                            // count-up timer for the working time.
                            layout = new ItemTimeLayout(rcv, mutable, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onDeleteItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    deleteStartScienceAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitStartScienceActionNote(action.actionItem);
                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onClockTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;

                                    String intervalTime = action.actionItem.records.get(recordPosition).intervalTime;
                                    handleClockTimerDialog(position, recordPosition, "0", intervalTime, new RcvChange<TimerResult>() {
                                        @Override
                                        public void onChange(TimerResult change) {
                                            if (event != null) {
                                                event.onCountDown(change.maxProgress, change.progress);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onStartTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;

                                    String trainingTime = action.actionItem.records.get(recordPosition).trainingTime;
                                    handleTimer(position, recordPosition, trainingTime, new RcvChange<TimerResult>() {
                                        @Override
                                        public void onChange(TimerResult change) {
                                            if (event != null) {
                                                event.onTiming(change.progress);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onManualTime(ActionMutable action, int position, int recordPosition) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;
                                    removeClockTimerByRecordId(action.actionItem.records.get(recordPosition).id);
                                }

                                @Override
                                public void onResetTime(ActionMutable action, int position, int recordPosition) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;
                                    removeClockTimerByRecordId(action.actionItem.records.get(recordPosition).id);
                                }

                                @Override
                                public void onClickComplete(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onItemClick(ActionMutable actionMutable, int position) {

                                }

                                @Override
                                public void onRecordEventType(ActionMutable action, int position, int recordPosition, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(mutable, position, recordPosition, eventType);
                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndexList, List<Integer> recordIndexList, EventType eventType) {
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
                            // Weighted rows behave like power rows: an optional aerobic countdown
                            // stage, then a rest countdown.
                            layout = new ItemAggravateLayout(rcv, mutable, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onDeleteItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    deleteStartScienceAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitStartScienceActionNote(action.actionItem);
                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onClockTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {
                                    String progress = null, maxProgress = null;
                                    if (action.actionItem.aerobics != null) {
                                        List<Record> records = action.actionItem.records;
                                        if (records == null || records.isEmpty()) return;
                                        if (recordPosition > records.size() - 1) return;

                                        progress = action.actionItem.records.get(recordPosition).prepareTime;
                                        maxProgress = action.actionItem.aerobics.duration;
                                    }
                                    if (ValueUtil.toLong(progress) != ValueUtil.toLong(maxProgress)) {
                                        handleAerobicsClockTimerDialog(action.actionItem.aerobics.actionUrl, action.actionItem.aerobics.actionName, position, recordPosition, progress, maxProgress, new RcvChange<TimerResult>() {
                                            @Override
                                            public void onChange(TimerResult change) {
                                                List<Record> records = action.actionItem.records;
                                                if (records == null || records.isEmpty()) return;
                                                if (recordPosition > records.size() - 1) return;
                                                action.actionItem.records.get(recordPosition).prepareTime = change.progress;
                                                onClockTimer(action, position, recordPosition, event);
                                            }
                                        });
                                    } else {
                                        List<Record> records = action.actionItem.records;
                                        if (records == null || records.isEmpty()) return;
                                        if (recordPosition > records.size() - 1) return;

                                        String intervalTime = action.actionItem.records.get(recordPosition).intervalTime;
                                        handleClockTimerDialog(position, recordPosition, "0", intervalTime, new RcvChange<TimerResult>() {
                                            @Override
                                            public void onChange(TimerResult change) {
                                                if (event != null) {
                                                    event.onCountDown(change.maxProgress, change.progress);
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onStartTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {

                                }

                                @Override
                                public void onManualTime(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onResetTime(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onItemClick(ActionMutable actionMutable, int position) {

                                }

                                @Override
                                public void onClickComplete(ActionMutable action, int position, int recordPosition) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;
                                    Record record = action.actionItem.records.get(recordPosition);
                                    if (record.isComplete) return;
                                    removeClockTimerByRecordId(action.actionItem.records.get(recordPosition).id);

                                    record.prepareTime = null;
                                }

                                @Override
                                public void onRecordEventType(ActionMutable action, int position, int recordPosition, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(mutable, position, recordPosition, eventType);
                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndexList, List<Integer> recordIndexList, EventType eventType) {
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
                            // Assisted rows use the same countdown flow as power rows.
                            layout = new ItemAssistLayout(rcv, mutable, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onDeleteItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    deleteStartScienceAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitStartScienceActionNote(action.actionItem);
                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onClockTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {
                                    String progress = null, maxProgress = null;
                                    if (action.actionItem.aerobics != null) {
                                        List<Record> records = action.actionItem.records;
                                        if (records == null || records.isEmpty()) return;
                                        if (recordPosition > records.size() - 1) return;

                                        progress = action.actionItem.records.get(recordPosition).prepareTime;
                                        maxProgress = action.actionItem.aerobics.duration;
                                    }
                                    if (ValueUtil.toLong(progress) != ValueUtil.toLong(maxProgress)) {
                                        handleAerobicsClockTimerDialog(action.actionItem.aerobics.actionUrl, action.actionItem.aerobics.actionName, position, recordPosition, progress, maxProgress, new RcvChange<TimerResult>() {
                                            @Override
                                            public void onChange(TimerResult change) {
                                                List<Record> records = action.actionItem.records;
                                                if (records == null || records.isEmpty()) return;
                                                if (recordPosition > records.size() - 1) return;
                                                action.actionItem.records.get(recordPosition).prepareTime = change.progress;
                                                onClockTimer(action, position, recordPosition, event);
                                            }
                                        });
                                    } else {
                                        List<Record> records = action.actionItem.records;
                                        if (records == null || records.isEmpty()) return;
                                        if (recordPosition > records.size() - 1) return;

                                        String intervalTime = action.actionItem.records.get(recordPosition).intervalTime;
                                        handleClockTimerDialog(position, recordPosition, "0", intervalTime, new RcvChange<TimerResult>() {
                                            @Override
                                            public void onChange(TimerResult change) {
                                                if (event != null) {
                                                    event.onCountDown(change.maxProgress, change.progress);
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onStartTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {

                                }

                                @Override
                                public void onManualTime(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onResetTime(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onItemClick(ActionMutable actionMutable, int position) {

                                }

                                @Override
                                public void onClickComplete(ActionMutable action, int position, int recordPosition) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;
                                    Record record = action.actionItem.records.get(recordPosition);
                                    if (record.isComplete) return;
                                    removeClockTimerByRecordId(action.actionItem.records.get(recordPosition).id);

                                    record.prepareTime = null;
                                }

                                @Override
                                public void onRecordEventType(ActionMutable action, int position, int recordPosition, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(mutable, position, recordPosition, eventType);
                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndexList, List<Integer> recordIndexList, EventType eventType) {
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
                            // Stretch rows use a rest countdown and a count-up timer, like timed
                            // rows.
                            layout = new ItemStretchLayout(rcv, mutable, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onDeleteItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    deleteStartScienceAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitStartScienceActionNote(action.actionItem);
                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onClockTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;

                                    String intervalTime = action.actionItem.records.get(recordPosition).intervalTime;
                                    handleClockTimerDialog(position, recordPosition, "0", intervalTime, new RcvChange<TimerResult>() {
                                        @Override
                                        public void onChange(TimerResult change) {
                                            if (event != null) {
                                                event.onCountDown(change.maxProgress, change.progress);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onStartTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;

                                    String trainingTime = action.actionItem.records.get(recordPosition).trainingTime;
                                    handleTimer(position, recordPosition, trainingTime, new RcvChange<TimerResult>() {
                                        @Override
                                        public void onChange(TimerResult change) {
                                            if (event != null) {
                                                event.onTiming(change.progress);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onManualTime(ActionMutable action, int position, int recordPosition) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;
                                    removeClockTimerByRecordId(action.actionItem.records.get(recordPosition).id);
                                }

                                @Override
                                public void onResetTime(ActionMutable action, int position, int recordPosition) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;
                                    removeClockTimerByRecordId(action.actionItem.records.get(recordPosition).id);
                                }

                                @Override
                                public void onClickComplete(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onItemClick(ActionMutable actionMutable, int position) {

                                }

                                @Override
                                public void onRecordEventType(ActionMutable action, int position, int recordPosition, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(mutable, position, recordPosition, eventType);
                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndexList, List<Integer> recordIndexList, EventType eventType) {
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
                            // Interval-round rows: the clock button opens the round status dialog
                            // instead of a single countdown.
                            layout = new ItemTabataLayout(rcv, mutable, position, new RcvResultEvent<ActionMutable>() {
                                @Override
                                public void onMessage(String msg) {
                                    showToast(msg);
                                }

                                @Override
                                public void onDeleteItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    deleteStartScienceAction(action.actionItem.dailyActionId);
                                }

                                @Override
                                public void onReplaceItem(ActionMutable action, int position) {
                                    removeClockTimerByActionId(action.actionItem.id);
                                    replaceActionResult(action, position);
                                }

                                @Override
                                public void onModifyNote(ActionMutable action, int position) {
                                    submitStartScienceActionNote(action.actionItem);
                                }

                                @Override
                                public void onModifyAerobics(ActionMutable action, int position) {
                                    modifyStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onDeleteAerobics(ActionMutable action, int position) {
                                    deleteStartScienceActionAerobic(action.actionItem);
                                }

                                @Override
                                public void onClockTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {
                                    List<Record> records = action.actionItem.records;
                                    if (records == null || records.isEmpty()) return;
                                    if (recordPosition > records.size() - 1) return;
                                    Record record = action.actionItem.records.get(recordPosition);

                                    showClockTimerStatusDialog(record.repeatTimes, record.prepareTime, record.trainingTime, record.intervalTime, record.completeTimes, new RcvChange<TimerResult>() {
                                        @Override
                                        public void onChange(TimerResult change) {
                                            if (event != null) {
                                                event.onCountDown(ValueUtil.toString(change.count));
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onStartTimer(ActionMutable action, int position, int recordPosition, ChangeEvent event) {

                                }

                                @Override
                                public void onManualTime(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onResetTime(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onClickComplete(ActionMutable action, int position, int recordPosition) {

                                }

                                @Override
                                public void onItemClick(ActionMutable actionMutable, int position) {

                                }

                                @Override
                                public void onRecordEventType(ActionMutable action, int position, int recordPosition, EventType eventType) {
                                    countActionData(getItems());
                                    modifyTemplateActionRecord(mutable, position, recordPosition, eventType);
                                }

                                @Override
                                public void onRecordEventType(List<Integer> actionIndexList, List<Integer> recordIndexList, EventType eventType) {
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
                    }
                } else {
                    // Group rows use the simple keypad controller iCmd. Aerobic, timer and
                    // single-record callbacks do nothing here; edits arrive as index lists and go
                    // to modifyTemplateActionGroup together with the record id.
                    layout = new ItemGroupLayout(rcv, mutable, position, new RcvResultEvent<ActionMutable>() {
                        @Override
                        public void onMessage(String msg) {
                            showToast(msg);
                        }

                        @Override
                        public void onDeleteItem(ActionMutable action, int position) {
                            removeClockTimerByActionId(action.actionItem.id);
                            deleteStartScienceAction(action.actionItem.dailyActionId);
                        }

                        @Override
                        public void onReplaceItem(ActionMutable action, int position) {
                            removeClockTimerByActionId(action.actionItem.id);
                            replaceActionResult(action, position);
                        }

                        @Override
                        public void onModifyNote(ActionMutable action, int position) {
                            submitStartScienceActionNote(action.actionItem);
                        }

                        @Override
                        public void onModifyAerobics(ActionMutable action, int position) {

                        }

                        @Override
                        public void onDeleteAerobics(ActionMutable action, int position) {

                        }

                        @Override
                        public void onClockTimer(ActionMutable action, int position, int recordPosition, ChangeEvent changeEvent) {

                        }

                        @Override
                        public void onStartTimer(ActionMutable action, int position, int recordPosition, ChangeEvent changeEvent) {

                        }

                        @Override
                        public void onManualTime(ActionMutable action, int position, int recordPosition) {

                        }

                        @Override
                        public void onResetTime(ActionMutable action, int position, int recordPosition) {

                        }

                        @Override
                        public void onClickComplete(ActionMutable action, int position, int recordPosition) {
                        }

                        @Override
                        public void onItemClick(ActionMutable recordAction, int position) {

                        }

                        @Override
                        public void onRecordEventType(ActionMutable action, int position, int recordPosition, EventType eventType) {
                        }

                        @Override
                        public void onRecordEventType(List<Integer> actionIndexList, List<Integer> recordIndexList, EventType eventType) {
                            countActionData(getItems());
                            modifyTemplateActionGroup(mutable, actionIndexList, recordIndexList, eventType);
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
                // Reached with null only when a single action's record type matched no case.
                if (layout == null) return;
                vb.getRoot().addView(layout);
            }
        };
    }


    /**
     * Recomputes the three totals shown in the footer over every row. It runs after each list
     * query and after every record, reduce or capacity event from a row.
     */
    private void countActionData(List<ActionMutable> actions) {
        int record = ActionUtil.getRecordCount(actions);
        int action = ActionUtil.getActionCount(actions);
        int capacity = ActionUtil.getCompleteActionCapacity(actions);

        getViewBinding().tvTotalRecord.setText(String.format("%s", record));
        getViewBinding().tvTotalAction.setText(String.format("%s", action));
        getViewBinding().tvTotalCapacity.setText(String.format("%s", capacity));
    }

    /**
     * Assigned once in onViewBinding; every method that reads rows by position goes through it.
     */
    private RcvAdapter<ActionMutable, RcvHolder<RcvMutableItemBinding>> mAdapter;

    /**
     * The row position travels as request data, but the replacement uses the dailyActionId
     * captured here. A null selection is ignored.
     */
    private void replaceActionResult(ActionMutable action, int position) {
        replaceActionResult.launch(new ILaunch.Contract<Integer, SelectAction>(position, new ILaunch.IListener<Integer, SelectAction>() {
            @Override
            public void onResult(Integer requestData, SelectAction data) {
                if (data == null) return;
                replaceStartScienceAction(action.actionItem.dailyActionId, data);
            }
        }));
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. The contract object keeps the last launched Contract in a field, and
     * parseResult fills its output and returns it. After a recreation that field is null, so that
     * result is dropped.
     */
    private final ActivityResultLauncher<ILaunch.Contract<Integer, SelectAction>> replaceActionResult = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<Integer, SelectAction>, ILaunch.Contract<Integer, SelectAction>>() {

        private ILaunch.Contract<Integer, SelectAction> contract;

        @Override
        public Intent createIntent(@NonNull Context context, ILaunch.Contract<Integer, SelectAction> contract) {
            this.contract = contract;
            return SelectMultipleActionActivity.newIntent(getActivity());
        }

        @Override
        public ILaunch.Contract<Integer, SelectAction> parseResult(int resultCode, @Nullable Intent intent) {
            // A cancel, a missing Intent or a missing stored contract gives null, which the
            // callback below ignores.
            if (intent == null || resultCode != Activity.RESULT_OK || contract == null) return null;
            // The picker returns its selection as a serializable extra under this key.
            contract.o = (SelectAction) intent.getSerializableExtra("KEY_RESULT_DATA");
            return contract;
        }
    }, new ActivityResultCallback<ILaunch.Contract<Integer, SelectAction>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<Integer, SelectAction> result) {
            if (result == null) return;
            if (result.callback == null) return;
            result.callback.onResult(result.i, result.o);
        }
    });

    /**
     * Same launch pattern as replaceActionResult, with no request data; used by the add-action
     * button.
     */
    final ActivityResultLauncher<ILaunch.Contract<Void, SelectAction>> selectAction = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<Void, SelectAction>, ILaunch.Contract<Void, SelectAction>>() {
        private ILaunch.Contract<Void, SelectAction> contract;

        @Override
        public Intent createIntent(@NonNull Context context, ILaunch.Contract<Void, SelectAction> contract) {
            this.contract = contract;
            return SelectMultipleActionActivity.newIntent(getActivity());
        }

        @Override
        public ILaunch.Contract<Void, SelectAction> parseResult(int resultCode, @Nullable Intent intent) {
            if (intent == null || resultCode != Activity.RESULT_OK || contract == null) return null;
            contract.o = (SelectAction) intent.getSerializableExtra("KEY_RESULT_DATA");
            return contract;
        }
    }, new ActivityResultCallback<ILaunch.Contract<Void, SelectAction>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<Void, SelectAction> result) {
            if (result == null) return;
            if (result.callback == null) return;
            result.callback.onResult(result.i, result.o);
        }
    });

    /**
     * The title field's tag holds the last title confirmed by the server, set by the list query
     * and by a successful title submit. With no tag the list has not loaded, so nothing is sent. A
     * submit happens only when the text differs from the tag; for example, with tag "Legs" and an
     * empty field, the placeholder name is sent.
     */
    private void changeDailyRecordTitle() {
        if (getViewBinding().editName.getTag() == null) return;
        String oldName = (String) getViewBinding().editName.getTag();
        String newName = ValueUtil.toString(getViewBinding().editName.getText());
        boolean isChanged = !oldName.equals(newName);
        if (isChanged) {
            submitStartScienceActionTitle(TextUtils.isEmpty(newName) ? "未命名模版" : newName);
        }
    }

    /**
     * Index 0 holds the warning sound and index 1 the final alert; both are reloaded by loadAudio
     * on each resume.
     */
    private final int[] soundIds = new int[2];

    private void loadAudio() {
        this.soundIds[0] = SoundUtil.getInstance().load(getActivity(), R.raw.sound_1);
        this.soundIds[1] = SoundUtil.getInstance().load(getActivity(), R.raw.sound_2);
    }

    /**
     * Called on every countdown tick once 5 s or less remain.
     */
    private void playWarnAudio() {
        SoundUtil.getInstance().play(this.soundIds[0]);
    }

    private void playAlertAudio() {
        SoundUtil.getInstance().play(this.soundIds[1]);
    }

    /**
     * Pauses and then stops the stream for the warning sound.
     */
    private void stopWarnAudio() {
        SoundUtil.getInstance().pause(this.soundIds[0]);
        SoundUtil.getInstance().stop(this.soundIds[0]);
    }

    private void stopAlertAudio() {
        SoundUtil.getInstance().pause(this.soundIds[1]);
        SoundUtil.getInstance().stop(this.soundIds[1]);
    }

    /**
     * Zero-pads to at least two digits: 7 becomes "07", 12 stays "12".
     */
    private String format(Number num) {
        return new DecimalFormat("00").format(num);
    }

    /**
     * Shows HH:mm:ss with a leading space. A null date displays the current time, but the tag
     * stores the argument itself, so it stays null.
     */
    private void setTimeDate(TextView v, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        v.setText(String.format(" %s:%s:%s", format(hour), format(minute), format(second)));
        v.setTag(date);
    }

    /**
     * Shows year/MM/dd HH:mm:ss. Calendar.MONTH is zero-based, so index 2 shows as "03". The tag
     * keeps the given Date, which the date pickers and the complete button read back.
     */
    private void setNowDate(TextView v, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        v.setText(String.format("%s/%s/%s", year, format(month), format(day)) + String.format(" %s:%s:%s", format(hour), format(minute), format(second)));
        v.setTag(date);
    }

    /**
     * Cancels before re-seeding, so calling this on a running count-up replaces it. The detail
     * text shows the starting progress in seconds.
     */
    private void changeTimeView(RoundTimeView timeView, long progress) {
        timeView.cancel();
        timeView.setProgress(progress);
        timeView.setTxtDetail(TimerResult.toSeconds(progress));
        timeView.countdown();
    }

    /**
     * Countdown whose label shows the total length rather than the remaining time; cancels any
     * running count first.
     */
    private void changeTimeView(CircleTimeView view, long progress, long maxProgress) {
        view.cancel();
        view.setProgress(progress);
        view.setMaxProgress(maxProgress);
        view.setTxtDetail(TimerResult.toSeconds(maxProgress));
        view.countdown();
    }

    /**
     * Same as the previous overload, but the label shows a caller-given text such as the action
     * name.
     */
    private void changeTimeView(CircleTimeView view, long progress, long maxProgress, String unit) {
        view.cancel();
        view.setProgress(progress);
        view.setMaxProgress(maxProgress);
        view.setTxtDetail(ValueUtil.toString(unit));
        view.countdown();
    }

    /**
     * Starts a fresh countdown from 0 with a three-color arc; the interval-round dialog uses it
     * for each phase.
     */
    private void changeTimeView(CircleTimeView view, long maxProgress, int startColor, int midColor, int endColor) {
        view.cancel();
        view.setProgress(0);
        view.setMaxProgress(maxProgress);
        view.setTxtDetail(TimerResult.toSeconds(maxProgress));
        view.setArcColor(startColor, midColor, endColor);
        view.countdown();
    }

    /**
     * Modal dialog for adjusting the session time. Checked means live timing, with the date rows
     * disabled and a running start-time tip; unchecked means a manual start/end range. While it is
     * open, the main watch's clock listener mirrors its offset into the dialog's watch. Close and
     * complete detach that listener.
     */
    private void showTimeRegulatorDialog(boolean isChecked, Date start, Date end, final ISelectChange<Date, Date> iSelectChange, final ICheckChange iCheckChange) {
        final DialogRegulatorBinding vb = DialogRegulatorBinding.inflate(getLayoutInflater());
        final RxCustomDialog dialog = new RxCustomDialog(vb.getRoot());
        dialog.setTouchOutside(false);
        dialog.setCancelBackKey(false);
        dialog.show(getSupportFragmentManager(), vb.getClass().getName());

        setNowDate(vb.tvStartDate, start);
        setNowDate(vb.tvEndDate, end);
        setTimeDate(vb.tvTipStartDate, start);

        // The dialog's watch starts from the main watch's offset. The enable and visibility states
        // here follow the switch's initial layout state, because the requested state is applied
        // only at the end.
        long offsetTime = getViewBinding().rxWatchView.getOffset();
        vb.rxWatchView.setOffset(offsetTime);
        vb.layStartDate.setEnabled(!vb.switchModel.isChecked());
        vb.layEndDate.setEnabled(!vb.switchModel.isChecked());
        vb.layTip.setVisibility(!vb.switchModel.isChecked() ? View.INVISIBLE : View.VISIBLE);

        getViewBinding().rxWatchView.setOnClockListener(new RxWatchView.OnClockListener() {
            @Override
            public void onTiming(long offsetTime) {
                // Updates only while the main watch runs. The dialog watch is set 2000 ms behind
                // the main one, and the tip shows now minus that offset: a main offset of 65000
                // gives 63000, so the tip shows the time 63 s ago.
                if (!getViewBinding().rxWatchView.isTiming()) return;
                offsetTime = offsetTime - 2000;
                vb.rxWatchView.setOffset(offsetTime);

                long startTime = System.currentTimeMillis() - offsetTime;
                setTimeDate(vb.tvTipStartDate, new Date(startTime));
            }
        });
        // Toggles between the two modes. Checked hands control to onStart; unchecked calls onStop
        // and then refills the date rows from the Period that onStop just saved.
        vb.switchModel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                vb.layStartDate.setEnabled(!isChecked);
                vb.layEndDate.setEnabled(!isChecked);
                vb.tvTipStartDate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                vb.tvTipEndDate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                vb.layTip.setVisibility(!isChecked ? View.INVISIBLE : View.VISIBLE);

                if (isChecked) {
                    // Returning here only skips the callback; the view changes above have already
                    // been applied.
                    if (iCheckChange == null) return;
                    iCheckChange.onStart();
                } else {
                    if (iCheckChange != null) {
                        iCheckChange.onStop();
                    }

                    PeriodManage.Period period = PeriodManage.query((String) getViewBinding().rxWatchView.getTag());
                    setNowDate(vb.tvStartDate, new Date(period.startTime));
                    setNowDate(vb.tvEndDate, new Date(period.endTime));
                }
            }
        });
        RxView.addClick(vb.tvClose, new RxIAction() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getViewBinding().rxWatchView.setOnClockListener(null);
            }
        });
        RxView.addClick(vb.layStartDate, new RxIAction() {
            @Override
            public void onClick(View v) {
                // Picks a new start against the end shown at click time. A negative span to that
                // end is rejected with a toast and the row keeps its old date.
                Date start = (Date) vb.tvStartDate.getTag();
                showDateDialog(start, new DateTimeResult() {
                    @Override
                    public void onResult(Date date) {
                        Date end = (Date) vb.tvEndDate.getTag();
                        long offsetTime = DateUtils.differenceTime(date.getTime(), end.getTime());
                        if (offsetTime < 0) {
                            showToast("选择时间错误");
                        } else {
                            setNowDate(vb.tvStartDate, date);
                        }
                    }
                });
            }
        });
        RxView.addClick(vb.layEndDate, new RxIAction() {
            @Override
            public void onClick(View v) {
                // Picks a new end, rejected with a toast when it would fall before the shown
                // start.
                Date end = (Date) vb.tvEndDate.getTag();
                showDateDialog(end, new DateTimeResult() {
                    @Override
                    public void onResult(Date date) {
                        Date start = (Date) vb.tvStartDate.getTag();
                        long offsetTime = DateUtils.differenceTime(start.getTime(), date.getTime());
                        if (offsetTime < 0) {
                            showToast("选择时间错误");
                        } else {
                            setNowDate(vb.tvEndDate, date);
                        }
                    }
                });
            }
        });
        RxView.addClick(vb.btnReset, new RxIAction() {
            // Unchecking the switch fires onStop if live timing was on. Both rows then become now,
            // the dialog watch goes to 0, and now/now is reported, so the main watch offset
            // becomes 0 as well.
            @Override
            public void onClick(View v) {
                vb.switchModel.setChecked(false);
                Date now = new Date();
                setNowDate(vb.tvStartDate, now);
                setNowDate(vb.tvEndDate, now);
                setTimeDate(vb.tvTipStartDate, now);
                vb.rxWatchView.setOffset(0);
                if (iSelectChange == null) return;
                iSelectChange.onChange(now, now);
            }
        });
        RxView.addClick(vb.btnComplete, new RxIAction() {
            // Dismisses and detaches the mirror listener. In live timing nothing else happens; in
            // manual mode the shown range is reported only when its span is not negative.
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getViewBinding().rxWatchView.setOnClockListener(null);
                if (getViewBinding().rxWatchView.isTiming()) return;
                Date start = (Date) vb.tvStartDate.getTag();
                Date end = (Date) vb.tvEndDate.getTag();
                long offsetTime = DateUtils.differenceTime(start.getTime(), end.getTime());
                if (offsetTime < 0) {
                    return;
                } else {
                    if (iSelectChange == null) return;
                    iSelectChange.onChange(start, end);
                }
            }
        });

        // Applied last so the switch listener already exists. It fires only if the value differs
        // from the layout's initial state, and in that case a checked value runs onStart and
        // re-anchors the Period to now.
        vb.switchModel.setChecked(isChecked);
    }

    /**
     * Confirming removes any inline timer and deletes the whole record on the server;
     * deleteStartScienceTask finishes the screen once the delete succeeds.
     */
    private void showTipNoActionDialog() {
        new AbstractAlertDialog<DialogAlertWarnBinding>(this.getActivity()) {
            @Override
            protected void onViewBinding(DialogAlertWarnBinding vb) {
                vb.tvTip.setText("您还未添加任何动作！\n确定取消本次修炼吗？");
                vb.tvCancel.setVisibility(View.VISIBLE);
                RxView.addClick(vb.tvCancel, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();
                    }
                });
                RxView.addClick(vb.tvSure, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissAlertDialog();
                        removeClockTimer();
                        deleteStartScienceTask(getDailyRecordId());
                    }
                });
            }
        }.showAlertDialog();
    }

    /*
     * 修炼模版：删除当前修炼数据
     */
    private void showTipHadActionDialog() {
        final DialogTipHadActionBinding vb = DialogTipHadActionBinding.inflate(getLayoutInflater());
        final RxCustomDialog dialog = new RxCustomDialog(vb.getRoot());
        dialog.show(getSupportFragmentManager(), vb.getClass().getName());
        RxView.addClick(vb.tvCancel, new RxIAction() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RxView.addClick(vb.tvSure, new RxIAction() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteStartScienceTask(getDailyRecordId());
            }
        });
    }

    /*
     * 完成修炼：弹窗分享修炼或完成修炼
     */
    private void showTipCompleteActionDialog() {
        final DialogTipCompleteActionBinding vb = DialogTipCompleteActionBinding.inflate(getLayoutInflater());
        final RxCustomDialog dialog = new RxCustomDialog(vb.getRoot());
        dialog.show(getSupportFragmentManager(), vb.getClass().getName());
        RxView.addClick(vb.btnShare, new RxIAction() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                removeClockTimer();
                completeStartScienceTask(new RcvChange<Boolean>() {
                    @Override
                    public void onChange(Boolean change) {
                        if (!change) return;
                        // Months and days below 10 get a leading zero, so 3 and 7 become "03" and
                        // "07" in the date string.
                        int[] ymd = CalendarUtil.getDate();
                        final int year = ymd[0];
                        final int month = ymd[1];
                        final int day = ymd[2];
                        String date = String.format("%s-%s-%s", year, month < 10 ? "0" + month : month, day < 10 ? "0" + day : day);
                        startActivity(ActionShareActivity.newIntent(getActivity(), getDailyRecordId(), date, date));
                        finish();
                    }
                });
            }
        });
        RxView.addClick(vb.btnComplete, new RxIAction() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                removeClockTimer();
                completeStartScienceTask(new RcvChange<Boolean>() {
                    @Override
                    public void onChange(Boolean change) {
                        if (!change) return;
                        finish();
                    }
                });
            }
        });
        RxView.addClick(vb.btnCancel, new RxIAction() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Overflow menu. Save closes the screen without saveHistory after posting plan and history
     * refreshes, or prompts to discard when the list is empty. Delete asks for confirmation. Edit
     * opens the notes editor with the current notes.
     */
    private void showSaveActionPopWindow(View anchorView) {
        new AbstractPopDialog<LayoutPopMenuActionMoreBinding>(this.getActivity()) {

            @Override
            protected void onViewBinding(LayoutPopMenuActionMoreBinding vb) {
                RxView.addClick(vb.tvSave, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        if (mAdapter.getItemCount() == 0) {
                            showTipNoActionDialog();
                        } else {
                            RxNotify.post(EVENT_COMPLETE_PLAN.REFRESH);
                            RxNotify.post(EVENT_HISTORY_RECORD.REFRESH);
                            finish();
                        }
                    }
                });
                RxView.addClick(vb.tvDelete, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        showTipHadActionDialog();
                    }
                });
                RxView.addClick(vb.tvEdit, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        String notes = WriteNotesManager.query();
                        writeNotesResult.launch(new ILaunch.Contract<String, String>(notes, new ILaunch.IListener<String, String>() {
                            @Override
                            public void onResult(String requestData, String data) {
                                WriteNotesManager.save(data);
                                submitStartScienceWriteNotes(data);
                            }
                        }));
                    }
                });
            }
        }.showLeftUp(anchorView);
    }

    /**
     * Opens the notes editor with the current text as request data and reads the edited text back
     * from the string extra; a cancel gives null, which is ignored.
     */
    final ActivityResultLauncher<ILaunch.Contract<String, String>> writeNotesResult = registerForActivityResult(new ActivityResultContract<ILaunch.Contract<String, String>, ILaunch.Contract<String, String>>() {
        private ILaunch.Contract<String, String> contract;

        @Override
        public Intent createIntent(@NonNull Context context, ILaunch.Contract<String, String> contract) {
            this.contract = contract;
            return ActionTipsActivity.newIntent(context, contract.i);
        }

        @Override
        public ILaunch.Contract<String, String> parseResult(int resultCode, @Nullable Intent intent) {
            if (intent == null || resultCode != Activity.RESULT_OK || contract == null) return null;
            contract.o = intent.getStringExtra("KEY_RESULT_DATA");
            return contract;
        }
    }, new ActivityResultCallback<ILaunch.Contract<String, String>>() {
        @Override
        public void onActivityResult(ILaunch.Contract<String, String> result) {
            if (result == null) return;
            if (result.callback == null) return;
            result.callback.onResult(result.i, result.o);
        }
    });

    /*
     * 保存修炼任务
     */
    private void saveHistory() {
        String id = null;
        if (mAdapter.getItemCount() > 0) {
            id = mAdapter.getItem(0).actionItem.planId;
        }
        boolean isTiming = getViewBinding().rxWatchView.isTiming();
        long offset = getViewBinding().rxWatchView.getOffset();
        String notes = WriteNotesManager.query();
        TrainingTaskManger.ActionTask actionTask = new TrainingTaskManger.ActionTask(TrainType.ACTION, id, getDailyRecordId(), isTiming, offset, notes);
        TrainingTaskManger.save(actionTask);
        RxNotify.post(actionTask);
        finish();
    }

    /**
     * The container tag is the {actionId, recordId} pair written when an inline timer is shown, so
     * only the timer belonging to this action is removed. Exceptions, such as a null targetId, are
     * caught and printed.
     */
    private void removeClockTimerByActionId(String targetId) {
        try {
            final FrameLayout container = getViewBinding().TimeViewContainer;
            if (container.getTag() == null) return;
            final String[] ids = (String[]) container.getTag();
            final String actionId = ids[0];
            if (targetId.equals(actionId)) {
                removeClockTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as removeClockTimerByActionId but matches the record id in slot 1, so only the timer of
     * one specific set is removed.
     */
    private void removeClockTimerByRecordId(String targetId) {
        try {
            final FrameLayout container = getViewBinding().TimeViewContainer;
            if (container.getTag() == null) return;
            final String[] ids = (String[]) container.getTag();
            final String recordId = ids[1];
            if (targetId.equals(recordId)) {
                removeClockTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first child is inspected, since the helpers show at most one timer at a time. It is
     * stopped and cancelled before removal, and the tag is cleared so id lookups see no timer. An
     * empty container returns at once.
     */
    private void removeClockTimer() {
        try {
            final FrameLayout container = getViewBinding().TimeViewContainer;
            if (container.getChildCount() == 0) return;
            View view = container.getChildAt(0);
            if (view instanceof RoundTimeView) {
                RoundTimeView timeView = (RoundTimeView) view;
                timeView.stop();
                timeView.cancel();
            } else if (view instanceof CircleTimeView) {
                CircleTimeView timeView = (CircleTimeView) view;
                timeView.stop();
                timeView.cancel();
            }
            container.removeAllViews();
            container.setTag(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inline aerobic countdown in the shared container. Any existing inline timer is removed
     * first, even if the position check below then returns. Each tick writes the progress into the
     * record's prepareTime, so a rebind shows it. Tapping the timer switches to the dialog with
     * the current progress; finishing reports the full length.
     */
    private void showAerobicsClockTimer(final int position, final int recordPosition, String progress, String maxProgress, final RcvChange<TimerResult> result) {
        final TimerResult timerResult = new TimerResult(progress, maxProgress, "MODEL_VIEW");
        final FrameLayout container = getViewBinding().TimeViewContainer;

        removeClockTimer();

        final ActionMutable action = mAdapter.getItem(position);
        final ActionItem actionItem = action.actionItem;

        List<Record> records = action.actionItem.records;
        if (records == null || records.isEmpty()) return;
        if (recordPosition > records.size() - 1) return;
        Record record = actionItem.records.get(recordPosition);

        // The container tag identifies the owning action and set, so deleting, replacing or
        // completing that set removes this timer.
        container.setTag(new String[]{actionItem.id, record.id});
        final LayoutClockTimerBinding vb = LayoutClockTimerBinding.inflate(getLayoutInflater(), container, false);
        container.addView(vb.getRoot());
        RxView.addClick(vb.timeView, new RxIAction() {
            @Override
            public void onClick(View v) {
                vb.timeView.stop();
                container.removeAllViews();
                container.setTag(null);
                timerResult.model = "MODEL_DIALOG";
                if (result == null) return;
                result.onChange(timerResult);
            }
        });
        vb.timeView.setOnFinishListener(new CircleTimeView.OnFinishListener() {
            @Override
            public void onTick(long progress, long maxProgress) {
                timerResult.progress = TimerResult.toSeconds(progress);
                timerResult.maxProgress = TimerResult.toSeconds(maxProgress);

                List<Record> records = action.actionItem.records;
                if (records == null || records.isEmpty()) return;
                if (recordPosition > records.size() - 1) return;
                Record record = action.actionItem.records.get(recordPosition);
                record.prepareTime = timerResult.progress;
            }

            @Override
            public void finish() {
                container.removeAllViews();
                container.setTag(null);
                if (result == null) return;
                timerResult.progress = timerResult.maxProgress;
                result.onChange(timerResult);
            }
        });

        // An empty max defaults to "60" and an empty progress to "0". The max is raised to at
        // least the progress, so progress "70" with max "60" starts a countdown that is already
        // complete. When both are zero the result is reported at once and no countdown starts.
        if (TextUtils.isEmpty(maxProgress)) maxProgress = "60";
        if (TextUtils.isEmpty(progress)) progress = "0";

        long maxTime = TimerResult.toMilliseconds(maxProgress);
        long progressTime = TimerResult.toMilliseconds(progress);
        maxTime = Math.max(maxTime, progressTime);

        if (maxTime == 0) {
            if (result == null) return;
            result.onChange(timerResult);
        } else {
            changeTimeView(vb.timeView, progressTime, maxTime, null);
        }
    }

    /**
     * Dialog variant of the aerobic countdown, committed with commitNowAllowingStateLoss so it
     * attaches right away even after state was saved. An outside tap stops the timer, silences
     * both sounds and reports with the inline mode, which makes the dispatcher reopen it inline.
     * Close and skip stop it without reporting.
     */
    private void showAerobicsClockTimerDialog(Object actionUrl, String actionName, String progress, String maxProgress, final RcvChange<TimerResult> result) {
        final TimerResult timerResult = new TimerResult(progress, maxProgress, "MODEL_DIALOG");
        final DialogCountDownAerobicBinding vb = DialogCountDownAerobicBinding.inflate(getLayoutInflater());
        final RxCustomDialog dialog = new RxCustomDialog(vb.getRoot());
        dialog.setTouchOutside(false);
        dialog.setCancelBackKey(false);
        dialog.setOnOutsideListener(new RxSystemDialog.OnOutsideListener() {
            @Override
            public void onOutside() {
                vb.timeView.stop();
                dialog.dismiss();
                stopWarnAudio();
                stopAlertAudio();
                timerResult.model = "MODEL_VIEW";
                if (result == null) return;
                result.onChange(timerResult);
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, vb.getClass().getName()).commitNowAllowingStateLoss();
        RxView.addClick(vb.tvClose, new RxIAction() {
            @Override
            public void onClick(View v) {
                vb.timeView.stop();
                dialog.dismiss();
                stopWarnAudio();
                stopAlertAudio();
            }
        });
        RxView.addClick(vb.btnSkip, new RxIAction() {
            @Override
            public void onClick(View v) {
                vb.timeView.stop();
                dialog.dismiss();
                stopWarnAudio();
                stopAlertAudio();
            }
        });

        int width = vb.ivActionUrl.getMaxWidth();
        int height = vb.ivActionUrl.getMaxHeight();
        final RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img).override(width, height).circleCrop();
        // A String image path is resolved through APIStore.buildImgPath and loaded as an animation
        // when it ends in ".gif". Other non-null values go to Glide as they are. With no image,
        // the action name picks a drawable, and the error image is used when the name is empty
        // too.
        if (actionUrl != null) {
            if (actionUrl instanceof String) {
                String imgUrl = (String) APIStore.buildImgPath(actionUrl);
                if (imgUrl != null && imgUrl.endsWith(".gif")) {
                    GlideUtils.with(vb.ivActionUrl).displayImageToGif(vb.ivActionUrl, imgUrl, options);
                } else {
                    GlideUtils.with(vb.ivActionUrl).displayImage(vb.ivActionUrl, imgUrl, options);
                }
            } else {
                GlideUtils.with(vb.ivActionUrl).displayImage(vb.ivActionUrl, actionUrl, options);
            }
        } else {
            if (TextUtils.isEmpty(actionName)) {
                GlideUtils.with(vb.ivActionUrl).displayImage(vb.ivActionUrl, R.mipmap.comm_err_simple_img, options);
            } else {
                vb.ivActionUrl.setImageDrawable(DrawableUtil.getDrawable(actionName));
            }
        }
        vb.timeView.setOnFinishListener(new CircleTimeView.OnFinishListener() {
            @Override
            public void onTick(long progress, long maxProgress) {
                // Plays the warning sound on each tick once 5000 ms or less remain; for a 60000 ms
                // countdown that starts at progress 55000.
                if ((maxProgress - progress) <= 5000) {
                    playWarnAudio();
                }
                timerResult.progress = TimerResult.toSeconds(progress);
                timerResult.maxProgress = TimerResult.toSeconds(maxProgress);
            }

            @Override
            public void finish() {
                stopWarnAudio();
                playAlertAudio();
                stopAlertAudio();
                if (result == null) return;
                timerResult.progress = timerResult.maxProgress;
                result.onChange(timerResult);
                getSupportFragmentManager().beginTransaction().remove(dialog).commitNowAllowingStateLoss();
            }
        });

        if (TextUtils.isEmpty(maxProgress)) maxProgress = "60";
        if (TextUtils.isEmpty(progress)) progress = "0";

        long maxTime = TimerResult.toMilliseconds(maxProgress);
        long progressTime = TimerResult.toMilliseconds(progress);
        maxTime = Math.max(maxTime, progressTime);

        if (maxTime == 0) {
            if (result == null) return;
            result.onChange(timerResult);
        } else {
            changeTimeView(vb.timeView, progressTime, maxTime, actionName);
        }
    }

    /**
     * Chooses dialog or inline from the mode stored in ModelManager. A result whose mode matches
     * the stored mode is passed on. A result carrying the other mode means the user switched
     * surface: that mode is saved and this method runs again at the reported progress with the
     * original max. Example: inline at 25 of 60, a tap reports the dialog mode, which is saved,
     * and the dialog opens at 25 of 60.
     */
    private void handleAerobicsClockTimerDialog(final Object actionUrl, final String actionName, final int position, final int recordPosition, final String progress, final String maxProgress, final RcvChange<TimerResult> result) {
        String modelManager = ModelManager.queryModel();
        if ("MODEL_DIALOG".equals(modelManager)) {
            showAerobicsClockTimerDialog(actionUrl, actionName, progress, maxProgress, new RcvChange<TimerResult>() {
                @Override
                public void onChange(TimerResult t) {
                    if (t.model.equals(ModelManager.queryModel())) {
                        if (result == null) return;
                        result.onChange(t);
                    } else if ("MODEL_VIEW".equals(t.model)) {
                        ModelManager.saveModel("MODEL_VIEW");
                        handleAerobicsClockTimerDialog(actionUrl, actionName, position, recordPosition, t.progress, maxProgress, result);
                    }
                }
            });
        } else {
            showAerobicsClockTimer(position, recordPosition, progress, maxProgress, new RcvChange<TimerResult>() {
                @Override
                public void onChange(TimerResult t) {
                    if (t.model.equals(ModelManager.queryModel())) {
                        if (result == null) return;
                        result.onChange(t);
                    } else if ("MODEL_DIALOG".equals(t.model)) {
                        ModelManager.saveModel("MODEL_DIALOG");
                        handleAerobicsClockTimerDialog(actionUrl, actionName, position, recordPosition, t.progress, maxProgress, result);
                    }
                }
            });
        }
    }

    /**
     * Inline rest countdown. It follows showAerobicsClockTimer, but ticks only update the local
     * result and are not written into the record.
     */
    private void showClockTimer(final int position, final int recordPosition, String progress, String maxProgress, final RcvChange<TimerResult> result) {
        final TimerResult timerResult = new TimerResult(progress, maxProgress, "MODEL_VIEW");
        final FrameLayout container = getViewBinding().TimeViewContainer;

        removeClockTimer();

        final ActionMutable action = mAdapter.getItem(position);
        final ActionItem actionItem = action.actionItem;

        List<Record> records = action.actionItem.records;
        if (records == null || records.isEmpty()) return;
        if (recordPosition > records.size() - 1) return;
        Record record = actionItem.records.get(recordPosition);

        container.setTag(new String[]{actionItem.id, record.id});
        final LayoutClockTimerBinding vb = LayoutClockTimerBinding.inflate(getLayoutInflater(), container, false);
        container.addView(vb.getRoot());
        RxView.addClick(vb.timeView, new RxIAction() {
            @Override
            public void onClick(View v) {
                vb.timeView.stop();
                container.removeAllViews();
                container.setTag(null);
                timerResult.model = "MODEL_DIALOG";
                if (result == null) return;
                result.onChange(timerResult);
            }
        });
        vb.timeView.setOnFinishListener(new CircleTimeView.OnFinishListener() {
            @Override
            public void onTick(long progress, long maxProgress) {
                timerResult.progress = TimerResult.toSeconds(progress);
                timerResult.maxProgress = TimerResult.toSeconds(maxProgress);
            }

            @Override
            public void finish() {
                container.removeAllViews();
                container.setTag(null);
                if (result == null) return;
                timerResult.progress = timerResult.maxProgress;
                result.onChange(timerResult);
            }
        });

        // Same defaults as the aerobic timer: empty max "60", empty progress "0", max raised to
        // the progress, and an immediate report when both are zero.
        if (TextUtils.isEmpty(maxProgress)) maxProgress = "60";
        if (TextUtils.isEmpty(progress)) progress = "0";

        long maxTime = TimerResult.toMilliseconds(maxProgress);
        long progressTime = TimerResult.toMilliseconds(progress);
        maxTime = Math.max(maxTime, progressTime);

        if (maxTime == 0) {
            if (result == null) return;
            result.onChange(timerResult);
        } else {
            changeTimeView(vb.timeView, progressTime, maxTime);
        }
    }

    /**
     * Dialog rest countdown with ±10 s buttons. An outside tap reports the inline mode so the
     * dispatcher moves it inline; close and skip stop it and report the current progress in dialog
     * mode.
     */
    private void showClockTimerDialog(String progress, String maxProgress, final RcvChange<TimerResult> result) {
        final TimerResult timerResult = new TimerResult(progress, maxProgress, "MODEL_DIALOG");
        final DialogCountDownOperateBinding vb = DialogCountDownOperateBinding.inflate(getLayoutInflater());
        final RxCustomDialog dialog = new RxCustomDialog(vb.getRoot());
        dialog.setTouchOutside(false);
        dialog.setCancelBackKey(false);
        dialog.setOnOutsideListener(new RxSystemDialog.OnOutsideListener() {
            @Override
            public void onOutside() {
                vb.timeView.stop();
                dialog.dismiss();
                stopWarnAudio();
                stopAlertAudio();
                timerResult.model = "MODEL_VIEW";
                if (result == null) return;
                result.onChange(timerResult);
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, vb.getClass().getName()).commitNowAllowingStateLoss();
        RxView.addClick(vb.tvClose, new RxIAction() {
            @Override
            public void onClick(View v) {
                vb.timeView.stop();
                dialog.dismiss();
                stopWarnAudio();
                stopAlertAudio();
                if (result == null) return;
                result.onChange(timerResult);
            }
        });
        RxView.addClick(vb.btnReduce, new RxIAction() {
            // Restarts the countdown with the current progress and a max 10000 ms lower, for
            // example 60000 becomes 50000.
            @Override
            public void onClick(View v) {
                long maxProgress = vb.timeView.getMaxProgress();
                long progress = vb.timeView.getProgress();
                changeTimeView(vb.timeView, progress, maxProgress - 10 * 1000);
            }
        });
        RxView.addClick(vb.btnIncrease, new RxIAction() {
            // Restarts with a max 10000 ms higher, for example 60000 becomes 70000.
            @Override
            public void onClick(View v) {
                long maxProgress = vb.timeView.getMaxProgress();
                long progress = vb.timeView.getProgress();
                changeTimeView(vb.timeView, progress, maxProgress + 10 * 1000);
            }
        });
        RxView.addClick(vb.btnSkip, new RxIAction() {
            @Override
            public void onClick(View v) {
                vb.timeView.stop();
                dialog.dismiss();
                stopWarnAudio();
                stopAlertAudio();
                if (result == null) return;
                result.onChange(timerResult);
            }
        });
        vb.timeView.setOnFinishListener(new CircleTimeView.OnFinishListener() {
            @Override
            public void onTick(long progress, long maxProgress) {
                if ((maxProgress - progress) <= 5000) {
                    playWarnAudio();
                }
                timerResult.progress = TimerResult.toSeconds(progress);
                timerResult.maxProgress = TimerResult.toSeconds(maxProgress);
            }

            @Override
            public void finish() {
                stopWarnAudio();
                playAlertAudio();
                stopAlertAudio();
                if (result == null) return;
                timerResult.progress = timerResult.maxProgress;
                result.onChange(timerResult);
                getSupportFragmentManager().beginTransaction().remove(dialog).commitNowAllowingStateLoss();
            }
        });

        if (TextUtils.isEmpty(maxProgress)) maxProgress = "60";
        if (TextUtils.isEmpty(progress)) progress = "0";

        long maxTime = TimerResult.toMilliseconds(maxProgress);
        long progressTime = TimerResult.toMilliseconds(progress);
        maxTime = Math.max(maxTime, progressTime);

        if (maxTime == 0) {
            if (result == null) return;
            result.onChange(timerResult);
        } else {
            changeTimeView(vb.timeView, progressTime, maxTime);
        }
    }

    /**
     * Same dispatch as handleAerobicsClockTimerDialog for rest countdowns, except that a surface
     * switch carries the reported max along with the progress, so a max changed with ±10 s
     * survives the switch.
     */
    private void handleClockTimerDialog(final int position, final int recordPosition, final String progress, final String maxProgress, final RcvChange<TimerResult> result) {
        String modelManager = ModelManager.queryModel();
        if ("MODEL_DIALOG".equals(modelManager)) {
            showClockTimerDialog(progress, maxProgress, new RcvChange<TimerResult>() {
                @Override
                public void onChange(TimerResult t) {
                    if (t.model.equals(ModelManager.queryModel())) {
                        if (result == null) return;
                        result.onChange(t);
                    } else if ("MODEL_VIEW".equals(t.model)) {
                        ModelManager.saveModel("MODEL_VIEW");
                        handleClockTimerDialog(position, recordPosition, t.progress, t.maxProgress, result);
                    }
                }
            });
        } else {
            showClockTimer(position, recordPosition, progress, maxProgress, new RcvChange<TimerResult>() {
                @Override
                public void onChange(TimerResult t) {
                    if (t.model.equals(ModelManager.queryModel())) {
                        if (result == null) return;
                        result.onChange(t);
                    } else if ("MODEL_DIALOG".equals(t.model)) {
                        ModelManager.saveModel("MODEL_DIALOG");
                        handleClockTimerDialog(position, recordPosition, t.progress, t.maxProgress, result);
                    }
                }
            });
        }
    }

    /**
     * Round timer for interval rounds. A preparation countdown runs first, then each remaining
     * round runs a training phase followed by a rest phase. There are repeatTimes minus
     * completeNum rounds; with 3 and 1 there are two. Each phase's finish scans the list for the
     * first unfinished phase and starts it. curIndex stays -1 during preparation, so those ticks
     * are not recorded.
     */
    private void showClockTimerStatusDialog(String repeatTimes, String prepareTime, String trainingTime, String intervalTime, String completeNum, final RcvChange<TimerResult> result) {
        TimerResult timerResult = new TimerResult(ValueUtil.toInteger(completeNum), "MODEL_DIALOG");
        final int times = ValueUtil.toInteger(repeatTimes);
        final long ready = ValueUtil.toLong(prepareTime);
        final long training = ValueUtil.toLong(trainingTime);
        final long interval = ValueUtil.toLong(intervalTime);
        final int complete = ValueUtil.toInteger(completeNum);
        final int[] curIndex = new int[]{-1};

        int howManyIsLeft = times - complete;
        final List<Repeat> repeats = new LinkedList<>();
        for (int i = 0; i < howManyIsLeft; i++) {
            repeats.add(new Repeat(training, interval));
        }
        final DialogCountDownStatusBinding vb = DialogCountDownStatusBinding.inflate(getLayoutInflater());
        final RxCustomDialog dialog = new RxCustomDialog(vb.getRoot());
        dialog.setTouchOutside(false);
        dialog.setCancelBackKey(false);
        // Outside taps are ignored here, so this dialog never switches to the inline surface.
        dialog.setOnOutsideListener(new RxSystemDialog.OnOutsideListener() {
            @Override
            public void onOutside() {
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, vb.getClass().getName()).commitNowAllowingStateLoss();

        vb.SegmentLine.setMaxProgress(times);//设置最大圈数
        vb.SegmentLine.setCurProgress(complete);//设置当前圈数

        // Close stops everything and reports the rounds counted so far.
        RxView.addClick(vb.tvClose, new RxIAction() {
            @Override
            public void onClick(View v) {
                vb.timeView.stop();
                dialog.dismiss();
                stopWarnAudio();
                stopAlertAudio();
                if (result == null) return;
                result.onChange(timerResult);
            }
        });
        vb.timeView.setOnFinishListener(new CircleTimeView.OnFinishListener() {
            @Override
            public void onTick(long progress, long maxProgress) {
                if ((maxProgress - progress) <= 5000) {
                    playWarnAudio();
                }
                // Ticks are stored in the current round's training or rest field depending on
                // which phase is marked done. The finish handler uses a non-zero value as the sign
                // that a phase has already run.
                if (curIndex[0] == -1) return;
                Repeat status = repeats.get(curIndex[0]);
                if (!status.isCompleteTrainingTime) {
                    status.useTrainingTime = progress;
                } else {
                    status.useIntervalTime = progress;
                }
            }

            @Override
            public void finish() {
                stopWarnAudio();
                playAlertAudio();
                stopAlertAudio();
                // With rounds left, the loop resumes at the first phase not yet run. A round whose
                // training time is 0 skips straight to its rest, and a rest of 0 skips straight to
                // counting the round.
                if (!repeats.isEmpty()) {
                    for (int i = 0; i < repeats.size(); i++) {
                        curIndex[0] = i;
                        Repeat status = repeats.get(curIndex[0]);
                        // Training for this round has not run and has a length, so it starts and
                        // the handler returns until that countdown finishes.
                        if (status.useTrainingTime == 0 && status.trainingTime != 0) {
                            int startColor = Color.parseColor("#FC686F");
                            int midColor = Color.parseColor("#FD7C61");
                            int endColor = Color.parseColor("#FF934C");
                            vb.tvTitle.setText("修炼中");
                            changeTimeView(vb.timeView, TimerResult.toMilliseconds(status.trainingTime), startColor, midColor, endColor);
                            return;
                        }
                        status.isCompleteTrainingTime = true;
                        status.useTrainingTime = status.trainingTime;
                        // Training is now marked done; the rest phase starts if it has not run and
                        // has a length.
                        if (status.useIntervalTime == 0 && status.intervalTime != 0) {
                            int startColor = Color.parseColor("#5844EC");
                            int midColor = Color.parseColor("#317FF5");
                            int endColor = Color.parseColor("#0AB8FD");
                            vb.tvTitle.setText("休息中");
                            changeTimeView(vb.timeView, TimerResult.toMilliseconds(status.intervalTime), startColor, midColor, endColor);
                            return;
                        }
                        if (status.isCompleteIntervalTime) {
                            continue;
                        }
                        // Count goes up once per set whose rest has ended. The segment bar then
                        // moves to the completed rounds plus that set's position in the queue plus one.
                        timerResult.count += 1;//修炼完成的组数
                        status.useIntervalTime = status.intervalTime;
                        status.isCompleteIntervalTime = true;
                        vb.SegmentLine.setCurProgress(complete + curIndex[0] + 1);
                        // After the last round, the count is set to the full repeatTimes,
                        // reported, and the dialog is removed. For 3 repeats with 1 already done,
                        // the bar moves 1→2→3 across the two rounds.
                        if ((curIndex[0] + 1) == repeats.size()) {
                            if (result != null) {
                                timerResult.count = times;
                                result.onChange(timerResult);
                            }
                            getSupportFragmentManager().beginTransaction().remove(dialog).commitNowAllowingStateLoss();
                            return;
                        }
                    }
                } else {
                    // No rounds left: the preparation finish reports the starting count and closes
                    // the dialog.
                    if (result != null) {
                        result.onChange(timerResult);
                    }
                    getSupportFragmentManager().beginTransaction().remove(dialog).commitNowAllowingStateLoss();
                }
            }
        });

        // The preparation countdown starts first; its finish runs the round loop above.
        int startColor = Color.parseColor("#FF6666");
        int midColor = Color.parseColor("#FF3253");
        int endColor = Color.parseColor("#FF0F47");
        vb.tvTitle.setText("倒计时");
        changeTimeView(vb.timeView, TimerResult.toMilliseconds(ready), startColor, midColor, endColor);
    }

    /**
     * Inline count-up from the given progress, replacing any existing inline timer and tagging the
     * container with this action and set. A tap stops it and reports the dialog mode so the
     * dispatcher moves it into a dialog. Each tick stores seconds in the result.
     */
    private void showStartTimer(final int position, final int recordPosition, String progress, final RcvChange<TimerResult> result) {
        final TimerResult timerResult = new TimerResult(progress, "MODEL_VIEW");
        final FrameLayout container = getViewBinding().TimeViewContainer;

        removeClockTimer();

        final ActionMutable action = mAdapter.getItem(position);
        final ActionItem actionItem = action.actionItem;

        List<Record> records = action.actionItem.records;
        if (records == null || records.isEmpty()) return;
        if (recordPosition > records.size() - 1) return;
        Record record = actionItem.records.get(recordPosition);

        container.setTag(new String[]{actionItem.id, record.id});
        final LayoutClockTimingBinding vb = LayoutClockTimingBinding.inflate(getLayoutInflater(), container, false);
        container.addView(vb.getRoot());
        RxView.addClick(vb.timeView, new RxIAction() {
            @Override
            public void onClick(View v) {
                vb.timeView.stop();
                container.removeAllViews();
                timerResult.model = "MODEL_DIALOG";
                if (result == null) return;
                result.onChange(timerResult);
            }
        });
        vb.timeView.setOnFinishListener(new RoundTimeView.OnFinishListener() {
            @Override
            public void onTick(long progress) {
                timerResult.progress = TimerResult.toSeconds(progress);
            }

            @Override
            public void onFinish(long progress) {
                if (result == null) return;
                result.onChange(timerResult);
            }
        });

        // An empty progress starts counting from 0.
        if (TextUtils.isEmpty(progress)) progress = "0";
        long progressTime = TimerResult.toMilliseconds(progress);
        changeTimeView(vb.timeView, progressTime);
    }

    /**
     * Dialog count-up. An outside tap reports the inline mode; close and complete both stop it and
     * report the elapsed seconds, which the row receives through event.onTiming.
     */
    private void showStartTimerDialog(String progress, final RcvChange<TimerResult> result) {
        final TimerResult timerResult = new TimerResult(progress, "MODEL_DIALOG");
        final DialogCountDownBinding vb = DialogCountDownBinding.inflate(getLayoutInflater());
        final RxCustomDialog dialog = new RxCustomDialog(vb.getRoot());
        dialog.setTouchOutside(false);
        dialog.setCancelBackKey(false);
        dialog.setOnOutsideListener(new RxSystemDialog.OnOutsideListener() {
            @Override
            public void onOutside() {
                dialog.dismiss();
                vb.timeView.stop();

                timerResult.model = "MODEL_VIEW";
                if (result == null) return;
                result.onChange(timerResult);
            }
        });
        dialog.show(getSupportFragmentManager(), vb.getClass().getName());
        RxView.addClick(vb.tvClose, new RxIAction() {
            @Override
            public void onClick(View v) {
                vb.timeView.stop();
                dialog.dismiss();
                if (result == null) return;
                result.onChange(timerResult);
            }
        });
        RxView.addClick(vb.btnComplete, new RxIAction() {
            @Override
            public void onClick(View v) {
                vb.timeView.stop();
                dialog.dismiss();
                if (result == null) return;
                result.onChange(timerResult);
            }
        });
        vb.timeView.setOnFinishListener(new RoundTimeView.OnFinishListener() {
            @Override
            public void onTick(long progress) {
                timerResult.progress = TimerResult.toSeconds(progress);
            }

            @Override
            public void onFinish(long progress) {
                if (result == null) return;
                result.onChange(timerResult);
            }
        });

        if (TextUtils.isEmpty(progress)) progress = "0";
        long progressTime = TimerResult.toMilliseconds(progress);
        changeTimeView(vb.timeView, progressTime);
    }

    /**
     * Mode dispatcher for count-up timers. A result in the stored mode goes to the row; a switch
     * saves the new mode and reopens the other surface at the reported progress.
     */
    private void handleTimer(final int position, final int recordPosition, final String progress, final RcvChange<TimerResult> result) {
        String modelManager = ModelManager.queryModel();
        if ("MODEL_DIALOG".equals(modelManager)) {
            showStartTimerDialog(progress, new RcvChange<TimerResult>() {
                @Override
                public void onChange(TimerResult t) {
                    if (t.model.equals(ModelManager.queryModel())) {
                        if (result == null) return;
                        result.onChange(t);
                    } else if ("MODEL_VIEW".equals(t.model)) {
                        ModelManager.saveModel("MODEL_VIEW");
                        handleTimer(position, recordPosition, t.progress, result);
                    }
                }
            });
        } else {
            showStartTimer(position, recordPosition, progress, new RcvChange<TimerResult>() {
                @Override
                public void onChange(TimerResult t) {
                    if (t.model.equals(ModelManager.queryModel())) {
                        if (result == null) return;
                        result.onChange(t);
                    } else if ("MODEL_DIALOG".equals(t.model)) {
                        ModelManager.saveModel("MODEL_DIALOG");
                        handleTimer(position, recordPosition, t.progress, result);
                    }
                }
            });
        }
    }

    /*
     * 添加动作
     */
    private void handleAction(SelectAction action) {
        // A null selection, for example a result without data, is ignored.
        if (action == null) return;
        submitAddAction(action);
    }

    /*
     * 提交添加模板动作
     */
    private void submitAddAction(final SelectAction action) {
        if (!TextUtils.isEmpty(action.name)) {
            addStartScienceAction("", action.name, action.actionIds);
        } else {
            addStartScienceAction(action.actionIds, "", "");
        }
    }

    /**
     * Same argument mapping as submitAddAction, with the target row's dailyActionId first.
     */
    private void replaceStartScienceAction(String dailyActionId, SelectAction action) {
        if (!TextUtils.isEmpty(action.name)) {
            replaceStartScienceAction(dailyActionId, "", action.name, action.actionIds);
        } else {
            replaceStartScienceAction(dailyActionId, action.actionIds, "", "");
        }
    }

    /////////////////////////////////////////////////////////API/////////////////////////////////////////////////////////////////////////////

    private void queryScienceTask() {
        if (TextUtils.isEmpty(getPlanDailyId())) return;
        ActionPlanStore.queryScienceTask(getPlanDailyId(), new Listener<String>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(String recordId) {
                if (TextUtils.isEmpty(recordId)) {
                    return;
                }
                setDailyRecordId(recordId);
                queryStartScienceTask();
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                closeLoading();
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }

    /**
     * Loads the record's actions and replaces the whole list, each ActionItem wrapped in an
     * ActionMutable with null as its second argument, then recounts the totals. A null list leaves
     * the rows as they are. Loading closes in onFinish.
     */
    private void queryStartScienceTask() {
        ActionPlanStore.queryStartScienceTask(getDailyRecordId(), new Listener<List<ActionItem>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(List<ActionItem> actions) {
                if (actions == null) return;
                List<ActionMutable> actionMutables = new LinkedList<>();
                for (ActionItem action : actions) {
                    actionMutables.add(new ActionMutable(action, null));
                }
                mAdapter.updateItems(actionMutables);
                countActionData(mAdapter.getItems());
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }

        }, new RcvChange<HistoryPlan>() {
            @Override
            public void onChange(HistoryPlan plan) {
                WriteNotesManager.save(plan.remarks);//刷新备注

                setDailyRecordTitle(plan.dailyTitle);//刷新模版名称
                getViewBinding().editName.setTag(ValueUtil.toString(plan.dailyTitle));
                getViewBinding().editName.setText(ValueUtil.toString(plan.dailyTitle));

            }
        }, getLifecycle());
    }

    /**
     * Sends the elapsed time in whole seconds, cast from the watch's milliseconds, so 125900
     * becomes 125. On success it posts plan and history refreshes and reports true; on failure
     * only a toast is shown and the callback is never reached.
     */
    private void completeStartScienceTask(final RcvChange<Boolean> result) {
        int timeSeconds = (int) (getViewBinding().rxWatchView.getOffset() / 1000);
        APIStore.completeStartScienceTask(getDailyRecordId(), timeSeconds, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> t) {
                if (t == null) return;
                RxNotify.post(EVENT_COMPLETE_PLAN.REFRESH);
                RxNotify.post(EVENT_HISTORY_RECORD.REFRESH);

                closeLoading();
                if (result == null) return;
                result.onChange(true);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                closeLoading();
            }

            @Override
            public void onFinish() {

            }
        }, getLifecycle());
    }

    /**
     * Deletes the whole record; on success it broadcasts refreshes, closes loading and finishes
     * the screen. A failure keeps the screen open with a toast.
     */
    private void deleteStartScienceTask(String dailyRecordId) {
        APIStore.deleteStartScienceTask(dailyRecordId, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> t) {
                if (t == null) return;
                RxNotify.post(EVENT_COMPLETE_PLAN.REFRESH);
                RxNotify.post(EVENT_HISTORY_RECORD.REFRESH);

                closeLoading();
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
                closeLoading();
            }

            @Override
            public void onFinish() {

            }

        });
    }


    /**
     * Fire-and-forget note upload: success is ignored and failure shows a toast, while the local
     * copy in WriteNotesManager stays as saved.
     */
    private void submitStartScienceWriteNotes(String notes) {
        APIStore.submitStartScienceWriteNotes(getDailyRecordId(), notes, new Listener<Result<Object>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<Object> t) {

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
     * On success the list is re-queried and a folder refresh is posted. A record that has no
     * stored title yet is given the placeholder name in a follow-up call.
     */
    private void addStartScienceAction(String planActionIds, final String name, String actionInfoIds) {
        APIStore.addStartScienceAction(getDailyRecordId(), planActionIds, name, actionInfoIds, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> t) {
                if (t == null) return;
                queryStartScienceTask();
                RxNotify.post(NotifyType.REFRESH_FOLDER);
                if (TextUtils.isEmpty(getDailyRecordTitle())) {
                    submitStartScienceActionTitle("未命名模板");
                }
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /**
     * Replacement goes through the template-plan replace endpoint using the row's id; on success
     * the list is re-queried and folders refresh.
     */
    private void replaceStartScienceAction(String id, String planActionIds, String name, String actionInfoIds) {
        APIStore.personalTemplatePlanReplaceActionScience(id, planActionIds, name, actionInfoIds, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> t) {
                if (t == null) return;
                queryStartScienceTask();
                RxNotify.post(NotifyType.REFRESH_FOLDER);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /*
     * 删除动作内容
     */
    private void deleteStartScienceAction(String id) {
        APIStore.deleteStartScienceAction(id, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> t) {
                if (t == null) return;
                queryStartScienceTask();
                RxNotify.post(NotifyType.REFRESH_FOLDER);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /*
     * 修改动作顺序
     */
    private void sortStartScienceAction(String id, String sortId) {
        APIStore.sortPersonalTemplatePlanScience(id, sortId, new Listener<Result<Object>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<Object> t) {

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

    /*
     * 提交模版名称
     */
    private void submitStartScienceActionTitle(final String title) {
        APIStore.submitStartScienceActionTitle(getDailyRecordId(), title, new Listener<Result<Object>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<Object> t) {
                if (t == null) return;
                setDailyRecordTitle(title);
                CursorUtil.moveToTextEnd(getViewBinding().editName);
                getViewBinding().editName.setTag(title);
                getViewBinding().editName.setText(title);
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

    /*
     * 训练备注
     */
    private void submitStartScienceActionNote(final ActionItem actionItem) {
        APIStore.submitStartScienceActionNote(actionItem.dailyActionId, actionItem.trainingNote, new Listener<Result<Object>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Result<Object> t) {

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

    /*
     * 训练模版动作有氧时间
     */
    private void modifyStartScienceActionAerobic(final ActionItem item) {
        APIStore.modifyStartScienceActionAerobic(item, new Listener<Result<Synergy>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Synergy> t) {
                if (t == null) return;
                item.aerobics.dailyActionId = t.data.id;
                item.aerobics.dailyActionInfoId = t.data.dailyActionInfoRecordId;
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /*
     * 删除有氧动作
     */
    private void deleteStartScienceActionAerobic(final ActionItem item) {
        APIStore.deleteStartScienceActionAerobic(item, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> t) {

            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
            }
        }, getLifecycle());
    }

    /**
     * For a delete, the set's inline timer is removed while the record can still be looked up by
     * index. An out-of-range index returns before the store call, so nothing is sent. The change
     * itself is sent by ActionListStore under this screen's lifecycle.
     */
    private void modifyTemplateActionRecord(final ActionMutable action, final int actionIndex, final int recordIndex, EventType eventType) {
        if (EventType.DELETE == eventType) {
            List<Record> records = action.actionItem.records;
            if (records == null || records.isEmpty()) return;
            if (recordIndex > records.size() - 1) return;
            removeClockTimerByRecordId(action.actionItem.records.get(recordIndex).id);
        }
        ActionListStore.modifyTemplateActionRecord_(
                getActivity(),
                action, actionIndex, recordIndex, eventType,
                getLifecycle());
    }

    /**
     * Sends a group change with the record id and the inner action and record positions.
     */
    private void modifyTemplateActionGroup(final ActionMutable action, List<Integer> actionIndexList, List<Integer> recordIndexList, EventType eventType) {
        ActionListStore.modifyTemplateActionGroup_(
                getActivity(),
                getDailyRecordId(),
                action,
                actionIndexList,
                recordIndexList,
                eventType,
                getLifecycle());
    }
}
