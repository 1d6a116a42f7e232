/*
 * Shows two tabs, a calendar of monthly history records and a statistics page, each backed by one
 * child fragment in a ViewPager. The adapter is attached first, then the tab labels are added, and
 * `TabUtil` finally links the tab bar to the pager so that selecting a tab and swiping pages stay
 * in step.
 */
package com.synenix.sys.model.history;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.base.view.fragment.RxFragment;
import com.app.library.adapter.vp.VpAdapter;
import com.app.library.util.TabUtil;
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.databinding.FragmentHistoryBinding;
import com.synenix.sys.model.history.history.RecordPageFragment;
import com.synenix.sys.model.history.statistical.StatisticalFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends RxFragment<FragmentHistoryBinding> {

    public static HistoryFragment createFragment() {
        return new HistoryFragment();
    }

    @Override
    protected void onViewBinding(FragmentHistoryBinding viewBinding, Bundle savedInstanceState) {
        ViewPager viewPager = viewBinding.viewPager;
        // A limit of 2 keeps both child pages alive, so switching tabs does not recreate them or
        // reload their data.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new VpAdapter(getChildFragmentManager()) {
            final List<Fragment> fragments = new ArrayList<>();

            {
                fragments.add(RecordPageFragment.createFragment());
                fragments.add(StatisticalFragment.createFragment());
            }

            @Override
            protected List<Fragment> getFragments() {
                return fragments;
            }
        });
        TabLayout tabLayout = viewBinding.tabLayout;
        TabUtil.addTab(tabLayout, "历史");
        TabUtil.addTab(tabLayout, "统计");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The adapter is already set when this runs, so the two labels line up with the two pages
        // in the order they were added.
        TabUtil.setupWithViewPager(tabLayout, viewPager);
    }

    @Override
    protected void loadData() {
    }
}
