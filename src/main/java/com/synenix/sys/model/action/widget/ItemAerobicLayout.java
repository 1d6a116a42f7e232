/*
 * Shows the sets of an aerobic exercise as a vertical list, one row per Record, and keeps each
 * row's mileage, duration and completion marker in step with its record. Rows are bound by an
 * adapter built in getAdapter. Once training has started, each row offers a timer, a manual-time
 * dialog and a reset; each of these writes trainingTime back to the record and passes it to
 * updateRecordItemView. Tapping a row's mileage area opens the shared soft keyboard, whose
 * callbacks edit the record's text fields one key at a time. mClickRecord, mClickNumTextView, tags
 * on the list view and the id held by EditTextManger together remember the field being edited, so
 * a rebind can select it again.
 */
package com.synenix.sys.model.action.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.databinding.CommRcvBinding;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.http.adapter.Converter;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.bean.TimerResult;
import com.synenix.sys.api.enums.MileageUnitType;
import com.synenix.sys.api.enums.SetType;
import com.synenix.sys.api.manager.EditTextManger;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.LayoutItemActionBinding;
import com.synenix.sys.databinding.RcvItemAerobicBinding;
import com.synenix.sys.model.action.widget.layout.NoLayout;
import com.synenix.sys.model.action.widget.listener.ChangeEvent;
import com.synenix.sys.model.action.widget.listener.EventType;
import com.synenix.sys.model.action.widget.listener.RcvResultEvent;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardCmd;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardEvent;
import com.synenix.sys.model.action.widget.textview.MileageTextView;
import com.synenix.sys.model.action.widget.textview.NoTextView;
import com.synenix.sys.model.action.widget.textview.NumTextView;
import com.synenix.sys.model.action.widget.textview.TimeTextView;
import com.synenix.sys.model.action.widget.textview.TimesTextView;
import com.synenix.sys.model.action.widget.textview.VolumeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 有氧运动
 * 字段时间和里程数的变化
 */
public class ItemAerobicLayout extends BaseItemLayout<CommRcvBinding, Record> {

    /**
     * Text view of the field last tapped. Together with mClickRecord it decides which row selects
     * itself again when rows are rebound. It is cleared when that row is deleted.
     */
    private NumTextView mClickNumTextView;

    /**
     * Record of the row whose field was last tapped. During rebinding it is compared by identity
     * and by id, and it is reset to null on hide and when that row is deleted.
     */
    private Record mClickRecord;


    /**
     * Adapter over the record list. Each initInternalView call creates a new one, and adding a set
     * refreshes it with the full list.
     */
    RcvAdapter<Record, RcvHolder<RcvItemAerobicBinding>> mAdapter;


    public ItemAerobicLayout(RecyclerView rcv, ActionMutable data, int parentPosition,
                             RcvResultEvent<ActionMutable> event, SoftKeyboardCmd softKeyboardCmd) {
        super(rcv, data, parentPosition, event, softKeyboardCmd);
    }

    /**
     * 显示 item 视图
     *
     * @param layout
     */
    @Override
    protected void showItemView(LinearLayout layout) {
        // Nothing is shown when no action item is attached.
        if (mData.actionItem == null) {
            return;
        }
        // A missing or empty record list is replaced by a new ArrayList, so later appends and
        // index lookups work on a real list.
        if (mData.actionItem.records == null || mData.actionItem.records.isEmpty()) {
            mData.actionItem.records = new ArrayList<>();
        }
        CommRcvBinding mViewBinding = createItemView();
        layout.addView(mViewBinding.getRoot());
        // -1 is passed as the position; initInternalView does not use it and binds the whole
        // record list.
        initInternalView(mViewBinding, -1);
    }

    @Override
    protected void hideItemView() {
        // Forgetting the tapped record and clearing the edit marker stops a later rebind from
        // replaying a click on a hidden row.
        mClickRecord = null;//清空记录
        EditTextManger.clean();
    }


