/*
 * Builds a four-page tabbed screen. A ViewPager's adapter holds four child fragments, created once
 * when the adapter is built. A TabLayout then gets four tabs with the matching names, and
 * TabUtil.setupWithViewPager links the two after the adapter and tabs are in place.
 */
package com.synenix.sys.model.college;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.base.view.fragment.RxFragment;
import com.app.library.adapter.vp.VpAdapter;
import com.app.library.util.TabUtil;
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.api.enums.CollegeType;
import com.synenix.sys.databinding.FragmentCollegeBinding;
import com.synenix.sys.model.college.attention.AttentionFragment;
import com.synenix.sys.model.college.circle.FitnessCircleFragment;
import com.synenix.sys.model.college.course.FitnessCourseFragment;
import com.synenix.sys.model.college.recommend.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>desc : 健身大学
 */
public class CollegeFragment extends RxFragment<FragmentCollegeBinding> {

    public static CollegeFragment createFragment() {
        return new CollegeFragment();
    }

    @Override
    protected void onViewBinding(FragmentCollegeBinding viewBinding, Bundle savedInstanceState) {
        ViewPager viewPager = viewBinding.viewPager;
        // With four pages, a limit of 4 keeps every page's fragment alive while swiping, so no
        // page is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(4);
        // The adapter gets the child fragment manager, so the page fragments are nested under this
        // fragment rather than under the activity.
        viewPager.setAdapter(new VpAdapter(getChildFragmentManager()) {
            final List<Fragment> fragments = new ArrayList<>();

            {
                fragments.add(RecommendFragment.createFragment());
                fragments.add(AttentionFragment.createFragment());
                fragments.add(FitnessCircleFragment.createFragment());
                fragments.add(FitnessCourseFragment.createFragment());
            }

            @Override
            protected List<Fragment> getFragments() {
                return fragments;
            }
        });
        TabLayout tabLayout = viewBinding.tabLayout;
        // The tab order here must follow the fragment order above for each tab to sit over its
        // page.
        TabUtil.addTab(tabLayout, CollegeType.RECOMMEND.name);
        TabUtil.addTab(tabLayout, CollegeType.ATTENTION.name);
        TabUtil.addTab(tabLayout, CollegeType.FITNESS_CIRCLE.name);
        TabUtil.addTab(tabLayout, CollegeType.FITNESS_COURSE.name);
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
        // This runs last, once the adapter is set and all four tabs exist.
        TabUtil.setupWithViewPager(tabLayout, viewPager);
    }

    @Override
    protected void loadData() {

    }
}
