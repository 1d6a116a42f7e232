/*
 * Draws a horizontal progress bar split into equal rounded segments: a background pass strokes
 * every segment, then a foreground pass strokes the first mCurProgress segments over it. Sizes and
 * colors come from the SegmentLine styled attributes, with fallbacks. onMeasure derives the
 * segment width that onDraw reads, so changing the segment count has to go through a new layout
 * pass.
 */
package com.app.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.app.library.R;

public class RxSegmentLine extends View {
    private final Paint mBackgroundPaint;
    private final Paint mForegroundPaint;
    private int mBackgroundProgressColor;
    private int mForegroundProgressColor;
    private int mMaxProgress;
    private int mCurProgress;
    private final int mBarHeight;
    private final int mBarSpace;
    /**
     * Width of one segment in pixels, set in onMeasure and read in onDraw.
     */
    private float mBarWidth;
    private final int DEFAULT_PADDING;

    public RxSegmentLine(Context context) {
        this(context, null);
    }

    public RxSegmentLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RxSegmentLine(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.WHITE);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SegmentLine, 0, 0);
        // Fallbacks for both dimensions are raw pixels, not dp.
        mBarHeight = a.getDimensionPixelSize(R.styleable.SegmentLine_barHeight, 8);
        mBarSpace = a.getDimensionPixelSize(R.styleable.SegmentLine_barSpace, 13);
        mMaxProgress = a.getInt(R.styleable.SegmentLine_maxProgress, 5);
        mCurProgress = a.getInt(R.styleable.SegmentLine_curProgress, 2);
        mBackgroundProgressColor = a.getColor(R.styleable.SegmentLine_backgroundProgressColor, Color.parseColor("#D3E0ED"));
        mForegroundProgressColor = a.getColor(R.styleable.SegmentLine_foregroundProgressColor, Color.parseColor("#00A8A7"));
        a.recycle();

        // A round cap reaches half the stroke width past each line end, so insetting by half the
        // bar height keeps the end caps inside the view.
        DEFAULT_PADDING = mBarHeight / 2;

        /** * 背景线画笔 ***/
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(mBackgroundProgressColor);
        mBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBackgroundPaint.setStrokeWidth(mBarHeight * 1.0f);
        mBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);


        /** * 前景线画笔 ***/
        mForegroundPaint = new Paint();
        mForegroundPaint.setAntiAlias(true);
        mForegroundPaint.setColor(mForegroundProgressColor);
        mForegroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mForegroundPaint.setStrokeWidth(mBarHeight * 1.0f);
        mForegroundPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
        // Segment width is recomputed in onMeasure from the count, so a redraw alone would reuse
        // the old width.
        requestLayout();
    }

    public void setCurProgress(int curProgress) {
        this.mCurProgress = curProgress;
        // Progress does not change segment geometry, so redrawing is enough.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is taken from the spec whatever its mode; height fits one bar plus padding and the
        // cap inset on both sides.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mBarHeight + getPaddingTop() + getPaddingBottom() + DEFAULT_PADDING * 2);

        float barWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        // n segments have n - 1 gaps; a count of one or less gets none.
        int barSpaceNum = Math.max(0, mMaxProgress == 1 ? 0 : mMaxProgress - 1);
        barWidth = barWidth - (barSpaceNum * Math.max(0, mBarSpace));
        // Example: width 300, no padding, bar height 8, 5 segments and space 13 give 300 - 4*13 =
        // 248, then (248 - 8) / 5 = 48.
        mBarWidth = (barWidth - DEFAULT_PADDING * 2) / mMaxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float startX = getPaddingLeft() + DEFAULT_PADDING;
        float endX = startX + mBarWidth;
        // Vertical center of the bar, since the stroke spreads half its width above and below the
        // path.
        float startY = getPaddingTop() + mBarHeight / 2f + DEFAULT_PADDING;
        Path path = new Path();
        path.moveTo(startX, startY);
        // Each pass adds one segment, then lifts the pen across the gap so gaps stay unpainted.
        for (int i = 0; i < mMaxProgress; i++) {
            path.lineTo(endX, startY);
            startX = endX + mBarSpace;
            path.moveTo(startX, startY);
            endX = startX + mBarWidth;
        }
        canvas.drawPath(path, mBackgroundPaint);
        path.close();


        // Restart at the first segment so foreground segments lie exactly over the matching
        // background ones.
        startX = getPaddingLeft() + DEFAULT_PADDING;
        endX = startX + mBarWidth;
        startY = getPaddingTop() + mBarHeight / 2f + DEFAULT_PADDING;
        path = new Path();
        path.moveTo(startX, startY);
        for (int j = 0; j < mCurProgress; j++) {
            path.lineTo(endX, startY);
            startX = endX + mBarSpace;
            path.moveTo(startX, startY);
            endX = startX + mBarWidth;
        }
        canvas.drawPath(path, mForegroundPaint);
        path.close();
    }
}
