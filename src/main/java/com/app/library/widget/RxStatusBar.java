package com.app.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.app.library.util.WindowUtil;

/**
 * @descibe 状态栏占位，高度等于状态栏高度
 */
public class RxStatusBar extends View {

    public RxStatusBar(Context context) {
        this(context, null);
    }

    public RxStatusBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout height is ignored; the view is always as tall as the status bar.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                WindowUtil.getStatusBarHeight(getContext()));
    }
}
