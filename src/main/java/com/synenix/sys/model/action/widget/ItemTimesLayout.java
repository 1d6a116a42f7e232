/*
 * Builds and updates the rows of a repetition-count action card. showItemView inflates one
 * ItemTimesBinding row per Record in mData.actionItem.records. initInternalView paints each row,
 * and the listener methods attach menu, completion-checkbox and keypad handlers. Records of set
 * type REDUCE also get a nested vertical RecyclerView of RecordReduce entries, built by
 * bindAdapter and getAdapter, whose rows have their own keypad handlers. mClickRecord and
 * mClickNumTextView remember the last tapped record and field so rebuilt rows can select
 * themselves again, and mRcv's click_view and click_text_view tags hold the highlighted cell.
 * Keypad edits write straight into the Record or RecordReduce objects and then call
 * updateRecordItemView and refreshCountDetail.
 */
package com.synenix.sys.model.action.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.http.adapter.Converter;
import com.app.library.listener.ICallback;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Aerobics;
import com.synenix.sys.api.bean.Note;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.bean.RecordReduce;
import com.synenix.sys.api.enums.MenuType;
import com.synenix.sys.api.enums.NoType;
import com.synenix.sys.api.enums.SetType;
import com.synenix.sys.api.manager.EditTextManger;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ItemTimesBinding;
import com.synenix.sys.databinding.LayoutItemActionBinding;
import com.synenix.sys.databinding.RcvItemTimesReducesBinding;
import com.synenix.sys.model.action.widget.layout.NoLayout;
import com.synenix.sys.model.action.widget.listener.ChangeEvent;
import com.synenix.sys.model.action.widget.listener.EventType;
import com.synenix.sys.model.action.widget.listener.RcvItemEvent;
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
import java.util.LinkedList;
import java.util.List;

public class ItemTimesLayout extends BaseItemLayout<ItemTimesBinding, Record> {

    /**
     * Last tapped numeric field, set only when the tapped text view is a Volume, Times, Time or
     * Mileage text view. Newly bound cells compare its class name with their own text view to
     * decide whether to take the selection again.
     */
    private NumTextView mClickNumTextView;
    /**
     * Record behind the last tapped cell. Newly bound rows compare it by identity (==) with
     * getRecord(position). hideItemView sets it to null, and the delete menu sets it to null when
     * that record is deleted.
     */
    private Record mClickRecord;

    /**
     * Hands every argument to BaseItemLayout; both click fields start as null.
     */
    public ItemTimesLayout(RecyclerView rcv, ActionMutable data, int itemIndex, RcvResultEvent<ActionMutable> rcvItemCall, SoftKeyboardCmd cmd) {
        super(rcv, data, itemIndex, rcvItemCall, cmd);
    }

    /**
     * Does nothing; this layout creates its rows in showItemView.
     */
    @Override
    protected void onCreateView(LayoutItemActionBinding viewBinding) {
    }

    @Override
    protected void showItemView(LinearLayout layItemContainer) {
        // Without an actionItem there are no records, so no rows are added.
        if (mData.actionItem == null) return;
        // A null or empty list becomes a new LinkedList, so later getRecord and add calls have a
        // list to work on; the loop below then adds no rows.
        if (mData.actionItem.records == null || mData.actionItem.records.isEmpty()) {
            mData.actionItem.records = new LinkedList<>();
        }
        // The loop index i is the record's index in the list. It is stored in view tags and
        // listener closures, so it stays tied to the list order at build time.
        for (int i = 0; i < mData.actionItem.records.size(); i++) {
            // Content is set first, then listeners are attached, and the row is added to the
            // container last. Attaching listeners may call callOnClick to restore the previous
            // selection.
            ItemTimesBinding viewBind = createItemView();
            initInternalView(viewBind, i);
            addChildItemViewClickListener(viewBind, i);
            layItemContainer.addView(viewBind.getRoot());
        }
    }

    @Override
    protected void hideItemView() {
        // Drops the remembered record and clears EditTextManger, so the next keypad key starts a
        // new value. mClickNumTextView keeps its value.
        mClickRecord = null;
        EditTextManger.clean();
        if (mSoftKeyboardCmd == null) {
            return;
        }
        mSoftKeyboardCmd.closeSoftKeyboard();
    }

    /**
     * Always appends the new record at index getRecordCount(), whichever row was tapped. For
     * example, "add group" on record 1 of 3 gives a copy at index 3. A negative position creates a
     * blank SERIAL record. Any other position copies that record.
     */
    @Override
    protected void addItemView(LinearLayout layItemContainer, int currentClickItemPosition, EventType type) {
        if (mData.actionItem == null) return;
        Record record;
        if (currentClickItemPosition < 0) {
            record = new Record();
            record.setType = SetType.SERIAL.code;
        } else {
            // The JSON round trip gives a separate object, so edits to the new row do not reach
            // the source record. Training and prepare times are cleared on the copy.
            record = Converter.parseObject(Converter.toJSONString(mData.actionItem.records.get(currentClickItemPosition)), Record.class);
            record.trainingTime = null;
            record.prepareTime = null;
        }
        // Both kinds of new record start with no note and not complete.
        record.note = null;
        record.isComplete = false;
        addRecordItemView(getRecordCount(), record);
    }

    @Override
    protected void setComponentsOfAerobic() {
        // Opens the dialog with the current aerobics value. The chosen value is stored and the
        // action's rows are refreshed.
        showComponentsOfAerobicDialog(getAerobics(), new ICallback<Aerobics>() {
            @Override
            public void onCallback(Aerobics value) {
                setAerobics(value);
                refreshItemViewAerobicAction();
            }
        });
    }

    @Override
    protected int getItemCount() {
        // Counts records other than HOT ones. For example, 5 records of which 2 are HOT give 3. An
        // empty list returns 0 at once.
        int rcvSize = getRecordCount();
        if (rcvSize == 0) return rcvSize;
        for (Record record : getRecordList()) {
            if (record.setType == SetType.HOT.code)
                rcvSize--;
        }
        return rcvSize;
    }

