/*
 * Shows an action's interval-training records (Record) as a vertical RecyclerView list inside the
 * item layout built by the base class. showItemView makes sure the action has a record list and
 * binds it to the list. addItemView appends one record, either built from fixed defaults or copied
 * from an existing row. Each bound row shows its progress and wires start, settings and delete
 * buttons, which go back to base-class helpers. getCountDetail reports trained seconds once
 * training has started.
 */
package com.synenix.sys.model.action.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.databinding.CommRcvBinding;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.http.adapter.Converter;
import com.app.library.listener.ICallback;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.api.bean.ActionItem;
import com.synenix.sys.api.bean.ActionMutable;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.enums.SetType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.LayoutItemActionBinding;
import com.synenix.sys.databinding.RcvItemTabataBinding;
import com.synenix.sys.model.action.widget.listener.ChangeEvent;
import com.synenix.sys.model.action.widget.listener.EventType;
import com.synenix.sys.model.action.widget.listener.RcvResultEvent;
import com.synenix.sys.model.action.widget.listener.SoftKeyboardCmd;
import com.synenix.sys.model.action.widget.textview.NoTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ItemTabataLayout extends BaseItemLayout<CommRcvBinding, Record> {

    public ItemTabataLayout(
            RecyclerView recyclerView,
            ActionMutable mutable,
            int actionPosition,
            RcvResultEvent<ActionMutable> actionRcvResultEvent,
            SoftKeyboardCmd softKeyboardCmd) {
        super(recyclerView, mutable, actionPosition, actionRcvResultEvent, softKeyboardCmd);
    }

    @Override
    protected void showItemView(LinearLayout layout) {
        // Without an action item there are no records to show, so no view is added.
        if (mData.actionItem == null) {
            return;
        }
        // An empty list is replaced as well as a null one, so the record list is never null from
        // here on.
        if (mData.actionItem.records == null || mData.actionItem.records.isEmpty()) {
            mData.actionItem.records = new LinkedList<>();
        }
        CommRcvBinding viewBinding = createItemView();
        layout.addView(viewBinding.getRoot());
        // -1 is passed as the action position; initInternalView does not read that argument.
        initInternalView(viewBinding, -1);
    }

    @Override
    protected void addItemView(LinearLayout layout, int targetPosition, EventType type) {
        if (mData.actionItem == null) {
            return;
        }
        Record bean = null;
        // A negative target means a new record with fixed defaults, stored as strings: 8 groups,
        // none done, 5 s preparation, 20 s training and 10 s interval.
        if (targetPosition < 0) {
            bean = new Record();
            bean.setType = SetType.SERIAL.code;
            bean.repeatTimes = "8";
            bean.completeTimes = "0";
            bean.prepareTime = "5";
            bean.trainingTime = "20";
            bean.intervalTime = "10";
            bean.isStartTraining = getActionItem().isStartTraining;
        } else {
            // Serialising the source row to JSON and parsing it back gives a separate Record, so
            // later edits to the copy do not touch the source row; only its progress is reset.
            bean = Converter.parseObject(Converter.toJSONString(mData.actionItem.records.get(targetPosition)), Record.class);
            bean.completeTimes = "0";
        }
        // Both branches start with no note and not complete.
        bean.note = null;
        bean.isComplete = false;
        // The record is always appended at the end (index equal to the current count), not placed
        // next to targetPosition.
        addRecordItemView(getRecordCount(), bean);
        refreshChildItemView();
    }

    @Override
    protected void hideItemView() {

    }

    @Override
    protected void onCreateView(LayoutItemActionBinding viewBinding) {

    }

    @Override
    protected void setComponentsOfAerobic() {

    }

    @Override
    protected int getItemCount() {
        return getRecordCount();
    }

    @Override
    protected String getCountDetail() {
        // Trained seconds are counted only after training has started; before that the result is
        // always "0s".
        ActionItem actionItem = getActionItem();
        List<Record> records = getRecordList();

        if (actionItem.isStartTraining) {
            if (records == null) {
                return "0s";
            }
            int sum = 0;
            for (Record item : records) {
                // Each row adds completed groups times training seconds, e.g. rows (3 done, 20 s)
                // and (2 done, 30 s) give 3*20 + 2*30 = 120, shown as "120s".
                sum += ValueUtil.toInteger(item.completeTimes) * ValueUtil.toLong(item.trainingTime);
            }
            return String.format("%ss", sum);
        } else {
            return "0s";
        }
    }

    @Override
    protected void initInternalView(CommRcvBinding viewBind, int actionPosition) {
        // A missing list is bound as an empty one, so the adapter always gets a list.
        List<Record> listData = getRecordList();
        if (listData == null) {
            listData = new ArrayList<>();
        }
        RecyclerView recyclerView = viewBind.getRoot();
        RcvAdapter adapter = getAdapter(mContext, recyclerView);
        RcvManager.createLinearLayoutManager(mContext, RcvManager.Orientation.VERTICAL).bindAdapter(recyclerView, adapter, true);
        adapter.updateItems(listData);
    }

    private RcvAdapter<Record, RcvHolder<RcvItemTabataBinding>> getAdapter(Context context, RecyclerView recyclerView) {
        return new RcvAdapter<Record, RcvHolder<RcvItemTabataBinding>>(context) {
            @Override
            public RcvHolder<RcvItemTabataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemTabataBinding> holder, int position) {
                // Rows are bound from the adapter's own list, which updateItems filled with the
                // record list.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemTabataBinding createViewBinding(ViewGroup parent) {
                return RcvItemTabataBinding.inflate(LayoutInflater.from(context), parent, false);
            }

            private RcvHolder<RcvItemTabataBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View v, int position, int realPosition) {

                    }

                    @Override
                    public void onItemLongClick(View v, int position, int realPosition) {
                    }
                });
            }

            private void onBindViewData(Context context, List<Record> listData, int position, RcvItemTabataBinding viewBind, Record data) {
                // Row numbers start at 1.
                viewBind.tvNo.setText(String.format("%s", position + 1));

                // Progress reads as done/total groups, e.g. 3 done of 8 gives "3/8组".
                viewBind.tvGroupCount.setText(String.format("%s/%s组", ValueUtil.toInteger(data.completeTimes), ValueUtil.toInteger(data.repeatTimes)));
                viewBind.tvTrainingTime.setText(String.format("修炼%ss", ValueUtil.toInteger(data.trainingTime)));
                viewBind.tvIntervalTime.setText(String.format("间歇%ss", ValueUtil.toInteger(data.intervalTime)));

                // The statistics area is activated only when the done count equals the repeat
                // count.
                viewBind.layStatistics.setActivated(ValueUtil.toInteger(data.repeatTimes) - ValueUtil.toInteger(data.completeTimes) == 0);

                viewBind.btnStart.setVisibility(data.isStartTraining ? View.VISIBLE : View.GONE);
                // Start stays enabled while groups remain; its label is then chosen from that
                // enabled state, so a finished row shows the second text.
                viewBind.btnStart.setEnabled(ValueUtil.toInteger(data.repeatTimes) - ValueUtil.toInteger(data.completeTimes) != 0);
                viewBind.btnStart.setText(viewBind.btnStart.isEnabled() ? "开始" : "完成");

                // A finished row gets a yellow number badge; any other row gets a transparent one.
                if (ValueUtil.toInteger(data.repeatTimes) - ValueUtil.toInteger(data.completeTimes) == 0) {
                    viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                } else {
                    viewBind.tvNo.changeStyle(Color.BLACK, Color.TRANSPARENT);
                }

                // The handlers are set on every bind and capture this bind's position and record.
                RxView.addClick(viewBind.btnStart, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        // Each countdown tick writes the reported done count into the stored
                        // record and refreshes both the adapter row and the base-class record
                        // view.
                        onClockTimer(position, new ChangeEvent() {
                            @Override
                            public void onCountDown(String times) { //倒计时
                                Record bean = getRecord(position);
                                bean.completeTimes = times;
                                // The completion flag is set when no groups remain, and the badge
                                // style follows it.
                                bean.isComplete = ValueUtil.toInteger(data.repeatTimes) - ValueUtil.toInteger(data.completeTimes) == 0;
                                updateItem(position, bean);
                                if (bean.isComplete) {
                                    viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                                } else {
                                    viewBind.tvNo.changeStyle(Color.BLACK, Color.TRANSPARENT);
                                }
                                updateRecordItemView(position, getRecord(position));
                            }

                            @Override
                            public void onCountDown(String clockTime, String duration) {
                            }

                            @Override
                            public void onTiming(String totalDuration) {
                            }
                        });
                    }
                });

                RxView.addClick(viewBind.btnSetting, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        // The dialog starts from the bound record; its result overwrites repeat
                        // count and the three time values of the stored record.
                        showTrainingTimeDialog(data, new ICallback<Record>() {
                            @Override
                            public void onCallback(Record bean) {
                                Record pre = getRecord(position);
                                pre.repeatTimes = bean.repeatTimes;
                                pre.prepareTime = bean.prepareTime;
                                pre.trainingTime = bean.trainingTime;
                                pre.intervalTime = bean.intervalTime;
                                // Any change of settings clears progress, so the row starts over
                                // as not complete.
                                pre.completeTimes = null;
                                pre.isComplete = false;

                                updateItem(position, pre);
                                // Because isComplete was just cleared, this always gives the
                                // transparent badge.
                                if (pre.isComplete) {
                                    viewBind.tvNo.changeStyle(Color.BLACK, NoTextView.YELLOW_BACKGROUND);
                                } else {
                                    viewBind.tvNo.changeStyle(Color.BLACK, Color.TRANSPARENT);
                                }
                                updateRecordItemView(position, getRecord(position));
                            }
                        });
                    }
                });

                RxView.addClick(viewBind.btnDelete, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        // Deletion uses the position captured when the row was bound.
                        deleteRecordItemView(position);
                    }
                });
            }
        };
    }

}
