/*
 * Shows a month-by-month history pager in which each page is a `RecordItemFragment` for one month.
 * Page `NOW_VALUE` is the current month, and every other page is offset from it by its distance in
 * months. The date title above the pager is rewritten on each page change, and each rewrite also
 * stores the shown year and month as the title's tag. The share button reads that tag to open the
 * report for the month being viewed.
 */
package com.synenix.sys.model.history.history;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.base.view.fragment.RxFragment;
import com.app.library.Logger;
import com.app.library.util.CalendarUtil;
import com.synenix.sys.R;
import com.synenix.sys.comm.utils.ValueUtil;
import com.synenix.sys.databinding.FragmentRecordPageBinding;
import com.synenix.sys.model.history.report.ReportActivity;

import java.lang.reflect.Field;
import java.util.Calendar;

public class RecordPageFragment extends RxFragment<FragmentRecordPageBinding> {
    /**
     * 1000 pages with the current month in the middle allow about 500 months of scrolling back and
     * 499 forward.
     */
    private static final int MAX_VALUE = 1000;
    private static final int NOW_VALUE = MAX_VALUE / 2;

    public static RecordPageFragment createFragment() {
        return new RecordPageFragment();
    }

    @Override
    protected void onViewBinding(FragmentRecordPageBinding viewBinding, Bundle savedInstanceState) {
        addClick(viewBinding.ivShare);
    }

    @Override
    protected void loadData() {
        Calendar NOW_CALENDAR = Calendar.getInstance();
        int year = NOW_CALENDAR.get(Calendar.YEAR);
        int month = NOW_CALENDAR.get(Calendar.MONTH) + 1;
        getViewBinding().tvDate.setText(formatYearAndMonth(year, month));
        // The pager's current item is set before the adapter is attached, so the pager opens on
        // the current month rather than on the oldest page.
        setViewPaperItem(getViewBinding().viewPager, NOW_VALUE); //默认当前页
        getViewBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            private int mNowPosition = NOW_VALUE;

            @Override
            public Fragment getItem(int position) {
                // Each page takes its month from the calendar captured at load time, shifted by
                // its offset from `NOW_VALUE`. Position 499 gives last month, and 512 gives the
                // month one year ahead.
                Calendar instance = Calendar.getInstance();
                instance.setTime(NOW_CALENDAR.getTime());
                instance.add(Calendar.MONTH, position - NOW_VALUE);
                int year = instance.get(Calendar.YEAR);
                int month = instance.get(Calendar.MONTH) + 1;
                RecordItemFragment fragment = RecordItemFragment.createFragment(year, month, true);
                // `mNowPosition` is the last position this adapter built, and it only decides
                // which label goes into the log message.
                String remark = position > mNowPosition ? "下一页" :
                        (position < mNowPosition ? "上一页" : "当前页");
                mNowPosition = position;
                Logger.d(String.format(remark + "%s年%s月", year, month));
                return fragment;
            }

            @Override
            public int getCount() {
                return MAX_VALUE;
            }
        });
        getViewBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the title with the same month arithmetic as `getItem`, so the title and
                // the page stay in step.
                Calendar instance = Calendar.getInstance();
                instance.setTime(NOW_CALENDAR.getTime());
                instance.add(Calendar.MONTH, position - NOW_VALUE);
                int year = instance.get(Calendar.YEAR);
                int month = instance.get(Calendar.MONTH) + 1;
                getViewBinding().tvDate.setText(formatYearAndMonth(year, month));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (R.id.ivShare == v.getId()) {
            goToStatusPage();
        }
    }

    /**
     * Writes the ViewPager's private current-item field directly by reflection. If the field
     * cannot be found or written, the stack trace is printed and the pager keeps its default page.
     */
    private void setViewPaperItem(ViewPager viewPager, int item) {
        try {
            Class<?> vpClass = Class.forName("androidx.viewpager.widget.ViewPager");
            Field mCurItem = vpClass.getDeclaredField("mCurItem");
            mCurItem.setAccessible(true);
            mCurItem.setInt(viewPager, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every title update also records its year and month, so the share button always uses whatever
     * month the title currently shows.
     */
    private String formatYearAndMonth(int year, int month) {
        // 记录当前
        saveStatusPage(year, month);
        return CalendarUtil.format(year, month);
    }

    /**
     * The tag is stored as "year-month" without padding. `goToStatusPage` splits it on '-' to get
     * these two parts back.
     */
    private void saveStatusPage(int year, int month) {
        // 记录当前
        String remark = String.format("%s-%s", year, month);
        getViewBinding().tvDate.setTag(remark);
    }

    /**
     * Relies on `loadData` having set the tag, because it reads the tag without checking it first.
     */
    private void goToStatusPage() {
        String remark = (String) getViewBinding().tvDate.getTag();
        String[] split = remark.split("-");
        String year = split[0];
        String month = split[1];
        // 跳转
        startActivity(ReportActivity.newIntent(getActivity(),
                ValueUtil.toInteger(year), ValueUtil.toInteger(month)));
    }
}
