/*
 * Builds one editable row per Record in the action item's records list and keeps each row's views
 * and its Record in step as the user edits. Each row shows a set badge styled by set type (SERIAL,
 * HOT, REDUCE), volume, times, note, RPE value, a min~max range and a completion checkbox, and can
 * hold a nested RecyclerView of RecordReduce entries. Tapping a field tags the tapped layout with
 * its binding, index and text view, subscribes a SoftKeyboardEvent through mSoftKeyboardCmd, and
 * writes key presses back into the Record or RecordReduce before pushing them with
 * updateRecordItemView or onRecordReduceEventType. mClickRecord, mClickNumTextView, tags on mRcv
 * and the id saved in EditTextManger form the shared edit state. When rows are rebuilt, the row
 * whose record and text view class match that state replays the click so selection and keyboard
 * survive the rebuild.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.http.adapter.Converter;
import com.app.library.listener.ICallback;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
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
import com.synenix.sys.databinding.ItemPowerBinding;
import com.synenix.sys.databinding.LayoutItemActionBinding;
import com.synenix.sys.databinding.RcvItemPowerReducesBinding;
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

/**
 * Generic over the row binding V and the record type T, both fixed by the subclass, which also
 * supplies the unit for new records through getUnit.
 */
public abstract class ItemGramLayout<V extends ItemPowerBinding, T extends Record> extends BaseItemLayout<V, T> {

    /** 点击编辑 */
    private Record mClickRecord;

    /** 点击编辑 */
    private NumTextView mClickNumTextView;

    /**
     * softKeyboardCmd may be null; nearly every keyboard path in this class checks it before use.
     */
    public ItemGramLayout(RecyclerView rcv, ActionMutable mutable, int position
        , RcvResultEvent<ActionMutable> listener, SoftKeyboardCmd softKeyboardCmd) {
        super(rcv, mutable, position, listener, softKeyboardCmd);
    }

    /**
     * No extra setup; rows are added per record in showItemView.
     */
    @Override
    protected void onCreateView(LayoutItemActionBinding viewBinding) {

    }

    /**
     * Returns with no rows when actionItem is null. Rows are built in list order, so with three
     * records the rows get indices 0, 1 and 2, and that index is what the listeners later use to
     * find their record.
     */
    @Override
    protected void showItemView(LinearLayout layContainer) {
        if (null == mData.actionItem) {
            return;
        }
        if (null == mData.actionItem.records || mData.actionItem.records.isEmpty()) {
            // Gives later paths such as getRecord and addItemView a non-null list to read and
            // append to.
            mData.actionItem.records = new LinkedList<>();
        }
        for (int count = 0; count < mData.actionItem.records.size(); count++) {
            V viewBind = createItemView();
            // Values are filled in before listeners are added, because the listener setup may
            // replay a remembered click, and that replay reads the text already shown in the
            // field.
            initInternalView(viewBind, count);
            addChildItemViewClickListener(viewBind, count);
            layContainer.addView(viewBind.getRoot());
        }
    }

    /**
     * Clearing mClickRecord is enough to stop rebuilt rows from replaying a click, since a replay
     * needs both remembered fields to be non-null. Clearing EditTextManger means the next key
     * press starts a fresh value.
     */
    @Override
    protected void hideItemView() {
        mClickRecord = null;
        EditTextManger.clean();
        if (null == mSoftKeyboardCmd) {
            return;
        }
        mSoftKeyboardCmd.closeSoftKeyboard();
    }

    /**
     * A negative position creates a blank SERIAL record. Any other position copies the record at
     * that index without its trainingTime and prepareTime. Both kinds start with no note and not
     * complete, and are appended after the last record, not next to the source.
     */
    @Override
    protected void addItemView(LinearLayout layContainer, int position, EventType event) {
        if (null == mData.actionItem) {
            return;
        }
        Record record;
        if (position < 0) {
            record = new Record();
            record.setType = SetType.SERIAL.code;
            // The new record's intervalTime is the string "60".
            record.intervalTime = String.format("%s", 60);
            record.unit = getUnit();
        } else {
            // Serialises the source record and parses it back into a new Record, so the added set
            // starts with the source's volume, times, set type and reduces.
            record = Converter.parseObject(Converter.toJSONString(mData.actionItem.records.get(position)), Record.class);
            record.trainingTime = null;
            record.prepareTime = null;
        }
        record.note = null;
        record.isComplete = false;
        // Appended at index getRecordCount(), so copying record 1 of three records adds the copy
        // at index 3.
        addRecordItemView(getRecordCount(), (T) record);
    }

    /**
     * Unit string stamped on records created from scratch in addItemView.
     */
    protected abstract String getUnit();

    /**
     * Opens the picker with the current Aerobics. Only a picked value is stored, after which the
     * aerobic part of the view is refreshed.
     */
    @Override
    protected void setComponentsOfAerobic() {
        showComponentsOfAerobicDialog(getAerobics(), new ICallback<Aerobics>() {
            @Override
            public void onCallback(Aerobics aerobics) {
                setAerobics(aerobics);
                refreshItemViewAerobicAction();
            }
        });
    }

    /**
     * Counts records that are not HOT. For records SERIAL, HOT, REDUCE the result is 3 - 1 = 2. An
     * empty list returns 0 without scanning.
     */
    @Override
    protected int getItemCount() {
        int count = getRecordCount();
        if (count == 0) {
            return count;
        }
        for (T record : getRecordList()) {
            if (record.setType == SetType.HOT.code) {
                count--;
            }
        }
        return count;
    }

