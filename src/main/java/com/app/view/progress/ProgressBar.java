/*
 * Draws a horizontal bar as two rounded rectangles inside the padding: a full-width light track
 * and a darker fill whose width is the progress share of the track. The corner radius is half the
 * content height, so both ends are semicircular.
 */
package com.app.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角横向进度条，进度范围0~100
 */
public class ProgressBar extends View {

    private final static int MAX = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectF = new RectF();
    private final int defaultProgressBarColor = Color.parseColor("#3D7EFE");
    private final int defaultBackgroundColor = Color.parseColor("#DDE4F4");
    private int mProgress = 0;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置当前进度值，超出0~100时取边界值
     */
    public void setProgress(int progress) {
        // Clamping keeps the fill inside the track: 150 draws as 100 and -5 as 0.
        this.mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;

        // 背景
        mPaint.setColor(defaultBackgroundColor);
        mRectF.set(left, top, right, bottom);
        canvas.drawRoundRect(mRectF, radius, radius, mPaint);

        // 进度
        if (mProgress > 0) {
            // At 0 only the track is drawn.
            mPaint.setColor(defaultProgressBarColor);
            // Example: a 200px track at progress 30 gets a fill 60px wide, drawn with the same
            // rect object and radius as the track.
            mRectF.set(left, top, left + (right - left) * mProgress / MAX, bottom);
            canvas.drawRoundRect(mRectF, radius, radius, mPaint);
        }
    }
}
