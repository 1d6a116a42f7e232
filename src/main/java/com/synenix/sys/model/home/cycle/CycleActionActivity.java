/*
 * Shows one training plan's daily schedule as a horizontal strip of day items above a pager with
 * one page per day, and keeps the two in step. queryDailyTask loads the day list, picks today's
 * entry (or the first entry) as selected, fills the strip adapter and builds the pager. Tapping a
 * day moves the pager, and swiping the pager moves the strip highlight. The view tag on the pager
 * stops these two paths from looping into each other. The shared state is the selected index,
 * today's index and whether today is in the list; a MODIFY date event reloads everything, and a
 * confirmed reset posts a home refresh and closes the screen.
 */
package com.synenix.sys.model.home.cycle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.base.view.activity.RxActivity;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.http.Result;
import com.app.library.http.RxArray;
import com.app.library.http.callback.Listener;
import com.app.library.util.CalendarUtil;
import com.app.library.util.DateUtils;
import com.app.library.util.DensityUtil;
import com.app.library.widget.dialog.RxCustomDialog;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;
import com.synenix.sys.R;
import com.synenix.sys.api.APIStore;
import com.synenix.sys.api.bean.DailyTask;
import com.synenix.sys.api.event.EVENT_ACTION_DATE;
import com.synenix.sys.api.event.EVENT_HOME;
import com.synenix.sys.api.manager.PlanManager;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.ActivityCycleActionBinding;
import com.synenix.sys.databinding.DialogSettingPlanBinding;
import com.synenix.sys.databinding.RcvItemTrainingCycleBinding;
import com.synenix.sys.model.home.conventional.ShortActionActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 训练周期-动作周期
 */

public class CycleActionActivity extends RxActivity<ActivityCycleActionBinding> {

