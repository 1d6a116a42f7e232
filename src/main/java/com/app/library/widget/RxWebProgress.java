/*
 * Draws a loading progress bar. setWebProgress clamps the value, shows the view while loading is
 * unfinished and requests a redraw, and onDraw fills a rectangle from the left edge in proportion;
 * hide() resets the value to 0 and removes the view from layout.
 */
package com.app.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * @descibe 网页加载进度条
 */
public class RxWebProgress extends View {

    private static final int MAX_PROGRESS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public RxWebProgress(Context context) {
        this(context, null);
    }

    public RxWebProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxWebProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#FA6521"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content height falls back to a 2dp line.
        int defaultHeight = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    /**
     * 设置进度(0-100)，未满时进度条重新显示
     */
    public void setWebProgress(int newProgress) {
        // Out-of-range values are clamped, so -5 draws nothing and 150 draws a full bar.
        progress = Math.max(0, Math.min(MAX_PROGRESS, newProgress));
        // A 100 that arrives after hide() must not bring back a full bar.
        if (progress < MAX_PROGRESS) {
            setVisibility(VISIBLE);
        }
        invalidate();
    }

    /**
     * 加载完成，隐藏进度条
     */
    public void hide() {
        progress = 0;
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division keeps fractions: a 1080 px view at 45 fills to 486 px, and at 33 to 356.4
        // px.
        float right = getWidth() * progress / (float) MAX_PROGRESS;
        canvas.drawRect(0, 0, right, getHeight(), paint);
    }
}
