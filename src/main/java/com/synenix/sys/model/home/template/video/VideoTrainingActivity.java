/*
 * Plays a chapter's training video beside a list of its action segments and measures the session
 * with a stopwatch. On creation, the plan, chapter and timing data come from intent extras. A
 * PeriodManage period keyed by a random id records the session's start and end, and the chapter's
 * actions are fetched; the first action's video becomes the player source. Player callbacks drive
 * the seek bar and time labels, and a tag on the seek bar flags a drag so progress updates pause
 * during a seek. The session can end by completing the plan on the server, by saving a resumable
 * task to TrainingTaskManger, or by simply closing the screen.
 */
package com.synenix.sys.model.home.template.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.app.base.view.activity.RxActivity;
import com.app.base.view.dialog.AbstractPopDialog;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.DateUtils;
import com.app.library.util.GlideUtils;
import com.app.library.widget.RxWatchView;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.dialog.date.DateTimeResult;
import com.app.library.widget.dialog.date.RxDateDialog;
import com.app.library.widget.dialog.date.RxTimeDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.app.player.VideoActivity;
import com.app.player.api.PlayerControl;
import com.app.player.api.PlayerFactory;
import com.app.player.enums.PlayMode;
import com.app.player.enums.PlayStatus;
import com.app.player.listener.IPlayListener;
import com.app.player.widget.PlayView;
import com.app.player.widget.progress.DragSeekBar;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionSegment;
import com.synenix.sys.api.bean.CurriculumAction;
import com.synenix.sys.api.enums.TrainType;
import com.synenix.sys.api.event.EVENT_COMPLETE_PLAN;
import com.synenix.sys.api.event.EVENT_HISTORY_RECORD;
import com.synenix.sys.api.manager.PeriodManage;
import com.synenix.sys.api.manager.TrainingTaskManger;
import com.synenix.sys.api.manager.WriteNotesManager;
import com.synenix.sys.comm.listener.ICheckChange;
import com.synenix.sys.comm.listener.ISelectChange;
import com.synenix.sys.comm.utils.DrawableUtil;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityVideoTrainingBinding;
import com.synenix.sys.databinding.DialogRegulatorBinding;
import com.synenix.sys.databinding.DialogTipCompleteTrainingBinding;
import com.synenix.sys.databinding.DialogTipHadActionBinding;
import com.synenix.sys.databinding.LayoutPopMenuVideoActionMoreBinding;
import com.synenix.sys.databinding.RcvItemTrainingChapterVideoBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 课程视频开始训练
 */
public class VideoTrainingActivity extends RxActivity<ActivityVideoTrainingBinding> implements IPlayListener, DragSeekBar.ProgressChangeListener {

    /**
     * Intent extra keys. The first seven are public and shared with other screens; the three
     * chapter and curriculum keys below are only written by the two newIntent methods.
     */
    public final static String KEY_PLAN_DAILY_RECORD_TRAIN_TIMES = "KEY_PLAN_DAILY_RECORD_TRAIN_TIMES";
    public final static String KEY_PLAN_DAILY_RECORD_IS_TIMING = "KEY_PLAN_DAILY_RECORD_IS_TIMING";
    public final static String KEY_PLAN_ID = "KEY_PLAN_ID";
    public final static String KEY_PLAN_DAILY_ID = "KEY_PLAN_DAILY_ID";
    public final static String KEY_PLAN_DAILY_RECORD_ID = "KEY_PLAN_DAILY_RECORD_ID";
    public final static String KEY_PLAN_DAILY_RECORD_SELECT_ACTION_IDS = "KEY_PLAN_DAILY_RECORD_SELECT_ACTION_IDS";
    public final static String KEY_PLAN_DAILY_RECORD_NOTE_CONTENT = "KEY_PLAN_DAILY_RECORD_NOTE_CONTENT";
    private final static String KEY_CURRICULUM_ID = "KEY_CURRICULUM_ID";
    private final static String KEY_CHAPTER_ID = "KEY_CHAPTER_ID";
    private final static String KEY_CHAPTER_TITLE = "KEY_CHAPTER_TITLE";