    @Override
    protected void addItemView(LinearLayout layout, int parentPosition, EventType eventType) {
        if (mData.actionItem == null) {
            return;
        }
        Record record;
        // A negative position creates a default set with the serial set type and kilometres as its
        // unit. Otherwise the record at that position is the template; for example,
        // onClickAddAGroup on row 2 copies row 2's values.
        if (parentPosition < 0) {
            record = new Record();
            record.setType = SetType.SERIAL.code;
            record.unit = MileageUnitType.KM.name;
        } else {
            // The template is turned into JSON and parsed back into a new Record, so its field
            // values carry over. The timing fields are then emptied so the new set starts untimed.
            record = Converter.parseObject(Converter.toJSONString(mData.actionItem.records.get(parentPosition)), Record.class);
            record.trainingTime=null;
            record.prepareTime=null;
        }
        // Whatever the source, the new set has no note and starts incomplete.
        record.note = null;
        record.isComplete = false;
        // Passing getRecordCount() as the position appends the set after the last one; with 3 sets
        // it lands at index 3.
        addRecordItemView(getRecordCount(), record);

        // The adapter receives the full list again so the new row gets bound.
        mAdapter.updateItems(getRecordList());
    }

    /**
     * 获取item数量
     *
     * @return
     */
    @Override
    protected int getItemCount() {
        return getRecordCount();
    }


    /**
     * 获取三级详细信息
     */
    @Override
    protected String getCountDetail() {
        // Sums the raw trainingTime values of all sets, but only once training has started. For
        // example, values "30" and "45" give "75s"; before training, or with no sets, the result
        // is "0s".
        long countTime = 0;

        if (getActionItem().isStartTraining) {
            List<Record> list = getRecordList();
            if (list != null && !list.isEmpty()) {
                for (Record record : list) {
                    countTime = countTime + ValueUtil.toLong(record.trainingTime);
                }
            }
        }
        return String.format("%ss", countTime);
    }


    @Override
    protected void initInternalView(CommRcvBinding mViewBinding, int parentPosition) {
        // A null record list is bound as an empty list, so the adapter never receives null.
        List<Record> list = getRecordList();
        if (list == null) {
            list = new ArrayList<>();
        }
        RecyclerView mRcv = mViewBinding.getRoot();
        mAdapter = getAdapter(mContext, mRcv);
        // The list uses a vertical linear layout manager; the adapter is bound before the items
        // are supplied.
        RcvManager.createLinearLayoutManager(mContext, RcvManager.Orientation.VERTICAL)
                .bindAdapter(mRcv, mAdapter, true);
        mAdapter.updateItems(list);
    }

