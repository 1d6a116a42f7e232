/*
 * HorizontalScrollView that lets the base class handle each scroll change first, then forwards it
 * to one optional ScrollViewListener together with the view itself, so a single listener shared by
 * several views can tell which one moved.
 */
package com.app.chart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.app.chart.listener.ScrollViewListener;

/**
 * 可监听滚动的HorizontalScrollView，用于图表之间同步滚动
 */
public class RxHorizontalScrollView extends HorizontalScrollView {

    private ScrollViewListener scrollViewListener;

    public RxHorizontalScrollView(Context context) {
        super(context);
    }

    public RxHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置滚动监听，传null取消监听
     */
    public void setScrollListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, scrolling works as usual and nobody is notified.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
