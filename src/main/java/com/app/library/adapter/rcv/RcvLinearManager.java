package com.app.library.adapter.rcv;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * VP2类似的功能 - 按页滚动的LinearLayoutManager, 静止时通过RcvLinearListener回调当前页
 */
public class RcvLinearManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Snaps each fling or drag to exactly one page.
     */
    private final PagerSnapHelper mPagerSnapHelper;
    private RcvLinearListener mListener;
    /**
     * Last scroll distance: zero or more means towards the next page, less means the previous.
     */
    private int mDrift;

    public RcvLinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    /**
     * 设置页面监听
     */
    public void setOnViewPagerListener(RcvLinearListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * When scrolling stops, the page the snap helper settled on is reported as selected.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            View snapView = mPagerSnapHelper.findSnapView(this);
            if (snapView != null) {
                mListener.onPageSelected(getPosition(snapView), mDrift >= 0);
            }
        }
    }

    /**
     * The first page attached while no other child is on screen means the list is showing.
     */
    @Override
    public void onChildViewAttachedToWindow(View view) {
        if (mListener != null && getChildCount() == 1) {
            mListener.onInitComplete();
        }
    }

    /**
     * A page leaving the screen is released, with the direction it was scrolled off in.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (mListener != null) {
            mListener.onPageRelease(mDrift >= 0, getPosition(view));
        }
    }
}
