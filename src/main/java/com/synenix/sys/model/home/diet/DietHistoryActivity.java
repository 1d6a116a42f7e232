/*
 * Shows a user's past diet records one day at a time and returns the items they tick as JSON to
 * the calling screen. On start it fetches the dates that have records, lists them in a collapsible
 * date picker (today's date is left out) and auto-selects the first one. Selecting a day loads
 * that day's meals, sorts them into breakfast, lunch, dinner and snack groups, and drops the empty
 * groups. Group and item checkboxes all write to the shared DietChild.isChecked flags, and the
 * selected-count label is recomputed by scanning those flags. The copy action gathers the checked
 * items into the activity result and finishes.
 */
package com.synenix.sys.model.home.diet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvCallback;
import com.app.library.adapter.rcv.RcvChange;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.adapter.rcv.bean.RcvData;
import com.app.library.http.Result;
import com.app.library.http.adapter.Converter;
import com.app.library.http.callback.Listener;
import com.app.library.util.AnimUtils;
import com.app.library.util.CalendarUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.DietChild;
import com.synenix.sys.api.bean.DietGroup;
import com.synenix.sys.api.bean.DietHistoryModel;
import com.synenix.sys.api.bean.DietResult;
import com.synenix.sys.api.bean.PlanDate;
import com.synenix.sys.api.enums.DietType;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityDietHistoryBinding;
import com.synenix.sys.databinding.RcvItemDietDateBinding;
import com.synenix.sys.databinding.RcvItemDietHistoryChildBinding;
import com.synenix.sys.databinding.RcvItemDietHistoryGroupBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DietHistoryActivity extends RxActivity<ActivityDietHistoryBinding> {

    /**
     * Extra holding an int array of year, month and day. It is compared field by field with the
     * parts parsed from the server's "year-month-day" keys, so it must use the same month
     * numbering as those keys.
     */
    public static final String KEY_NOW_DATE = "KEY_NOW_DATE";
    /**
     * Extra carrying the JSON list of DietResult built in onSelectCopy; it is set only when at
     * least one group had items.
     */
    public static final String KEY_RESULT = "KEY_RESULT";

    /**
     * nowDate must be non-null with at least three elements, because the date-list callback reads
     * indices 0 to 2 without checking.
     */
    public static Intent newIntent(Context context, int[] nowDate) {
        Intent intent = new Intent(context, DietHistoryActivity.class);
        intent.putExtra(KEY_NOW_DATE, nowDate);
        return intent;
    }

    /**
     * Reads the extra again on each call; it returns null if the caller never supplied it.
     */
    private int[] getNowDate() {
        return getIntent().getIntArrayExtra(KEY_NOW_DATE);
    }

    @Override
    protected void onViewBinding(ActivityDietHistoryBinding viewBind, Bundle savedInstanceState) {
        // Each registered view is routed by its id to onClick below.
        addClick(viewBind.ivBack);
        addClick(viewBind.layDate);
        addClick(viewBind.tvSelectAll);
        addClick(viewBind.laySelectCopy);
        // Initialised before the history request is sent so that mDateAdapter exists by the time
        // the response callback uses it.
        initDateListView(getActivity(), viewBind.rcvDate, new RcvCallback<Date>() {
            @Override
            public void onItemClick(Date data, int dataIndex) {
                //切换日期
                onChangeDate(data);
                // Picking a date also collapses the picker with the same animation and arrow
                // rotation back to 0 that the collapse branch of onClick uses.
                ScaleAnimation animation = AnimUtils.scaleAnim(200, 1, 0, 0);
                getViewBinding().rcvDate.setAnimation(animation);
                ObjectAnimator.ofFloat(getViewBinding().ivSpread, "rotation", 90.f, 0.f).start();
                getViewBinding().rcvDate.setVisibility(View.GONE);
            }
        });
        initHistoryGroupListView(getActivity(), viewBind.groupRcv);

        //无历史计划的提示语
        viewBind.tvEmptyData.setText("暂无过往记录");
        //获取有历史计划的时间
        getHistoryPlanByDate(new RcvChange<LinkedHashMap<String, String>>() {
            @Override
            public void onChange(LinkedHashMap<String, String> map) {
                // A null map leaves the date list and the empty hint unchanged.
                if (map == null) {
                    return;
                }

                int[] nowDate = getNowDate();
                List<Date> items = new LinkedList<>();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // Keys are expected as "year-month-day". Blank keys, keys without a dash and
                    // keys that do not split into exactly three parts are skipped.
                    if (TextUtils.isEmpty(entry.getKey()) || !entry.getKey().contains("-")) {
                        continue;
                    }
                    String[] split = entry.getKey().split("-");
                    if (split.length != 3) {
                        continue;
                    }
                    int year = ValueUtil.toInteger(split[0]);
                    int month = ValueUtil.toInteger(split[1]);
                    int day = ValueUtil.toInteger(split[2]);
                    // The day passed in by the caller is excluded, so only other days can be
                    // copied from.
                    if (nowDate[0] == year && nowDate[1] == month && nowDate[2] == day) {
                        continue;
                    }
                    // List order follows the map's insertion order, which is the order of the
                    // server list.
                    items.add(CalendarUtil.getDate(new int[]{year, month, day}));
                }

                // The first remaining date is selected at once so its meals load without a tap; if
                // no date remains, the empty-data hint is shown instead.
                mDateAdapter.updateItems(items);
                if (!items.isEmpty()) {
                    onChangeDate(items.get(0));
                    viewBind.layEmptyData.setVisibility(View.GONE);
                } else {
                    viewBind.layEmptyData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views not registered in onViewBinding fall through with no action.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.layDate:
                // The current visibility of the date list decides whether the arrow rotates from 0
                // to 90 degrees (open) or back (closed), so the arrow always matches the list
                // state.
                if (getViewBinding().rcvDate.getVisibility() == View.VISIBLE) {
                    ScaleAnimation animation = AnimUtils.scaleAnim(200, 1, 0, 0);
                    getViewBinding().rcvDate.setAnimation(animation);
                    ObjectAnimator.ofFloat(getViewBinding().ivSpread, "rotation", 90.f, 0.f).start();
                    getViewBinding().rcvDate.setVisibility(View.GONE);
                } else {
                    ScaleAnimation animation = AnimUtils.scaleAnim(200, 0, 1, 0);
                    getViewBinding().rcvDate.setAnimation(animation);
                    ObjectAnimator.ofFloat(getViewBinding().ivSpread, "rotation", 0.f, 90.f).start();
                    getViewBinding().rcvDate.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvSelectAll:
                onSelectAll();
                break;
            case R.id.laySelectCopy:
                onSelectCopy();
                break;
        }
    }

    /**
     * Assigned in initDateListView and refilled when the history-date response arrives.
     */
    private RcvAdapter<Date, RcvHolder<RcvItemDietDateBinding>> mDateAdapter;
    /**
     * Each entry is one meal group with its DietChild list. The same DietChild objects are bound
     * by the nested child adapters, so a checkbox change is seen by the counting, select-all and
     * copy code.
     */
    private RcvAdapter<RcvData<DietGroup, DietChild>, RcvHolder<RcvItemDietHistoryGroupBinding>> mHistoryGroupAdapter;
    /**
     * Returns four fresh groups in a fixed order. That order is the 0–3 bucket index used in
     * refreshData, and each group has a new empty list, so reloading a day never adds to an older
     * load.
     */
    private List<RcvData<DietGroup, DietChild>> getDefaultData() {
        List<RcvData<DietGroup, DietChild>> groupListData = new ArrayList<>();
        groupListData.add(new RcvData<>(new DietGroup(DietType.MORNING), new ArrayList<DietChild>()));
        groupListData.add(new RcvData<>(new DietGroup(DietType.NOONING), new ArrayList<DietChild>()));
        groupListData.add(new RcvData<>(new DietGroup(DietType.EVENING), new ArrayList<DietChild>()));
        groupListData.add(new RcvData<>(new DietGroup(DietType.SNACKS), new ArrayList<DietChild>()));
        return groupListData;
    }
    /**
     * Wraps CalendarUtil's weekday text in "(周…)". It is appended after getDate both in the header
     * and in each date row, which is what the row-highlight match depends on.
     */
    private String getWeek(Date data) {
        return String.format("(周%s)", CalendarUtil.getWeek(data));
    }
    /**
     * Calendar.MONTH counts from zero, hence the +1. Parts are not zero-padded, so the fifth of
     * March renders as "year/3/5".
     */
    private String getDate(Date data) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);//设置想要转的时间
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        return String.format("%s/%s/%s", year, month, day);
    }

    /**
     * 切换日期
     */
    private void onChangeDate(Date data) {
        // The header text set here is also the key the date adapter compares against when it
        // decides which row to highlight.
        String date = getDate(data);
        String date_week = String.format("%s%s", date, getWeek(data));
        getViewBinding().tvDate.setText(date_week);
        getViewBinding().tvChooseDate.setText(date);
        // The count is reset before the new day's groups arrive, because the old selection no
        // longer applies.
        getViewBinding().tvCountNum.setText("0");
        // The Date is converted back to the three-part array that refreshData formats for the
        // request.
        refreshData(CalendarUtil.getDate(data));
    }

    /**
     * 改变选中数量比例
     */
    private void onChangeCountNum() {
        // Counts checked items across every group, skipping groups whose child list is null or
        // empty. For example, two ticked breakfast items and one ticked snack show "3".
        int selectNum = 0;
        List<RcvData<DietGroup, DietChild>> itemsData = mHistoryGroupAdapter.getItems();
        for (RcvData<DietGroup, DietChild> group : itemsData) {
            if (group.child == null || group.child.isEmpty()) {
                continue;
            }
            for (DietChild item : group.child) {
                if (!item.isChecked) {
                    continue;
                }
                selectNum++;
            }
        }
        getViewBinding().tvCountNum.setText(ValueUtil.toString(selectNum));
    }

    /**
     * 全选
     */
    private void onSelectAll() {
        // Marks every item in every non-empty group as checked. The group checkboxes are not set
        // here directly: the rebind triggered below recomputes each one through
        // onChangeSelectAllStyle.
        List<RcvData<DietGroup, DietChild>> itemsData = mHistoryGroupAdapter.getItems();
        for (int i = 0, size = itemsData.size(); i < size; i++) {
            RcvData<DietGroup, DietChild> group = itemsData.get(i);
            if (group.child == null || group.child.isEmpty()) {
                continue;
            }
            for (int f = 0, len = group.child.size(); f < len; f++) {
                DietChild item = group.child.get(f);
                item.isChecked = true;
            }
        }
        // The copy holds the same group objects, so the rebind shows the new checked flags.
        mHistoryGroupAdapter.updateItems(new ArrayList<>(itemsData));
        onChangeCountNum();
    }

    /**
     * 选中复制
     */
    private void onSelectCopy() {
        // Every group that has items adds one DietResult, even if none of its items are ticked;
        // such a group carries an empty child list.
        List<DietResult> results = new ArrayList<>();
        List<RcvData<DietGroup, DietChild>> itemsData = mHistoryGroupAdapter.getItems();
        for (int i = 0, size = itemsData.size(); i < size; i++) {
            RcvData<DietGroup, DietChild> group = itemsData.get(i);
            if (group.child == null || group.child.isEmpty()) {
                continue;
            }
            DietGroup key = group.group;
            List<DietChild> value = group.child;
            List<DietChild> childData = new ArrayList<>();
            for (int f = 0, len = value.size(); f < len; f++) {
                boolean isChecked = value.get(f).isChecked;
                if (isChecked) {
                    childData.add(value.get(f));
                }
            }
            results.add(new DietResult(key, childData));
        }

        // With no groups at all, no result intent is set, so the caller receives the default
        // RESULT_CANCELED.
        if (!results.isEmpty()) {
            String json = Converter.toJSONString(results);
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT, json);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 日期选择
     */
    private void initDateListView(Context context, RecyclerView rcv, RcvCallback<Date> callback) {
        // mSelectPosition remembers the last row bound as highlighted, so a click can also refresh
        // that row and clear its highlight.
        mDateAdapter = new RcvAdapter<Date, RcvHolder<RcvItemDietDateBinding>>(context) {
            private int mSelectPosition;
            @Override
            public RcvHolder<RcvItemDietDateBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemDietDateBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemDietDateBinding createViewBinding(ViewGroup parent) {
                return RcvItemDietDateBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemDietDateBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int position, int indexData) {
                        // The previously highlighted row and the clicked row are both refreshed.
                        // Their highlight is recomputed from the header text at bind time, and the
                        // callback below updates that text to the clicked date.
                        updateItem(mSelectPosition, getItem(mSelectPosition));
                        updateItem(indexData, getItem(indexData));
                        // Without a callback the rows are still refreshed, but the day is not
                        // changed.
                        if (callback == null) {
                            return;
                        }
                        callback.onItemClick(getItem(indexData), indexData);
                    }

                    @Override
                    public void onItemLongClick(View view, int position, int indexData) {

                    }
                });
            }

            private void onBindViewData(Context context, List<Date> listData, int position, RcvItemDietDateBinding viewBind, Date data) {
                //（）弹窗显示日期
                String date_week = String.format("%s%s", getDate(data), getWeek(data));
                viewBind.tvDate.setText(date_week);
                // A row counts as selected when the header text contains its date-plus-weekday
                // string. The "(周" suffix keeps a day such as "/3/1" from matching "/3/15".
                if (ValueUtil.toString(getViewBinding().tvDate.getText()).contains(date_week)) {
                    // mSelectPosition is updated during binding, so it points at whichever row
                    // last matched the header.
                    mSelectPosition = position;
                    viewBind.tvDate.setBackgroundColor(Color.parseColor("#FFF4EF"));
                } else {
                    viewBind.tvDate.setBackgroundColor(Color.WHITE);
                }
            }
        };
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL).bindAdapter(rcv, mDateAdapter, true);
    }

    /**
     * 历史记录
     */
    private void initHistoryGroupListView(Context context, RecyclerView rcv) {
        // Each group row hosts its own nested list of food items, built again every time the row
        // is bound.
        mHistoryGroupAdapter = new RcvAdapter<RcvData<DietGroup, DietChild>, RcvHolder<RcvItemDietHistoryGroupBinding>>(context) {
            @Override
            public RcvHolder<RcvItemDietHistoryGroupBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemDietHistoryGroupBinding> holder, int position) {
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemDietHistoryGroupBinding createViewBinding(ViewGroup parent) {
                return RcvItemDietHistoryGroupBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemDietHistoryGroupBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int position, int indexData) {
                    }

                    @Override
                    public void onItemLongClick(View view, int position, int indexData) {
                    }
                });
            }

            // The group checkbox is checked exactly when the number of checked children equals the
            // child count. An empty list gives 0 == 0 and so shows as checked. The child list must
            // be non-null.
            private void onChangeSelectAllStyle(RcvData<DietGroup, DietChild> groupData, RcvItemDietHistoryGroupBinding groupViewBind) {
                List<DietChild> childData = groupData.child;
                int children = childData.size();
                int selectNum = 0;
                for (int f = 0, len = childData.size(); f < len; f++) {
                    DietChild child = childData.get(f);
                    if (!child.isChecked) {
                        continue;
                    }
                    selectNum++;
                }
                if (selectNum == children) {
                    groupViewBind.chkName.setChecked(true);
                } else {
                    groupViewBind.chkName.setChecked(false);
                }
            }

            // Because this runs on every bind, the child adapter and click listeners are recreated
            // each time, and their state comes only from the DietChild flags.
            private void onBindViewData(Context context, List<RcvData<DietGroup, DietChild>> groupListData, int groupPosition, RcvItemDietHistoryGroupBinding groupViewBind, RcvData<DietGroup, DietChild> groupData) {
                DietGroup key = groupData.group;
                List<DietChild> value = groupData.child;

                // A missing group or a missing meal type leaves the title blank instead of
                // failing.
                if (key == null || key.dietType == null) {
                    groupViewBind.tvTitle.setText("");
                } else {
                    groupViewBind.tvTitle.setText(key.dietType.name);
                }

                // The adapter captures groupData and groupViewBind, so a child click updates the
                // checkbox of the group row it belongs to.
                RcvAdapter<DietChild, RcvHolder<RcvItemDietHistoryChildBinding>> childAdapter = new RcvAdapter<DietChild, RcvHolder<RcvItemDietHistoryChildBinding>>(context) {
                    @Override
                    public RcvHolder<RcvItemDietHistoryChildBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                        return createHolder(parent);
                    }

                    @Override
                    public void onBindViewHolder(RcvHolder<RcvItemDietHistoryChildBinding> holder, int position) {
                        onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
                    }

                    private RcvItemDietHistoryChildBinding createViewBinding(ViewGroup parent) {
                        return RcvItemDietHistoryChildBinding.inflate(getLayoutInflater(), parent, false);
                    }

                    private RcvHolder<RcvItemDietHistoryChildBinding> createHolder(ViewGroup parent) {
                        return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                            @Override
                            public void onItemClick(View view, int position, int indexData) {
                            }

                            @Override
                            public void onItemLongClick(View view, int position, int indexData) {
                            }
                        });
                    }

                    // All three snack subtypes share the SNACKS group, so their type name is
                    // appended in brackets to tell them apart, for example "foodName(subtype
                    // name)".
                    private void onBindViewData(Context context, List<DietChild> listData, int position, RcvItemDietHistoryChildBinding viewBind, DietChild data) {
                        String foodName = ValueUtil.toString(data.foodName);
                        if (data.dietType == DietType.SNACKS_MORNING
                                || data.dietType == DietType.SNACKS_NOONING
                                || data.dietType == DietType.SNACKS_EVENING
                        ) {
                            foodName += String.format("(%s)", data.dietType.name);
                        }
                        viewBind.chkName.setText(foodName);
                        // The checkbox first reflects the stored flag; a click then writes the new
                        // state back before the group checkbox and the total count are refreshed.
                        viewBind.chkName.setChecked(data.isChecked);
                        RxView.addClick(viewBind.chkName, new RxIAction() {
                            @Override
                            public void onClick(View v) {
                                data.isChecked = ((CheckBox) v).isChecked();
                                onChangeSelectAllStyle(groupData, groupViewBind);
                                onChangeCountNum();
                            }
                        });
                    }
                };
                // Two-column grid inside each group row, configured through
                // setNestedScrollingEnabled on the nested list.
                RcvManager.createGridLayoutManager(context, RcvManager.Orientation.VERTICAL, 2).setNestedScrollingEnabled(groupViewBind.childRcv).bindAdapter(groupViewBind.childRcv, childAdapter, false);

                //全选样式
                onChangeSelectAllStyle(groupData, groupViewBind);

                // Ticking or unticking the group checkbox forces every child to the same state,
                // then rebinds the children and recounts. If the child list is null, the click
                // changes nothing.
                RxView.addClick(groupViewBind.chkName, new RxIAction() {
                    @Override
                    public void onClick(View v) {
                        boolean checked = ((CheckBox) v).isChecked();
                        List<DietChild> groups = groupData.child;
                        if (groups == null) {
                            return;
                        }
                        int size = groups.size();
                        if (checked) {
                            for (int i = 0; i < size; i++) {
                                groups.get(i).isChecked = true;
                            }
                        } else {
                            for (int i = 0; i < size; i++) {
                                groups.get(i).isChecked = false;
                            }
                        }
                        childAdapter.updateItems(groups);
                        onChangeCountNum();
                    }
                });

                // Items are added only after the adapter and both click paths are set up, so the
                // first bind already has working listeners.
                childAdapter.addItems(value);
            }
        };
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.VERTICAL).bindAdapter(rcv, mHistoryGroupAdapter, false);
    }

    /**
     * @param change 日期回调
     */
    private void getHistoryPlanByDate(RcvChange<LinkedHashMap<String, String>> change) {
        // Results are gathered into the map in onSuccess but handed to the caller in onFinish, so
        // if onFinish follows a failure or a null result, the caller gets the still-empty map and
        // shows the empty hint.
        APIStore.getHistoryPlanByDate(new Listener<Result<List<PlanDate>>>() {
            // Keyed by foodDate with planId as a string. LinkedHashMap keeps the server order. A
            // repeated date keeps its first position and takes the last planId.
            final LinkedHashMap<String, String> map = new LinkedHashMap<>();

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<List<PlanDate>> result) {
                if (result == null) {
                    return;
                }
                // A null data list is treated as empty, so the loop below runs safely.
                if (result.data == null) {
                    result.data = new ArrayList<>();
                }
                for (PlanDate date : result.data) {
                    map.put(date.foodDate, ValueUtil.toString(date.planId));
                }
            }

            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onFinish() {
                closeLoading();
                // Loading is closed even when there is no callback to notify.
                if (change == null) {
                    return;
                }
                change.onChange(map);
            }
        }, getLifecycle());
    }

    /**
     * @param date 日期
     */
    private void refreshData(int[] date) {
        // Builds the request day without zero padding, for example year-3-5, which is the
        // "yyyy-M-d" form getDietPlanByDate expects.
        String nowDate = String.format("%s-%s-%s", date[0], date[1], date[2]);
        getDietPlanByDate(nowDate, new RcvChange<DietHistoryModel>() {
            @Override
            public void onChange(DietHistoryModel data) {
                // A response with no model clears the groups, so the previous day's items are not
                // shown under the new date.
                if (data == null) {
                    mHistoryGroupAdapter.updateItems(new ArrayList<RcvData<DietGroup, DietChild>>());
                    return;
                }
                // Without a meal list the groups are cleared for the chosen day.
                if (data.sportFoodUserMealList == null) {
                    mHistoryGroupAdapter.updateItems(new ArrayList<RcvData<DietGroup, DietChild>>());
                    return;
                }
                // Items are bucketed by mealType code: breakfast to 0, lunch to 1, dinner to 2,
                // and any of the three snack codes to 3. For example, an item with the
                // SNACKS_NOONING code lands in the snack group. Unknown codes are skipped.
                List<RcvData<DietGroup, DietChild>> collect = getDefaultData();
                for (DietHistoryModel.Item item : data.sportFoodUserMealList) {
                    int index = -1;
                    DietChild child = DietHistoryModel.toDietChild(item);
                    if (DietType.MORNING.code == child.mealType) {
                        index = 0;
                    } else if (DietType.NOONING.code == child.mealType) {
                        index = 1;
                    } else if (DietType.EVENING.code == child.mealType) {
                        index = 2;
                    } else if (DietType.SNACKS_MORNING.code == child.mealType
                            || DietType.SNACKS_NOONING.code == child.mealType
                            || DietType.SNACKS_EVENING.code == child.mealType) {
                        index = 3;
                    }
                    if (index == -1) {
                        continue;
                    }
                    // Bounds check against the size of the group list before adding.
                    if (index > collect.size() - 1) {
                        continue;
                    }
                    collect.get(index).child.add(child);
                }
                // 移除没有记录的餐次分组
                List<DietType> removeIndexs = new ArrayList<>();
                // Empty groups are first collected by meal type and removed in a second pass, so
                // removals do not shift indices while the first loop is still scanning. For
                // example, if only breakfast and snacks have items, NOONING and EVENING are
                // removed and two groups remain.
                for (int i = 0, size = collect.size(); i < size; i++) {
                    if (collect.get(i).child == null || collect.get(i).child.isEmpty()) {
                        removeIndexs.add(collect.get(i).group.dietType);
                        continue;
                    }
                }
                for (int i = 0, size = removeIndexs.size(); i < size; i++) {
                    for (int f = 0, len = collect.size(); f < len; f++) {
                        // Removes the first group with a matching type and stops; getDefaultData
                        // creates each type once.
                        if (removeIndexs.get(i) != collect.get(f).group.dietType) {
                            continue;
                        }
                        collect.remove(f);
                        break;
                    }
                }

                // Replaces the whole group list, which rebinds every group row and its nested item
                // list.
                mHistoryGroupAdapter.updateItems(collect);
            }
        });
    }

    /**
     * @param nowDate 日期yyyy-M-d
     */
    private void getDietPlanByDate(String nowDate, RcvChange<DietHistoryModel> change) {
        // A null result or a failure never reaches the callback; a failure only shows a toast. In
        // both cases the group list keeps its previous contents, while the count label was already
        // reset to 0 by onChangeDate.
        APIStore.getDietPlanByDay(nowDate, new Listener<Result<DietHistoryModel>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<DietHistoryModel> result) {
                if (result == null) {
                    return;
                }
                if (change == null) {
                    return;
                }
                // result.data may be null here; refreshData handles that by clearing the groups.
                change.onChange(result.data);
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
}