    @Override
    protected String getCountDetail() {
        // Default result "0次", returned when there is no record list.
        String volume = String.format("%s次", 0);
        List<Record> records = getRecordList();
        if (records == null) return volume;
        int count = 0;
        ActionItem actionItem = getActionItem();
        // Adds up times over records that are not HOT. Once training has started, only completed
        // records count. For example, times 10, 12 and 8 with only the second complete give "12次"
        // during training and "30次" before it.
        for (Record record : records) {
            if (record.setType == SetType.HOT.code) continue;
            count += (actionItem.isStartTraining ?
                    record.isComplete ? ValueUtil.toInteger(record.times) : 0
                    : ValueUtil.toInteger(record.times));
        }
        volume = String.format("%s次", count);
        return volume;
    }

    @Override
    protected void initInternalView(ItemTimesBinding viewBind, int position) {
        // A missing record leaves the recycled row as it was.
        Record record = getRecord(position);
        if (record == null) return;
        // The badge depends on the set type. SERIAL shows the 1-based position in black. HOT shows
        // its shortName in pink. REDUCE shows its shortName in blue. Each type switches to the
        // yellow background once the record is complete.
        switch (SetType.parser(record.setType)) {
            case SERIAL:
                viewBind.tvNo.setText(String.format("%s", position + 1));
                if (record.isComplete) {
                    viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                } else {
                    viewBind.tvNo.changeStyle(Color.BLACK, 0);
                }
                break;
            case HOT:
                viewBind.tvNo.setText(SetType.parser(record.setType).shortName);
                if (record.isComplete) {
                    viewBind.tvNo.changeStyle(NoTextView.PINK_TEXT_COLOR, NoTextView.YELLOW_BACKGROUND);
                } else {
                    viewBind.tvNo.changeStyle(NoTextView.PINK_TEXT_COLOR, NoTextView.PINK_BACKGROUND);
                }
                break;
            case REDUCE:
                viewBind.tvNo.setText(SetType.parser(record.setType).shortName);
                if (record.isComplete) {
                    viewBind.tvNo.changeStyle(NoTextView.BLUE_TEXT_COLOR, NoTextView.YELLOW_BACKGROUND);
                } else {
                    viewBind.tvNo.changeStyle(NoTextView.BLUE_TEXT_COLOR, NoTextView.BLUE_BACKGROUND);
                }
                // A REDUCE record always gets at least one RecordReduce, added to the model
                // itself, so the nested list shows at least one row.
                if (record.reduces == null || record.reduces.isEmpty()) {
                    record.reduces = new ArrayList<>();
                    record.reduces.add(new RecordReduce());
                }
                // A new adapter is built and bound each time, then filled with the record's
                // reduces list.
                bindAdapter(viewBind, position, record).updateItems(record.reduces);
                break;
        }
        viewBind.tvTimes.setText(ValueUtil.toString(record.times));
        viewBind.tvNote.setText(ValueUtil.toString(record.note));
        // The note line is hidden when the note is empty.
        viewBind.tvNote.setVisibility(TextUtils.isEmpty(record.note) ? View.GONE : View.VISIBLE);

        viewBind.tvREP.setText(ValueUtil.toString(record.RPEVal));
        viewBind.tvREP.setVisibility(TextUtils.isEmpty(record.RPEVal) ? View.GONE : View.VISIBLE);

        // The range reads "min~max", for example "8~12". It is hidden unless both ends are set.
        viewBind.tvRange.setText(String.format("%s~%s", ValueUtil.toString(record.minTimes), ValueUtil.toString(record.maxTime)));
        viewBind.tvRange.setVisibility(TextUtils.isEmpty(record.minTimes) || TextUtils.isEmpty(record.maxTime) ? View.GONE : View.VISIBLE);
        viewBind.layTimes.setActivated(record.isComplete);
        viewBind.cbIsComplete.setChecked(record.isComplete);
        // The completion checkbox appears only after training has started.
        viewBind.cbIsComplete.setVisibility(getActionItem().isStartTraining ? View.VISIBLE : View.GONE);
        // Training time is shown only when it is nonzero and training has started.
        if (ValueUtil.toLong(record.trainingTime) != 0 && getActionItem().isStartTraining) {
            viewBind.tvTrainingTime.setText(getTrainingTime(record.trainingTime));
            viewBind.tvTrainingTime.setVisibility(View.VISIBLE);
        } else {
            viewBind.tvTrainingTime.setVisibility(View.GONE);
        }
    }

    private RcvAdapter<RecordReduce, RcvHolder<RcvItemTimesReducesBinding>> bindAdapter(ItemTimesBinding parentViewBind, int position, Record record) {
        // Each call makes a new vertical layout manager and a new adapter and binds them to the
        // row's nested RecyclerView. The event callbacks keep record.reduces in step with the
        // rows.
        RcvManager.createLinearLayoutManager(mContext, RcvManager.Orientation.VERTICAL).setNestedScrollingEnabled(parentViewBind.rcv).bindAdapter(parentViewBind.rcv, getAdapter(mContext, parentViewBind, position, new RcvItemEvent<RecordReduce>() {
            @Override
            public void onAdd(int childItemPosition, RecordReduce item) {
                // Inserts the copy right after the tapped entry. For example, reduces [a, b] with
                // a tap on index 0 become [a, copy, b].
                record.reduces.add(childItemPosition + 1, item);
                // Binding a new adapter rebuilds every child row, so rows below the insert get
                // their new indices in their listeners.
                bindAdapter(parentViewBind, position, record).updateItems(record.reduces);
                // The nested list's height changed, so the parent row is laid out again.
                parentViewBind.getRoot().requestLayout();
                onRecordReduceEventType(EventType.ADD);
            }

            @Override
            public void onUpdate(int childItemPosition, RecordReduce recordReduce) {
                onRecordReduceEventType(EventType.UPDATE);
            }

            @Override
            public void onDelete(int childItemPosition) {
                // The DELETE event is reported before the entry is removed from record.reduces.
                onRecordReduceEventType(EventType.DELETE);
                record.reduces.remove(childItemPosition);
                bindAdapter(parentViewBind, position, record).updateItems(record.reduces);
                // Removing the last reduce entry turns the record back into a SERIAL set. The
                // badge shows its number again and the nested list is rebound empty.
                if (record.reduces.size() == 0) {
                    parentViewBind.tvNo.setText(String.format("%s", position + 1));
                    parentViewBind.tvNo.changeStyle(Color.BLACK, 0);
                    record.setType = SetType.SERIAL.code;
                    record.reduces = new ArrayList<>();
                    bindAdapter(parentViewBind, position, record).updateItems(record.reduces);
                }
                // Lays the parent row out again for the smaller nested list.
                parentViewBind.getRoot().requestLayout();
            }
        }), true);
        // Reads the adapter back from the RecyclerView that bindAdapter just filled; its type is
        // the one built by getAdapter.
        return (RcvAdapter<RecordReduce, RcvHolder<RcvItemTimesReducesBinding>>) parentViewBind.rcv.getAdapter();
    }

