/*
 * Places the subclass's binding root inside a pull-to-refresh layout. createContentView inflates
 * the refresh layout, adds getViewBinding().getRoot() to its container and sets up refresh only. A
 * pull calls onRefreshData, and the indicator keeps showing until finishRefresh is called.
 */
package com.app.base.view.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.base.databinding.FragmentRefreshBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc  : RefreshLayout自定义基类Fragment
 * </pre>
 */
public abstract class RxFragmentRefresh<V extends ViewBinding> extends RxFragment<V> {
    private SmartRefreshLayout refreshLayout;

    // 返回SmartRefreshLayout
    @Override
    protected View createContentView() {
        // getViewBinding() is already set here because onCreateView creates it first. Its root was
        // inflated without attaching to a parent, so it can be added to the container.
        FragmentRefreshBinding binding = FragmentRefreshBinding.inflate(getLayoutInflater());
        // 添加子类的布局
        binding.container.addView(getViewBinding().getRoot());
        // 初始化刷新
        initRefreshView(binding);
        return binding.getRoot();
    }

    /**
     * 初始化刷新
     */
    private void initRefreshView(FragmentRefreshBinding binding) {
        // 初始化刷新控件
        refreshLayout = binding.refreshLayout;
        // Only pull-down refresh is offered; loading more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // 交给子类处理
                onRefreshData();
            }
        });
    }

    // 刷新数据
    protected abstract void onRefreshData();

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Starts the refresh animation, which in turn fires the listener and onRefreshData. Like
        // finishRefresh below, it needs createContentView to have run, or getRefreshLayout()
        // returns null.
        getRefreshLayout().autoRefresh();
    }

    /**
     * 结束刷新（关闭刷新控件）
     */
    public void finishRefresh() {
        getRefreshLayout().finishRefresh();
    }
}
