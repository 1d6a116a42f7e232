/*
 * Shows one month as a seven-column calendar grid. Each day cell shows its summed capacity and up
 * to four plan or chapter names. `loadData` and every REFRESH event call `calendarData`, which
 * requests the month from the server. `fillViewData` groups the returned entries by date string
 * and matches them to the days from `CalendarUtil`, then replaces the adapter's list. Tapping a
 * day with entries opens the plan screen for that day and moves a highlight, which is tracked in
 * the adapter's `clickIndex`.
 */
package com.synenix.sys.model.history.history;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.databinding.LayoutRcvBinding;
import com.app.base.view.fragment.RxFragment;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.callback.Listener;
import com.app.library.util.CalendarUtil;
import com.app.library.util.GlideUtils;
import com.bumptech.glide.request.RequestOptions;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.HistoryAction;
import com.synenix.sys.api.bean.HistoryRecord;
import com.synenix.sys.api.event.EVENT_HISTORY_RECORD;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.RcvItemRecordDataBinding;
import com.synenix.sys.model.history.HistoryPlanActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RecordItemFragment extends RxFragment<LayoutRcvBinding> {
    private RcvAdapter<HistoryRecord, RcvHolder<RcvItemRecordDataBinding>> mAdapter;
    private static final String KEY_YEAR = "KEY_YEAR";
    private static final String KEY_MONTH = "KEY_MONTH";
    private static final String KEY_IS_CAN_CLICK = "KEY_IS_CAN_CLICK";

    /**
     * `month` is a 1-based month number, because `calendarData` and the day keys format it
     * directly. `canClick` false makes every cell ignore taps.
     */
    public static RecordItemFragment createFragment(int year, int month, boolean canClick) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_YEAR, year);
        bundle.putInt(KEY_MONTH, month);
        bundle.putBoolean(KEY_IS_CAN_CLICK, canClick);
        RecordItemFragment fragment = new RecordItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getYear() {
        return getArguments().getInt(KEY_YEAR);
    }

    private int getMonth() {
        return getArguments().getInt(KEY_MONTH);
    }

    private boolean isCanClick() {
        return getArguments().getBoolean(KEY_IS_CAN_CLICK);
    }

    @Override
    protected void onViewBinding(LayoutRcvBinding viewBinding, Bundle savedInstanceState) {
        initListView(getActivity(), viewBinding.rcv);
        RequestOptions options = GlideUtils.defaultOptions()
                .override(viewBinding.ivEmptyData.getMaxWidth());
        GlideUtils.with(viewBinding.ivEmptyData).displayImage(viewBinding.ivEmptyData, R.mipmap.comm_no_data, options);
        viewBinding.tvEmptyData.setText("暂无历史数据");
        // The subscription is bound to the view lifecycle and ends at ON_DESTROY, so a REFRESH
        // posted after the view is gone does not trigger a request. Any other event value of this
        // type is ignored.
        RxNotify.subscribe(EVENT_HISTORY_RECORD.REFRESH.getClass(), getViewLifecycleOwner(),
                        Lifecycle.Event.ON_DESTROY)
                .subscribe(new Consumer<EVENT_HISTORY_RECORD>() {
                    @Override
                    public void accept(EVENT_HISTORY_RECORD event) throws Throwable {
                        if (EVENT_HISTORY_RECORD.REFRESH == event) {
                            calendarData();
                        }
                    }
                });
    }

    @Override
    protected void loadData() {
        calendarData();
    }

    /**
     * Builds the day-cell adapter and attaches it to a 7-column vertical grid, one column per
     * weekday. The padding values are in pixels.
     */
    private void initListView(Context context, RecyclerView rcv) {
        rcv.setPadding(5, 0, 5, 0);
        mAdapter = new RcvAdapter<HistoryRecord, RcvHolder<RcvItemRecordDataBinding>>(context) {
            // Position of the highlighted cell. -1 means no cell is selected.
            private int clickIndex = -1;

            @Override
            public RcvHolder<RcvItemRecordDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemRecordDataBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemRecordDataBinding createViewBinding(ViewGroup parent) {
                return RcvItemRecordDataBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemRecordDataBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<RcvItemRecordDataBinding>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int index, int position) {
                        // Taps are ignored entirely when the fragment was created with `canClick`
                        // false. Otherwise, a day with entries first opens the plan screen, and
                        // only then do the checks below decide whether the highlight moves.
                        if (!isCanClick()) {
                            return;
                        }
                        if (!getItem(position).actionFileSet.isEmpty()) {
                            startActivity(HistoryPlanActivity.newIntent(getContext(),
                                    getItem(position).histories, getYear(), getMonth()));
                        }
                        // Days outside the shown month, and days without entries, never take the
                        // highlight.
                        if (0 == getItemCount()) return;
                        if (!getItem(position).isCurrentMonth) return;
                        if (getItem(position).actionFileSet == null) return;
                        if (getItem(position).actionFileSet.isEmpty()) return;
                        // Highlight the new selection and refresh the previously selected cell
                        int clickIndex1 = clickIndex;
                        {
                            clickIndex = position;
                            updateItem(position, getItem(position));
                        }
                        // When nothing was selected before, there is no old cell to redraw.
                        // Otherwise the old cell is rebound after `clickIndex` has changed, which
                        // drops its highlight. For example, with cell 3 selected, a tap on cell 10
                        // redraws 10 highlighted and then 3 plain.
                        if (clickIndex1 == -1) return;
                        {
                            updateItem(clickIndex1, getItem(clickIndex1));
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int index, int position) {

                    }
                });
            }

            private void onBindViewData(Context context, List<HistoryRecord> mListData, int position,
                                        RcvItemRecordDataBinding binding, HistoryRecord dataItem) {
                // Every field is set on each bind, whatever the branch, so a recycled holder does
                // not keep the previous day's highlight or colour.
                if (position == clickIndex) {
                    binding.layDate.setBackgroundResource(R.drawable.shape_layout_pressed);
                } else {
                    binding.layDate.setBackgroundResource(android.R.color.transparent);
                }
                if (dataItem.isCurrentMonth) {
                    binding.tvDate.setTextColor(Color.BLACK);
                } else {
                    binding.tvDate.setTextColor(Color.LTGRAY);
                }
                binding.tvDate.setText(ValueUtil.toString(dataItem.day));
                // The capacity line shows only for days of the shown month that have a non-empty
                // capacity string.
                binding.tv0.setVisibility(TextUtils.isEmpty(dataItem.capacity)
                        || !dataItem.isCurrentMonth ? View.GONE : View.VISIBLE);
                binding.tv0.setText(ValueUtil.toString(dataItem.capacity));
                // A null name list counts as zero names, so the loop below does not run.
                int planSet = dataItem.actionFileSet == null ? 0
                        : dataItem.actionFileSet.size();
                {
                    // Slots tv1 to tv3 take the first three names. tv4 takes the fourth name, or
                    // "..." when there are more than four. With six names and no capacity shown,
                    // for example, tv4 reads "...".
                    for (int index = 0; index < planSet; index++) {
                        if (index == 0) {
                            binding.tv1.setText(ValueUtil.toString(dataItem.actionFileSet.get(index)));
                        } else if (index == 1) {
                            binding.tv2.setText(ValueUtil.toString(dataItem.actionFileSet.get(index)));
                        } else if (index == 2) {
                            binding.tv3.setText(ValueUtil.toString(dataItem.actionFileSet.get(index)));
                            if (planSet > 3 && (binding.tv0.getVisibility() == View.VISIBLE)) {
                                binding.tv4.setText("...");
                            }
                        } else if (index == 3) {
                            binding.tv4.setText(ValueUtil.toString(dataItem.actionFileSet.get(index)));
                            if (planSet > 4) {
                                binding.tv4.setText("...");
                            }
                        }
                    }
                }
                // Name slots show only for days of the shown month, and only as many slots as
                // there are names.
                binding.tv1.setVisibility(planSet > 0 && dataItem.isCurrentMonth ? View.VISIBLE : View.GONE);
                binding.tv2.setVisibility(planSet > 1 && dataItem.isCurrentMonth ? View.VISIBLE : View.GONE);
                binding.tv3.setVisibility(planSet > 2 && dataItem.isCurrentMonth ? View.VISIBLE : View.GONE);
                // tv4 also needs the capacity line to be hidden, so a cell with a capacity shows
                // at most three names.
                binding.tv4.setVisibility(planSet > 3 && dataItem.isCurrentMonth && (binding.tv0.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
            }
        };
        // The `true` argument belongs to `RcvManager.bindAdapter`.
        RcvManager.createGridLayoutManager(context, RcvManager.Orientation.VERTICAL, 7)
                .bindAdapter(rcv, mAdapter, true);
    }

    /**
     * Turns the server's entry lists into one `HistoryRecord` per grid day. Each day is filled
     * with the names, history details and summed capacity of the entries that share its date
     * string. Every grid day gets a record, empty or not.
     */
    private void fillViewData(List<HistoryAction.Items> dataList, Long capacityCount) {
        List<CalendarUtil.Item> daysListOfMonth;
        List<HistoryRecord> historyRecords;
        // Group entries and sum capacity per day (yyyy-MM-dd)
        Map<String, List<HistoryAction.Items.Content>> dailyMap = new LinkedHashMap<>();
        // Running capacity total per date string. The first entry for a date stores its value, and
        // each later entry for that date adds to it.
        Map<String, Long> capacityMap = new ArrayMap<>();
        for (HistoryAction.Items item : dataList) {
            if (null == item.dataList) continue;
            for (HistoryAction.Items.Content content : item.dataList) {
                if (!dailyMap.containsKey(content.dateTime)) {
                    dailyMap.put(content.dateTime, new LinkedList<HistoryAction.Items.Content>());
                }
                dailyMap.get(content.dateTime).add(content);
                if (!capacityMap.containsKey(content.dateTime)) {
                    capacityMap.put(content.dateTime, content.capacityCount);
                } else {
                    long totalCapacityCount = capacityMap.get(content.dateTime);
                    capacityMap.put(content.dateTime, totalCapacityCount + content.capacityCount);
                }
            }
        }
        // The list can include days outside the requested month, marked by `isCurrentMonth`, and
        // these still get their own records.
        daysListOfMonth = CalendarUtil.getDaysListOfMonth(getYear(), getMonth());
        historyRecords = new ArrayList<>();
        for (CalendarUtil.Item item : daysListOfMonth) {
            HistoryRecord data = new HistoryRecord();
            data.year = item.getYear();
            data.month = item.getMonth();
            data.day = item.getDay();
            data.isCurrentMonth = item.isCurrentMonth();
            data.actionFileSet = new ArrayList<>();
            data.histories = new ArrayList<>();
            // Builds the same `yyyy-MM-dd` form as the entry dates. A single-digit month or day
            // gets a leading '0' by string concatenation, so month 5 and day 7 give "-05-07".
            String format_yyyy_MM_dd = String.format("%s-%s-%s", data.year, data.month < 10 ? '0' + String.valueOf(data.month) : data.month,
                    data.day < 10 ? '0' + String.valueOf(data.day) : data.day);
            if (dailyMap.containsKey(format_yyyy_MM_dd)) {
                List<HistoryAction.Items.Content> contents = dailyMap.get(format_yyyy_MM_dd);
                if (null != contents) {
                    if (capacityMap.containsKey(format_yyyy_MM_dd)) {
                        long totalCapacityCount = capacityMap.get(format_yyyy_MM_dd);
                        // A total of zero or less leaves `capacity` unset, which hides the
                        // capacity line for that day.
                        if (totalCapacityCount > 0) {
                            data.capacity = String.format("%s", totalCapacityCount);
                        }
                    }
                    for (HistoryAction.Items.Content content : contents) {
                        // Entries without a curriculum id are plan entries: they show the plan
                        // name and store only the record id and train times. Curriculum entries
                        // show the chapter name and carry their curriculum, chapter and action
                        // details.
                        String name = TextUtils.isEmpty(content.curriculumId) ? content.planName : content.chapterName;
                        data.actionFileSet.add(name);
                        if (TextUtils.isEmpty(content.curriculumId)) {
                            data.histories.add(new HistoryRecord.History(content.planUserDailyRecordId,
                                    content.trainTimes));
                        } else {
                            data.histories.add(new HistoryRecord.History(content.planUserDailyRecordId,
                                    content.trainTimes, content.curriculumId, content.curriculumName,
                                    content.chapterId, content.chapterName, content.actionIdList));
                        }
                    }
                }
            }
            historyRecords.add(data);
        }
        // Replaces the whole list and scrolls back to the first cell, so a refresh always starts
        // at the top of the month.
        mAdapter.updateItems(historyRecords);
        RcvManager.smoothScrollToPosition(getViewBinding().rcv, 0);
    }

    private void calendarData() {
        // Requests the month as "year-MM", with the month zero-padded to two digits (month 3 gives
        // "-03"). The request is tied to the fragment lifecycle.
        APIStore.calendarData(String.format(Locale.CANADA, "%s-%02d", getYear(), getMonth()),
                new Listener<Result<HistoryAction>>() {
                    @Override
                    public void onStart() {
                        getViewBinding().ProgressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(Result<HistoryAction> result) {
                        // A response without data or without `voList` leaves the grid unchanged
                        // and skips the count callback.
                        if (result == null) return;
                        if (result.data == null) return;
                        if (result.data.voList == null) return;
                        fillViewData(result.data.voList, result.data.capacityCount);
                        if (null != mCallback) {
                            mCallback.callback(result.data.count);
                        }
                    }

                    @Override
                    public void onFailure(Exception ex) {
                        showToast(ex.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        getViewBinding().ProgressBar.setVisibility(View.GONE);
                        // The empty-state layout shows only when the adapter has no items. After a
                        // successful fill every grid day has a record, so it stays hidden.
                        getViewBinding().layEmptyData.setVisibility(mAdapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
                    }
                }, getLifecycle());
    }
}
