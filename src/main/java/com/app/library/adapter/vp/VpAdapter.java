/*
 * Serves a pager with fragments taken from the list the subclass returns: the page count is that
 * list's size and each page is the fragment at its index.
 */
package com.app.library.adapter.vp;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 描述: ViewPager适配器
 */
@SuppressWarnings({"deprecation", "unused"})
public abstract class VpAdapter extends FragmentStatePagerAdapter {

    public VpAdapter(@NonNull FragmentManager fm) {
        // Under this behavior only the current page's fragment reaches the resumed state; other
        // pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * 获取当前展示的fragment
     *
     * @param position 位置
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getFragments is called on every lookup, so it should return the same list each time.
        return getFragments().get(position);
    }

    /**
     * 获取展示的Fragment的数量
     *
     * @return Fragment的数量
     */
    @Override
    public int getCount() {
        return getFragments().size();
    }

    /**
     * 获取当前展示的fragment数组
     *
     * @return fragment数组
     */
    protected abstract List<Fragment> getFragments();
}
