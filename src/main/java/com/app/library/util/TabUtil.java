/*
 * Static helpers for a material TabLayout: add a text tab, select a tab by index, and link tabs
 * with a ViewPager so that a change on either side moves the other.
 */
package com.app.library.util;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout 工具类
 */
public class TabUtil {

    /**
     * TabLayout 添加 Tab 分组
     */
    public static void addTab(TabLayout tabLayout, CharSequence title) {
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }

    /**
     * TabLayout 与 ViewPager 双向绑定，选中 Tab 时切换页面，切换页面时选中 Tab
     */
    public static void setupWithViewPager(TabLayout tabLayout, ViewPager viewPager) {
        // Listeners are added rather than replaced, so calling this twice on the same pair
        // registers each listener twice.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * Tab 选中分组
     */
    public static void selectTab(TabLayout tabLayout, int position) {
        tabLayout.selectTab(tabLayout.getTabAt(position));
    }
}
