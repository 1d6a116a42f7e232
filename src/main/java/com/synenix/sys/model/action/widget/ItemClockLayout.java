/*
 * Base for timed exercise rows, where each Record holds a timing type, an interval and the time
 * trained. showItemView builds one row per record, and addItemView appends either a fresh
 * clockwise record or a copy of an existing one. initInternalView wires delete for each row; in
 * training mode it also wires start, manual entry and reset. The timer and dialog callbacks write
 * trainingTime and isComplete back into the record and push it through updateRecordItemView. Rows
 * find their record through an index stored in the view tag.
 */
package com.synenix.sys.model.action.widget;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.adapter.rcv.RcvChange;
import com.app.library.http.adapter.Converter;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.bean.TimerResult;
import com.synenix.sys.api.enums.TimingType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.LayoutItemActionBinding;
import com.synenix.sys.databinding.LayoutItemTimeBinding;
import com.synenix.sys.model.action.widget.listener.ChangeEvent;
import com.synenix.sys.model.action.widget.listener.EventType;
import com.synenix.sys.model.action.widget.listener.RcvResultEvent;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardCmd;
import com.synenix.sys.model.action.widget.textview.NoTextView;

import java.util.LinkedList;
import java.util.List;

/**
 * 时钟操作明细布局
 * V.extends LayoutItemTimeBinding
 */
public abstract class ItemClockLayout<V extends LayoutItemTimeBinding, T extends Record> extends BaseItemLayout<V, T> {

    public ItemClockLayout(RecyclerView rcv, ActionMutable mData, int position, RcvResultEvent<ActionMutable> mEvent, SoftKeyboardCmd softKeyboardCmd) {
        super(rcv, mData, position, mEvent, softKeyboardCmd);
    }

    /**
     * Nothing is bound on the shared action binding; all per-record views are made in showItemView
     * and initInternalView.
     */
    @Override
    protected void onCreateView(LayoutItemActionBinding viewBinding) {
        // do nothing
    }

    /**
     * 显示组件项
     */
    @Override
    protected void showItemView(LinearLayout mLayoutView) {
        // Without an action item no rows are built.
        if (mData.actionItem == null) {
            return;
        }
        // A null or empty list is replaced by a new LinkedList, so later adds have a list to
        // append to.
        if (mData.actionItem.records == null || mData.actionItem.records.isEmpty()) {
            mData.actionItem.records = new LinkedList<>();
        }
        // Each record gets its own row, built with its position so the number label and tag match
        // the list index.
        for (int i = 0; i < mData.actionItem.records.size(); i++) {
            V viewBind = createItemView();
            initInternalView(viewBind, i);
            mLayoutView.addView(viewBind.getRoot());
        }
    }

    /**
     * 新增组件项
     */
    @Override
    protected void addItemView(LinearLayout mLayoutView, int index, EventType fromSource) {
        if (mData.actionItem == null) {
            return;
        }
        Record clone;
        // A negative index means a new record: it counts clockwise and has a 60 interval.
        if (index < 0) { // 全新创建
            clone = new Record();
            clone.timingType = TimingType.CLOCKWISE.code;
            clone.intervalTime = String.format("%s", 60);
        } else { // 复制指定记录
            T frontRecord = (T) mData.actionItem.records.get(index);
            // The JSON round trip gives a copy separate from the source record. The timing results
            // are then cleared so the copy starts untrained.
            clone = Converter.parseObject(Converter.toJSONString(frontRecord), Record.class);
            // 不克隆以下内容
            clone.trainingTime = null;
            clone.prepareTime = null;
        }
        // 不克隆以下内容
        clone.note = null;
        // Both paths drop the note and the completion flag. The new record is then appended at the
        // end, whatever index was copied. refreshTimingType runs afterwards so the timing-type
        // controls see the new record count.
        clone.isComplete = false;

        // 更新记录
        addRecordItemView(getRecordCount(), (T) clone);
        // 刷新计时类型控件, 加减组更新后
        refreshTimingType();
    }

    /**
     * 隐藏组件项
     */
    @Override
    protected void hideItemView() {
    }

    @Override
    protected int getItemCount() {
        // One view item per record.
        return getRecordCount();
    }

    /**
     * 容量统计标签
     */
    @Override
    protected String getCountDetail() {
        // Durations are added only in training mode; otherwise the label is always "0s".
        boolean isStartTraining = getActionItem().isStartTraining;
        long duration = 0;
        if (isStartTraining) {
            List<T> recordList = getRecordList();
            if (recordList != null && !recordList.isEmpty()) {
                for (T record : recordList) {
                    // Records whose trainingTime parses to 30 and 45 give "75s". A null or
                    // unparsable value is added as whatever ValueUtil.toLong returns for it.
                    duration += ValueUtil.toLong(record.trainingTime);
                }
            }
        }
        return String.format("%ss", duration);
    }