    /**
     * Draws the badge from the set type. SERIAL shows the 1-based row index, while HOT and REDUCE
     * show their shortName. Each type has its own text colour, and completion swaps in the yellow
     * background. A type outside these three leaves the badge unchanged. The numbered badge counts
     * every row before it, so a SERIAL at index 1 after a HOT at index 0 shows "2".
     */
    @Override
    protected void initInternalView(V viewBind, int position) {
        T record = getRecord(position);
        if (null == record) {
            return;
        }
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
                break;
            default:
        }
        viewBind.tvVolume.setText(ValueUtil.toString(record.volume));
        viewBind.tvUnit.setText(ValueUtil.toString(record.unit));
        viewBind.tvTimes.setText(ValueUtil.toString(record.times));
        viewBind.tvNote.setText(ValueUtil.toString(record.note));
        // Note, RPE value and range are hidden while empty, so a row only grows for the extras it
        // has.
        viewBind.tvNote.setVisibility(TextUtils.isEmpty(record.note) ? View.GONE : View.VISIBLE);
        viewBind.tvREP.setText(ValueUtil.toString(record.RPEVal));
        viewBind.tvREP.setVisibility(TextUtils.isEmpty(record.RPEVal) ? View.GONE : View.VISIBLE);
        // Shows minTimes and maxTime as "min~max", for example "8~12". It is hidden if either
        // bound is empty.
        viewBind.tvRange.setText(String.format("%s~%s", ValueUtil.toString(record.minTimes), ValueUtil.toString(record.maxTime)));
        viewBind.tvRange.setVisibility(TextUtils.isEmpty(record.minTimes) || TextUtils.isEmpty(record.maxTime) ? View.GONE : View.VISIBLE);
        // Activated state on both value layouts mirrors completion so they can be drawn
        // differently once a set is done.
        viewBind.layVolume.setActivated(record.isComplete);
        viewBind.layTimes.setActivated(record.isComplete);
        viewBind.cbIsComplete.setChecked(record.isComplete);
        // The checkbox is offered only after training has started on the action item.
        viewBind.cbIsComplete.setVisibility(getActionItem().isStartTraining ? View.VISIBLE : View.GONE);
        // Elapsed training time is shown only while training is started and the stored value
        // parses to a non-zero number.
        if (ValueUtil.toLong(record.trainingTime) != 0 && getActionItem().isStartTraining) {
            viewBind.tvTrainingTime.setText(getTrainingTime(record.trainingTime));
            viewBind.tvTrainingTime.setVisibility(View.VISIBLE);
        } else {
            viewBind.tvTrainingTime.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a vertical linear layout manager and binds a new adapter to the row's nested
     * RecyclerView on each call, then returns the adapter read back from that RecyclerView.
     * Callers push record.reduces into it with updateItems. The add and delete callbacks change
     * record.reduces first and then rebind, so nested rows capture fresh positions.
     */
    private RcvAdapter<RecordReduce, RcvHolder<RcvItemPowerReducesBinding>> bindAdapter(ItemPowerBinding viewBind, int index, Record record) {
        RcvManager.createLinearLayoutManager(mContext, RcvManager.Orientation.VERTICAL)
            .setNestedScrollingEnabled(viewBind.rcv)
            .bindAdapter(viewBind.rcv
                , getAdapter(mContext, viewBind, index, new RcvItemEvent<RecordReduce>() {
                    @Override
                    public void onAdd(int position, RecordReduce recordReduce) {
                        // Inserts the copy just after the tapped entry: tapping entry 0 puts the
                        // copy at index 1, and the later entries shift down by one.
                        record.reduces.add(position + 1, recordReduce);
                        bindAdapter(viewBind, index, record).updateItems(record.reduces);
                        viewBind.getRoot().requestLayout();
                        onRecordReduceEventType(EventType.ADD);
                    }

                    @Override
                    public void onUpdate(int position, RecordReduce recordReduce) {
                        // Replaces in place without rebinding, so the nested rows keep their
                        // positions.
                        record.reduces.set(position, recordReduce);
                        viewBind.getRoot().requestLayout();
                        onRecordReduceEventType(EventType.UPDATE);
                    }

                    @Override
                    public void onDelete(int position) {
                        record.reduces.remove(position);
                        bindAdapter(viewBind, index, record).updateItems(record.reduces);
                        // Removing the last reduce turns the row back into a plain SERIAL set with
                        // its numbered, uncoloured badge, and binds a new empty list.
                        if (record.reduces.size() == 0) {
                            viewBind.tvNo.setText(String.format("%s", index + 1));
                            viewBind.tvNo.changeStyle(Color.BLACK, 0);
                            record.setType = SetType.SERIAL.code;
                            record.reduces = new ArrayList<>();
                            bindAdapter(viewBind, index, record).updateItems(record.reduces);
                        }
                        viewBind.getRoot().requestLayout();
                        onRecordReduceEventType(EventType.DELETE);
                    }
                }), true);

        return (RcvAdapter<RecordReduce, RcvHolder<RcvItemPowerReducesBinding>>)
            viewBind.rcv.getAdapter();
    }

    /**
     * Builds an adapter over RecordReduce entries. Each bind fills the nested row's badge and
     * values and hooks the add and delete buttons to the given event with the bound position. It
     * also wires the nested row's field cells to the keyboard using the parent binding and
     * parentIndex.
     */
    private RcvAdapter<RecordReduce, RcvHolder<RcvItemPowerReducesBinding>> getAdapter(Context context, ItemPowerBinding parentViewBind, int parentIndex, RcvItemEvent<RecordReduce> event) {
        return new RcvAdapter<RecordReduce, RcvHolder<RcvItemPowerReducesBinding>>(context) {

            @NonNull
            @Override
            public RcvHolder<RcvItemPowerReducesBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemPowerReducesBinding> holder, int position) {
                // mListData is the list last given to the adapter, and each nested row reads its
                // entry by position.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemPowerReducesBinding createViewBinding(ViewGroup parent) {
                return RcvItemPowerReducesBinding.inflate(LayoutInflater.from(context), parent, false);
            }

            private RcvHolder<RcvItemPowerReducesBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), null);
            }

            private void onBindViewData(Context context, List<RecordReduce> listData, int position, RcvItemPowerReducesBinding viewBind, RecordReduce recordReduce) {

                // Nested rows keep the blue badge whatever the completion state, numbered 1-based
                // within the reduces list.
                viewBind.tvNo.changeStyle(NoTextView.BLUE_TEXT_COLOR, NoTextView.BLUE_BACKGROUND);
                viewBind.tvNo.setText(ValueUtil.toString(position + 1));
                viewBind.tvVolume.setText(ValueUtil.toString(recordReduce.volume));
                viewBind.tvUnit.setText(ValueUtil.toString(recordReduce.unit));
                viewBind.tvTimes.setText(ValueUtil.toString(recordReduce.times));

                RxView.addClick(viewBind.ivAddGroup, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        // Copies from the parent record's current reduces list, not from the
                        // adapter's list, using the position captured at bind time.
                        RecordReduce recordReduce = Converter.parseObject(Converter.toJSONString(getRecord(parentIndex).reduces.get(position)), RecordReduce.class);
                        if (event != null) {
                            event.onAdd(position, recordReduce);
                        }
                    }
                });

                RxView.addClick(viewBind.ivDeleteGroup, new RxIAction() {
                    @Override
                    public void onClick(View view) {
                        if (event != null) {
                            event.onDelete(position);
                        }
                    }
                });
                // Makes the nested row's badge, volume and times cells open the keyboard against
                // their RecordReduce.
                addChildItemViewClickListener(parentViewBind, parentIndex, viewBind, position);
            }
        };
    }

    /**
     * Wires one record row: the function menu, the completion checkbox, and the badge, volume and
     * times cells.
     */
    private void addChildItemViewClickListener(ItemPowerBinding viewBind, int position) {
        addChildItemViewMenuClickListener(viewBind, position);
        addChildItemViewCompleteClickListener(viewBind, position);
        handleChildItemViewClickListener(viewBind, position, viewBind.layNo, viewBind.tvNo);
        handleChildItemViewClickListener(viewBind, position, viewBind.layVolume, viewBind.tvVolume);
        handleChildItemViewClickListener(viewBind, position, viewBind.layTimes, viewBind.tvTimes);
    }

    /**
     * Wires one nested reduce row's badge, volume and times cells, passing the parent binding and
     * index so edits reach the parent record's reduces list.
     */
    private void addChildItemViewClickListener(ItemPowerBinding parentViewBind, int parentIndex, RcvItemPowerReducesBinding viewBind, int position) {
        handleChildItemViewClickListener(parentViewBind, parentIndex, viewBind, position, viewBind.layNo, viewBind.tvNo);
        handleChildItemViewClickListener(parentViewBind, parentIndex, viewBind, position, viewBind.layVolume, viewBind.tvVolume);
        handleChildItemViewClickListener(parentViewBind, parentIndex, viewBind, position, viewBind.layTimes, viewBind.tvTimes);
    }

    /**
     * The row index is kept in the view tag and read back on click, so the handler acts on the
     * index given when the row was built.
     */
    private void addChildItemViewMenuClickListener(ItemPowerBinding viewBind, int position) {
        viewBind.tvFunction.setTag(position);
        RxView.addClick(viewBind.tvFunction, new RxIAction() {
            @Override
            public void onClick(View view) {
                final int position = (int) view.getTag();
                showItemMenuDialog(view, new ICallback<MenuType>() {
                    @Override
                    public void onCallback(MenuType type) {
                        switch (type) {
                            case ACTION_NOTE:
                                // Pre-fills the note dialog from the record. The chosen note is
                                // written into the records list, then the row and the child views
                                // are redrawn.
                                Record record = getRecord(position);
                                Note note = new Note(record.note);
                                showChildItemViewNoteDialog(note, new ICallback<Note>() {
                                    @Override
                                    public void onCallback(Note note) {
                                        mData.actionItem.records.get(position).note = note.note;
                                        updateRecordItemView(position, getRecord(position));
                                        refreshChildItemView();
                                    }
                                });
                                break;
                            case DELETE_ACTION:
                                // If the row being deleted holds the field currently being edited,
                                // the remembered click and EditTextManger are cleared first, so
                                // the field is not replayed after the rows are rebuilt.
                                if (mClickRecord != null && mClickRecord.id.equals(getRecord(position).id)) {
                                    if (mSoftKeyboardCmd != null) {
                                        mClickRecord = null;
                                        mClickNumTextView = null;
                                        EditTextManger.clean();
                                        mSoftKeyboardCmd.closeSoftKeyboard();
                                    }
                                }
                                deleteRecordItemView(position);
                                // With no records left, nothing remains to type into, so the
                                // keyboard is closed.
                                if (getRecordList() == null || getRecordList().isEmpty()) {
                                    if (mSoftKeyboardCmd != null) {
                                        mSoftKeyboardCmd.closeSoftKeyboard();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * The tags carry the row index and both value layouts so the click handler can find them from
     * the view alone.
     */
    private void addChildItemViewCompleteClickListener(ItemPowerBinding viewBind, int position) {
        viewBind.cbIsComplete.setTag(position);
        viewBind.cbIsComplete.setTag(R.id.layVolume, viewBind.layVolume);
        viewBind.cbIsComplete.setTag(R.id.layTimes, viewBind.layTimes);
        RxView.addClick(viewBind.cbIsComplete, new RxIAction() {
            @Override
            public void onClick(View view) {
                // The checkbox has already toggled when the click arrives, so its current checked
                // state is the new completion value.
                boolean isChecked = ((CheckBox) view).isChecked();
                ((View) view.getTag(R.id.layVolume)).setActivated(isChecked);
                ((View) view.getTag(R.id.layTimes)).setActivated(isChecked);
                int position = (int) view.getTag();
                T record = getRecord(position);
                record.isComplete = isChecked;
                // Restyles the badge by the same rules as initInternalView, so the badge matches
                // without a rebuild.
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
                    default:
                }
                // onClickComplete runs before the record is pushed and the children refreshed.
                // Unchecking stops there, and only a check starts the timer.
                onClickComplete(position);
                updateRecordItemView(position, getRecord(position));
                refreshChildItemView();
                if (!isChecked) {
                    return;
                }
                handleChildItemViewClockTimer(viewBind, position);
            }
        });
    }

    /**
     * Keeps the record found at the start, so later ticks can tell whether the same set still sits
     * at that index. Only the two-argument countdown callback acts.
     */
    private void handleChildItemViewClockTimer(ItemPowerBinding viewBind, int position) {
        final T clockRecord = getRecord(position);
        onClockTimer(position, new ChangeEvent() {
            @Override
            public void onTiming(String second) {

            }

            @Override
            public void onCountDown(String times) {

            }

            @Override
            public void onCountDown(String curProgressTime, String whole) {
                // The countdown can outlive its set. Callbacks for a position past the current
                // record count, or whose position now holds another set, are ignored.
                if (position > getRecordCount() - 1 || getRecord(position) != clockRecord) {
                    return;
                }
                // Each tick stores the current progress in intervalTime and the running total in
                // trainingTime, then shows the total, or hides it when the total parses to 0.
                T record = getRecord(position);
                record.intervalTime = curProgressTime;
                record.trainingTime = whole;
                if (ValueUtil.toLong(record.trainingTime) == 0) {
                    viewBind.tvTrainingTime.setVisibility(View.GONE);
                } else {
                    viewBind.tvTrainingTime.setText(getTrainingTime(record.trainingTime));
                    viewBind.tvTrainingTime.setVisibility(View.VISIBLE);
                }
                updateRecordItemView(position, getRecord(position));
                // Skips the child refresh while there are no child views to refresh.
                if (getChildItemViewCount() == 0) {
                    return;
                }
                refreshChildItemView();
            }
        });
    }

    /**
     * The binding, index and text view are stored as tags on the clickable layout so the shared
     * click handler reads them from the tapped view. After the listener is set, the row checks the
     * remembered click state to decide whether to replay a click on this field.
     */
    private void handleChildItemViewClickListener(ItemPowerBinding viewBind, int position, LinearLayout clickView, TextView textView) {
        clickView.setTag(R.id.item_view, viewBind);
        clickView.setTag(R.id.item_index, position);
        clickView.setTag(R.id.text_view, textView);
        RxView.addClick(clickView, new RxIAction() {

            // The sequence menu switches the set type: WARMUP_SET makes the set HOT, DROP_SET
            // makes it REDUCE and CLEAN makes it SERIAL. refreshCountDetail runs after any choice.
            private void showMenuDialog(View view) {
                showSequenceMenuDialog(view, new ICallback<NoType>() {
                    @Override
                    public void onCallback(NoType data) {
                        switch (data) {
                            case WARMUP_SET:
                                handleWarmUp(view);
                                break;
                            case DROP_SET:
                                handleDropSet(view);
                                break;
                            case CLEAN:
                                handleSerialSet(view);
                                break;
                            default:
                                break;
                        }
                        refreshCountDetail();
                    }
                });
            }

            // Turns the row into a plain SERIAL set: numbered badge, yellow background only when
            // complete, and an empty reduces list bound to the nested view.
            private void handleSerialSet(View view) {
                ItemPowerBinding viewBind = (ItemPowerBinding) view.getTag(R.id.item_view);
                // The number comes from the enclosing method's position, which equals the index
                // tag set on this layout.
                viewBind.tvNo.setText(String.format("%s", position + 1));
                int position = (int) view.getTag(R.id.item_index);
                if (getRecord(position) == null) {
                    return;
                }
                if (getRecord(position).isComplete) {
                    viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                } else {
                    viewBind.tvNo.changeStyle(Color.BLACK, 0);
                }
                T record = getRecord(position);
                record.setType = SetType.SERIAL.code;
                record.reduces = new ArrayList<>();
                bindAdapter(viewBind, position, record).updateItems(record.reduces);
                updateRecordItemView(position, getRecord(position));
            }

            // Turns the row into a HOT set with a pink badge and drops any reduces, which also
            // empties the nested list.
            private void handleWarmUp(View view) {
                ItemPowerBinding viewBind = (ItemPowerBinding) view.getTag(R.id.item_view);
                viewBind.tvNo.setText(SetType.HOT.shortName);
                int position = (int) view.getTag(R.id.item_index);
                if (getRecord(position) == null) {
                    return;
                }
                if (getRecord(position).isComplete) {
                    viewBind.tvNo.changeStyle(NoTextView.PINK_TEXT_COLOR, NoTextView.YELLOW_BACKGROUND);
                } else {
                    viewBind.tvNo.changeStyle(NoTextView.PINK_TEXT_COLOR, NoTextView.PINK_BACKGROUND);
                }
                T record = getRecord(position);
                record.setType = SetType.HOT.code;
                record.reduces = new ArrayList<>();
                bindAdapter(viewBind, position, record).updateItems(record.reduces);
                updateRecordItemView(position, getRecord(position));
            }

            // Turns the row into a REDUCE set with a blue badge. Existing reduces are kept, and
            // only a null or empty list is replaced before rebinding.
            private void handleDropSet(View view) {
                ItemPowerBinding viewBind = (ItemPowerBinding) view.getTag(R.id.item_view);
                viewBind.tvNo.setText(SetType.REDUCE.shortName);
                int position = (int) view.getTag(R.id.item_index);
                if (getRecord(position) == null) {
                    return;
                }
                if (getRecord(position).isComplete) {
                    viewBind.tvNo.changeStyle(NoTextView.BLUE_TEXT_COLOR, NoTextView.YELLOW_BACKGROUND);
                } else {
                    viewBind.tvNo.changeStyle(NoTextView.BLUE_TEXT_COLOR, NoTextView.BLUE_BACKGROUND);
                }
                T record = getRecord(position);
                record.setType = SetType.REDUCE.code;
                if (record.reduces == null || record.reduces.isEmpty()) {
                    record.reduces = new ArrayList<>();
                }
                bindAdapter(viewBind, position, record).updateItems(record.reduces);
                updateRecordItemView(position, getRecord(position));
            }

            // Runs on each click and subscribes this view's key events through mSoftKeyboardCmd.
            // Without a keyboard command the field cannot be edited by key.
            private void handleSoftKeyboardCmd(View view) {
                if (null == mSoftKeyboardCmd) {
                    return;
                }
                mSoftKeyboardCmd.observerEvent(view, new SoftKeyboardEvent() {

                    @Override
                    public void onShowSoftKeyboard() {
                        mSoftKeyboardCmd.onSoftKeyboardChange(true);
                    }

                    @Override
                    public void onCloseSoftKeyboard() {
                        // On close, the action item's clickRecordPosition moves to the last record
                        // index: 4 records give 3, none gives -1.
                        getActionItem().clickRecordPosition = getRecordCount() - 1;
                        mSoftKeyboardCmd.onSoftKeyboardChange(false);
                    }

                    // Only NumTextView fields take digits. A "." is refused only when the
                    // displayed text is already empty. When EditTextManger holds no saved id, the
                    // shown text is dropped, so the first key replaces the value. A value already
                    // 4 characters long takes no more keys. Example: volume shows "60" just after
                    // the tap, pressing "7" gives "7", then "5" gives "75".
                    @Override
                    public void onNumber(String value) {
                        TextView textView = (TextView) view.getTag(R.id.text_view);
                        if (!((textView) instanceof NumTextView)) {
                            return;
                        }
                        String sourceVal = ValueUtil.toString(textView.getText());
                        if (TextUtils.isEmpty(sourceVal) && ".".equals(value)) {
                            return;
                        }
                        if (TextUtils.isEmpty(EditTextManger.query())) {
                            sourceVal = "";
                        }
                        if (sourceVal.length() == 4) {
                            return;
                        }
                        String newVal = sourceVal + value;
                        textView.setText(newVal);
                        int position = (int) view.getTag(R.id.item_index);
                        if (getRecord(position) == null) {
                            return;
                        }
                        Record record = getRecord(position);
                        // A TimesTextView writes times, and every other numeric field writes
                        // volume.
                        if (textView instanceof TimesTextView) {
                            record.times = newVal;
                        } else {
                            record.volume = newVal;
                        }
                        // Saving the record id marks typing as in progress, so later keys append
                        // instead of replacing.
                        EditTextManger.save(record.id);
                        updateRecordItemView(position, getRecord(position));
                    }

                    // Removes the last character, e.g. "125" becomes "12". When EditTextManger has
                    // no saved id, the field is cleared instead. It does not save the id, so the
                    // next digit still replaces.
                    @Override
                    public void onClickBackSpace() {
                        TextView textView = (TextView) view.getTag(R.id.text_view);
                        if (!((textView) instanceof NumTextView)) {
                            return;
                        }
                        String sourceVal = ValueUtil.toString(textView.getText());
                        if (sourceVal.length() == 0) {
                            return;
                        }
                        String newVal = sourceVal.substring(0, sourceVal.length() - 1);
                        if (TextUtils.isEmpty(EditTextManger.query())) {
                            newVal = "";
                        }
                        textView.setText(newVal);
                        int position = (int) view.getTag(R.id.item_index);
                        if (getRecord(position) == null) {
                            return;
                        }
                        Record record = getRecord(position);
                        if (textView instanceof TimesTextView) {
                            record.times = newVal;
                        } else {
                            record.volume = newVal;
                        }
                        updateRecordItemView(position, getRecord(position));
                    }

                    @Override
                    public void onError(String message) {
                        mSoftKeyboardCmd.onError(message);
                    }

                    // Switches the weight unit and redraws, using the position captured when the
                    // listener was set.
                    @Override
                    public void onClickUnit() {
                        changeWeightUnit();
                        refreshChildItemView();
                        updateRecordItemView(position, getRecord(position));
                    }

                    // The keyboard's set-type buttons run the same handlers as the sequence menu.
                    @Override
                    public void onClickWarmUpSet() {
                        handleWarmUp(view);
                        refreshCountDetail();
                    }

                    @Override
                    public void onClickDropSet() {
                        handleDropSet(view);
                        refreshCountDetail();
                    }

                    // Copies the tapped record into a new set at the end of the list.
                    @Override
                    public void onClickAddAGroup() {
                        int position = (int) view.getTag(R.id.item_index);
                        addItemView(mViewBinding.layItemContainer, position, EventType.ADD);
                    }

                    // Writes the chosen value into times, e.g. 80 becomes "80", both on screen and
                    // in the record.
                    @Override
                    public void onClickRange(int percentageValue) {
                        ItemPowerBinding viewBind = (ItemPowerBinding) view.getTag(R.id.item_view);
                        viewBind.tvTimes.setText(String.format("%s", percentageValue));
                        int position = (int) view.getTag(R.id.item_index);
                        if (getRecord(position) == null) {
                            return;
                        }
                        getRecord(position).times = String.format("%s", percentageValue);
                        updateRecordItemView(position, getRecord(position));
                    }

                    // Stores the value as RPEVal and hides the label when it is empty.
                    @Override
                    public void onChangeERP(String value) {
                        ItemPowerBinding viewBind = (ItemPowerBinding) view.getTag(R.id.item_view);
                        viewBind.tvREP.setText(ValueUtil.toString(value));
                        viewBind.tvREP.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
                        int position = (int) view.getTag(R.id.item_index);
                        if (getRecord(position) == null) {
                            return;
                        }
                        getRecord(position).RPEVal = value;
                        updateRecordItemView(position, getRecord(position));
                    }

                    // Applies the field's current text to every matching set through
                    // oneKeyToModify. Non-numeric fields are ignored.
                    @Override
                    public void onClickModify() {
                        TextView textView = (TextView) view.getTag(R.id.text_view);
                        if (!((textView) instanceof NumTextView)) {
                            return;
                        }
                        String textVal = ValueUtil.toString(textView.getText());
                        int position = (int) view.getTag(R.id.item_index);
                        oneKeyToModify(position, textView, textVal);
                    }

                    // The arguments arrive as max then min, but the label shows min first: max
                    // "12" and min "8" show "8~12".
                    @Override
                    public void onChangeRange(String max, String min) {
                        ItemPowerBinding viewBind = (ItemPowerBinding) view.getTag(R.id.item_view);
                        viewBind.tvRange.setText(String.format("%s~%s", ValueUtil.toString(min), ValueUtil.toString(max)));
                        viewBind.tvRange.setVisibility(TextUtils.isEmpty(min) || TextUtils.isEmpty(max) ? View.GONE : View.VISIBLE);
                        int position = (int) view.getTag(R.id.item_index);
                        if (getRecord(position) == null) {
                            return;
                        }
                        Record record = getRecord(position);
                        record.maxTime = max;
                        record.minTimes = min;
                        updateRecordItemView(position, getRecord(position));
                    }
                });
            }

            // The keyboard subscription is made first, even on a replay. A non-null plain tag
            // marks a replay during typing, and the handler stops there so the value being typed
            // and EditTextManger stay as they are. A badge tap opens the sequence menu and then
            // goes on with the normal selection.
            @Override
            public void onClick(View view) {
                handleSoftKeyboardCmd(view);
                if (view.getTag() != null) {
                    return;
                }
                if (view instanceof NoLayout) {
                    showMenuDialog(view);
                }
                ItemPowerBinding viewBind = (ItemPowerBinding) view.getTag(R.id.item_view);
                final int position = (int) view.getTag(R.id.item_index);
                // Selects the field, points clickRecordPosition at this row and loads the record's
                // values into the keyboard.
                handleChildItemViewClickListener(view, position, textView);
                // The record tip is shown only under the volume cell. Any other field hides the
                // tip shown before.
                handleChildItemViewTipClickListener(view, viewBind.tvTip);
                // Remembering the record and field class lets this click be replayed after the
                // rows are rebuilt.
                mClickRecord = getRecord(position);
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
        // A replay needs both remembered values, and the same record instance and id at this
        // index.
        if (null == mClickRecord || null == mClickNumTextView) {
            return;
        }
        if (mClickRecord != getRecord(position)) {
            return;
        }
        if (!mClickRecord.id.equals(getRecord(position).id)) {
            return;
        }
        // Only the field of the same class is replayed, so a remembered volume cell is not matched
        // by the times cell of the same row.
        if (!textView.getClass().getName().equals(mClickNumTextView.getClass().getName())) {
            return;
        }
        // restore the edit state of the previously clicked field after a rebuild
        if (TextUtils.isEmpty(EditTextManger.query())) {
            // With no typing in progress, a normal click re-runs selection, highlight and keyboard
            // setup. The highlight step also clears EditTextManger.
            clickView.callOnClick();
        } else {
            // While typing is in progress, the layout is selected and stored in mRcv by hand. The
            // true tag makes onClick only subscribe the keyboard, and the tag is reset so later
            // user taps take the full path.
            clickView.setSelected(true);
            mRcv.setTag(R.id.click_view, clickView);
            clickView.setTag(true);
            clickView.callOnClick();
            clickView.setTag(null);
        }
    }

    /**
     * Nested reduce-row version of the field listener. Its tags also carry the parent binding and
     * parentIndex, and key edits go into the parent record's reduces entry at this nested
     * position.
     */
    private void handleChildItemViewClickListener(ItemPowerBinding parentViewBind, int parentIndex, RcvItemPowerReducesBinding viewBind, int position, LinearLayout clickView, TextView textView) {
        clickView.setTag(R.id.parent_view, parentViewBind);
        clickView.setTag(R.id.parent_index, parentIndex);
        clickView.setTag(R.id.item_view, viewBind);
        clickView.setTag(R.id.item_index, position);
        clickView.setTag(R.id.text_view, textView);

        RxView.addClick(clickView, new RxIAction() {
            // Returns early when the parent badge already shows the HOT shortName. Otherwise the
            // parent becomes HOT with a pink badge whatever its completion, and its reduces are
            // dropped, which removes these nested rows.
            private void handleWarmUp(View view) {
                ItemPowerBinding viewBind = (ItemPowerBinding) view.getTag(R.id.parent_view);
                if (SetType.HOT.shortName.equals(viewBind.tvNo.getText().toString())) {
                    return;
                }
                viewBind.tvNo.setText(SetType.HOT.shortName);
                viewBind.tvNo.changeStyle(NoTextView.PINK_TEXT_COLOR, NoTextView.PINK_BACKGROUND);
                int position = (int) view.getTag(R.id.parent_index);
                if (getRecord(position) == null) {
                    return;
                }
                T record = getRecord(position);
                record.setType = SetType.HOT.code;
                record.reduces = new ArrayList<>();
                bindAdapter(viewBind, position, record).updateItems(record.reduces);
                updateRecordItemView(position, getRecord(position));
            }

            // Returns early when the parent badge already shows REDUCE. Otherwise it sets the
            // parent to REDUCE, and rebinds only when the reduces list was null or empty,
            // replacing it with a new list.
            private void handleDropSet(View view) {
                ItemPowerBinding viewBind = (ItemPowerBinding) view.getTag(R.id.parent_view);
                if (SetType.REDUCE.shortName.equals(viewBind.tvNo.getText().toString())) {
                    return;
                }
                viewBind.tvNo.setText(SetType.REDUCE.shortName);
                viewBind.tvNo.changeStyle(NoTextView.BLUE_TEXT_COLOR, NoTextView.BLUE_BACKGROUND);
                int position = (int) view.getTag(R.id.parent_index);
                if (getRecord(position) == null) {
                    return;
                }
                T record = getRecord(position);
                record.setType = SetType.REDUCE.code;
                if (record.reduces == null || record.reduces.isEmpty()) {
                    record.reduces = new ArrayList<>();
                } else {
                    return;
                }
                bindAdapter(viewBind, position, record).updateItems(record.reduces);
                updateRecordItemView(position, getRecord(position));
            }

            private void handleSoftKeyboardCmd(View view) {
                if (null == mSoftKeyboardCmd) {
                    return;
                }
                mSoftKeyboardCmd.observerEvent(view, new SoftKeyboardEvent() {
                    @Override
                    public void onShowSoftKeyboard() {
                        if (null == mSoftKeyboardCmd) {
                            return;
                        }
                        mSoftKeyboardCmd.onSoftKeyboardChange(true);
                    }

                    @Override
                    public void onCloseSoftKeyboard() {
                        if (null == mSoftKeyboardCmd) {
                            return;
                        }
                        mSoftKeyboardCmd.onSoftKeyboardChange(false);
                    }

                    // Follows the same append, replace and 4-character rules as the record row.
                    // The result goes into the reduces entry at this nested position, and the
                    // change is reported through onRecordReduceEventType instead of
                    // updateRecordItemView.
                    @Override
                    public void onNumber(String value) {
                        TextView textView = (TextView) view.getTag(R.id.text_view);
                        if (!((textView) instanceof NumTextView)) {
                            return;
                        }
                        String sourceVal = ValueUtil.toString(textView.getText());
                        if (TextUtils.isEmpty(sourceVal) && ".".equals(value)) {
                            return;
                        }
                        if (TextUtils.isEmpty(EditTextManger.query())) {
                            sourceVal = "";
                        }
                        if (sourceVal.length() == 4) {
                            return;
                        }
                        String newVal = sourceVal + value;
                        textView.setText(newVal);
                        int recordPosition = (int) view.getTag(R.id.parent_index);
                        if (getRecord(recordPosition) == null) {
                            return;
                        }
                        Record record = getRecord(recordPosition);
                        if (record.reduces == null) {
                            return;
                        }
                        // Uses the nested position captured when this nested row was bound.
                        RecordReduce recordReduce = record.reduces.get(position);
                        if (textView instanceof TimesTextView) {
                            recordReduce.times = newVal;
                        } else {
                            recordReduce.volume = newVal;
                        }
                        EditTextManger.save(record.id);
                        onRecordReduceEventType(EventType.UPDATE);
                    }

                    // Trims or clears the nested value the same way the record row does, without
                    // saving an id.
                    @Override
                    public void onClickBackSpace() {
                        TextView textView = (TextView) view.getTag(R.id.text_view);
                        if (!((textView) instanceof NumTextView)) {
                            return;
                        }
                        String sourceVal = ValueUtil.toString(textView.getText());
                        if (sourceVal.length() == 0) {
                            return;
                        }
                        String newVal = sourceVal.substring(0, sourceVal.length() - 1);
                        if (TextUtils.isEmpty(EditTextManger.query())) {
                            newVal = "";
                        }
                        textView.setText(newVal);
                        int recordPosition = (int) view.getTag(R.id.parent_index);
                        if (getRecord(recordPosition) == null) {
                            return;
                        }
                        Record record = getRecord(recordPosition);
                        if (record.reduces == null) {
                            return;
                        }
                        RecordReduce recordReduce = record.reduces.get(position);
                        if (textView instanceof TimesTextView) {
                            recordReduce.times = newVal;
                        } else {
                            recordReduce.volume = newVal;
                        }
                        onRecordReduceEventType(EventType.UPDATE);
                    }

                    @Override
                    public void onError(String message) {
                        if (null == mSoftKeyboardCmd) {
                            return;
                        }
                        mSoftKeyboardCmd.onError(message);
                    }

                    // Switches the unit and redraws the parent record's row.
                    @Override
                    public void onClickUnit() {
                        changeWeightUnit();
                        refreshChildItemView();
                        updateRecordItemView(parentIndex, getRecord(parentIndex));
                    }

                    @Override
                    public void onClickWarmUpSet() {
                        handleWarmUp(view);
                        refreshCountDetail();
                    }

                    @Override
                    public void onClickDropSet() {
                        handleDropSet(view);
                        refreshCountDetail();
                    }

                    // Copies the parent record, then refreshes the count detail as well.
                    @Override
                    public void onClickAddAGroup() {
                        int parentIndex = (int) view.getTag(R.id.parent_index);
                        addItemView(mViewBinding.layItemContainer, parentIndex, EventType.ADD);
                        refreshCountDetail();
                    }

                    // Range, RPE and min~max changes made from a nested row apply to the parent
                    // record and its row.
                    @Override
                    public void onClickRange(int percentageValue) {
                        ItemPowerBinding viewBind = (ItemPowerBinding) view.getTag(R.id.parent_view);
                        viewBind.tvTimes.setText(String.format("%s", percentageValue));
                        int position = (int) view.getTag(R.id.parent_index);
                        if (getRecord(position) == null) {
                            return;
                        }
                        getRecord(position).times = String.format("%s", percentageValue);
                        updateRecordItemView(position, getRecord(position));
                    }

                    @Override
                    public void onChangeERP(String value) {
                        ItemPowerBinding viewBind = (ItemPowerBinding) view.getTag(R.id.parent_view);
                        viewBind.tvREP.setText(ValueUtil.toString(value));
                        viewBind.tvREP.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
                        int position = (int) view.getTag(R.id.parent_index);
                        if (getRecord(position) == null) {
                            return;
                        }
                        getRecord(position).RPEVal = value;
                        updateRecordItemView(position, getRecord(position));
                    }

                    // Bulk modify does nothing from a nested row.
                    @Override
                    public void onClickModify() {
                    }

                    @Override
                    public void onChangeRange(String max, String min) {
                        ItemPowerBinding viewBind = (ItemPowerBinding) view.getTag(R.id.parent_view);
                        viewBind.tvRange.setText(String.format("%s~%s", ValueUtil.toString(min), ValueUtil.toString(max)));
                        viewBind.tvRange.setVisibility(TextUtils.isEmpty(min) || TextUtils.isEmpty(max) ? View.GONE : View.VISIBLE);
                        int position = (int) view.getTag(R.id.parent_index);
                        if (getRecord(position) == null) {
                            return;
                        }
                        Record record = getRecord(position);
                        record.maxTime = max;
                        record.minTimes = min;
                        updateRecordItemView(position, getRecord(position));
                    }
                });
            }

            // No sequence menu here. Selection and keyboard values come from the parent record,
            // clickRecordPosition points at the parent index, and the tip belongs to the nested
            // row.
            @Override
            public void onClick(View view) {
                handleSoftKeyboardCmd(view);
                if (view.getTag() != null) {
                    return;
                }
                final int parentIndex = (int) view.getTag(R.id.parent_index);
                handleChildItemViewClickListener(view, parentIndex, textView);
                handleChildItemViewTipClickListener(view, viewBind.tvTip);
                mClickRecord = getRecord(parentIndex);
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
        // The replay match is by parent record instance and field class, and it does not check the
        // nested index or the record id.
        if (null == mClickRecord || null == mClickNumTextView) {
            return;
        }
        if (mClickRecord != getRecord(parentIndex)) {
            return;
        }
        if (!textView.getClass().getName().equals(mClickNumTextView.getClass().getName())) {
            return;
        }
        // restore the edit state of the previously clicked field after a rebuild
        if (TextUtils.isEmpty(EditTextManger.query())) {
            clickView.callOnClick();
        } else {
            clickView.setSelected(true);
            mRcv.setTag(R.id.click_view, clickView);
            clickView.setTag(true);
            clickView.callOnClick();
            clickView.setTag(null);
        }
    }

    /**
     * Sets clickRecordPosition to this index and selects the field. When a record and keyboard
     * command exist, it loads RPE, min, max and times into the keyboard, e.g. times "10" sets
     * progress 10. Badge taps stop before the keyboard opens, and other fields open it with the
     * unit label "kg/lbs".
     */
    private void handleChildItemViewClickListener(View view, int position, TextView textView) {
        getActionItem().clickRecordPosition = position;
        handleChildItemViewClickStyle(view, textView);
        T record = getRecord(position);
        if ((null != record && mSoftKeyboardCmd != null)) {
            mSoftKeyboardCmd.setERPVal(record.RPEVal);
            mSoftKeyboardCmd.setMinVal(record.minTimes);
            mSoftKeyboardCmd.setMaxVal(record.maxTime);
            mSoftKeyboardCmd.setProgress(ValueUtil.toInteger(record.times));
            mSoftKeyboardCmd.initSeekBar();
        }
        if (view instanceof NoLayout) {
            return;
        }
        if (mSoftKeyboardCmd != null) {
            mSoftKeyboardCmd.setUnit("kg/lbs");
            mSoftKeyboardCmd.openSoftKeyboard();
        }
    }

    /**
     * Clears the highlight from the field selected before, then selects this one and stores the
     * layout and text view on mRcv so the next tap can undo them.
     */
    private void handleChildItemViewClickStyle(View view, TextView textView) {
        if (mRcv.getTag(R.id.click_view) != null) {
            ((View) mRcv.getTag(R.id.click_view)).setSelected(false);
            removeChildItemTextViewBackground();
        }
        view.setSelected(true);
        mRcv.setTag(R.id.click_view, view);
        mRcv.setTag(R.id.click_text_view, textView);
        addChildItemTextViewBackground(textView);
    }

    /**
     * Setting the text to its plain String form drops any styled spans, which removes the
     * highlight background.
     */
    private void removeChildItemTextViewBackground() {
        if (mRcv.getTag(R.id.click_text_view) != null) {
            TextView textView = ((TextView) mRcv.getTag(R.id.click_text_view));
            if (TextUtils.isEmpty(textView.getText())) {
                return;
            }
            textView.setText(textView.getText().toString());
        }
    }

    /**
     * Only the four numeric field classes are highlighted, and empty text is left as is. Clearing
     * EditTextManger afterwards makes the first key after a tap replace the value.
     */
    private void addChildItemTextViewBackground(TextView textView) {
        if (textView instanceof VolumeTextView || textView instanceof TimesTextView || textView instanceof TimeTextView || textView instanceof MileageTextView) {
            String text = textView.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            textView.setText(EditTextManger.getTextFontBackgroundColor(text));
            EditTextManger.clean();
        }
    }

    /**
     * Hides the tip shown before. A volume cell then shows the record tip when isShowRecordTip
     * allows it, and mRcv remembers that tip view for the next tap.
     */
    private void handleChildItemViewTipClickListener(View view, TextView tipView) {
        if (mRcv.getTag(R.id.tip_view) != null) {
            ((View) mRcv.getTag(R.id.tip_view)).setVisibility(View.GONE);
        }
        if (view.getId() != R.id.layVolume) {
            return;
        }
        String tip = getRecordTip();
        tipView.setVisibility(isShowRecordTip() ? View.VISIBLE : View.GONE);
        tipView.setText(tip);
        mRcv.setTag(R.id.tip_view, tipView);
    }

    /**
     * Collects the indices of records with the tapped record's set type that are either the tapped
     * record (by id) or not yet complete. Example: records SERIAL done, SERIAL, HOT, SERIAL with
     * index 1's volume "50" give indices 1 and 3 volume "50". Index 0 is skipped as complete, and
     * index 2 has another type.
     */
    private void oneKeyToModify(int position, TextView textView, String textVal) {
        if (getRecord(position) == null) {
            return;
        }
        List<Integer> positions = new ArrayList<>();
        T clickRecord = getRecord(position);
        List<Record> records = mData.actionItem.records;
        int count = getRecordCount();
        for (int i = 0; i < count; i++) {
            Record record = records.get(i);
            if (clickRecord.setType == record.setType) {
                if (clickRecord.id.equals(record.id) || !record.isComplete) {
                    positions.add(i);
                }
            }
        }

        // The field written depends on the text view subclass: volume, times, trainingTime or
        // mileage. Each row is pushed, then the children are refreshed once at the end.
        for (int index : positions) {
            T record = getRecord(index);
            if (textView instanceof VolumeTextView) {
                record.volume = textVal;
            } else if (textView instanceof TimesTextView) {
                record.times = textVal;
            } else if (textView instanceof TimeTextView) {
                record.trainingTime = textVal;
            } else if (textView instanceof MileageTextView) {
                record.mileage = textVal;
            }
            updateRecordItemView(index, getRecord(index));
        }
        refreshChildItemView();
    }
}
