/*
 * Hosts child fragments in a ViewPager. createContentView inflates the page layout and
 * initViewPager fills it with the list from getFragments, through an adapter backed by the child
 * fragment manager. The H binding created by RxFragment is never added to the returned view.
 */
package com.app.base.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.base.databinding.FragmentPageBinding;
import com.app.library.adapter.vp.VpAdapter;

import java.util.List;

/**
 * <pre>
 *     desc  : 带有ViewPager的自定义
 * </pre>
 */
public abstract class RxFragmentPage<H extends ViewBinding> extends RxFragment<H> {
    private ViewPager viewPager;

    @Override
    protected View createContentView() {
        // 返回xml中的View，这里带有ViewPager
        FragmentPageBinding binding = FragmentPageBinding.inflate(getLayoutInflater());
        // 初始化ViewPager
        initViewPager(binding);
        // 返回View
        return binding.getRoot();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager(FragmentPageBinding binding) {
        // 通过抽象方法获取Fragments
        final List<Fragment> fragments = getFragments();
        // 预加载除当前页以外的全部页面
        final int offscreenPageLimit = fragments.size() - 1;
        viewPager = binding.viewPager;
        // Keeps every page alive: with 4 fragments the limit is 3. With one fragment or none the
        // value is 0 or -1, and ViewPager replaces values below 1 with its default of 1.
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        // The child fragment manager makes the pages children of this fragment. The adapter always
        // returns the list captured above, so getFragments is called only once per view creation.
        viewPager.setAdapter(new VpAdapter(getChildFragmentManager()) {
            @Override
            protected List<Fragment> getFragments() {
                return fragments;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener());
    }

    /**
     * 获取Fragment列表，提供给子类的方法
     */
    protected abstract List<Fragment> getFragments();

    /**
     * 获取ViewPager，让子类使用
     */
    public ViewPager getViewPager() {
        // Null until createContentView has run.
        return viewPager;
    }

    @Override
    protected void onViewBinding(H viewBinding, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }
}
