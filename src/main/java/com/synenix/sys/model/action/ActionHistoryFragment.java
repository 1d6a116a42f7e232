/*
 * Shows the completion history of one action as a list of dated entries, each holding a nested
 * list of record rows. createFragment stores the action id in the arguments, and loadData calls
 * actionHistory. actionHistory turns each server MultipleHistory into an ActionHistory with a
 * folder name, a formatted date line, and a Record list from ActionListStore.toRecordList. The
 * outer adapter, kept in mAdapter, binds each entry and builds a child adapter for that entry's
 * records; the child adapter picks which value fields to show from each record's type. The
 * progress bar and the empty view are toggled around the request.
 */
package com.synenix.sys.model.action;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.base.view.fragment.RxFragment;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.NumberUtil;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.ActionHistory;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.bean.Record;
import com.synenix.sys.api.manager.ActionListStore;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentActionHistoryBinding;
import com.synenix.sys.databinding.RcvItemActionHistoryBinding;
import com.synenix.sys.databinding.RcvItemActionHistoryTextBinding;

import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.List;

public class ActionHistoryFragment extends RxFragment<FragmentActionHistoryBinding> {

    /**
     * Argument key: createFragment writes the action id under it and getActionId reads it back.
     */
    private static final String KEY_ACTION_ID = "KEY_ACTION_ID";

    /**
     * Outer list adapter. It is assigned in onViewBinding, replaced in full by actionHistory's
     * onSuccess, and its item count decides the empty view.
     */
    private RcvAdapter<ActionHistory, RcvHolder<RcvItemActionHistoryBinding>> mAdapter;

