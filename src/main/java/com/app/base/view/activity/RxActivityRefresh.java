/*
 * Wraps the subclass binding in a shared layout of a title bar over a pull-to-refresh container.
 * Pulling down, or calling autoRefresh, invokes onRefreshData, and the subclass ends the spinner
 * with finishRefresh when its data has arrived. Load-more is switched off.
 */
package com.app.base.view.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.base.databinding.ActivityRefreshBinding;
import com.app.library.widget.RxTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class RxActivityRefresh<V extends ViewBinding> extends RxActivity<V> {

    private RxTitleBar mRxTitleBar;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    protected void setContentView() {
        // Overrides the step that RxActivity.onCreate runs after inflating the binding, so
        // getViewBinding is already set here.
        ActivityRefreshBinding baseViewBinding = ActivityRefreshBinding.inflate(getLayoutInflater());
        mRxTitleBar = baseViewBinding.rxTitleBar;
        baseViewBinding.rxTitleBar.getTitleBarTitle().setText(initTitle());
        // The subclass root becomes a child of the container, so it must not already have a
        // parent.
        baseViewBinding.container.addView(getViewBinding().getRoot());
        initRefreshView(baseViewBinding);
        setContentView(baseViewBinding.getRoot());
    }

    private void initRefreshView(ActivityRefreshBinding baseViewBinding) {
        mRefreshLayout = baseViewBinding.refreshLayout;
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * Valid only after setContentView has run from onCreate; before that mRefreshLayout is null.
     */
    public void autoRefresh() {
        getRefreshLayout().autoRefresh();
    }

    public void finishRefresh() {
        getRefreshLayout().finishRefresh();
    }

    /**
     * Called during setContentView, before onViewBinding, so the title cannot depend on anything
     * set there.
     */
    protected abstract String initTitle();

    protected abstract void onRefreshData();

    protected void setLineVisible(boolean visible) {
        // mRxTitleBar, like mRefreshLayout, is assigned only in setContentView.
        mRxTitleBar.setLineVisible(visible);
    }

    protected void setTitleBarVisible(boolean visible) {
        mRxTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