    private RcvAdapter<RecordReduce, RcvHolder<RcvItemTimesReducesBinding>> getAdapter(Context context, ItemTimesBinding parentViewBind, int parentPosition, RcvItemEvent<RecordReduce> event) {
        // Child rows inflate RcvItemTimesReducesBinding; onBindViewHolder routes each position to
        // onBindViewData with the adapter's current list.
        return new RcvAdapter<RecordReduce, RcvHolder<RcvItemTimesReducesBinding>>(context) {
            @Override
            public RcvHolder<RcvItemTimesReducesBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemTimesReducesBinding> holder, int position) {
                // mListData is the list most recently passed to updateItems.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemTimesReducesBinding createViewBinding(ViewGroup parent) {
                return RcvItemTimesReducesBinding.inflate(LayoutInflater.from(context), parent, false);
            }

            private RcvHolder<RcvItemTimesReducesBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), null);
            }

            /**
             * 绑定 data
             */
            private void onBindViewData(Context context, List<RecordReduce> listData, int position, RcvItemTimesReducesBinding viewBind, RecordReduce data) {
                // Child badges always use the blue style and a 1-based index, whatever the
                // record's completion state.
                viewBind.tvNo.changeStyle(NoTextView.BLUE_TEXT_COLOR, NoTextView.BLUE_BACKGROUND);
                viewBind.tvNo.setText(ValueUtil.toString(position + 1));

                // Only the times value is shown on a child row.
                viewBind.tvTimes.setText(ValueUtil.toString(data.times));

                RxView.addClick(viewBind.ivAddGroup, new RxIAction() {
                    @Override
                    public void onClick(View obj) {
                        // Copies the clicked entry from the record model, not from the adapter
                        // list, using a JSON round trip. The event then inserts the copy into
                        // record.reduces and rebinds, and addItem also hands it to this adapter.
                        // The position used is the one captured at bind time.
                        RecordReduce recordReduce = Converter.parseObject(Converter.toJSONString(getRecord(parentPosition).reduces.get(position)), RecordReduce.class);
                        if (event != null)
                            event.onAdd(position, recordReduce);
                        addItem(recordReduce);
                    }
                });
                RxView.addClick(viewBind.ivDeleteGroup, new RxIAction() {
                    @Override
                    public void onClick(View obj) {
                        // The event removes the entry from record.reduces and rebinds before
                        // removeItem runs on this adapter.
                        if (event != null)
                            event.onDelete(position);
                        removeItem(position);
                    }
                });
                // Gives the child's number and times cells keypad handlers that write into
                // record.reduces at this child index.
                addChildItemViewClickListener(parentViewBind, parentPosition, viewBind, position);
            }
        };
    }

    /**
     * 添加 父项监听
     */
    private void addChildItemViewClickListener(ItemTimesBinding viewBind, int parentPosition) {
        // A parent row gets four listeners: the function menu, the completion checkbox, and the
        // two tappable cells (number and times). Each tappable cell keeps its own text view, which
        // decides which field keypad input edits.
        addChildItemViewMenuClickListener(viewBind, parentPosition);
        addChildItemViewCompleteClickListener(viewBind, parentPosition);
        handleChildItemViewClickListener(viewBind, parentPosition, viewBind.layNo, viewBind.tvNo);
        handleChildItemViewClickListener(viewBind, parentPosition, viewBind.layTimes, viewBind.tvTimes);
    }

    /**
     * 添加 子项监听
     */
    private void addChildItemViewClickListener(ItemTimesBinding parentViewBind, int position, RcvItemTimesReducesBinding viewBind, int childItemPosition) {
        // Child cells also keep the parent binding and index, so edits reach the parent record's
        // reduces entry at childItemPosition.
        handleChildItemViewClickListener(parentViewBind, position, viewBind, childItemPosition, viewBind.layNo, viewBind.tvNo);
        handleChildItemViewClickListener(parentViewBind, position, viewBind, childItemPosition, viewBind.layTimes, viewBind.tvTimes);
    }

    //region 处理点击 菜单
    private void addChildItemViewMenuClickListener(ItemTimesBinding viewBind, int position) {
        // The index is read back from the tag at click time, not from the closure.
        viewBind.tvFunction.setTag(position);
        RxView.addClick(viewBind.tvFunction, new RxIAction() {
            @Override
            public void onClick(View obj) {
                final int clickItemPosition = (int) obj.getTag();
                // ACTION_NOTE edits the record's note in a dialog; DELETE_ACTION removes the
                // record.
                showItemMenuDialog(obj, new ICallback<MenuType>() {
                    @Override
                    public void onCallback(MenuType type) {
                        switch (type) {
                            case ACTION_NOTE:
                                if (mData.actionItem == null) return;
                                if (mData.actionItem.records == null) return;
                                // Stops early when there is no actionItem or record list.
                                Record record = mData.actionItem.records.get(clickItemPosition);
                                Note note = new Note(record.note);
                                showChildItemViewNoteDialog(note, new ICallback<Note>() {
                                    @Override
                                    public void onCallback(Note note) {
                                        // Writes the new note into the model, refreshes the child
                                        // views, then reports the updated record.
                                        mData.actionItem.records.get(clickItemPosition).note = note.note;
                                        refreshChildItemView();
                                        updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                                    }
                                });
                                break;
                            case DELETE_ACTION:
                                // When the record being deleted is the one the keypad is editing,
                                // the keypad selection is cleared and the keypad closed before the
                                // record is removed. Records are matched by id.
                                if (mClickRecord != null
                                        && mClickRecord.id.equals(getRecord(clickItemPosition).id)
                                        && mSoftKeyboardCmd != null) {
                                    mClickRecord = null;
                                    mClickNumTextView = null;
                                    EditTextManger.clean();
                                    mSoftKeyboardCmd.closeSoftKeyboard();
                                }
                                deleteRecordItemView(clickItemPosition);
                                // Once the last record is gone, the keypad is closed whether or
                                // not it was tied to this record.
                                if (getRecordList() == null || getRecordList().isEmpty()) {
                                    if (mSoftKeyboardCmd == null) return;
                                    mSoftKeyboardCmd.closeSoftKeyboard();
                                }
                                break;
                        }
                    }
                });
            }
        });
    }
    //endregion


    private void addChildItemViewCompleteClickListener(ItemTimesBinding viewBind, int position) {
        // The plain tag holds the row index. The keyed tag holds the times layout, whose activated
        // state follows the checkbox.
        viewBind.cbIsComplete.setTag(position);
        viewBind.cbIsComplete.setTag(R.id.layTimes, viewBind.layTimes);
        RxView.addClick(viewBind.cbIsComplete, new RxIAction() {
            @Override
            public void onClick(View obj) {
                // CompoundButton toggles before click listeners run, so isChecked is the state the
                // user just set.
                boolean isChecked = ((CheckBox) obj).isChecked();
                ((View) obj.getTag(R.id.layTimes)).setActivated(isChecked);
                final int clickItemPosition = (int) obj.getTag();
                Record record = getRecord(clickItemPosition);
                record.isComplete = isChecked;
                // Repaints the badge with the same colour rules as initInternalView.
                switch (SetType.parser(record.setType)) {
                    case SERIAL:
                        if (record.isComplete) {
                            viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                        } else {
                            viewBind.tvNo.changeStyle(Color.BLACK, 0);
                        }
                        break;
                    case HOT:
                        if (record.isComplete) {
                            viewBind.tvNo.changeStyle(NoTextView.PINK_TEXT_COLOR, NoTextView.YELLOW_BACKGROUND);
                        } else {
                            viewBind.tvNo.changeStyle(NoTextView.PINK_TEXT_COLOR, NoTextView.PINK_BACKGROUND);
                        }
                        break;
                    case REDUCE:
                        if (record.isComplete) {
                            viewBind.tvNo.changeStyle(NoTextView.BLUE_TEXT_COLOR, NoTextView.YELLOW_BACKGROUND);
                        } else {
                            viewBind.tvNo.changeStyle(NoTextView.BLUE_TEXT_COLOR, NoTextView.BLUE_BACKGROUND);
                        }
                        break;
                }
                // Completion is reported and the record updated in both directions, but the clock
                // timer starts only when the box is checked.
                onClickComplete(clickItemPosition);
                updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                if (!isChecked) return;
                handleChildItemViewClockTimer(viewBind, clickItemPosition);
            }
        });
    }

    private void handleChildItemViewClockTimer(ItemTimesBinding viewBind, int position) {
        // Keeps the record object from when the timer started, so ticks can tell whether that
        // record is still at this index.
        final Record clockRecord = getRecord(position);
        onClockTimer(position, new ChangeEvent() {
            @Override
            public void onCountDown(String clockTime, String duration) {
                // Countdown ticks arriving after the record was removed or moved are ignored.
                if (position > getRecordCount() - 1 || getRecord(position) != clockRecord) return;
                // Each tick stores the interval and duration strings on the record.
                Record record = getRecord(position);
                record.intervalTime = clockTime;
                record.trainingTime = duration;
                // The training-time label is hidden while the duration is zero.
                if (ValueUtil.toLong(record.trainingTime) == 0) {
                    viewBind.tvTrainingTime.setVisibility(View.GONE);
                } else {
                    viewBind.tvTrainingTime.setText(getTrainingTime(record.trainingTime));
                    viewBind.tvTrainingTime.setVisibility(View.VISIBLE);
                }
                updateRecordItemView(position, getRecord(position));
                // Child views are refreshed only when there are any.
                if (getChildItemViewCount() == 0) return;
                refreshChildItemView();
            }

            @Override
            public void onCountDown(String countDown) {

            }

            @Override
            public void onTiming(String timing) {

            }
        });
    }

    /**
     * 处理父子项点击监听
     */
    private void handleChildItemViewClickListener(ItemTimesBinding viewBind, int position, LinearLayout layoutView, TextView textView) {
        // Binding, index and text view are stored as tags on the cell, and the nested callbacks
        // read them back from the clicked view.
        layoutView.setTag(R.id.item_view, viewBind);
        layoutView.setTag(R.id.item_index, position);
        layoutView.setTag(R.id.text_view, textView);
        RxView.addClick(layoutView, new RxIAction() {

            private void showMenuDialog(View obj) {
                // WARMUP_SET sets the type to HOT, DROP_SET to REDUCE and CLEAN to SERIAL. The
                // count summary is refreshed afterwards because HOT records are left out of it.
                showSequenceMenuDialog(obj, new ICallback<NoType>() {
                    @Override
                    public void onCallback(NoType type) {
                        switch (type) {
                            case WARMUP_SET:
                                handleWarmUp(obj);
                                break;
                            case DROP_SET:
                                handleDropSet(obj);
                                break;
                            case CLEAN:
                                handleSerialSet(obj);
                                break;
                        }
                        refreshCountDetail();
                    }
                });
            }

            private void handleSerialSet(View obj) {
                // Makes the record SERIAL: the badge shows a number, styled by completion state,
                // and the reduces are cleared and the nested list rebound empty.
                ItemTimesBinding childViewBind = (ItemTimesBinding) obj.getTag(R.id.item_view);
                childViewBind.tvNo.setText(String.format("%s", position + 1));
                int clickItemPosition = (int) obj.getTag(R.id.item_index);
                if (getRecord(clickItemPosition) != null) {
                    if (getRecord(clickItemPosition).isComplete) {
                        childViewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                    } else {
                        childViewBind.tvNo.changeStyle(Color.BLACK, 0);
                    }
                    Record record = getRecord(clickItemPosition);
                    record.setType = SetType.SERIAL.code;
                    record.reduces = new ArrayList<>();
                    bindAdapter(viewBind, clickItemPosition, record).updateItems(record.reduces);
                    updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                }
            }

            private void handleWarmUp(View obj) {
                // Makes the record HOT: the badge shows a pink shortName, and the reduces are
                // cleared so the nested list empties.
                ItemTimesBinding childViewBind = (ItemTimesBinding) obj.getTag(R.id.item_view);
                childViewBind.tvNo.setText(SetType.HOT.shortName);
                int clickItemPosition = (int) obj.getTag(R.id.item_index);
                if (getRecord(clickItemPosition) != null) {
                    if (getRecord(clickItemPosition).isComplete) {
                        childViewBind.tvNo.changeStyle(NoTextView.PINK_TEXT_COLOR, NoTextView.YELLOW_BACKGROUND);
                    } else {
                        childViewBind.tvNo.changeStyle(NoTextView.PINK_TEXT_COLOR, NoTextView.PINK_BACKGROUND);
                    }
                    Record record = getRecord(clickItemPosition);
                    record.setType = SetType.HOT.code;
                    record.reduces = new ArrayList<>();
                    bindAdapter(viewBind, clickItemPosition, record).updateItems(record.reduces);
                    updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                }
            }

            private void handleDropSet(View obj) {
                // Makes the record REDUCE: existing reduces are kept, and one RecordReduce is
                // added when there are none, so the nested list has a row.
                ItemTimesBinding childViewBind = (ItemTimesBinding) obj.getTag(R.id.item_view);
                childViewBind.tvNo.setText(SetType.REDUCE.shortName);
                int clickItemPosition = (int) obj.getTag(R.id.item_index);
                if (getRecord(clickItemPosition) != null) {
                    if (getRecord(clickItemPosition).isComplete) {
                        childViewBind.tvNo.changeStyle(NoTextView.BLUE_TEXT_COLOR, NoTextView.YELLOW_BACKGROUND);
                    } else {
                        childViewBind.tvNo.changeStyle(NoTextView.BLUE_TEXT_COLOR, NoTextView.BLUE_BACKGROUND);
                    }
                    Record record = getRecord(clickItemPosition);
                    record.setType = SetType.REDUCE.code;
                    if (record.reduces == null || record.reduces.isEmpty()) {
                        record.reduces = new ArrayList<>();
                        record.reduces.add(new RecordReduce());
                    }
                    bindAdapter(viewBind, clickItemPosition, record).updateItems(record.reduces);
                    updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                }
            }

            private void handleSoftKeyboardCmd(View obj) {
                // Without a keypad command nothing is wired. Otherwise the keypad's events are
                // tied to this cell, and each edit lands in the tapped record.
                if (mSoftKeyboardCmd == null) return;
                mSoftKeyboardCmd.observerEvent(obj, new SoftKeyboardEvent() {

                    @Override
                    public void onShowSoftKeyboard() {
                        mSoftKeyboardCmd.onSoftKeyboardChange(true);
                    }

                    @Override
                    public void onCloseSoftKeyboard() {
                        // Closing the keypad sets clickRecordPosition to the last index, for
                        // example 3 when there are 4 records, or -1 when there are none.
                        getActionItem().clickRecordPosition = getRecordCount() - 1;
                        mSoftKeyboardCmd.onSoftKeyboardChange(false);
                    }

                    @Override
                    public void onNumber(String val) {
                        TextView textView = (TextView) obj.getTag(R.id.text_view);
                        // Only numeric text views accept keys.
                        if (!(textView instanceof NumTextView)) return;
                        String textVal = ValueUtil.toString(textView.getText());
                        // A leading "." is rejected while the field is empty.
                        if (TextUtils.isEmpty(textVal) && ".".equals(val)) return;
                        // An empty EditTextManger query means no edit is in progress for this
                        // field. The shown text is then dropped, so the first key replaces the
                        // value. For example, "12" followed by "5" gives "5", and a further "6"
                        // gives "56".
                        if (TextUtils.isEmpty(EditTextManger.query())) {
                            textVal = "";
                        }
                        // Typing stops at 4 characters, since a key is refused once the text has
                        // length 4.
                        if (textVal.length() == 4) return;
                        textVal += val;
                        textView.setText(textVal);
                        int clickItemPosition = (int) obj.getTag(R.id.item_index);
                        if (getRecord(clickItemPosition) != null) {
                            Record record = getRecord(clickItemPosition);
                            // Only the times cell writes back to the record. Other numeric cells
                            // change only their display.
                            if (textView instanceof TimesTextView) record.times = textVal;
                            // Marks this record as being edited, so following keys append instead
                            // of replacing.
                            EditTextManger.save(record.id);
                            updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                        }
                    }

                    @Override
                    public void onClickBackSpace() {
                        TextView textView = (TextView) obj.getTag(R.id.text_view);
                        if (!(textView instanceof NumTextView)) return;
                        String textVal = ValueUtil.toString(textView.getText());
                        // Backspace on empty text does nothing.
                        if (textVal.length() == 0) return;
                        textVal = textVal.substring(0, textVal.length() - 1);
                        // When no edit is in progress, backspace clears the whole value. For
                        // example, "123" becomes "12" while editing and "" otherwise.
                        if (TextUtils.isEmpty(EditTextManger.query())) {
                            textVal = "";
                        }
                        textView.setText(textVal);
                        int clickItemPosition = (int) obj.getTag(R.id.item_index);
                        if (getRecord(clickItemPosition) != null) {
                            Record record = getRecord(clickItemPosition);
                            if (textView instanceof TimesTextView) record.times = textVal;
                            updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                        }
                    }

                    @Override
                    public void onClickUnit() {
                        // Reports the record at the index captured when the listener was attached.
                        updateRecordItemView(position, getRecord(position));
                    }

                    @Override
                    public void onClickWarmUpSet() {
                        // Keypad shortcuts reuse the menu handlers and also refresh the count
                        // summary.
                        handleWarmUp(obj);
                        refreshCountDetail();
                    }

                    @Override
                    public void onClickDropSet() {
                        handleDropSet(obj);
                        refreshCountDetail();
                    }

                    @Override
                    public void onClickAddAGroup() {
                        // Appends a copy of the tapped record at the end of the list.
                        int clickItemPosition = (int) obj.getTag(R.id.item_index);
                        addItemView(mViewBinding.layItemContainer, clickItemPosition, EventType.ADD);
                        refreshCountDetail();
                    }

                    @Override
                    public void onClickRange(int doTimes) {
                        // A range pick sets times to the chosen integer, for example 10 becomes
                        // "10", on both the label and the record.
                        ItemTimesBinding itemViewBind = (ItemTimesBinding) obj.getTag(R.id.item_view);
                        itemViewBind.tvTimes.setText(String.format("%s", doTimes));
                        int clickItemPosition = (int) obj.getTag(R.id.item_index);
                        if (getRecord(clickItemPosition) != null) {
                            getRecord(clickItemPosition).times = String.format("%s", doTimes);
                            updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                        }
                    }

                    @Override
                    public void onChangeERP(String val) {
                        // Stores the RPE value; the label is hidden when the value is empty.
                        ItemTimesBinding itemViewBind = (ItemTimesBinding) obj.getTag(R.id.item_view);
                        itemViewBind.tvREP.setText(ValueUtil.toString(val));
                        itemViewBind.tvREP.setVisibility(TextUtils.isEmpty(val) ? View.GONE : View.VISIBLE);
                        int clickItemPosition = (int) obj.getTag(R.id.item_index);
                        if (getRecord(clickItemPosition) != null) {
                            getRecord(clickItemPosition).RPEVal = val;
                            updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                        }
                    }

                    @Override
                    public void onClickModify() {
                        // Pushes the tapped field's current text to matching records through
                        // oneKeyToModify.
                        TextView textView = (TextView) obj.getTag(R.id.text_view);
                        if (!(textView instanceof NumTextView)) return;
                        String textVal = ValueUtil.toString(textView.getText());
                        int clickItemPosition = (int) obj.getTag(R.id.item_index);
                        oneKeyToModify(clickItemPosition, textView, textVal);
                    }

                    @Override
                    public void onChangeRange(String maxNum, String minNum) {
                        ItemTimesBinding itemViewBind = (ItemTimesBinding) obj.getTag(R.id.item_view);
                        itemViewBind.tvRange.setText(String.format("%s~%s", ValueUtil.toString(minNum), ValueUtil.toString(maxNum)));
                        itemViewBind.tvRange.setVisibility(TextUtils.isEmpty(minNum) || TextUtils.isEmpty(maxNum) ? View.GONE : View.VISIBLE);
                        int clickItemPosition = (int) obj.getTag(R.id.item_index);
                        if (getRecord(clickItemPosition) != null) {
                            Record record = getRecord(clickItemPosition);
                            record.maxTime = maxNum;
                            record.minTimes = minNum;
                            updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                        }
                    }

                    @Override
                    public void onError(String val) {
                        // Passes keypad errors back to the command.
                        mSoftKeyboardCmd.onError(val);
                    }
                });
            }

            @Override
            public void onClick(View obj) {
                // The keypad handler is attached on every click, including the restore path below.
                handleSoftKeyboardCmd(obj);

                // A plain tag is set only by the restore code at the end of this method. That
                // click then stops here, after attaching the keypad handler, without restyling or
                // reopening the keypad.
                if (obj.getTag() != null) return;
                // A number cell opens the set-type menu, then goes on to select itself.
                if (obj instanceof NoLayout) {
                    showMenuDialog(obj);
                }
                // Marks the cell, seeds the keypad from the record, and remembers the record and
                // field for later rebinds.
                int clickItemPosition = (int) obj.getTag(R.id.item_index);
                handleChildItemViewClickListener(obj, clickItemPosition, textView);
                mClickRecord = getRecord(clickItemPosition);
                // mClickNumTextView keeps its old value when the tapped text view is not one of
                // the four numeric types.
                if (textView instanceof VolumeTextView) {
                    mClickNumTextView = (VolumeTextView) textView;
                } else if (textView instanceof TimesTextView) {
                    mClickNumTextView = (TimesTextView) textView;
                } else if (textView instanceof TimeTextView) {
                    mClickNumTextView = (TimeTextView) textView;
                } else if (textView instanceof MileageTextView) {
                    mClickNumTextView = (MileageTextView) textView;
                }
            }
        });
        // Restores the selection after a rebuild. The cell takes it only when its record is the
        // same object as mClickRecord and its text view has the same class as mClickNumTextView.
        if (mClickRecord != null && mClickNumTextView != null) {
            if (mClickRecord == getRecord(position)
                    && textView.getClass().getName().equals(mClickNumTextView.getClass().getName())) {
                // With no edit in progress, a full click selects the cell and opens the keypad
                // again.
                if (TextUtils.isEmpty(EditTextManger.query())) {
                    layoutView.callOnClick();
                } else {
                    // While an edit is in progress, the cell is marked selected and stored as
                    // click_view directly. The plain tag is set only around callOnClick, so only
                    // this synthetic click takes the early return and the keypad handler is
                    // attached to it.
                    layoutView.setSelected(true);
                    mRcv.setTag(R.id.click_view, layoutView);
                    layoutView.setTag(true);
                    layoutView.callOnClick();
                    layoutView.setTag(null);
                }
            }
        }
    }

    /**
     * 处理父子项点击监听
     */
    private void handleChildItemViewClickListener(ItemTimesBinding parentViewBind, int parentPosition, RcvItemTimesReducesBinding viewBind, int position, LinearLayout layoutView, TextView textView) {
        // Child cells store the parent binding and index alongside their own binding and index, so
        // keypad edits can reach both the record and its reduces entry.
        layoutView.setTag(R.id.parent_view, parentViewBind);
        layoutView.setTag(R.id.parent_index, parentPosition);
        layoutView.setTag(R.id.item_view, viewBind);
        layoutView.setTag(R.id.item_index, position);
        layoutView.setTag(R.id.text_view, textView);
        RxView.addClick(layoutView, new RxIAction() {

            private void handleWarmUp(View obj) {
                ItemTimesBinding parentViewBind = (ItemTimesBinding) obj.getTag(R.id.parent_view);
                // Nothing happens when the parent badge already shows the HOT shortName.
                if (SetType.HOT.shortName.equals(parentViewBind.tvNo.getText().toString()))
                    return;
                parentViewBind.tvNo.setText(SetType.HOT.shortName);
                // Always uses the pink style for a record that is not complete, and clears the
                // reduces so the nested list empties.
                parentViewBind.tvNo.changeStyle(NoTextView.PINK_TEXT_COLOR, NoTextView.PINK_BACKGROUND);
                int clickItemPosition = (int) obj.getTag(R.id.parent_index);
                if (getRecord(clickItemPosition) != null) {
                    Record record = getRecord(clickItemPosition);
                    record.setType = SetType.HOT.code;
                    record.reduces = new ArrayList<>();
                    bindAdapter(parentViewBind, clickItemPosition, record).updateItems(record.reduces);
                    updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                }
            }

            private void handleDropSet(View obj) {
                ItemTimesBinding parentViewBind = (ItemTimesBinding) obj.getTag(R.id.parent_view);
                // Nothing happens when the parent badge already shows the REDUCE shortName.
                if (SetType.REDUCE.shortName.equals(parentViewBind.tvNo.getText().toString()))
                    return;
                parentViewBind.tvNo.setText(SetType.REDUCE.shortName);
                parentViewBind.tvNo.changeStyle(NoTextView.BLUE_TEXT_COLOR, NoTextView.BLUE_BACKGROUND);
                int clickItemPosition = (int) obj.getTag(R.id.parent_index);
                if (getRecord(clickItemPosition) != null) {
                    Record record = getRecord(clickItemPosition);
                    record.setType = SetType.REDUCE.code;
                    // Existing reduces are kept. The nested list is rebound only when the list was
                    // null or empty, and then it is rebound empty.
                    if (record.reduces == null || record.reduces.isEmpty()) {
                        record.reduces = new ArrayList<>();
                        bindAdapter(parentViewBind, clickItemPosition, record).updateItems(record.reduces);
                    }
                    updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                }
            }

            private void handleSoftKeyboardCmd(View obj) {
                if (mSoftKeyboardCmd == null) return;
                mSoftKeyboardCmd.observerEvent(obj, new SoftKeyboardEvent() {

                    @Override
                    public void onShowSoftKeyboard() {
                        // Each keypad callback checks the command for null before using it.
                        if (mSoftKeyboardCmd == null) return;
                        mSoftKeyboardCmd.onSoftKeyboardChange(true);
                    }

                    @Override
                    public void onCloseSoftKeyboard() {
                        if (mSoftKeyboardCmd == null) return;
                        mSoftKeyboardCmd.onSoftKeyboardChange(false);
                    }

                    @Override
                    public void onNumber(String val) {
                        TextView textView = (TextView) obj.getTag(R.id.text_view);
                        if (!(textView instanceof NumTextView)) return;
                        String textVal = ValueUtil.toString(textView.getText());
                        if (TextUtils.isEmpty(textVal) && ".".equals(val)) return;
                        if (TextUtils.isEmpty(EditTextManger.query())) {
                            textVal = "";
                        }
                        if (textVal.length() == 4) return;
                        textVal += val;
                        textView.setText(textVal);
                        // Edits land in record.reduces at this child's index: times for a times
                        // cell, volume for any other numeric cell. The same append, replace and
                        // 4-character rules as on parent rows apply.
                        int clickItemPosition = (int) obj.getTag(R.id.parent_index);
                        if (getRecord(clickItemPosition) != null) {
                            Record record = getRecord(clickItemPosition);
                            if (record.reduces != null) {
                                RecordReduce recordReduce = record.reduces.get(position);
                                if (textView instanceof TimesTextView) recordReduce.times = textVal;
                                else recordReduce.volume = textVal;
                            }
                            // Marks the parent record as being edited, so following keys append.
                            EditTextManger.save(record.id);
                            updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                        }
                    }

                    @Override
                    public void onClickBackSpace() {
                        TextView textView = (TextView) obj.getTag(R.id.text_view);
                        if (!(textView instanceof NumTextView)) return;
                        String textVal = ValueUtil.toString(textView.getText());
                        if (textVal.length() == 0) return;
                        textVal = textVal.substring(0, textVal.length() - 1);
                        if (TextUtils.isEmpty(EditTextManger.query())) {
                            textVal = "";
                        }
                        textView.setText(textVal);
                        int clickItemPosition = (int) obj.getTag(R.id.parent_index);
                        if (getRecord(clickItemPosition) != null) {
                            Record record = getRecord(clickItemPosition);
                            // Backspace writes to the reduces entry too, and reports the record
                            // only when it has reduces.
                            if (record.reduces != null) {
                                RecordReduce recordReduce = record.reduces.get(position);
                                if (textView instanceof TimesTextView) recordReduce.times = textVal;
                                else recordReduce.volume = textVal;
                                updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                            }
                        }
                    }

                    @Override
                    public void onClickUnit() {
                        // Reports the parent record.
                        updateRecordItemView(parentPosition, getRecord(parentPosition));
                    }

                    @Override
                    public void onClickWarmUpSet() {
                        handleWarmUp(obj);
                        refreshCountDetail();
                    }

                    @Override
                    public void onClickDropSet() {
                        handleDropSet(obj);
                        refreshCountDetail();
                    }

                    @Override
                    public void onClickAddAGroup() {
                        // Appends a copy of the parent record at the end, not a reduces entry.
                        int clickItemPosition = (int) obj.getTag(R.id.parent_index);
                        addItemView(mViewBinding.layItemContainer, clickItemPosition, EventType.ADD);
                        refreshCountDetail();
                    }

                    @Override
                    public void onClickRange(int doTimes) {
                        // A range pick on a child cell sets the parent record's times.
                        ItemTimesBinding parentViewBind = (ItemTimesBinding) obj.getTag(R.id.parent_view);
                        parentViewBind.tvTimes.setText(String.format("%s", doTimes));
                        int clickItemPosition = (int) obj.getTag(R.id.parent_index);
                        if (getRecord(clickItemPosition) != null) {
                            getRecord(clickItemPosition).times = String.format("%s", doTimes);
                            updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                        }
                    }

                    @Override
                    public void onChangeERP(String val) {
                        ItemTimesBinding parentViewBind = (ItemTimesBinding) obj.getTag(R.id.parent_view);
                        parentViewBind.tvREP.setText(ValueUtil.toString(val));
                        parentViewBind.tvREP.setVisibility(TextUtils.isEmpty(val) ? View.GONE : View.VISIBLE);
                        int clickItemPosition = (int) obj.getTag(R.id.parent_index);
                        if (getRecord(clickItemPosition) != null) {
                            getRecord(clickItemPosition).RPEVal = val;
                            updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                        }
                    }

                    @Override
                    public void onClickModify() {

                    }

                    @Override
                    public void onChangeRange(String maxNum, String minNum) {
                        // As on parent rows, max comes before min in the arguments and the label
                        // reads "min~max".
                        ItemTimesBinding parentViewBind = (ItemTimesBinding) obj.getTag(R.id.parent_view);
                        parentViewBind.tvRange.setText(String.format("%s~%s", ValueUtil.toString(minNum), ValueUtil.toString(maxNum)));
                        parentViewBind.tvRange.setVisibility(TextUtils.isEmpty(minNum) || TextUtils.isEmpty(maxNum) ? View.GONE : View.VISIBLE);
                        int clickItemPosition = (int) obj.getTag(R.id.parent_index);
                        if (getRecord(clickItemPosition) != null) {
                            Record record = getRecord(clickItemPosition);
                            record.maxTime = maxNum;
                            record.minTimes = minNum;
                            updateRecordItemView(clickItemPosition, getRecord(clickItemPosition));
                        }
                    }

                    @Override
                    public void onError(String val) {
                        if (mSoftKeyboardCmd == null) return;
                        mSoftKeyboardCmd.onError(val);
                    }
                });
            }

            @Override
            public void onClick(View obj) {
                // Same flow as a parent cell, but with no set-type menu. The plain tag again marks
                // the restore click, which stops after attaching the keypad handler.
                handleSoftKeyboardCmd(obj);

                if (obj.getTag() != null) return;

                int clickItemPosition = (int) obj.getTag(R.id.parent_index);
                // The parent index is passed, so the keypad is seeded with the parent record's
                // RPE, range and times.
                handleChildItemViewClickListener(obj, clickItemPosition, textView);
                mClickRecord = getRecord(clickItemPosition);
                if (textView instanceof VolumeTextView) {
                    mClickNumTextView = (VolumeTextView) textView;
                } else if (textView instanceof TimesTextView) {
                    mClickNumTextView = (TimesTextView) textView;
                } else if (textView instanceof TimeTextView) {
                    mClickNumTextView = (TimeTextView) textView;
                } else if (textView instanceof MileageTextView) {
                    mClickNumTextView = (MileageTextView) textView;
                }
            }
        });
        // Restore compares mClickRecord with the parent record, and the text view class with
        // mClickNumTextView.
        if (mClickRecord != null && mClickNumTextView != null) {
            if (mClickRecord == getRecord(parentPosition)
                    && textView.getClass().getName().equals(mClickNumTextView.getClass().getName())) {
                if (TextUtils.isEmpty(EditTextManger.query())) {
                    layoutView.callOnClick();
                } else {
                    layoutView.setSelected(true);
                    mRcv.setTag(R.id.click_view, layoutView);
                    layoutView.setTag(true);
                    layoutView.callOnClick();
                    layoutView.setTag(null);
                }
            }
        }
    }

    private void handleChildItemViewClickListener(View obj, int position, TextView textView) {
        // Records which row is active, moves the highlight, then seeds the keypad.
        getActionItem().clickRecordPosition = position;
        handleChildItemViewClickStyle(obj, textView);
        Record record = getRecord(position);
        // The keypad is seeded with the record's RPE, min and max range, and times as seek-bar
        // progress, and the seek bar is then initialised.
        if (record != null && mSoftKeyboardCmd != null) {
            mSoftKeyboardCmd.setERPVal(record.RPEVal);
            mSoftKeyboardCmd.setMinVal(record.minTimes);
            mSoftKeyboardCmd.setMaxVal(record.maxTime);
            mSoftKeyboardCmd.setProgress(ValueUtil.toInteger(record.times));
            mSoftKeyboardCmd.initSeekBar();
        }
        // Tapping a number cell only selects it. Other cells open the keypad with the unit
        // "kg/lbs".
        if (!(obj instanceof NoLayout)) {
            if (mSoftKeyboardCmd == null) return;
            mSoftKeyboardCmd.setUnit("kg/lbs");
            mSoftKeyboardCmd.openSoftKeyboard();
        }
    }

    private void handleChildItemViewClickStyle(View layout, TextView textView) {
        // The previous cell is deselected and its text highlight removed before the new cell and
        // text view are stored in mRcv's tags.
        if (mRcv.getTag(R.id.click_view) != null) {
            ((View) mRcv.getTag(R.id.click_view)).setSelected(false);
            removeChildItemTextViewBackground();
        }
        layout.setSelected(true);
        mRcv.setTag(R.id.click_view, layout);
        mRcv.setTag(R.id.click_text_view, textView);
        addChildItemTextViewBackground(textView);
    }

    /**
     * Removes the highlight by setting the text again as a plain string, which drops any spans.
     * Empty text is left as it is.
     */
    private void removeChildItemTextViewBackground() {
        if (mRcv.getTag(R.id.click_text_view) != null) {
            TextView textView = (TextView) mRcv.getTag(R.id.click_text_view);
            if (TextUtils.isEmpty(textView.getText())) {
                return;
            }
            textView.setText(textView.getText().toString());
        }
    }

    private void addChildItemTextViewBackground(TextView textView) {
        // Only numeric text views with text get the highlight. EditTextManger is then cleaned, so
        // the first key typed afterwards replaces the value instead of appending.
        if (textView instanceof VolumeTextView
                || textView instanceof TimesTextView
                || textView instanceof TimeTextView
                || textView instanceof MileageTextView) {
            String textVal = textView.getText().toString();
            if (TextUtils.isEmpty(textVal)) return;
            textView.setText(EditTextManger.getTextFontBackgroundColor(textVal));
            EditTextManger.clean();
        }
    }

    /**
     * Writes the same value into several records. For example, with SERIAL (complete), SERIAL
     * (tapped), HOT and SERIAL (not complete), indices 1 and 3 are updated; the HOT record and the
     * completed one are skipped.
     */
    private void oneKeyToModify(int position, TextView textView, String textVal) {
        if (getRecord(position) == null) return;
        List<Integer> positionList = new ArrayList<>();
        Record current = getRecord(position);
        List<Record> records = mData.actionItem.records;
        int rcvSize = getRecordCount();
        // The loop covers every record up to getRecordCount(). It keeps those with the tapped
        // record's set type that are either the tapped record itself (matched by id) or not yet
        // complete.
        for (int preI = 0; preI < rcvSize; preI++) {
            Record preRecord = records.get(preI);
            if (current.setType != preRecord.setType) // 跳过组别不同的项
                continue;
            else if (current.id.equals(preRecord.id)) // 添加该组内点击的当前项
                positionList.add(preI);
            else if (!preRecord.isComplete) // 添加未完成的项
                positionList.add(preI);
        }
        // The tapped text view's class decides which field gets the value: volume, times, training
        // time or mileage. Each changed record is reported on its own.
        for (int postI : positionList) {
            Record record = getRecord(postI);
            if (textView instanceof VolumeTextView) record.volume = textVal;
            else if (textView instanceof TimesTextView) record.times = textVal;
            else if (textView instanceof TimeTextView) record.trainingTime = textVal;
            else if (textView instanceof MileageTextView) record.mileage = textVal;
            updateRecordItemView(postI, getRecord(postI));
        }
        // Child views are refreshed once, after every record is updated.
        refreshChildItemView();
    }


}