    /**
     * 初始化内部视图
     */
    @Override
    protected void initInternalView(final V viewBind, final int index) {
        // Click handlers read this tag when clicked instead of using the bind-time index, so they
        // act on the record at the row's current position.
        viewBind.getRoot().setTag(R.id.item_index, index); // 当前子项的下标设置key值
        // Row numbers are 1-based.
        viewBind.tvNo.setText(String.format("%s", index + 1));

        // 删除时间
        RxView.addClick(viewBind.ivDeleteGroup, new RxIAction() {
            @Override
            public void onClick(View view) {
                // Deletion goes through the tag index, and refreshTimingType follows so the timing
                // controls match the smaller list.
                final int intValue = (int) viewBind.getRoot().getTag(R.id.item_index);
                deleteRecordItemView(intValue);
                // 刷新计时类型控件, 加减组,更新后
                refreshTimingType();
            }
        });

        // Outside training only the number and delete button are wired, and the record area stays
        // hidden.
        boolean isStartTraining = getActionItem().isStartTraining;

        // [锻炼] 动态布局
        viewBind.layRecord.setVisibility(isStartTraining ? View.VISIBLE : View.GONE);

        if (isStartTraining) {
            // This lookup sets only the initial labels; the handlers below fetch the record again
            // by tag.
            final T record = getRecord(index);
            // [锻炼] 动态布局[重置] 按钮
            viewBind.btnReset.setVisibility(TextUtils.isEmpty(record.trainingTime) ? View.GONE : View.VISIBLE);
            // [锻炼] 动态布局[用时:分:秒]文本
            if (ValueUtil.toLong(record.trainingTime) == 0) {
                viewBind.tvDuration.setText("尚未开始");
            } else {
                String duration = String.format("用时:%s", formatTimeToText_2(TimerResult.toMilliseconds(record.trainingTime)));
                viewBind.tvDuration.setText(duration);
            }
            // [编号] > 0表示完成
            if (TimerResult.toMilliseconds(record.trainingTime) > 0) {
                viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
            } else {
                viewBind.tvNo.changeStyle(Color.BLACK, 0);
            }
            // 开始锻炼 - 计时类型
            RxView.addClick(viewBind.btnStartCountdown, new RxIAction() {
                @Override
                public void onClick(View view) {
                    final int intValue = (int) viewBind.getRoot().getTag(R.id.item_index);
                    final T clockRecord = getRecord(intValue);
                    // Clockwise records run onStartTimer and get their progress through onTiming.
                    // Any other timing type runs onClockTimer and gets it through the two-argument
                    // onCountDown.
                    if (TimingType.CLOCKWISE.code == clockRecord.timingType) {
                        // [正向计时]
                        onStartTimer(intValue, new ChangeEvent() {
                            @Override
                            public void onTiming(String totalTime) {
                                // 用时:分:秒
                                if (ValueUtil.toLong(totalTime) == 0) {
                                    viewBind.tvDuration.setText("尚未开始");
                                    viewBind.btnReset.setVisibility(View.GONE);
                                } else {
                                    String duration = String.format("用时:%s", formatTimeToText_2(TimerResult.toMilliseconds(totalTime)));
                                    viewBind.tvDuration.setText(duration);
                                    viewBind.btnReset.setVisibility(View.VISIBLE);
                                }

                                // The record is fetched again because it may be gone or moved by the
                                // time the callback fires. The labels above are updated even then.
                                Record record = getRecord(intValue);
                                // An identity check: another object at this index means the row
                                // was reset or shifted, so the time is not written into it.
                                if (record == null || record != clockRecord) { // 有可能被重置
                                    return;
                                }
                                record.trainingTime = totalTime;
                                // Completion is derived from the time rather than set separately,
                                // so a zero time marks the set incomplete again.
                                record.isComplete = TimerResult.toMilliseconds(record.trainingTime) > 0;

                                // 刷新圆形布局
                                if (record.isComplete) {
                                    viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                                } else {
                                    viewBind.tvNo.changeStyle(Color.BLACK, 0);
                                }
                                // The record is pushed back to the parent first. Child items
                                // refresh only when some exist.
                                updateRecordItemView(intValue, getRecord(intValue));
                                // 是否存在子项
                                if (getChildItemViewCount() == 0) {
                                    return;
                                }
                                // 刷新子项
                                refreshChildItemView();
                            }

                            @Override
                            public void onCountDown(String time0_001) {
                                // do nothing
                            }

                            @Override
                            public void onCountDown(String totalTime, String time032_001) {
                                // do nothing
                            }
                        });
                    } else {
                        // 启动计时 - [倒计时]
                        onClockTimer(intValue, new ChangeEvent() {
                            @Override
                            public void onCountDown(String time0_001, String totalTime) {
                                // 用时:分:秒
                                if (ValueUtil.toLong(totalTime) == 0) {
                                    viewBind.tvDuration.setText("尚未开始");
                                    viewBind.btnReset.setVisibility(View.GONE);
                                } else {
                                    String duration = String.format("用时:%s", formatTimeToText_2(TimerResult.toMilliseconds(totalTime)));
                                    viewBind.tvDuration.setText(duration);
                                    viewBind.btnReset.setVisibility(View.VISIBLE);
                                }
                                // 记录锻炼时长
                                if (intValue > getRecordCount() - 1 || getRecord(intValue) != clockRecord) { // 记录已被删除或移动
                                    return;
                                }
                                Record record2 = getRecord(intValue);
                                if (record2 == null) { // 有可能被重置
                                    return;
                                }
                                record2.trainingTime = totalTime;
                                // [编号] > 0表示完成,
                                record2.isComplete = TimerResult.toMilliseconds(record2.trainingTime) > 0;
                                // 刷新圆形布局
                                if (record2.isComplete) {
                                    viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                                } else {
                                    viewBind.tvNo.changeStyle(Color.BLACK, 0);
                                }
                                // [重新开始]
                                if (!time0_001.equals(record2.intervalTime)) { // 时间值产生了变化
                                    final List<T> records = getRecordList();
                                    for (int i = 0, size = records.size(); i < size; i++) {
                                        records.get(i).intervalTime = ValueUtil.toString(ValueUtil.toLong(time0_001));
                                    }
                                    // 刷新计时类型控件, 加减组
                                    refreshTimingType();
                                }
                                // Every record is pushed, since the interval may have changed on
                                // all of them.
                                oneKeyToModify();
                            }

                            @Override
                            public void onCountDown(String time032_001) {
                                // do nothing
                            }

                            @Override
                            public void onTiming(String time0_001) {
                                // do nothing
                            }
                        });
                    }
                }
            });
            // [锻炼] - 手动计时类型
            RxView.addClick(viewBind.btnManualRecord, new RxIAction() {
                @Override
                public void onClick(View view) {
                    final int intValue = (int) viewBind.getRoot().getTag(R.id.item_index);
                    // The record is captured before the dialog opens, and the chosen time is
                    // written into that same object.
                    final T record = getRecord(intValue);
                    showTotalTimeDialog(TimerResult.toMilliseconds(record.trainingTime), new RcvChange<String>() {
                        @Override
                        public void onChange(String totalTime) {
                            // onManualTime is told about the row before the labels and record
                            // change.
                            onManualTime(intValue);
                            // 用时:分:秒
                            if (ValueUtil.toLong(totalTime) == 0) {
                                viewBind.tvDuration.setText("尚未开始");
                                viewBind.btnReset.setVisibility(View.GONE);
                            } else {
                                String duration = String.format("用时:%s", formatTimeToText_2(TimerResult.toMilliseconds(totalTime)));
                                viewBind.tvDuration.setText(duration);
                                viewBind.btnReset.setVisibility(View.VISIBLE);
                            }

                            record.trainingTime = totalTime;
                            // [编号] > 0表示完成
                            record.isComplete = TimerResult.toMilliseconds(record.trainingTime) > 0;
                            // 刷新圆形布局
                            if (record.isComplete) {
                                viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                            } else {
                                viewBind.tvNo.changeStyle(Color.BLACK, 0);
                            }
                            updateRecordItemView(intValue, getRecord(intValue));
                        }
                    });

                }
            });

            // [重置] - 设置trainingTime为null, 重置:用时, 重置圆点
            RxView.addClick(viewBind.btnReset, new RxIAction() {
                @Override
                public void onClick(View view) {
                    // The labels go back to the not-started state before the record is cleared.
                    onResetTime(index);
                    viewBind.btnReset.setVisibility(View.GONE);
                    viewBind.tvDuration.setText("尚未开始");

                    final int intValue = (int) viewBind.getRoot().getTag(R.id.item_index);
                    final T record = getRecord(intValue);
                    // A null trainingTime hides the reset button on the next bind and zeroes this
                    // row's share of the duration label.
                    record.trainingTime = null;
                    record.isComplete = false;
                    viewBind.tvNo.changeStyle(Color.BLACK, 0);
                    // 更新记录
                    updateRecordItemView(intValue, getRecord(intValue));
                }
            });
        }
    }

    /**
     * 一键刷新所有记录
     */
    private void oneKeyToModify() {
        // With no records there is nothing to push or refresh.
        if (getRecordCount() == 0) {
            return;
        }

        // 更新记录
        for (int i = 0, size = getRecordCount(); i < size; i++) {
            // Records are re-sent in list order, so each index receives its own record.
            final T record = getRecord(i);
            // 更新记录
            updateRecordItemView(i, record);
        }

        // 是否存在子项
        if (getChildItemViewCount() == 0) {
            return;
        }
        // 刷新子项
        refreshChildItemView();
    }

    /**
     * 有氧强度
     */
    @Override
    protected void setComponentsOfAerobic() {
        // do nothing
    }
}
