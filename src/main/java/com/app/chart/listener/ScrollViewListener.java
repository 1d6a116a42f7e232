/*
 * A callback that receives the scroll view plus its new and old x and y offsets.
 */
package com.app.chart.listener;

import com.app.chart.widget.RxHorizontalScrollView;

public interface ScrollViewListener {

    void onScrollChanged(RxHorizontalScrollView scrollView,int x, int y, int oldx, int oldy);
}
