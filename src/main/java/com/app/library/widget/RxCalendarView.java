/*
 * A month-paging calendar widget: a ViewPager with 1000 pages, opened on the current month, where
 * each page is a DayFragment that shows one month as a 7-column grid. Tapping a day of the shown
 * month posts its ViewDate through RxNotify. The subscription in initEvent stores it in the static
 * mClickViewDate and forwards it to IListener, and each page reads that field when binding, to
 * paint the selected day. Extra highlighted days are "year-month-day" strings kept in an
 * activity-scoped DefaultSelectCalendarViewModel whose set the pages hold. The pager, the
 * subscription and the view model are set up only when the context is a FragmentActivity.
 */
package com.app.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.library.Logger;
import com.app.library.R;
import com.app.library.adapter.rcv.RcvAdapter;
import com.app.library.adapter.rcv.RcvHolder;
import com.app.library.adapter.rcv.RcvListener;
import com.app.library.adapter.rcv.RcvManager;
import com.app.library.bus.RxNotify;
import com.app.library.databinding.LayoutCalendarBinding;
import com.app.library.databinding.LayoutCalendarRcvBinding;
import com.app.library.databinding.LayoutCalendarRcvItemBinding;
import com.app.library.util.CalendarUtil;
import com.app.library.widget.rx.RxIAction;
import com.app.library.widget.rx.RxView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public class RxCalendarView extends LinearLayout {
    private LayoutCalendarBinding viewBinding;
    private IListener mIListener;
    private int mPageNo;
    /**
     * Page p shows the month (p - START_POSITION) months away from NOW_CALENDAR, so page 500 is
     * the current month, 499 the previous one, and the range reaches about 41 years each way.
     */
    private final int MAX_COUNT = 1000;
    private final int START_POSITION = MAX_COUNT / 2;
    /**
     * Every page month is an offset from this instant, which is fixed when the view is
     * constructed.
     */
    private final Calendar NOW_CALENDAR = Calendar.getInstance();
    private static boolean mIsFirstLoad = true;
    /**
     * Static, so all calendar instances and all pages share one selection; onBindViewData compares
     * each cell against it.
     */
    private static DayFragment.ViewDate mClickViewDate;
    private final int year = NOW_CALENDAR.get(Calendar.YEAR);
    /**
     * 1-based month for the initial title, while Calendar.MONTH is 0-based.
     */
    private final int month = NOW_CALENDAR.get(Calendar.MONTH) + 1;


    /**
     * Only the attribute constructor inflates the layout and wires events and the pager.
     */
    public RxCalendarView(Context context) {
        super(context);
    }

    public RxCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false and then added explicitly, so the binding root becomes
        // the only child of this LinearLayout.
        viewBinding = LayoutCalendarBinding.inflate(LayoutInflater.from(context), this, false);
        viewBinding.getRoot().setClickable(true);
        addView(viewBinding.getRoot());
        initEvent();
        initView();
    }

    /**
     * 添加特殊选中日期
     */
    public void addDefaultSelectCalendar(int[]... date) {
        // Each entry must hold at least {year, month, day}. The key is the three numbers joined
        // with '-', e.g. {2024, 5, 8} gives "2024-5-8", and it must match the key built in
        // onBindViewData.
        if (date == null || date.length == 0) {
            return;
        }
        // ViewModelProvider needs an activity as its store owner, so dates are silently dropped
        // for any other context.
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity act = (FragmentActivity) getContext();
        // Activity scope returns the same instance that DayFragment.onCreateView reads, and the
        // HashSet ignores duplicate keys.
        DefaultSelectCalendarViewModel calendarModel = new ViewModelProvider(act).get(DefaultSelectCalendarViewModel.class);
        for (int[] d : date) {
            calendarModel.addCalendar(String.format("%s-%s-%s", d[0], d[1], d[2]));
        }
    }

    /**
     * 清空特殊选中日期
     */
    public void clearDefaultSelectCalendar() {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity act = (FragmentActivity) getContext();
        DefaultSelectCalendarViewModel calendarModel = new ViewModelProvider(act).get(DefaultSelectCalendarViewModel.class);
        // Pages hold this same set, so cleared days lose their highlight as cells rebind; nothing
        // is refreshed here.
        calendarModel.clearCalendar();
    }

    /**
     * 获取当前选中的日期
     */
    public int[] getClickSelectCalendar() {
        // With no attach and no click yet, this falls back to CalendarUtil.getDate(); otherwise it
        // returns {year, month, day} of the last tapped cell.
        if (mClickViewDate == null) {
            return CalendarUtil.getDate();
        }
        return new int[]{mClickViewDate.year, mClickViewDate.month, mClickViewDate.day};
    }

    /**
     * 添加监听
     */
    public void setListener(IListener listener) {
        mIListener = listener;
    }

    /**
     * 移动至当前天
     */
    public void moveToNowDay() {
        // onPageSelected then resyncs mPageNo and the title, if the page actually changes.
        viewBinding.viewPager.setCurrentItem(START_POSITION);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach resets the shared selection to the date from CalendarUtil.getDate(), so a
        // day picked before detaching is not kept.
        int[] cur = CalendarUtil.getDate();
        mClickViewDate = new DayFragment.ViewDate();
        mClickViewDate.isCurrentMonth = true;
        mClickViewDate.year = cur[0];
        mClickViewDate.month = cur[1];
        mClickViewDate.day = cur[2];
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initEvent() {
        RxView.addClick(viewBinding.ivPreviousMonth, new RxIAction() {
            @Override
            public void onClick(View v) {
                // Pre-decrement moves mPageNo before the pager is asked for that page;
                // onPageSelected later writes the same value back.
                viewBinding.viewPager.setCurrentItem(--mPageNo);
            }
        });
        RxView.addClick(viewBinding.ivNextMonth, new RxIAction() {
            @Override
            public void onClick(View v) {
                viewBinding.viewPager.setCurrentItem(++mPageNo);
            }
        });

        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) getContext();
        // The subscription lives until the activity is destroyed and receives each ViewDate that a
        // DayFragment cell posts. The selection is stored even when no listener is set.
        RxNotify.subscribe(DayFragment.ViewDate.class, fragmentActivity, Lifecycle.Event.ON_DESTROY)
                .subscribe(viewDate -> {
                    mClickViewDate = viewDate;
                    if (mIListener == null) {
                        return;
                    }
                    mIListener.onItemClick(viewDate.year, viewDate.month, viewDate.day);
                });
    }


    private void initView() {
        viewBinding.tvDate.setText(formatYearAndMonth(year, month));

        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity act = (FragmentActivity) getContext();
        FragmentManager fragmentManager = act.getSupportFragmentManager();
        // mPageNo and the pager's current item must both start at START_POSITION so that the arrow
        // buttons step from the month actually shown.
        mPageNo = START_POSITION;
        // Written before setAdapter, because setCurrentItem has no effect while no adapter is
        // attached; the first populate then builds pages around 500 instead of 0.
        setViewPaperItem(viewBinding.viewPager, START_POSITION);
        // ViewPager raises limits below 1 to 1, so the neighbouring months are still created.
        viewBinding.viewPager.setOffscreenPageLimit(0);
        // This constructor uses the user-visible-hint behaviour, so each page receives
        // setUserVisibleHint calls, which LazyFragment relies on.
        viewBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            // Holds the last position handed to getItem, not the shown page, so the logged prefix
            // reflects creation order, including neighbours built ahead of time.
            private int mNowPosition = START_POSITION;
            @Override
            public Fragment getItem(int position) {
                Calendar c = Calendar.getInstance();
                c.setTime(NOW_CALENDAR.getTime());
                // Calendar.add rolls the year, e.g. position 498 from a January start yields
                // November of the previous year.
                c.add(Calendar.MONTH, position - START_POSITION);
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;
                DayFragment fragment = DayFragment.createFragment(year, month);

                String prefix;
                if (position > mNowPosition) {
                    prefix = "下一页";
                } else if (position < mNowPosition) {
                    prefix = "上一页";
                } else {
                    prefix = "当前页";
                }
                mNowPosition = position;
                Logger.d(String.format(prefix + "%s年%s月", year, month));
                return fragment;
            }

            @Override
            public int getCount() {
                return MAX_COUNT;
            }
        });

        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the button counter in step with swipes, so a swipe followed by a tap moves
                // one month from the page now shown.
                mPageNo = position;
                Calendar c = Calendar.getInstance();
                c.setTime(NOW_CALENDAR.getTime());
                c.add(Calendar.MONTH, position - START_POSITION);
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;
                viewBinding.tvDate.setText(formatYearAndMonth(year, month));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sets ViewPager's private mCurItem by reflection. If the field is missing or inaccessible,
     * the exception is only printed and the pager opens on page 0, which is 500 months back.
     */
    private void setViewPaperItem(ViewPager mViewPaper, int pos) {
        Class cl;
        try {
            cl = Class.forName("androidx.viewpager.widget.ViewPager");
            Field mCurItem;
            mCurItem = cl.getDeclaredField("mCurItem");
            mCurItem.setAccessible(true);
            mCurItem.setInt(mViewPaper, pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String formatYearAndMonth(int year, int month) {
        return CalendarUtil.format(year, month);
    }

    /**
     * 回调
     */
    public interface IListener {
        /**
         * Called only for days of the displayed month, with the values of the tapped ViewDate.
         */
        void onItemClick(int y, int m, int d);
    }

    /*内部类*/
    //------------------------------------------------------------------------------------------------------------------

    /**
     * 懒加载Fragment
     */
    public static abstract class LazyFragment extends Fragment {
        /**
         * mIsFirstVisible stays true until the first visible dispatch and is reset in
         * onDestroyView. isViewCreated keeps early hints from dispatching before the view exists.
         * currentVisibleState is the last state dispatched, and repeats of it are ignored.
         */
        private boolean mIsFirstVisible = true;
        private boolean isViewCreated = false;
        private boolean currentVisibleState = false;

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // setUserVisibleHint() may be called before onCreate()
            if (isViewCreated) {
                // Only real transitions dispatch; a repeated hint with the same value does
                // nothing.
                if (!currentVisibleState && isVisibleToUser) {
                    dispatchUserVisibleHint(true);
                } else if (currentVisibleState && !isVisibleToUser) {
                    dispatchUserVisibleHint(false);
                }
            }
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // A page whose visible hint arrived before its view existed is dispatched here
            // instead, once the view is ready.
            isViewCreated = true;
            // 主要针对那种继承关系的fragment结构
            if (!isHidden() && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            // The show/hide path for fragments switched by a transaction, as opposed to the
            // pager's hint path.
            dispatchUserVisibleHint(!hidden);
        }

        @Override
        public void onResume() {
            super.onResume();
            // The first resume is skipped because onActivityCreated already handled it. Later
            // resumes, such as returning to the activity, re-dispatch visible for the page still
            // marked visible.
            if (!mIsFirstVisible) {
                if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                    dispatchUserVisibleHint(true);
                }
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(false);
            }
        }

        /**
         * 统一处理实现了懒加载Fragment的可见状态分发
         */
        protected void dispatchUserVisibleHint(boolean visible) {
            //当前Fragment是show状态 父Fragment必然是show的
            //为什么不加(getUserVisibleHint())这个判断条件， 因为存在一种情况，A设置了setUserVisibleHint() 为false,如果A的子Fragment也执行这个方法的话，会因为这个条件返回
            if (visible && isParentInvisible()) {
                return;
            }
            //这里限制则可以控制多次调用的情况
            if (currentVisibleState == visible) {
                return;
            }
            // State is recorded before the callbacks. On show, onFragmentFirstVisible runs before
            // onFragmentResume and children follow the parent; on hide, children are told first
            // and the parent pauses last.
            currentVisibleState = visible;
            if (visible) {
                if (mIsFirstVisible) {
                    mIsFirstVisible = false;
                    onFragmentFirstVisible();
                }
                onFragmentResume();
                //传递true
                dispatchChildVisibleState(true);
            } else {
                //传递false
                dispatchChildVisibleState(false);
                onFragmentPause();
            }
        }

        private boolean isParentInvisible() {
            DayFragment parentFragment = (DayFragment) getParentFragment();
            // Without a parent fragment the page counts as visible, so only a nested child under a
            // parent that is not currently visible is blocked.
            return parentFragment != null && !parentFragment.isSupportVisible();
        }

        protected boolean isSupportVisible() {
            return currentVisibleState;
        }

        /**
         * 当前Fragment所管理的子Fragment,不是getActivity().getSupportFragmentManager()所管理的子Fragment哦
         */
        private void dispatchChildVisibleState(boolean visible) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            List<Fragment> fragments = childFragmentManager.getFragments();
            // Only LazyFragment children that are shown and hinted visible receive the state, so a
            // hidden child stays paused when its parent resumes.
            if (!fragments.isEmpty()) {
                for (Fragment child : fragments) {
                    //这里限制需要是LazyFragment的子类
                    if (child instanceof LazyFragment && !child.isHidden() && child.getUserVisibleHint()) {
                        ((LazyFragment) child).dispatchUserVisibleHint(visible);
                    }
                }
            }
        }

        protected boolean isFragmentVisible(Fragment fragment) {
            return !fragment.isHidden() && fragment.getUserVisibleHint();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // A recreated view gets onFragmentFirstVisible again, since mIsFirstVisible is reset
            // with it.
            isViewCreated = false;
            mIsFirstVisible = true;
        }

        /**
         * 第一次对用户可见
         */
        protected abstract void onFragmentFirstVisible();

        /**
         * 对用户可见
         */
        protected abstract void onFragmentResume();

        /**
         * 对用户不可见
         */
        protected abstract void onFragmentPause();
    }

    /**
     * 代表一个月的fragment
     * 7列
     */
    public static class DayFragment extends LazyFragment {
        private static final String KEY_YEAR = "KEY_YEAR";
        private static final String KEY_MONTH = "KEY_MONTH";
        private RcvAdapter<ViewDate, RcvHolder<LayoutCalendarRcvItemBinding>> mAdapter;
        /**
         * Replaced in onCreateView by the ViewModel's own set, so days added later are seen when
         * cells bind.
         */
        private HashSet<String> mDefaultSelectCalendar = new HashSet<>();

        /**
         * Year and month go into arguments, so FragmentStatePagerAdapter can rebuild the page
         * after state restoration. The month is 1-based, as computed in getItem.
         */
        public static DayFragment createFragment(int year, int month) {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_YEAR, year);
            bundle.putInt(KEY_MONTH, month);
            DayFragment fragment = new DayFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        private int getYear() {
            // Arguments exist only when the page was built through createFragment.
            return getArguments().getInt(KEY_YEAR);
        }

        private int getMonth() {
            return getArguments().getInt(KEY_MONTH);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            if (getContext() instanceof FragmentActivity) {
                FragmentActivity act = (FragmentActivity) getContext();
                // Outside a FragmentActivity, the empty set from the field initializer is kept and
                // no day is drawn as a default selection.
                mDefaultSelectCalendar = new ViewModelProvider(act).get(DefaultSelectCalendarViewModel.class).getAllCalendar();
            }
            LayoutCalendarRcvBinding viewBinding = LayoutCalendarRcvBinding.inflate(inflater, null, false);
            viewBinding.getRoot().setClickable(true);
            initView(getContext(), viewBinding.rcv);
            return viewBinding.getRoot();
        }

        private void initView(Context context, RecyclerView rcv) {
            // Padding values are raw pixels, not dp.
            rcv.setPadding(5, 0, 5, 0);
            mAdapter = new RcvAdapter<ViewDate, RcvHolder<LayoutCalendarRcvItemBinding>>(context) {
                @NonNull
                @Override
                public RcvHolder<LayoutCalendarRcvItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return createHolder(parent);
                }

                @Override
                public void onBindViewHolder(final @NonNull RcvHolder<LayoutCalendarRcvItemBinding> holder, final int position) {
                    onBindViewData(context, mListData, position, holder.getViewBind(), mListData.get(position));
                }

                private LayoutCalendarRcvItemBinding createViewBinding(ViewGroup parent) {
                    return LayoutCalendarRcvItemBinding.inflate(DayFragment.this.getLayoutInflater(), parent, false);
                }

                private RcvHolder<LayoutCalendarRcvItemBinding> createHolder(ViewGroup parent) {
                    return new RcvHolder<>(createViewBinding(parent), new RcvListener() {
                        @Override
                        public void onItemClick(View root, final int index, final int position) {
                            // Taps on days from neighbouring months are ignored, so they can never
                            // become the selection.
                            if (getItemCount() == 0) {
                                return;
                            }
                            if (!getItem(position).isCurrentMonth) {
                                return;
                            }
                            // The subscriber in RxCalendarView.initEvent stores this date in
                            // mClickViewDate and calls IListener.
                            RxNotify.post(getItem(position));
                            // 延迟刷新新旧选中项
                            root.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Rebinding the new cell draws the selected background because
                                    // onBindViewData reads mClickViewDate. Rebinding the old index
                                    // then draws it plain. -1 means this page had no selected
                                    // cell.
                                    int oldIndex = clickIndex;
                                    clickIndex = position;
                                    updateItem(position, getItem(position));
                                    if (oldIndex != -1) {
                                        updateItem(oldIndex, getItem(oldIndex));
                                    }
                                }
                            }, 200);
                        }

                        @Override
                        public void onItemLongClick(View root, int index, int position) {
                        }
                    });
                }

                private void onBindViewData(Context context, final List<ViewDate> mListData, final int position, LayoutCalendarRcvItemBinding viewBind, ViewDate date) {
                    // Same '-'-separated key as addDefaultSelectCalendar.
                    String eventCalendar = String.format("%s-%s-%s", date.year, date.month, date.day);
                    // Holders are recycled, so the color is reset before the branches below.
                    viewBind.tvDate.setTextColor(Color.BLACK);
                    // Priority is the tapped day (filled background, white text), then a
                    // default-selected day (outlined background), then transparent. For example, a
                    // day that is both tapped and in the set shows only the tapped style.
                    if (mClickViewDate != null && mClickViewDate.year == date.year && mClickViewDate.month == date.month && mClickViewDate.day == date.day) {
                        viewBind.tvDate.setBackgroundResource(R.drawable.shape_calendar_check);
                        viewBind.tvDate.setTextColor(Color.WHITE);
                        // Records where the selection sits on this page, so the next tap or resume
                        // can rebind it.
                        clickIndex = position;
                    } else if (mDefaultSelectCalendar.contains(eventCalendar)) {
                        viewBind.tvDate.setBackgroundResource(R.drawable.shape_calendar_select);
                    } else {
                        viewBind.tvDate.setBackgroundResource(android.R.color.transparent);
                    }
                    // Neighbouring-month days stay in the list, so adapter positions match the
                    // list from CalendarUtil, but their text view is hidden.
                    viewBind.tvDate.setVisibility(date.isCurrentMonth ? VISIBLE : GONE);
                    viewBind.tvDate.setText(String.format("%s", date.day));
                }
            };
            // Seven columns, one per weekday.
            RcvManager.createGridLayoutManager(context, RcvManager.Orientation.VERTICAL, 7).bindAdapter(rcv, mAdapter, true);
            // CalendarUtil supplies the days of the month plus filler days flagged by
            // isCurrentMonth, in grid order.
            List<CalendarUtil.Item> itemList = CalendarUtil.getDaysListOfMonth(getYear(), getMonth());
            List<ViewDate> viewList = new ArrayList<>();
            for (CalendarUtil.Item item : itemList) {
                ViewDate viewDate = new ViewDate();
                viewDate.year = item.getYear();
                viewDate.month = item.getMonth();
                viewDate.day = item.getDay();
                viewDate.isCurrentMonth = item.isCurrentMonth();
                viewList.add(viewDate);
            }
            //设置组件
            mAdapter.updateItems(viewList);
        }

        /**
         * Adapter position of the cell last drawn as selected on this page, or -1.
         */
        private int clickIndex = -1;

        @Override
        protected void onFragmentFirstVisible() {
        }

        @Override
        protected void onFragmentResume() {
            // Cleared before the rebind: onBindViewData sets it again only if the cell still
            // matches the selection. If the selection moved to another month meanwhile, the old
            // cell turns plain and the index stays -1.
            if (clickIndex >= 0) {
                int temp = clickIndex;
                clickIndex = -1;
                mAdapter.updateItem(temp, mAdapter.getItem(temp));
            }
        }

        @Override
        protected void onFragmentPause() {
        }

        /**
         * Also the event type posted through RxNotify and received by RxCalendarView.
         */
        public static class ViewDate {
            public int year;
            public int month;
            public int day;
            public boolean isCurrentMonth;
        }
    }

    /**
     * Scoped to the activity, so it outlives a single page. getAllCalendar returns the live set
     * itself, which is how additions reach pages already created.
     */
    public static class DefaultSelectCalendarViewModel extends ViewModel {
        private final HashSet<String> selectCalendar = new HashSet<>();

        public void addCalendar(String data) {
            selectCalendar.add(data);
        }

        public void clearCalendar() {
            selectCalendar.clear();
        }

        public HashSet<String> getAllCalendar() {
            return selectCalendar;
        }
    }
}
