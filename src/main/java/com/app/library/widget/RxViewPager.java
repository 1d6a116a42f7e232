/*
 * A ViewPager whose finger paging can be switched off: with scroll false, both touch methods
 * return false, so swipes never change pages, while setCurrentItem still does.
 */
package com.app.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * @descibe 可关闭手指滑动翻页的ViewPager
 */
public class RxViewPager extends ViewPager {

    private boolean scroll = true;

    public RxViewPager(Context context) {
        super(context);
    }

    public RxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以滑动翻页，setCurrentItem不受影响
     */
    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When paging is off, touches pass straight to the page's children.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also leaves touches that no page child handled free for the views
        // behind the pager.
        return scroll && super.onTouchEvent(ev);
    }
}