    /**
     * Plan loaded on first use by getPlan and then reused for the title, the queries and the reset
     * call.
     */
    private PlanManager.Plan mPlan;
    /**
     * Index of today's entry in the last loaded list, or 0 when today is absent; it is the target
     * of the back-to-today button.
     */
    private int mNowDayPosition;
    /**
     * Index of the highlighted day, written only when a selected item is bound in onBindViewData,
     * so it follows the last rebind. It is read as the "old" item whenever the selection moves.
     */
    private int mSelectIndex;
    /**
     * True only when the last loaded list held an entry dated today; it gates the back-to-today
     * button.
     */
    private boolean mHadTodayData;
    private RcvAdapter<DailyTask, RcvHolder<RcvItemTrainingCycleBinding>> mActionDayAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, CycleActionActivity.class);
    }

    /**
     * Lazily queries PlanManager once; later calls return the cached plan even if the stored plan
     * changes.
     */
    private PlanManager.Plan getPlan() {
        if (mPlan == null) {
            mPlan = PlanManager.query();
        }
        return mPlan;
    }

    @Override
    protected void onViewBinding(ActivityCycleActionBinding bind, Bundle savedInstanceState) {
        addClick(bind.ivBack);
        addClick(bind.tvReset);
        addClick(bind.btnBackToday);
        addClick(bind.btnAdjust);
        // The adapter must exist before queryDailyTask runs, because the success callback fills
        // it.
        initActionDayListView(getActivity(), getViewBinding().rcvActionDay);
        bind.tvTitle.setText(ValueUtil.toString(getPlan().planName));
        // Reloads the day list when another screen reports a MODIFY change; the subscription is
        // tied to this activity's ON_DESTROY event.
        RxNotify.subscribe(EVENT_ACTION_DATE.class, getActivity(), Lifecycle.Event.ON_DESTROY).subscribe(new Consumer<EVENT_ACTION_DATE>() {
            @Override
            public void accept(EVENT_ACTION_DATE actionDate) {
                if (actionDate == EVENT_ACTION_DATE.MODIFY) { // 更新动作日数据
                    queryDailyTask();
                }
            }
        });
        // Initial load; strip and pager stay empty until it succeeds with a non-empty list.
        queryDailyTask();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvReset:
                showResetPlanDialog();
                break;
            case R.id.btnBackToday:
                // Setting the pager here leaves its tag null, so onPageSelected also moves the
                // strip highlight to today.
                RcvManager.smoothScrollToPosition(getViewBinding().rcvActionDay, mNowDayPosition);
                getViewBinding().viewPager.setCurrentItem(mNowDayPosition);
                break;
            case R.id.btnAdjust:
                // Opens the adjustment screen for this plan; the day list is only reloaded if a
                // MODIFY event comes back.
                startActivity(ShortActionActivity.newIntent(getActivity(), getPlan().planId));
                break;
        }
    }

    /**
     * 显示重置计划弹窗
     */
    private void showResetPlanDialog() {
        DialogSettingPlanBinding bind = DialogSettingPlanBinding.inflate(getLayoutInflater());
        RxCustomDialog dialog = new RxCustomDialog(bind.getRoot());
        // Outside taps do not close the dialog, so the user must pick reset or wait.
        dialog.setTouchOutside(false);
        dialog.show(getSupportFragmentManager(), bind.getClass().getName());

        RxView.addClick(bind.tvReset, new RxIAction() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Dismiss first, then call the API; the screen closes only when the reset
                // succeeds.
                resetActionCyclePlan();
            }
        });
        RxView.addClick(bind.tvWait, new RxIAction() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 更新日期item选中状态
     *
     * @param dayList  日期列表
     * @param position 新选中项
     */
    private void notifyListViewChangePosition(List<DailyTask> dayList, int position) {
        // Called from a pager swipe: updates the header and scrolls the strip, then moves the
        // highlight.
        onChangeTitleStyle(dayList.get(position));
        RcvManager.smoothScrollToPosition(getViewBinding().rcvActionDay, position);

        // The previous highlight comes from mSelectIndex; if old and new are the same index, the
        // second update sets isSelect back to false.
        int oldPosition = mSelectIndex;
        DailyTask old = mActionDayAdapter.getItem(oldPosition);
        old.isSelect = false;

        DailyTask now = mActionDayAdapter.getItem(position);
        now.isSelect = true;
        // Both rows are rebound; binding the new one updates mSelectIndex to position.
        mActionDayAdapter.updateItem(position, now);
        mActionDayAdapter.updateItem(oldPosition, old);
    }

    /**
     * 更新vp页面位置
     *
     * @param dayList  日期列表
     * @param position 新选中项
     */
    private void notifyViewPageChangePosition(List<DailyTask> dayList, int position) {
        onChangeTitleStyle(dayList.get(position));
        // A false tag marks this as a strip-driven change, so onPageSelected only clears the tag
        // and does not move the highlight again. If the page is already current, no tag is set
        // because no selection event is expected.
        if (getViewBinding().viewPager.getCurrentItem() != position) {
            getViewBinding().viewPager.setTag(false);
        }
        getViewBinding().viewPager.setCurrentItem(position);
    }

    /**
     * 修改页面标题
     */
    private void onChangeTitleStyle(DailyTask data) {
        // An entry without a date clears the date text and hides the whole date row.
        if (TextUtils.isEmpty(data.dateTime)) {
            getViewBinding().tvDate.setText("");
            getViewBinding().layNowDate.setVisibility(View.GONE);
            return;
        }

        // A value shaped like yyyy-MM-dd is shown as yyyy/MM/dd and then split into three numbers.
        String mDate = data.dateTime.replace("-", "/");
        getViewBinding().tvDate.setText(mDate);
        getViewBinding().layNowDate.setVisibility(View.VISIBLE);

        if (mDate.contains("/")) {
            String[] split = mDate.split("/");
            int[] dateInt = CalendarUtil.getDate();
            // Today only if there are exactly three parts and year, month and day each equal the
            // matching element of CalendarUtil.getDate().
            boolean today = split.length == 3
                    && ValueUtil.toInteger(split[0]) == dateInt[0]
                    && ValueUtil.toInteger(split[1]) == dateInt[1]
                    && ValueUtil.toInteger(split[2]) == dateInt[2];
            // The button shows only when the list contains today and the displayed day is some
            // other day.
            getViewBinding().btnBackToday.setVisibility(mHadTodayData && !today ? View.VISIBLE : View.GONE);
        }
    }

    private Fragment createFragment(List<DailyTask> listData, int position) {
        DailyTask item = listData.get(position);
        // Rest days and days with zero actions get the empty-day page, which also receives the
        // plan id and the rest flag. Any other day gets the detail page keyed by its daily id.
        if (item.planIsRest || item.actionNum == 0) {
            return NoCycleActionFragment.createFragment(getPlan().planId, item.planIsRest);
        } else {
            return HadCycleActionFragment.createFragment(item.sportUserPlanDailyId);
        }
    }

    private void initActionDayListView(Context context, RecyclerView view) {
        mActionDayAdapter = new RcvAdapter<DailyTask, RcvHolder<RcvItemTrainingCycleBinding>>(context) {

            @Override
            public RcvHolder<RcvItemTrainingCycleBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }

            @Override
            public void onBindViewHolder(RcvHolder<RcvItemTrainingCycleBinding> holder, int position) {
                // mListData is the adapter's own list, so bound rows reflect the latest
                // updateItems or updateItem call.
                onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
            }

            private RcvItemTrainingCycleBinding createViewBinding(ViewGroup parent) {
                return RcvItemTrainingCycleBinding.inflate(getLayoutInflater(), parent, false);
            }

            private RcvHolder<RcvItemTrainingCycleBinding> createHolder(ViewGroup parent) {
                return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                    @Override
                    public void onItemClick(View view, int position, int index) {
                        // 更新日期item
                        int old = mSelectIndex;
                        DailyTask oldItem = getItem(old);
                        oldItem.isSelect = false;
                        DailyTask newItem = getItem(index);
                        newItem.isSelect = true;
                        mActionDayAdapter.updateItem(index, newItem);
                        mActionDayAdapter.updateItem(old, oldItem);
                        // 更新显示页面
                        notifyViewPageChangePosition(getItems(), index);
                    }

                    @Override
                    public void onItemLongClick(View view, int position, int index) {

                    }
                });
            }

            private void onBindViewData(Context context, List<DailyTask> listData, int position, RcvItemTrainingCycleBinding bind, DailyTask item) {
                if (item.isSelect) {
                    // Selection state lives on the DailyTask items; the index is cached at bind
                    // time for the next change.
                    mSelectIndex = position; // 缓存选中坐标
                    bind.layCycle.setBackgroundResource(R.drawable.shape_setting_cycle_bg_pressed);
                    bind.tvWeek.setTextColor(Color.parseColor("#FA6521"));
                    bind.tvDay.setTextColor(Color.parseColor("#FA6521"));
                } else {
                    bind.layCycle.setBackgroundResource(R.drawable.shape_setting_cycle_bg_normal);
                    bind.tvWeek.setTextColor(Color.parseColor("#000000"));
                    bind.tvDay.setTextColor(Color.parseColor("#000000"));
                }
                // Rest days show a grey rest mark at a larger size. Other days show a dot only
                // when actionNum is above zero, orange when the day is complete. INVISIBLE keeps
                // the row layout fixed when there is no dot.
                if (item.planIsRest) {
                    bind.tvMark.setTextSize(DensityUtil.sp2px(bind.tvMark.getContext(), 3.5f));
                    bind.tvMark.setVisibility(View.VISIBLE);
                    bind.tvMark.setTextColor(Color.parseColor("#C3C3C3"));
                    bind.tvMark.setText("休");
                } else {
                    bind.tvMark.setTextSize(DensityUtil.sp2px(bind.tvMark.getContext(), 2f));
                    bind.tvMark.setVisibility(item.actionNum > 0 ? View.VISIBLE : View.INVISIBLE);
                    bind.tvMark.setTextColor(item.dailyIsComplete ? Color.parseColor("#FA6521") : Color.parseColor("#C3C3C3"));
                    bind.tvMark.setText("●");
                }
                bind.tvWeek.setText(ValueUtil.toString(item.weekNum));
                bind.tvDay.setText(ValueUtil.toString(item.day));
            }
        };
        // Horizontal linear strip bound to the adapter created above.
        RcvManager.createLinearLayoutManager(context, RcvManager.Orientation.HORIZONTAL)
                .setNestedScrollingEnabled(view)
                .bindAdapter(view, mActionDayAdapter, true);

    }

    private void initViewPage(List<DailyTask> listData, int position) {
        // An empty or null list leaves the pager untouched.
        if (listData == null || listData.isEmpty()) return;
        try {
            // 通过反射预设viewPager的当前页，使首次显示即为选中页
            Class<?> c = Class.forName("androidx.viewpager.widget.ViewPager");
            Field field = c.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(getViewBinding().viewPager, position);
            getViewBinding().viewPager.setOffscreenPageLimit(0);
            // 重新绑定页面切换监听
            getViewBinding().viewPager.clearOnPageChangeListeners();
            getViewBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    // 由日期列表点击触发的切换带有标记，此时只清除标记
                    if (getViewBinding().viewPager.getTag() != null) {
                        getViewBinding().viewPager.setTag(null);
                    } else {
                        notifyListViewChangePosition(listData, position); // 滑动页面后同步日期列表定位
                    }
                }
            });
            // 设置adapter
            getViewBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    // One page per day entry, built lazily by createFragment; the state adapter
                    // may drop pages and rebuild them later.
                    return listData.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return createFragment(listData, position);
                }
            });
        } catch (Exception e) {
            // Errors, including reflection failures, are reported only as a toast; the strip may
            // already show data without pages.
            showToast(e.getMessage());
        }
    }

    /**
     * 查询训练日列表
     */
    private void queryDailyTask() {
        // Loading is shown on start and closed in onFinish whatever the outcome; the call is bound
        // to this activity's lifecycle.
        APIStore.queryDailyTask(getPlan().planId, new Listener<Result<RxArray<DailyTask>>>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(Result<RxArray<DailyTask>> result) {
                // No data leaves the screen as it was. A null day list is treated as empty, which
                // also changes nothing.
                if (result.data == null) return;
                if (result.data.res == null) result.data.res = new ArrayList<>();
                if (!result.data.res.isEmpty()) {
                    // Example: with 30 days and no entry for today, findNowDayPosition gives -1,
                    // mHadTodayData becomes false, and day 0 is selected.
                    mNowDayPosition = findNowDayPosition(result.data.res);
                    mHadTodayData = mNowDayPosition != -1; // 标记今日是否有数据
                    mNowDayPosition = Math.max(mNowDayPosition, 0);
                    if (mNowDayPosition > result.data.res.size() - 1)
                        return;
                    // The flag is set before updateItems so that binding this row records it in
                    // mSelectIndex.
                    result.data.res.get(mNowDayPosition).isSelect = true;
                    mActionDayAdapter.updateItems(result.data.res);
                    // The pager is built after the strip, starting at the same index, and then the
                    // header is drawn for that day.
                    initViewPage(result.data.res, mNowDayPosition);
                    onChangeTitleStyle(result.data.res.get(mNowDayPosition));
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

    private int findNowDayPosition(List<DailyTask> listData) {
        int size = listData.size();
        for (int i = 0; i < size; i++) {
            DailyTask item = listData.get(i);
            // Today's date is formatted as yyyy-MM-dd to match dateTime exactly; the first entry
            // that matches wins.
            String today = DateUtils.dateToString(System.currentTimeMillis(), "yyyy-MM-dd");
            if (today.equals(item.dateTime))
                return i;
        }
        // -1 means no entry is dated today; the caller clamps this to 0.
        return -1;
    }

    /**
     * 重置训练计划
     */
    private void resetActionCyclePlan() {
        APIStore.resetActionCyclePlan(getPlan().planId, new Listener<Result<Object>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Result<Object> result) {
                // A null result neither refreshes home nor closes; failures only show a toast.
                if (result == null) return;
                // Tells the home screen to refresh before this screen closes, since the reset
                // changes the plan it shows.
                RxNotify.post(EVENT_HOME.REFRESH);
                finish();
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
}
