/*
 * Hosts three child fragments in a ViewPager under a TabLayout with matching titles. The pager
 * adapter and the tabs are built in the same order, and TabUtil.setupWithViewPager then links them
 * so that tab index and page index agree. The param given to createFragment is stored under KEY,
 * and loadData does nothing.
 */
package com.synenix.sys.model.mine.personal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.base.view.fragment.RxFragment;
import com.app.library.adapter.vp.VpAdapter;
import com.app.library.util.TabUtil;
import com.google.android.material.tabs.TabLayout;
import com.synenix.sys.databinding.FragmentCourseListBinding;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends RxFragment<FragmentCourseListBinding> {

    public static final String KEY = "KEY";

    public static CourseListFragment createFragment(String param) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onViewBinding(FragmentCourseListBinding viewBinding, Bundle savedInstanceState) {
        ViewPager viewPager = viewBinding.viewPager;
        // With three pages, an offscreen limit of 3 keeps every page alive once created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new VpAdapter(getChildFragmentManager()) {
            // 当前的模块
            final List<Fragment> fragments = new ArrayList<>();

            {
                // Each child is created with an empty string. This order must match the addTab
                // calls below, or titles and pages will not line up.
                fragments.add(TaPushCourseFragment.createFragment(""));
                fragments.add(TaActorCourseFragment.createFragment(""));
                fragments.add(TaActorPlanFragment.createFragment(""));
            }

            @Override
            protected List<Fragment> getFragments() {
                return fragments;
            }
        });

        TabLayout tabLayout = viewBinding.tabLayout;
        TabUtil.addTab(tabLayout, "TA发布的课程");
        TabUtil.addTab(tabLayout, "TA参与的课程");
        TabUtil.addTab(tabLayout, "TA参与的计划");

        // tab选中切换监听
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

        // 绑定ViewPager
        TabUtil.setupWithViewPager(tabLayout, viewPager);
    }

    @Override
    protected void loadData() {
    }
}