    private RcvAdapter<Record, RcvHolder<RcvItemAerobicBinding>> getAdapter(Context context, RecyclerView mRcv) {
        return new RcvAdapter<Record, RcvHolder<RcvItemAerobicBinding>>(context) {
            @Override
            public RcvHolder<RcvItemAerobicBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemAerobicBinding> holder, int position) {
                // Binding passes the adapter's own list and the position. The position becomes
                // both the row number and the index captured by every click handler of the row.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemAerobicBinding createViewBinding(ViewGroup parent) {
                return RcvItemAerobicBinding.inflate(LayoutInflater.from(context), parent, false);
            }

            private RcvHolder<RcvItemAerobicBinding> createHolder(ViewGroup parent) {
                // Taps on the row itself do nothing; the delete button, the timing buttons and the
                // mileage area get their own handlers during binding.
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View v, int viewPosition, int index) {

                    }

                    @Override
                    public void onItemLongClick(View v, int viewPosition, int index) {

                    }
                });
            }

            /**
             * 绑定视图
             * @param context
             * @param index  data下标
             * @param viewBind
             * @param data  一条数据
             */
            private void onBindViewData(Context context, List<Record> list, int index, RcvItemAerobicBinding viewBind, Record data) {
                // Rows are numbered from 1, so index 0 shows "1".
                viewBind.tvNo.setText(String.format("%s", index + 1));

                RxView.addClick(viewBind.ivDeleteGroup, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        // If the set being deleted is the one whose field is open for editing, the
                        // edit state is dropped and the keyboard closed first, so no key press
                        // lands on a removed record.
                        if (mClickRecord != null && mClickRecord.id.equals(getRecord(index).id)
                                && mSoftKeyboardCmd != null) {
                            mClickRecord = null;//清空记录
                            mClickNumTextView = null;
                            EditTextManger.clean();
                            //关闭键盘
                            mSoftKeyboardCmd.closeSoftKeyboard();
                        }

                        // Deletion uses the index captured when the row was bound.
                        deleteRecordItemView(index);

                        // With no sets left there is nothing to edit, so the keyboard is closed.
                        if (getRecordList() == null || getRecordList().isEmpty()) {
                            //关闭键盘
                            if (mSoftKeyboardCmd != null) {
                                mSoftKeyboardCmd.closeSoftKeyboard();
                            }
                        }
                    }
                });

                ActionItem actionItem = getActionItem();
                // The record area with the timing controls is visible only once training has
                // started.
                viewBind.layRecord.setVisibility(actionItem.isStartTraining ? View.VISIBLE : View.GONE);

                if (actionItem.isStartTraining) {
                    //确定里程数
                    viewBind.tvMileage.setText(ValueUtil.toString(data.mileage));

                    // Reset is offered whenever any training-time text is stored, even one that
                    // reads as zero.
                    viewBind.btnReset.setVisibility(!TextUtils.isEmpty(data.trainingTime) ? View.VISIBLE : View.GONE);

                    //累计时间
                    if (ValueUtil.toLong(data.trainingTime) == 0) {
                        // A duration that ValueUtil.toLong reads as 0 shows the not-started label.
                        // Any other value is converted to milliseconds by TimerResult and shown
                        // after the "用时:" prefix.
                        viewBind.tvDuration.setText("尚未开始");
                    } else {
                        String detail = String.format("用时:%s", formatTimeToText_2(TimerResult.toMilliseconds(data.trainingTime)));
                        viewBind.tvDuration.setText(detail);

                        // If EditTextManger holds this record's id, an edit of this row is in
                        // progress and the duration text gets the highlight background. That call
                        // also clears the marker.
                        if (!TextUtils.isEmpty(EditTextManger.query()) && EditTextManger.query().equals(data.id)) {
                            addChildItemTextViewBackground(viewBind.tvDuration);
                        }
                    }

                    // The row number gets a yellow background once the record has a positive timed
                    // duration.
                    if (TimerResult.toMilliseconds(data.trainingTime) > 0) {
                        viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                    } else {
                        viewBind.tvNo.changeStyle(Color.BLACK, 0);
                    }

                    //开始计时
                    RxView.addClick(viewBind.btnStartCountdown, new RxIAction() {
                        @Override
                        public void onClick(View v) {
                            // onStartTimer runs the timer for this index and reports the running
                            // total through onTiming. The row's views are updated directly rather
                            // than by a rebind.
                            onStartTimer(index, new ChangeEvent() {
                                @Override
                                public void onTiming(String time) {//total time
                                    // Each tick refreshes the label and the reset button from the
                                    // new total; a total of "0" shows the not-started label and
                                    // hides reset.
                                    if (ValueUtil.toLong(time) == 0) {
                                        viewBind.tvDuration.setText("尚未开始");
                                        viewBind.btnReset.setVisibility(View.GONE);
                                    } else {
                                        String detail = String.format("用时:%s", formatTimeToText_2(TimerResult.toMilliseconds(time)));
                                        viewBind.tvDuration.setText(detail);
                                        viewBind.btnReset.setVisibility(View.VISIBLE);
                                    }

                                    Record record = getRecord(index);
                                    if (record == null) {
                                        return;
                                    }
                                    record.trainingTime = time;
                                    // Completion is true exactly when the bound record's
                                    // trainingTime converts to more than 0 ms.
                                    record.isComplete = !(TimerResult.toMilliseconds(data.trainingTime) <= 0);

                                    if (record.isComplete) {
                                        viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                                    } else {
                                        viewBind.tvNo.changeStyle(Color.BLACK, 0);
                                    }

                                    // The updated record goes back to the base layout. The child
                                    // summary is then refreshed only when child item views exist.
                                    updateRecordItemView(index, getRecord(index));
                                    //更新三级详细信息
                                    if (getChildItemViewCount()==0){
                                        return;
                                    }

                                    refreshChildItemView();
                                }

                                @Override
                                public void onCountDown(String time) {
                                    //nothing
                                }

                                @Override
                                public void onCountDown(String time, String index) {
                                    //nothing
                                }
                            });
                        }
                    });
                    //手动记录
                    RxView.addClick(viewBind.btnManualRecord, new RxIAction() {
                        @Override
                        public void onClick(View v) {
                            // The dialog opens with the current duration in milliseconds, and its
                            // callback returns the new total as a string.
                            showTotalTimeDialog(TimerResult.toMilliseconds(data.trainingTime),
                                    new RcvChange<String>() {
                                        @Override
                                        public void onChange(String total) {
                                            // onManualTime runs for this index first. The row's
                                            // label, reset button, completion flag and number
                                            // style are then updated the same way as on timer
                                            // ticks.
                                            onManualTime(index);


                                            if (ValueUtil.toLong(total) == 0) {
                                                viewBind.tvDuration.setText("尚未开始");
                                                viewBind.btnReset.setVisibility(View.GONE);
                                            } else {
                                                String detail = String.format("用时:%s", formatTimeToText_2(TimerResult.toMilliseconds(total)));
                                                viewBind.tvDuration.setText(detail);
                                                viewBind.btnReset.setVisibility(View.VISIBLE);
                                            }

                                            Record record = getRecord(index);
                                            if (record == null) {
                                                return;
                                            }
                                            record.trainingTime = total;
                                            record.isComplete = !(TimerResult.toMilliseconds(data.trainingTime) <= 0);

                                            if (record.isComplete) {
                                                viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                                            } else {
                                                viewBind.tvNo.changeStyle(Color.BLACK, 0);
                                            }

                                            updateRecordItemView(index, getRecord(index));
                                        }
                                    });
                        }
                    });
                    //重置
                    RxView.addClick(viewBind.btnReset, new RxIAction() {
                        @Override
                        public void onClick(View v) {
                            // Reset sets trainingTime to null and completion to false, which
                            // returns the row to its not-started look.
                            onResetTime(index);

                            viewBind.btnReset.setVisibility(View.GONE);
                            viewBind.tvDuration.setText("尚未开始");

                            Record record = getRecord(index);
                            record.trainingTime = null;
                            record.isComplete = false;
                            viewBind.tvNo.changeStyle(Color.BLACK, 0);

                            updateRecordItemView(index, getRecord(index));
                        }
                    });
                }


                // Only the mileage area of each row takes keyboard input; its row binding, index
                // and text view are registered for taps.
                handleChildItemViewClickListener(viewBind, index, viewBind.layMileage, viewBind.tvMileage);

            }
        };
    }

    private void handleChildItemViewClickListener(RcvItemAerobicBinding viewBind, int index,
                                                  LinearLayout itemView, TextView childView) {
        // The binding, index and text view are stored as keyed tags, so the keyboard callbacks can
        // read them back from the tapped view later.
        itemView.setTag(R.id.item_view, viewBind);
        itemView.setTag(R.id.item_index, index);
        itemView.setTag(R.id.text_view, childView);
        RxView.addClick(itemView, new RxIAction() {
            @Override
            public void onClick(View v) {
                //根据点击视图交出 键盘，和 软键盘 回调事件
                handleSoftKeyboardCmd(v);

                // The keyboard observer is registered on every tap, including a replayed one. The
                // untagged slot holds true only while a rebind replays a click; in that case
                // selection, keyboard opening and the remembered state are left unchanged.
                if (v.getTag()!=null){
                    return;
                }

                //交出键盘 回调事件
                int index = (int) v.getTag(R.id.item_index);
                // The index comes from the tag stored at bind time, not from the current adapter
                // position.
                handleChildItemViewClickListener(v, index, childView);

                // The tapped record and text view are remembered so a later rebind can select this
                // field again. A text view of none of the four listed types leaves
                // mClickNumTextView unchanged.
                mClickRecord = getRecord(index);
                if (childView instanceof VolumeTextView) {
                    mClickNumTextView = (VolumeTextView) childView;
                } else if (childView instanceof TimesTextView) {
                    mClickNumTextView = (TimesTextView) childView;
                } else if (childView instanceof TimeTextView) {
                    mClickNumTextView = (TimeTextView) childView;
                } else if (childView instanceof MileageTextView) {
                    mClickNumTextView = (MileageTextView) childView;
                }
            }


            private void handleSoftKeyboardCmd(View v) {
                // Without a keyboard command object, no keyboard callbacks are wired.
                if (mSoftKeyboardCmd == null) {
                    return;
                }
                mSoftKeyboardCmd.observerEvent(v, new SoftKeyboardEvent() {
                    @Override
                    public void onShowSoftKeyboard() {
                        mSoftKeyboardCmd.onSoftKeyboardChange(true);
                    }

                    @Override
                    public void onCloseSoftKeyboard() {
                        // Closing the keyboard moves the action item's selected position to the
                        // last set; 4 sets give 3.
                        getActionItem().clickRecordPosition = getRecordCount() - 1;
                        mSoftKeyboardCmd.onSoftKeyboardChange(false);
                    }

                    @Override
                    public void onNumber(String numStr) {
                        // The target field is read from the tapped view's tag, and only
                        // NumTextView fields accept digits.
                        TextView textView = (TextView) v.getTag(R.id.text_view);

                        if (!(textView instanceof NumTextView)) {
                            return;
                        }

                        String text = ValueUtil.toString(textView.getText());
                        // A decimal point cannot be the first character.
                        if (TextUtils.isEmpty(text) && ".".equals(numStr)) {
                            return;
                        }
                        // An empty edit marker means this is the first key press since the field
                        // was selected, so the old value is replaced instead of extended.
                        if (TextUtils.isEmpty(EditTextManger.query())) {
                            text = "";//设置为第一次输入
                        }

                        // Input is capped at 4 characters. At "12.5" further keys are ignored,
                        // while at "12" typing "3" gives "123".
                        if (text.length() == 4) {
                            return;
                        }

                        String textVal = text + numStr;

                        textView.setText(textVal);
                        //更新记录
                        int index = (int) v.getTag(R.id.item_index);
                        if (getRecord(index) != null) {
                            Record record = getRecord(index);
                            // Digits always go into mileage. The record id is then saved as the
                            // edit marker, so the following keys append instead of replace.
                            record.mileage= textVal;

                            EditTextManger.save(record.id);
                            updateRecordItemView(index, getRecord(index));
                        }
                    }

                    @Override
                    public void onClickBackSpace() {
                        TextView textView = (TextView) v.getTag(R.id.text_view);

                        if (!(textView instanceof NumTextView)) {
                            return;
                        }

                        String text = ValueUtil.toString(textView.getText());

                        // Backspace on an empty field does nothing.
                        if (text.length() == 0) {
                            return;
                        }
                        text = text.substring(0, text.length() - 1);

                        // Without an edit marker, backspace clears the whole value; "12.5" becomes
                        // empty rather than "12.".
                        if (TextUtils.isEmpty(EditTextManger.query())) {
                            text = "";//变为第一次输入
                        }
                        textView.setText(text);
                        //更新记录
                        int index = (int) v.getTag(R.id.item_index);
                        if (getRecord(index) != null) {
                            Record record = getRecord(index);
                            // Unlike digit input, backspace writes to times, mileage or volume
                            // depending on the text view type, with volume as the fallback.
                            if (textView instanceof TimesTextView) {
                                record.times = text;
                            } else if (textView instanceof MileageTextView) {
                                record.mileage = text;
                            } else {
                                record.volume = text;
                            }
                            updateRecordItemView(index, getRecord(index));
                        }
                    }

                    @Override
                    public void onClickUnit() {
                        // The base layout switches the unit. The record at the index captured when
                        // the listener was registered is then passed back.
                        changeMileageUnit();

                        updateRecordItemView(index, getRecord(index));
                    }

                    @Override
                    public void onClickWarmUpSet() {
                        // The warm-up and drop-set keys only refresh the summary; no set type is
                        // changed here.
                        refreshCountDetail();
                    }

                    @Override
                    public void onClickDropSet() {
                        refreshCountDetail();
                    }

                    @Override
                    public void onClickAddAGroup() {
                        // The tapped row is the template, so the new set copies its values and is
                        // appended at the end.
                        int index = (int) v.getTag(R.id.item_index);
                        addItemView(mViewBinding.layItemContainer, index, EventType.ADD);

                        refreshCountDetail();
                    }

                    @Override
                    public void onClickModify() {
                        //一键修改
                        TextView textView = (TextView) v.getTag(R.id.text_view);

                        if (!(textView instanceof NumTextView)) {
                            return;
                        }

                        String text = ValueUtil.toString(textView.getText());

                        int index = (int) v.getTag(R.id.item_index);
                        // One-key modify copies the field's current text to every set that shares
                        // this set's type.
                        oneKeyToModify(index, textView, text);
                    }

                    @Override
                    public void onChangeRange(String selectedMinValue, String selectedMaxValue) {
                        //nothing
                    }

                    @Override
                    public void onChangeERP(String text) {
                        //nothing
                    }

                    @Override
                    public void onClickRange(int selectedValue) {
                        //nothing
                    }

                    // Errors go straight to the keyboard command for display.
                    @Override
                    public void onError(String error) {
                        //提示错误信息
                        mSoftKeyboardCmd.onError(error);
                    }
                });
            }
        });


        // After its listeners are set, a row selects itself again when it matches the remembered
        // record (same object and same id) and the same text view class. This keeps the edited
        // field active across a rebind.
        if (mClickRecord != null && mClickNumTextView != null && mClickRecord == getRecord(index)
                && mClickRecord.id.equals(getRecord(index).id)
                && childView.getClass().getName().equals(mClickNumTextView.getClass().getName())) {

            // With no edit in progress, a full click is replayed; it reopens the keyboard and
            // highlights the field.
            if (TextUtils.isEmpty(EditTextManger.query())) {
                itemView.callOnClick();
            } else {
                // With an edit in progress, the row is marked selected directly and the click is
                // replayed with the guard tag set, so only the keyboard observer is registered
                // again. The tag is cleared afterwards so real taps still work.
                itemView.setSelected(true);
                mRcv.setTag(R.id.click_view, itemView);
                itemView.setTag(true);//用来防止刷新列表时自动调用点击事件 标识符
                itemView.callOnClick();
                itemView.setTag(null);
            }
        }
    }


    //处理 键盘回调
    private void handleChildItemViewClickListener(View v, int index, TextView childView) {
        // The tapped index becomes the action item's selected position before any styling.
        getActionItem().clickRecordPosition = index;

        handleChildItemViewClickStyle(v, childView);

        // A NoLayout view is styled as selected but opens no keyboard.
        if (v instanceof NoLayout) {//无
            return;
        }

        if (mSoftKeyboardCmd != null) {
            // The keyboard is shown with the combined unit label "km/m".
            mSoftKeyboardCmd.setUnit("km/m");
            mSoftKeyboardCmd.openSoftKeyboard();
        }
    }

    private void handleChildItemViewClickStyle(View v, TextView childView) {
        //1.移除上一个view的选中状态
        if (mRcv.getTag(R.id.click_view) != null) {
            // The previously selected view and text view are kept as tags on the list view, so
            // selecting a new one first clears the old one and only one field is selected at a
            // time.
            View itemView = (View) mRcv.getTag(R.id.click_view);
            itemView.setSelected(false);
            removeChildItemTextViewBackground();
        }
        //2.更新当前view 选中状态
        v.setSelected(true);
        mRcv.setTag(R.id.click_view, v);//保存选中状态

        //3.记住点击的文本视图
        mRcv.setTag(R.id.click_text_view, childView);

        //4.添加背景色
        addChildItemTextViewBackground(childView);
    }

    private void removeChildItemTextViewBackground() {
        if (mRcv.getTag(R.id.click_text_view) != null) {
            TextView textView = (TextView) mRcv.getTag(R.id.click_text_view);
            // Writing the text back as a plain string drops the highlight spans; empty text is
            // left as it is.
            if (TextUtils.isEmpty(textView.getText())) {
                return;
            }
            textView.setText(textView.getText().toString());
        }
    }


    private void addChildItemTextViewBackground(TextView textView) {
        // Only the four numeric field types get the highlight, and empty text is skipped.
        if (textView instanceof VolumeTextView
                || textView instanceof TimesTextView
                || textView instanceof TimeTextView
                || textView instanceof MileageTextView) {
            String text = textView.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            textView.setText(EditTextManger.getTextFontBackgroundColor(text));
            // Clearing the marker after highlighting means the next key press replaces the
            // highlighted value.
            EditTextManger.clean();
        }
    }

    private void oneKeyToModify(int index, TextView textView, String textVal) {
        if (getRecord(index) == null) {
            return;
        }

        // First collects the positions of all sets whose setType equals the tapped set's, then
        // writes the value to each. For example, with set types X, Y, X and a tap on set 0,
        // positions 0 and 2 change.
        List<Integer> indexList = new ArrayList<>();
        Record recordComm = getRecord(index);

        List<Record> recordList = mData.actionItem.records;

        int recordCount = getRecordCount();

        for (int i = 0; i < recordCount; i++) {
            Record record = recordList.get(i);
            if (recordComm.setType == record.setType) {
                indexList.add(i);
            }
        }

        // The field written depends on the text view class: volume, times, training time or
        // mileage. Any other class changes no field but still triggers the update.
        for (int position : indexList) {
            Record record = getRecord(position);
            if (textView instanceof VolumeTextView) {
                record.volume = textVal;
            } else if (textView instanceof TimesTextView) {
                record.times = textVal;
            } else if (textView instanceof TimeTextView) {
                record.trainingTime = textVal;
            } else if (textView instanceof MileageTextView) {
                record.mileage = textVal;
            }
            updateRecordItemView(position, getRecord(position));
        }

        getRecordList();

        /**更新记录视图*/
        refreshChildItemView();
    }


    /**
     * No extra views are created for the aerobic item.
     */
    @Override
    protected void onCreateView(LayoutItemActionBinding mViewBinding) {
        // nothing
    }

    /**
     * No aerobic-specific components are configured here.
     */
    @Override
    protected void setComponentsOfAerobic() {
        // nothing
    }
}