    public static ActionHistoryFragment createFragment(@NonNull String actionId) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_ACTION_ID, actionId);
        final ActionHistoryFragment fragment = new ActionHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the id from the arguments bundle, so the fragment has to be built through
     * createFragment. A fragment created without setArguments has a null getArguments() here.
     */
    private String getActionId() {
        return getArguments().getString(KEY_ACTION_ID);
    }

    @Override
    protected void onViewBinding(FragmentActionHistoryBinding viewBind, Bundle savedInstanceState) {
        // Sets up a vertical list with nested scrolling and binds a fresh outer adapter, keeping
        // it in mAdapter for later updates and item counts.
        RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                .setNestedScrollingEnabled(viewBind.rcv)
                .bindAdapter(viewBind.rcv, mAdapter = getAdapter(getActivity()), false);
    }

    @Override
    protected void loadData() {
        actionHistory();
    }

    private void showProgressBar() {
        getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
    }

    private void closeProgressBar() {
        getViewBinding().ProgressBar.setVisibility(View.GONE);
    }

    /**
     * The empty layer is clickable only while it is visible, and closeEmptyView reverses both
     * settings.
     */
    private void showEmptyView() {
        getViewBinding().layEmptyData.setVisibility(View.VISIBLE);
        getViewBinding().layEmptyData.setClickable(true);
    }

    private void closeEmptyView() {
        getViewBinding().layEmptyData.setVisibility(View.GONE);
        getViewBinding().layEmptyData.setClickable(false);
    }

    /**
     * Builds the outer adapter. Its holders do no click handling, since both listener methods are
     * empty.
     */
    private RcvAdapter<ActionHistory, RcvHolder<RcvItemActionHistoryBinding>> getAdapter(Context context) {
        return new RcvAdapter<ActionHistory, RcvHolder<RcvItemActionHistoryBinding>>(context) {

            @Override
            public RcvHolder<RcvItemActionHistoryBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemActionHistoryBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemActionHistoryBinding createViewBinding(ViewGroup parent) {
                return RcvItemActionHistoryBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemActionHistoryBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<RcvItemActionHistoryBinding>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewIndex, int dataIndex) {

                    }

                    @Override
                    public void onItemLongClick(View view, int viewIndex, int dataIndex) {

                    }
                });
            }

            // Each bind creates a new child adapter and layout manager for the entry's inner
            // RecyclerView and loads data.records into it. A recycled holder therefore gets its
            // previous inner list replaced, not reused.
            private void onBindViewData(Context context, List<ActionHistory> listData, int position, RcvItemActionHistoryBinding viewBind, ActionHistory data) {
                viewBind.tvFolderName.setText(ValueUtil.toString(data.folderName));
                viewBind.tvCompleteDate.setText(ValueUtil.toString(data.completeDate));

                final RcvAdapter<Record, RcvHolder<RcvItemActionHistoryTextBinding>> childAdapter = getChildAdapter(getActivity());
                RcvManager.createLinearLayoutManager(getActivity(), RcvManager.Orientation.VERTICAL)
                        .setNestedScrollingEnabled(viewBind.rcv)
                        .bindAdapter(viewBind.rcv, childAdapter, true);
                childAdapter.updateItems(data.records);
            }
        };
    }

    /**
     * Child adapter for the record rows of one entry. It is built the same way as the outer
     * adapter and also does no click handling.
     */
    private RcvAdapter<Record, RcvHolder<RcvItemActionHistoryTextBinding>> getChildAdapter(Context context) {
        return new RcvAdapter<Record, RcvHolder<RcvItemActionHistoryTextBinding>>(context) {

            @Override
            public RcvHolder<RcvItemActionHistoryTextBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull RcvHolder<RcvItemActionHistoryTextBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemActionHistoryTextBinding createViewBinding(ViewGroup parent) {
                return RcvItemActionHistoryTextBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemActionHistoryTextBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<RcvItemActionHistoryTextBinding>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int viewIndex, int dataIndex) {

                    }

                    @Override
                    public void onItemLongClick(View view, int viewIndex, int dataIndex) {

                    }
                });
            }

            // The three value blocks and the separator start hidden, and each case turns on only
            // the ones it fills. This keeps a recycled row from showing fields left over from a
            // record of another type. A type with no case shows only the row number.
            private void onBindViewData(Context context, List<Record> listData, int position, RcvItemActionHistoryTextBinding viewBind, Record data) {
                viewBind.layVal1.setVisibility(View.GONE);
                viewBind.layVal2.setVisibility(View.GONE);
                viewBind.layVal3.setVisibility(View.GONE);
                viewBind.tvX.setVisibility(View.GONE);
                switch (data.recordType) {
                    case STRETCH:
                    case TIME:
                        viewBind.tvVal1.setText(ValueUtil.toString(ValueUtil.toInteger(data.trainingTime)));
                        viewBind.tvUnit1.setText("s");
                        viewBind.layVal1.setVisibility(View.VISIBLE);
                        break;
                    case ASSIST:
                    case AGGRAVATE:
                    case POWER:
                        viewBind.tvVal1.setText(ValueUtil.toString(ValueUtil.toInteger(data.times)));
                        viewBind.tvUnit1.setText("次");
                        viewBind.tvVal2.setText(ValueUtil.toString(ValueUtil.toInteger(data.volume)));
                        viewBind.tvUnit2.setText("kg");
                        // The third value is volume × (1 + times × 0.0333), rounded HALF_UP to one
                        // decimal. For example, volume 100 and times 10 give 100 × 1.333 = 133.3.
                        final String val3 = NumberUtil.format(ValueUtil.toFloat(data.volume) *
                                (1 + ValueUtil.toInteger(data.times) * 0.0333f), NumberUtil.PATTERN_DECIMAL_1, RoundingMode.HALF_UP);
                        viewBind.tvVal3.setText(val3);
                        viewBind.layVal1.setVisibility(View.VISIBLE);
                        viewBind.tvX.setVisibility(View.VISIBLE);
                        viewBind.layVal2.setVisibility(View.VISIBLE);
                        viewBind.layVal3.setVisibility(View.VISIBLE);
                        break;
                    case TIMES:
                        viewBind.tvVal1.setText(ValueUtil.toString(ValueUtil.toInteger(data.times)));
                        viewBind.tvUnit1.setText("次");
                        viewBind.layVal1.setVisibility(View.VISIBLE);
                        break;
                    case TABATA:
                        // Shows the completed count over the repeat count as one string, so 3 and
                        // 8 show as "3/8", with an empty unit.
                        viewBind.tvVal1.setText(String.format("%s/%s", ValueUtil.toInteger(data.completeTimes), ValueUtil.toInteger(data.repeatTimes)));
                        viewBind.tvUnit1.setText("");
                        viewBind.tvVal2.setText(ValueUtil.toString(ValueUtil.toInteger(data.trainingTime)));
                        viewBind.tvUnit2.setText("s");
                        viewBind.layVal1.setVisibility(View.VISIBLE);
                        viewBind.tvX.setVisibility(View.VISIBLE);
                        viewBind.layVal2.setVisibility(View.VISIBLE);
                        break;
                    case AEROBIC:
                        // Mileage goes through ValueUtil.toFloat and keeps one decimal place for display.
                        viewBind.tvVal1.setText(NumberUtil.format(ValueUtil.toFloat(data.mileage), NumberUtil.PATTERN_DECIMAL_1, RoundingMode.HALF_UP));
                        viewBind.tvUnit1.setText("km");
                        viewBind.tvVal2.setText(ValueUtil.toString(ValueUtil.toInteger(data.trainingTime)));
                        viewBind.tvUnit2.setText("s");
                        viewBind.layVal1.setVisibility(View.VISIBLE);
                        viewBind.tvX.setVisibility(View.VISIBLE);
                        viewBind.layVal2.setVisibility(View.VISIBLE);
                        break;
                }
                // Row numbers are 1-based, so position 0 shows 1.
                viewBind.tvNo.setText(ValueUtil.toString(position + 1));

                // Completed records use the 666666 color for the number and all three values;
                // other records use 9D9D9D. The unit texts keep their layout color.
                if (data.isComplete) {
                    viewBind.tvNo.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_666666));
                    viewBind.tvVal1.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_666666));
                    viewBind.tvVal2.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_666666));
                    viewBind.tvVal3.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_666666));
                } else {
                    viewBind.tvNo.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_9D9D9D));
                    viewBind.tvVal1.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_9D9D9D));
                    viewBind.tvVal2.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_9D9D9D));
                    viewBind.tvVal3.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_9D9D9D));
                }
            }
        };
    }

    /**
     * Loads the history for this fragment's action id, bound to the fragment's lifecycle.
     */
    private void actionHistory() {
        APIStore.actionHistory(getActionId(), new Listener<Result<RxArray<DailyTask.MultipleHistory>>>() {
            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onSuccess(Result<RxArray<DailyTask.MultipleHistory>> result) {
                // A null at any level of the response returns without touching mAdapter, so
                // earlier items stay in place; the empty view is decided in onFinish.
                if (result == null) return;
                if (result.data == null) return;
                if (result.data.res == null) return;
                final List<ActionHistory> listHistory = new LinkedList<>();
                for (DailyTask.MultipleHistory serverData : result.data.res) {
                    final ActionHistory history = new ActionHistory();
                    history.folderName = ValueUtil.toString(serverData.planName);
                    final String weekNum = ValueUtil.toString(serverData.weekNum);

                    // Year, month and day default to empty and are filled from the dash-separated
                    // parts of dateTime. For "A-B-C" the line reads month B, day C, year A, then
                    // weekNum. A value with no dash leaves all three empty, and a value with a
                    // single dash leaves the day empty.
                    String year = "";
                    String month = "";
                    String date = "";
                    if (serverData.dateTime != null && serverData.dateTime.contains("-")) {
                        final String[] dateArray = serverData.dateTime.split("-");
                        year = dateArray.length > 0 ? dateArray[0] : "";
                        month = dateArray.length > 1 ? dateArray[1] : "";
                        date = dateArray.length > 2 ? dateArray[2] : "";
                    }
                    history.completeDate = String.format("%s月%s日，%s年，%s", month, date, year, weekNum);
                    history.records = ActionListStore.toRecordList(serverData.actionInfoList);
                    listHistory.add(history);
                }
                // Replaces the whole outer list with the converted entries, kept in server order.
                mAdapter.updateItems(listHistory);
            }

            @Override
            public void onFailure(Exception e) {
                // A failure shows the exception message as a toast and leaves the current list
                // unchanged.
                showToast(e.getMessage());
            }

            // Hides the progress bar and picks the empty view from the adapter's item count. After
            // a failure or a null response, it shows only if no earlier entries remain.
            @Override
            public void onFinish() {
                closeProgressBar();
                if (mAdapter.getItemCount() == 0) {
                    showEmptyView();
                } else {
                    closeEmptyView();
                }
            }
        }, getLifecycle());
    }
}