    /**
     * Rebuilds the launch intent from the task that saveHistory stored. The task keeps its offset
     * in milliseconds, and it is divided by 1000 here because onViewBinding treats
     * KEY_PLAN_DAILY_RECORD_TRAIN_TIMES as seconds. The saved task is cleaned only after all its
     * fields are copied, so the order of these steps matters.
     */
    public final static Intent newIntent(Context mContext) {
        TrainingTaskManger.ActionTask task = TrainingTaskManger.query();
        Intent intent = new Intent(mContext, VideoTrainingActivity.class);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_TRAIN_TIMES, task.offset / 1000);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_IS_TIMING, task.isTiming);
        intent.putExtra(KEY_PLAN_ID, task.planId);
        intent.putExtra(KEY_PLAN_DAILY_ID, task.planDailyId);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_ID, task.planDailyRecordId);
        intent.putStringArrayListExtra(KEY_PLAN_DAILY_RECORD_SELECT_ACTION_IDS, task.selectActionIds);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_NOTE_CONTENT, task.noteContent);
        intent.putExtra(KEY_CURRICULUM_ID, task.curriculumId);
        intent.putExtra(KEY_CHAPTER_ID, task.chapterId);
        intent.putExtra(KEY_CHAPTER_TITLE, task.chapterTitle);
        TrainingTaskManger.clean();
        return intent;
    }

    /**
     * Builds a fresh launch. trainTimes is in seconds, as onViewBinding multiplies it by 1000, and
     * actionContent becomes the note text that onViewBinding hands to WriteNotesManager.
     * KEY_PLAN_DAILY_RECORD_IS_TIMING is not set, so isTiming() reads false and the stopwatch
     * starts stopped.
     */
    public final static Intent newIntent(Context mContext, String planId, String planDailyId, String planDailyRecordId, long trainTimes, ArrayList<String> selectActionIds, String actionContent, String curriculumId, String chapterId, String chapterTitle) {
        // 开始视频学习
        Intent intent = new Intent(mContext, VideoTrainingActivity.class);
        intent.putExtra(KEY_PLAN_ID, planId);
        intent.putExtra(KEY_PLAN_DAILY_ID, planDailyId);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_ID, planDailyRecordId);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_TRAIN_TIMES, trainTimes);
        intent.putStringArrayListExtra(KEY_PLAN_DAILY_RECORD_SELECT_ACTION_IDS, selectActionIds);
        intent.putExtra(KEY_PLAN_DAILY_RECORD_NOTE_CONTENT, actionContent);
        intent.putExtra(KEY_CURRICULUM_ID, curriculumId);
        intent.putExtra(KEY_CHAPTER_ID, chapterId);
        intent.putExtra(KEY_CHAPTER_TITLE, chapterTitle);
        return intent;
    }

    /**
     * These getters read the current intent on every call instead of caching values, so an extra
     * written later with setFilePath is visible to them as well.
     */
    private String getPlanId() {
        return getIntent().getStringExtra(KEY_PLAN_ID);
    }

    private String getPlanDailyId() {
        return getIntent().getStringExtra(KEY_PLAN_DAILY_ID);
    }

    private String getPlanDailyRecordId() {
        return getIntent().getStringExtra(KEY_PLAN_DAILY_RECORD_ID);
    }

    /**
     * Seconds of training already recorded; 0 when the extra is absent.
     */
    private long getTrainTimes() {
        return getIntent().getLongExtra(KEY_PLAN_DAILY_RECORD_TRAIN_TIMES, 0);
    }

    private boolean isTiming() {
        return getIntent().getBooleanExtra(KEY_PLAN_DAILY_RECORD_IS_TIMING, false);
    }

    /**
     * Null when no ids were passed; getCurriculumAction checks for that before matching.
     */
    private ArrayList<String> getPlanDailyRecordSelectActionIds() {
        return getIntent().getStringArrayListExtra(KEY_PLAN_DAILY_RECORD_SELECT_ACTION_IDS);
    }

    private String getNoteContent() {
        return getIntent().getStringExtra(KEY_PLAN_DAILY_RECORD_NOTE_CONTENT);
    }

    private String getCurriculumId() {
        return getIntent().getStringExtra(KEY_CURRICULUM_ID);
    }

    private String getChapterId() {
        return getIntent().getStringExtra(KEY_CHAPTER_ID);
    }

    private String getChapterTitle() {
        return getIntent().getStringExtra(KEY_CHAPTER_TITLE);
    }

    public final static String KEY_FILE_PATH = "KEY_FILE_PATH";

    /**
     * Keeps the video path in the intent so that onRestart and the landscape button can reload the
     * same source after initVideoView has set it.
     */
    private void setFilePath(String filePath) {
        getIntent().putExtra(KEY_FILE_PATH, filePath);
    }

    private String getFilePath() {
        return getIntent().getStringExtra(KEY_FILE_PATH);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the exit animation after every finish call, including the ones made from dialogs
        // and network callbacks.
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_down_exit);
    }

    /*--------------------------- 钩子函数 --------------------------------------*/

    @Override
    protected void onViewBinding(ActivityVideoTrainingBinding viewBinding, Bundle savedInstanceState) {
        // A new period is made on each launch, keyed by a random UUID. The id is stored as the
        // stopwatch's tag further down, so every later handler can look the same period up again.
        PeriodManage.Period period = new PeriodManage.Period();
        period.id = UUID.randomUUID().toString();
        period.startTime = System.currentTimeMillis();
        // Train times are in seconds: 90 gives endTime = startTime + 90000, so the stopwatch
        // resumes from a 90000 ms offset. With no time passed, end equals start and the offset is
        // 0.
        period.endTime = period.startTime + (getTrainTimes() > 0 ? getTrainTimes() * 1000 : 0);
        viewBinding.rxWatchView.setOffset(period.endTime - period.startTime);
        // The start icon is visible only while the stopwatch is stopped; each handler below keeps
        // the two in step.
        viewBinding.ivStartTiming.setVisibility(isTiming() ? View.GONE : View.VISIBLE);
        PeriodManage.save(period);
        viewBinding.rxWatchView.setTag(period.id);
        if (isTiming()) {
            viewBinding.rxWatchView.start();
        }
        // Tapping the stopwatch opens the regulator dialog with the period's stored start and end
        // and whether the stopwatch is running. The callbacks below write the dialog's result back
        // into that same period.
        RxView.addClick(viewBinding.rxWatchView, new RxIAction() {
            @Override
            public void onClick(View view) {
                PeriodManage.Period period = PeriodManage.query((String) viewBinding.rxWatchView.getTag());
                Date startDate = new Date(period.startTime);
                Date endDate = new Date(period.endTime);
                boolean isChecked = viewBinding.rxWatchView.isTiming();
                showTimeRegulatorDialog(isChecked, startDate, endDate, new ISelectChange<Date, Date>() {
                    @Override
                    public void onChange(Date item1, Date item2) {
                        // A manual range replaces both ends of the period, and the stopwatch shows
                        // their difference as computed by DateUtils.differenceTime.
                        PeriodManage.Period period = PeriodManage.query((String) viewBinding.rxWatchView.getTag());
                        period.startTime = item1.getTime();
                        period.endTime = item2.getTime();
                        PeriodManage.save(period);
                        long time = DateUtils.differenceTime(item1.getTime(), item2.getTime());
                        viewBinding.rxWatchView.setOffset(time);
                    }
                }, new ICheckChange() {
                    @Override
                    public void onStart() {
                        // Entering self-record mode restarts the period at the current time but
                        // keeps the elapsed offset, so the end stays one offset after the new
                        // start. The sum is truncated to whole seconds, e.g. start+offset 65432
                        // becomes 65000.
                        PeriodManage.Period period = PeriodManage.query((String) viewBinding.rxWatchView.getTag());
                        long offset = viewBinding.rxWatchView.getOffset();
                        period.startTime = System.currentTimeMillis();
                        period.endTime = ((period.startTime + offset) / 1000) * 1000;
                        PeriodManage.save(period);

                        viewBinding.ivStartTiming.setVisibility(View.GONE);
                        viewBinding.rxWatchView.start();
                    }

                    @Override
                    public void onStop() {
                        // Stopping first freezes the offset, so the end written below is the start
                        // plus the final elapsed time.
                        viewBinding.rxWatchView.stop();

                        viewBinding.ivStartTiming.setVisibility(View.VISIBLE);

                        PeriodManage.Period period = PeriodManage.query((String) viewBinding.rxWatchView.getTag());
                        period.endTime = period.startTime + viewBinding.rxWatchView.getOffset();
                        PeriodManage.save(period);
                    }
                });
            }
        });

        // Starts the stopwatch directly without touching the period; the period is only rewritten
        // through the regulator dialog callbacks.
        RxView.addClick(viewBinding.ivStartTiming, new RxIAction() {
            @Override
            public void onClick(View view) {
                viewBinding.ivStartTiming.setVisibility(View.GONE);
                viewBinding.rxWatchView.start();
            }
        });

        RxView.addClick(viewBinding.tvComplete, new RxIAction() {
            @Override
            public void onClick(View view) {
                // 完成动作训练
                showTipCompleteActionDialog();
            }
        });

        RxView.addClick(viewBinding.ivSlices, new RxIAction() {
            @Override
            public void onClick(View view) {
                // Stores a resumable task and closes the screen.
                saveHistory();
            }
        });

        RxView.addClick(viewBinding.ivMore, new RxIAction() {
            @Override
            public void onClick(View view) {
                // The popup offers a save that closes the screen and a delete that asks for
                // confirmation.
                showSaveActionPopWindow(view);
            }
        });

        // The adapter must exist before getCurriculumAction, whose result fills it through
        // fillViewData.
        initListView(getActivity(), viewBinding.rcv);

        // The empty-state image is requested at the view's maximum width.
        RequestOptions options = GlideUtils.defaultOptions()
                .override(viewBinding.ivEmptyData.getMaxWidth());
        GlideUtils.with(viewBinding.ivEmptyData).displayImage(viewBinding.ivEmptyData, R.mipmap.comm_no_data, options);
        viewBinding.tvEmptyData.setText("暂无数据");
        getViewBinding().tvName.setText(ValueUtil.toString(getChapterTitle()));

        // Starts the network load; the player is only set up once actions arrive, so playback
        // callbacks cannot fire before then.
        getCurriculumAction();

        // 保存笔记内容
        WriteNotesManager.save(getNoteContent());
    }

    /**
     * The dialog edits a range shown on two labels whose Date values live in the view tags, while
     * its own watch mirrors the main stopwatch. listener receives a manually picked range, and
     * change is called when the mode switch flips: onStart when checked, onStop when unchecked.
     */
    private void showTimeRegulatorDialog(boolean isChecked, Date startDate, Date endDate, ISelectChange<Date, Date> listener, ICheckChange change) {
        DialogRegulatorBinding viewBinding = DialogRegulatorBinding.inflate(getLayoutInflater());
        RxCustomDialog customDialog = new RxCustomDialog(viewBinding.getRoot());
        // Outside taps and the back key are ignored, so the dialog closes only through tvClose or
        // btnComplete, and both of those detach the clock listener.
        customDialog.setTouchOutside(false);
        customDialog.setCancelBackKey(false);
        customDialog.show(getSupportFragmentManager(), viewBinding.getClass().getName());

        setNowDate(viewBinding.tvStartDate, startDate);
        setNowDate(viewBinding.tvEndDate, endDate);
        setTimeDate(viewBinding.tvTipStartDate, startDate);

        long offset = getViewBinding().rxWatchView.getOffset();
        viewBinding.rxWatchView.setOffset(offset);

        // The initial enabled state follows the switch's current state; the setChecked call at the
        // end brings it in line with isChecked.
        viewBinding.layStartDate.setEnabled(!viewBinding.switchModel.isChecked());
        viewBinding.layEndDate.setEnabled(!viewBinding.switchModel.isChecked());
        viewBinding.layTip.setVisibility(!viewBinding.switchModel.isChecked() ? View.INVISIBLE : View.VISIBLE);

        // While the dialog is open, each tick of the main stopwatch copies its time minus 2000
        // into the dialog's watch and shows the start as now minus that offset. For example, 62000
        // gives an offset of 60000 and a start label one minute in the past.
        getViewBinding().rxWatchView.setOnClockListener(new RxWatchView.OnClockListener() {
            @Override
            public void onTiming(long times) {
                long offset = times - 2000;
                viewBinding.rxWatchView.setOffset(offset);

                long t = System.currentTimeMillis() - offset;
                setTimeDate(viewBinding.tvTipStartDate, new Date(t));
            }
        });

        // Checked means self-record mode: the manual date rows are disabled and the live start and
        // end tips are shown.
        viewBinding.switchModel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewBinding.layStartDate.setEnabled(!isChecked);
                viewBinding.layEndDate.setEnabled(!isChecked);
                viewBinding.tvTipStartDate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                viewBinding.tvTipEndDate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                viewBinding.layTip.setVisibility(!isChecked ? View.INVISIBLE : View.VISIBLE);
                if (isChecked) {
                    // 自记模式
                    if (change != null) {
                        change.onStart();
                    }
                } else {
                    // 定时模式
                    if (change != null) {
                        change.onStop();
                    }
                    // Read after change.onStop(), which has just written the new end, so the
                    // labels show the stopped range.
                    PeriodManage.Period period = PeriodManage.query((String) getViewBinding().rxWatchView.getTag());
                    setNowDate(viewBinding.tvStartDate, new Date(period.startTime));
                    setNowDate(viewBinding.tvEndDate, new Date(period.endTime));
                }
            }
        });

        RxView.addClick(viewBinding.tvClose, new RxIAction() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                getViewBinding().rxWatchView.setOnClockListener(null);
            }
        });

        // A picked start is accepted only when DateUtils.differenceTime from it to the current end
        // is not negative. The end label's tag must already hold a Date.
        RxView.addClick(viewBinding.layStartDate, new RxIAction() {
            @Override
            public void onClick(View view) {
                // 选择开始日期
                showDateDialog((Date) viewBinding.tvStartDate.getTag(), new DateTimeResult() {
                    @Override
                    public void onResult(Date date) {
                        Date t2 = (Date) viewBinding.tvEndDate.getTag();
                        long time = DateUtils.differenceTime(date.getTime(), t2.getTime());
                        if (time < 0) {
                            showToast("选择时间错误");
                        } else {
                            setNowDate(viewBinding.tvStartDate, date);
                        }
                    }
                });
            }
        });

        // Same check in the other direction: the picked end must not fall before the start held in
        // the start label's tag.
        RxView.addClick(viewBinding.layEndDate, new RxIAction() {
            @Override
            public void onClick(View view) {
                // 选择结束日期
                showDateDialog((Date) viewBinding.tvEndDate.getTag(), new DateTimeResult() {
                    @Override
                    public void onResult(Date date) {
                        Date t1 = (Date) viewBinding.tvStartDate.getTag();
                        long time = DateUtils.differenceTime(t1.getTime(), date.getTime());
                        if (time < 0) {
                            showToast("选择时间错误");
                        } else {
                            setNowDate(viewBinding.tvEndDate, date);
                        }
                    }
                });

            }
        });

        // Unchecking the switch fires onStop only if it was checked. Both ends then become now,
        // and listener receives an empty range, so the main stopwatch is set to the difference of
        // two equal times.
        RxView.addClick(viewBinding.btnReset, new RxIAction() {
            @Override
            public void onClick(View view) {
                // 重置
                viewBinding.switchModel.setChecked(false);
                Date date = new Date();
                setNowDate(viewBinding.tvStartDate, date);
                setNowDate(viewBinding.tvEndDate, date);
                setTimeDate(viewBinding.tvTipStartDate, date);
                viewBinding.rxWatchView.setOffset(0);

                if (listener != null) {
                    listener.onChange(date, date);
                }
            }
        });

        RxView.addClick(viewBinding.btnComplete, new RxIAction() {
            @Override
            public void onClick(View view) {
                // 关闭对话框
                customDialog.dismiss();
                // 防止计时的过程中执行显示时间的代码
                getViewBinding().rxWatchView.setOnClockListener(null);
                // While the stopwatch is still running, the label dates are not applied; the
                // running period was already updated by onStart.
                if (getViewBinding().rxWatchView.isTiming()) {
                    return;
                }
                Date t1 = (Date) viewBinding.tvStartDate.getTag();
                Date t2 = (Date) viewBinding.tvEndDate.getTag();
                long time = DateUtils.differenceTime(t1.getTime(), t2.getTime());
                // A negative range is dropped silently, since the dialog has already been
                // dismissed.
                if (time < 0) {
                    return;
                }

                if (listener != null) {
                    listener.onChange(t1, t2);
                }
            }
        });

        // Called last so that the listeners above are in place. CompoundButton notifies only on an
        // actual change, so onStart or onStop runs only if isChecked differs from the switch's
        // current state.
        viewBinding.switchModel.setChecked(isChecked);
    }

    /**
     * Writes year/MM/dd HH:mm:ss with two-digit padding, e.g. month 7, day 5, 9:03:02 give
     * year/07/05 09:03:02. A null date displays the current time, but the tag keeps the Date
     * exactly as passed, and the pickers and btnComplete read that tag back.
     */
    private void setNowDate(TextView target, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        String date2 = String.format("%s/%s/%s", year, format(month), format(day));
        date2 += String.format(" %s:%s:%s", format(hour), format(minute), format(second));
        target.setText(date2);
        target.setTag(date);
    }

    /**
     * The time-only form has a leading space, e.g. " 09:03:02"; the tag is set the same way as in
     * setNowDate.
     */
    private void setTimeDate(TextView target, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        String date2 = String.format(" %s:%s:%s", format(hour), format(minute), format(second));
        target.setText(date2);
        target.setTag(date);
    }

    private String format(Number value) {
        // The pattern "00" pads to at least two digits: 7 becomes "07", while 123 stays "123".
        return new DecimalFormat("00").format(value);
    }

    /**
     * The segments in this adapter carry the isComplete flags that completePersonalTemplatePlan
     * and saveHistory read.
     */
    private RcvAdapter<ActionSegment, RcvHolder<RcvItemTrainingChapterVideoBinding>> mAdapter;
    /**
     * Stays -1 until onTrackReady stores the first positive duration. onRestart, onResume,
     * onChanged and the landscape button do nothing while it is -1.
     */
    private long videoDuration = -1;
    /**
     * Offset of the playable range; onTrackReady sets it to 0, so seek-bar progress equals player
     * position.
     */
    private long startDuration = -1;

    private void initListView(Context mContext, RecyclerView view) {
        mAdapter = new RcvAdapter<ActionSegment, RcvHolder<RcvItemTrainingChapterVideoBinding>>(mContext) {

            @Override
            public RcvHolder<RcvItemTrainingChapterVideoBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            private RcvItemTrainingChapterVideoBinding createViewBinding(ViewGroup parent) {
                return RcvItemTrainingChapterVideoBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemTrainingChapterVideoBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View mView, int viewIndex, int dataIndex) {
                        // Tapping an item turns its start-time text into a position with
                        // getVideoProgress and seeks the shared player; playback resumes in
                        // onSeekComplete.
                        ActionSegment segment = getItem(dataIndex);
                        long videoProgress = getVideoProgress(segment.videoStartSegment);
                        // 暂停正在播放的视频
                        PlayerControl.pause(getPlayer());
                        PlayerControl.seekTo(getPlayer(), videoDuration, videoProgress);
                    }

                    @Override
                    public void onItemLongClick(View mView, int viewIndex, int dataIndex) {

                    }
                });
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemTrainingChapterVideoBinding> holder, int position) {
                onBindViewData(mContext, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            // Cover choice: a server cover path, shown animated when it ends in ".gif"; otherwise
            // the error image when the item has no name; otherwise a drawable derived from the
            // name.
            private void onBindViewData(Context mContext, List<ActionSegment> mList, int position, RcvItemTrainingChapterVideoBinding viewBind, ActionSegment data) {
                RequestOptions options = GlideUtils.getLoadResOptions(R.mipmap.comm_err_simple_img);
                if (data.videoCover != null) {
                    String path = APIStore.buildImgPath(data.videoCover);
                    if (path != null && path.endsWith(".gif")) {
                        GlideUtils.with(viewBind.ivVideoCover).displayImageToGif(viewBind.ivVideoCover, path, options);
                    } else {
                        GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, path, options);
                    }
                } else if (TextUtils.isEmpty(data.videoName)) {
                    GlideUtils.with(viewBind.ivVideoCover).displayImage(viewBind.ivVideoCover, R.mipmap.comm_err_simple_img, options);
                } else {
                    viewBind.ivVideoCover.setImageDrawable(DrawableUtil.getDrawable(data.videoName));
                }
                viewBind.tvVideoName.setText(ValueUtil.toString(data.videoName));

                // For example, actionCount "12", actionWeight "20" and weightUnit "2" give
                // "12次x20lbs". Distance takes precedence over weight, and any unit other than "2"
                // shows "kg".
                String text = "";
                if (!TextUtils.isEmpty(data.actionCount)) {
                    text += String.format("%s次", data.actionCount);
                }
                if (!TextUtils.isEmpty(data.actionDistance)) {
                    text += String.format("x%sm", data.actionDistance);
                } else if (!TextUtils.isEmpty(data.actionWeight)) {
                    text += String.format("x%s%s", data.actionWeight, "2".equals(data.weightUnit) ? "lbs" : "kg");
                }
                viewBind.tvActionCount.setText(text);
                viewBind.cbIsComplete.setChecked(data.isComplete);
                // The checkbox writes straight into the bound ActionSegment, so completion lives
                // in the list data rather than in the views. The click handler is registered again
                // on every bind.
                RxView.addClick(viewBind.cbIsComplete, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        data.isComplete = viewBind.cbIsComplete.isChecked();
                    }
                });
            }

        };
        RcvManager.createLinearLayoutManager(mContext, RcvManager.Orientation.VERTICAL)
                .bindAdapter(view, mAdapter, true);
    }

    /**
     * Wires the controls and the player for the given path. It is called from fillViewData after
     * the actions load.
     */
    private void initVideoView(String filePath) {
        setFilePath(filePath);

        // Tapping the video pauses it and shows the play icon; tapping the icon hides it and
        // resumes playback.
        RxView.addClick(getViewBinding().PlayView, new RxIAction() {
            @Override
            public void onClick(View view) {
                PlayerControl.pause(getPlayer());
                getViewBinding().ivPlay.setVisibility(View.VISIBLE);
            }
        });
        RxView.addClick(getViewBinding().ivPlay, new RxIAction() {
            @Override
            public void onClick(View view) {
                getViewBinding().ivPlay.setVisibility(View.GONE);
                PlayerControl.start(getPlayer());
            }
        });

        getViewBinding().seekBar.setProgressChangeListener(this);
        // This tag is the drag flag read in onLoadingProgress. It is set to false before the
        // player callback is registered below, so the Boolean cast there finds a value.
        getViewBinding().seekBar.setTag(false);

        PlayerFactory.setConfig(getContext(), getPlayer());
        PlayerControl.setCallBack(getPlayer(), this);
        PlayerControl.setDataSource(getPlayer(), getFilePath(), true, false);
        PlayerControl.setVolume(getPlayer(), false);
        PlayerControl.setVolume(getPlayer(), 1.0f);
    }

    /**
     * The player is looked up through the PlayView on every call instead of being held in a field.
     */
    private PlayView getPlayView() {
        return findViewById(R.id.PlayView);
    }

    private AliPlayer getPlayer() {
        return getPlayView().getPlayer(getContext());
    }

    /**
     * Spinner for player buffering, driven by onLoadingBegin and onLoadingEnd; network requests
     * use showLoading instead.
     */
    private void showLoadingView() {
        getViewBinding().LoadingView.setVisibility(View.VISIBLE);
        getViewBinding().LoadingView.start();
    }

    private void hideLoadingView() {
        getViewBinding().LoadingView.setVisibility(View.GONE);
        getViewBinding().LoadingView.stop();
    }

    /**
     * Turns milliseconds into [h:]mm:ss, truncating partial seconds: 3725000 gives "1:02:05" and
     * 65000 gives "01:05". Hours are unpadded and appear only when non-zero.
     */
    private String formatTimeToText(long duration) {
        long d = duration / 1000;
        long h = d / 60 / 60;
        long m = d / 60 % 60;
        long s = d % 60;
        String text = "";
        if (h > 0) {
            text += String.format("%s:", h);
        }
        text = m < 10 ? text + String.format("0%s:", m) : text + String.format("%s:", m);
        return s < 10 ? text + String.format("0%s", s) : text + String.format("%s", s);
    }

    private float durationToPercent(long duration) {
        // Fraction of the whole video; only meaningful once videoDuration holds the real length.
        return duration * 1.0f / videoDuration;
    }

    private long durationToProgress(long duration) {
        // Goes through the fraction and back, then rounds up. For example, 5000 of 60000 ms gives
        // about 0.0833 and then 5000 again, subject to float rounding before the ceiling.
        return (int) Math.ceil(durationToPercent(duration) * videoDuration);
    }

    /**
     * 指定时间转换成进度
     *
     * @param minute 分钟
     * @param second 秒
     */
    private long getVideoProgress(String minute, String second) {
        // Both parts must be numeric, or Long.parseLong throws NumberFormatException. For example,
        // "01" and "30" give 90 s, which is 90000 ms.
        long p1 = Long.parseLong(minute) * 60 + Long.parseLong(second);// 秒
        long p2 = p1 * 1000;// 毫秒
        return durationToProgress(p2);
    }

    /**
     * 获取播放进度
     *
     * @param text 时间文本
     */
    private long getVideoProgress(String text) {
        // Empty text maps to 0, the start of the video. With three parts only minutes and seconds
        // are used, so "1:02:05" gives 125000 ms; any other number of parts gives 0.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        String[] times = text.split(":");
        if (times.length == 3) {
            return getVideoProgress(times[1], times[2]);
        } else if (times.length == 2) {
            return getVideoProgress(times[0], times[1]);
        } else {
            return 0;
        }
    }

    @Override
    protected void onRestart() {
        // Coming back after onStop stopped the player, it is reset, given the stored source again
        // and sought to the seek bar's position. Nothing happens before the first track is ready.
        super.onRestart();
        if (videoDuration == -1) {
            return;
        }

        getViewBinding().tvStartTime.setText(formatTimeToText(getViewBinding().seekBar.getProgress()));
        PlayerControl.reset(getPlayer());
        PlayerControl.setDataSource(getPlayer(), getFilePath(), true, false);
        PlayerControl.seekTo(getPlayer(), videoDuration, getViewBinding().seekBar.getProgress() + startDuration);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoDuration == -1) {
            return;
        }
        // Runs after onRestart when returning, so playback resumes from the restored position.
        PlayerControl.start(getPlayer());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground, stops when it is hidden, and is
        // released in onDestroy.
        PlayerControl.pause(getPlayer());
    }

    @Override
    protected void onStop() {
        super.onStop();
        PlayerControl.stop(getPlayer());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingView();
        PlayerControl.release(getPlayer());
    }

    @Override
    public void onBackPressed() {
        // saveHistory finishes the activity itself before the default back handling runs.
        saveHistory();
        super.onBackPressed();
    }

    /*============================ 默认视频播放方法 =============================*/

    private Activity getContext() {
        return this;
    }

    @Override
    public void onStart(PlayMode type) {

    }

    @Override
    public void onPlayStatus(PlayStatus status) {

    }

    @Override
    public void onLoadingBegin() {
        showLoadingView();
    }

    @Override
    public void onLoadingEnd() {
        hideLoadingView();
    }

    @Override
    public void onTrackReady(long duration) {
        // Only the first positive duration is applied; any later track report leaves the existing
        // duration, labels and seek-bar range alone.
        if (videoDuration > 0) {
            return;
        }

        videoDuration = duration;
        startDuration = 0;
        // The seek bar spans videoDuration minus startDuration, which is the full length while
        // startDuration is 0.
        long maxDuration = videoDuration - startDuration;

        getViewBinding().tvStartTime.setText(formatTimeToText(0));
        getViewBinding().tvEndTime.setText(formatTimeToText(maxDuration));
        getViewBinding().seekBar.setProgress(0);
        getViewBinding().seekBar.setMaxProgress(maxDuration);

        if (startDuration > 0) {
            PlayerControl.pause(getPlayer());
            PlayerControl.seekTo(getPlayer(), videoDuration, startDuration);
            PlayerControl.start(getPlayer());
        }
    }

    @Override
    public void onSnapShot(Bitmap bitmap, int with, int height) {

    }

    @Override
    public void onRendering() {

    }

    @Override
    public void onLoadingProgress(long position) {
        // The tag is true from a drag in onChanged until onSeekComplete clears it, so playback
        // position does not overwrite the position being dragged to.
        boolean isChecked = (boolean) getViewBinding().seekBar.getTag();
        if (isChecked) {
            //如果拖动seekBar中，不刷新seekBar
            return;
        }

        // 距离开头距离
        long startTime = position - startDuration;
        // Subtracting startDuration turns a player position into seek-bar progress.
        getViewBinding().tvStartTime.setText(formatTimeToText(startTime));
        getViewBinding().seekBar.setProgress(startTime);
    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onComplete() {
        // Loops the video: at the end it seeks back to the range start and plays again.
        PlayerControl.pause(getPlayer());
        PlayerControl.seekTo(getPlayer(), videoDuration, startDuration);
        PlayerControl.start(getPlayer());
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSeekComplete() {
        // Every finished seek resumes playback and clears the drag flag set in onChanged.
        PlayerControl.start(getPlayer());
        getViewBinding().seekBar.setTag(false);
    }

    @Override
    public void onChanged(long progress) {
        // View updates are posted to the UI thread. Drags are ignored before the track is ready,
        // and otherwise pause the player and seek to the range start plus progress.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (videoDuration == -1) {
                    return;
                }
                getViewBinding().seekBar.setTag(true);
                getViewBinding().ivPlay.setVisibility(View.GONE);

                getViewBinding().tvStartTime.setText(formatTimeToText(progress + startDuration));
                PlayerControl.pause(getPlayer());
                PlayerControl.seekTo(getPlayer(), videoDuration, progress + startDuration);
            }
        });
    }

    /*============================ 逻辑代码 =============================*/
    // 格式化时间
    private String getTimeText(String oldTime) {
        // Action times arrive as seconds in a string and are converted to milliseconds for
        // DateUtils.formatTime. getVideoProgress(String) later splits the result on ':'.
        long time = ValueUtil.toLong(oldTime) * 1000;
        return DateUtils.formatTime(time);
    }

    // 转换为视频动作片段
    private ActionSegment toActionSegment(CurriculumAction action) {
        // Start and end times are kept as formatted text; only the start is read, by item clicks.
        ActionSegment segment = new ActionSegment();
        segment.id = action.id;
        segment.videoUrl = action.curriculumActionPath;
        segment.videoName = action.actionName;
        segment.videoStartSegment = getTimeText(action.actionStartTime);
        segment.videoEndSegment = getTimeText(action.actionEndTime);
        segment.videoCover = action.curriculumImage;
        segment.actionCount = action.actionCount;
        segment.actionId = action.actionId;
        segment.actionRecordId = action.actionRecordId;
        segment.actionCount = action.actionCount;
        segment.actionWeight = action.actionWeight;
        return segment;
    }

    private void fillViewData(List<ActionSegment> listData) {
        // Null or empty input leaves the list, count and empty-state view as they were.
        if (listData == null || listData.isEmpty()) {
            return;
        }

        mAdapter.updateItems(listData);
        getViewBinding().layEmptyData.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        getViewBinding().tvCount.setText(ValueUtil.toString(mAdapter.getItemCount()));
        if (mAdapter.getItemCount() > 0) {
            // Only the first segment's videoUrl is loaded; item clicks reach the other segments by
            // seeking within this one video.
            String filePath = APIStore.buildImgPath(mAdapter.getItem(0).videoUrl);
            initVideoView(filePath);

            getViewBinding().ivLandscape.setVisibility(View.VISIBLE);
            RxView.addClick(getViewBinding().ivLandscape, new RxIAction() {
                @Override
                public void onClick(View view) {
                    // Ignored until the duration is known. It then opens the same path with 0 as
                    // start and videoDuration * 1000 as end.
                    if (videoDuration == -1) {
                        return;
                    }
                    long endTime = videoDuration * 1000;
                    Intent intent = VideoActivity.newIntent(getActivity(), getFilePath(), 0, endTime);
                    startActivity(intent);
                }
            });
        }
    }

    // 获取课程下视频及动作
    private void getCurriculumAction() {
        // The request is bound to this activity's lifecycle. Null or empty results return
        // silently, which leaves the empty-state view shown.
        APIStore.getCurriculumAction(getChapterId(), new Listener<Result<List<CurriculumAction>>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<List<CurriculumAction>> data) {
                if (data == null) {
                    return;
                }

                if (data.data == null || data.data.isEmpty()) {
                    return;
                }

                List<ActionSegment> listData = new ArrayList<>();
                for (CurriculumAction action : data.data) {
                    listData.add(toActionSegment(action));
                }

                // 设置页面状态
                ArrayList<String> selectIds = getPlanDailyRecordSelectActionIds();
                // Restores checks by marking each segment whose actionId is among the ids passed
                // at launch; the inner loop stops at the first match.
                if (selectIds != null) {
                    for (int i = 0, size = listData.size(); i < size; i++) {
                        ActionSegment segment = listData.get(i);
                        for (String actionIds : selectIds) {
                            if (segment.actionId.equals(actionIds)) {
                                segment.isComplete = true;
                                break;
                            }
                        }
                    }
                }

                fillViewData(listData);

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

    // 完成模板计划
    private void completePersonalTemplatePlan() {
        String planId = getPlanId();
        String planDailyId = getPlanDailyId();
        String planDailyRecordId = getPlanDailyRecordId();
        String actionContent = WriteNotesManager.query();
        String chapterId = getChapterId();
        String curriculumId = getCurriculumId();

        // Collects the actionId of every checked segment.
        List<String> actionRecordIds = new ArrayList<>();// 完成的动作id
        for (ActionSegment segment : mAdapter.getItems()) {
            if (segment.isComplete) {
                actionRecordIds.add(segment.actionId);
            }
        }

        // Stopwatch milliseconds are truncated to whole seconds, e.g. 90500 gives 90.
        int trainCount = (int) (getViewBinding().rxWatchView.getOffset() / 1000);
        APIStore.completePersonalTemplatePlan(planId, planDailyId, planDailyRecordId, actionContent, chapterId, curriculumId, actionRecordIds, trainCount, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<Object> data) {
                if (data == null) {
                    return;
                }
                // Posts refresh events for other screens listening on RxNotify, then opens the
                // tips page with the note and closes this screen.
                RxNotify.post(EVENT_COMPLETE_PLAN.REFRESH);
                RxNotify.post(EVENT_HISTORY_RECORD.REFRESH);

                // closeLoading is called here and in onFailure, since onFinish does nothing for
                // this request.
                closeLoading();

                gotoActionTipsActivity();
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
        }, getLifecycle());
    }

    // 删除已完成动作
    private void deleteCompletePersonalTemplatePlan(String actionRecordId) {
        APIStore.deleteStartScienceTask(actionRecordId, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
                showLoadingView();
            }

            @Override
            public void onSuccess(Result<Object> data) {
                if (data == null) {
                    return;
                }

                RxNotify.post(EVENT_COMPLETE_PLAN.REFRESH);
                RxNotify.post(EVENT_HISTORY_RECORD.REFRESH);
                finish();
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

    // 显示tip训练的动作
    private void showTipCompleteActionDialog() {
        // Asks for confirmation before the plan is completed on the server.
        DialogTipCompleteTrainingBinding binding = DialogTipCompleteTrainingBinding.inflate(getLayoutInflater());
        RxCustomDialog dialog = new RxCustomDialog(binding.getRoot());
        dialog.show(getSupportFragmentManager(), binding.getClass().getName());

        RxView.addClick(binding.btnComplete, new RxIAction() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // 完成模板计划
                getViewBinding().rxWatchView.stop();
                PlayerControl.pause(getPlayer());
                getViewBinding().ivPlay.setVisibility(View.VISIBLE);
                // Runs after the stopwatch has been stopped, so the offset it reads no longer
                // grows.
                completePersonalTemplatePlan();
            }
        });

        RxView.addClick(binding.btnCancel, new RxIAction() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Save posts the refresh events and closes the screen without a request or a stored task;
     * delete opens a confirmation first.
     */
    private void showSaveActionPopWindow(View anchorView) {
        AbstractPopDialog<LayoutPopMenuVideoActionMoreBinding> dialog = new AbstractPopDialog<LayoutPopMenuVideoActionMoreBinding>(getActivity()) {
            @Override
            protected void onViewBinding(LayoutPopMenuVideoActionMoreBinding binding) {
                RxView.addClick(binding.tvSave, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissPopWindow();

                        RxNotify.post(EVENT_COMPLETE_PLAN.REFRESH);
                        RxNotify.post(EVENT_HISTORY_RECORD.REFRESH);
                        // Qualified so that the activity is finished from inside the popup's
                        // anonymous class.
                        VideoTrainingActivity.this.finish();
                    }
                });
                RxView.addClick(binding.tvDelete, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        dismissPopWindow();

                        showTipHadActionDialog();
                    }
                });
            }
        };
        dialog.showLeftUp(anchorView);
    }

    // 显示是否保存有动作
    private void showTipHadActionDialog() {
        // Confirming closes the screen; no request is made from this dialog.
        DialogTipHadActionBinding binding = DialogTipHadActionBinding.inflate(getLayoutInflater());
        RxCustomDialog dialog = new RxCustomDialog(binding.getRoot());
        dialog.show(getSupportFragmentManager(), binding.getClass().getName());

        RxView.addClick(binding.tvCancel, new RxIAction() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        RxView.addClick(binding.tvSure, new RxIAction() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }

    // 跳转到动作心得页面
    private void gotoActionTipsActivity() {
        // The note is read before clean() so it can still be passed to VideoActionTipsActivity.
        String actionTips = WriteNotesManager.query();
        WriteNotesManager.clean();

        // 1、进入动作心得页面,
        Intent intent = VideoActionTipsActivity.newIntent(getActivity(), getCurriculumId(), actionTips);
        startActivity(intent);
    }

    /**
     * This captures the session into TrainingTaskManger so newIntent(Context) can rebuild it. The
     * offset is stored in milliseconds, and the note is taken from WriteNotesManager, not from
     * the intent.
     */
    private void saveHistory() {
        TrainType type = TrainType.COURSE;
        String planId = getPlanId();
        // Captured so that newIntent(Context) can start the stopwatch again automatically on
        // return.
        boolean isTiming = getViewBinding().rxWatchView.isTiming();
        long offset = getViewBinding().rxWatchView.getOffset();
        String planDailyId = getPlanDailyId();
        String planDailyRecordId = getPlanDailyRecordId();
        String curriculumId = getCurriculumId();
        String chapterId = getChapterId();
        String chapterTitle = getChapterTitle();
        ArrayList<String> actionIds = new ArrayList<>();
        for (ActionSegment segment : mAdapter.getItems()) {
            if (segment.isComplete) {
                actionIds.add(segment.actionId);
            }
        }
        String noteContent = WriteNotesManager.query();
        TrainingTaskManger.ActionTask task = new TrainingTaskManger.ActionTask(type, planId, isTiming, offset, planDailyId,
                planDailyRecordId, actionIds, curriculumId, chapterId, chapterTitle, noteContent);
        TrainingTaskManger.save(task);
        // The same task is also posted on the bus for subscribers before the screen finishes.
        RxNotify.post(task);
        finish();
    }
}
