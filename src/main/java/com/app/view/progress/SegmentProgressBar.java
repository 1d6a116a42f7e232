/*
 * Draws a horizontal rounded bar split into mMax equal segments and fills the first mProgress of
 * them in a second colour. The segment width progressWith and the gap mOffset are derived from the
 * content width and mMax. They are recomputed in onMeasure, onSizeChanged and setMax, so onDraw
 * only reads them. Height is the padding plus 10 dp unless the parent fixes it, and width is
 * whatever size the parent's spec gives.
 */
package com.app.view.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.app.view.R;

public class SegmentProgressBar extends View {
    /**
     * Bar height in dp, converted to pixels for mProgressBarHeight.
     */
    private final static int DEFAULT_HEIGHT_PROGRESS_BAR = 10;
    /**
     * Corner radius in pixels, used for the background and every segment.
     */
    private final static float mRadius = 60f;
    /**
     * Width inside the horizontal padding, the span that segments and gaps share.
     */
    protected float mRealWidth;
    protected Paint mPaint = new Paint();

    protected float mOffset = 0f; //单位之间的距离
    protected float mDefaultOffset = 10f;
    /**
     * Calling dp2px from a field initializer works because initializers run after the View
     * superclass constructor, when resources are reachable.
     */
    protected int mProgressBarHeight = dp2px(DEFAULT_HEIGHT_PROGRESS_BAR);

    private int mMax = 100;
    private int mProgress = 0;
    /**
     * Width of one segment in pixels.
     */
    private float progressWith = 0;
    private int defaultProgressBarColor = Color.parseColor("#3D7EFE");
    private int defaultBackgroundColor = Color.parseColor("#DDE4F4");

    public SegmentProgressBar(Context context) {
        this(context, null);
    }

    public SegmentProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaultValues(context, attrs, defStyleAttr);
        init();
    }

    public SegmentProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDefaultValues(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    private void initDefaultValues(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SegmentProgressBar, defStyleAttr, defStyleAttr);
        if (ta != null) {
            mProgress = ta.getInt(R.styleable.SegmentProgressBar_progress, 0);
            // Without this attribute max keeps the field default.
            mMax = ta.getInt(R.styleable.SegmentProgressBar_max, mMax);
            defaultBackgroundColor = ta.getColor(R.styleable.SegmentProgressBar_progressBackground, Color.parseColor("#DDE4F4"));
            defaultProgressBarColor = ta.getColor(R.styleable.SegmentProgressBar_progressBarColor, Color.parseColor("#3D7EFE"));
            ta.recycle();
        }
    }

    /**
     * 设置最大进度值
     */
    public void setMax(int max) {
        this.mMax = max;
        // For max of 0 or less the value is stored but the previous gap and segment width stay.
        if (max > 0) {
            // The gap is an eighth of a segment slot, capped at 10 px. For width 800, max 10 gives
            // 800/10/8 = 10. Max 5 gives 20, capped to 10, with segments of (800 - 40)/5 = 152.
            mOffset = mRealWidth / max / 8;
            if (mOffset > mDefaultOffset) {
                mOffset = mDefaultOffset;
            }
            // n segments and n - 1 gaps fill the width exactly. For width 800, max 10 and gap 10,
            // each segment is (800 - 90)/10 = 71, and the last ends at 9 * 81 + 71 = 800.
            progressWith = (mRealWidth - (max - 1) * mOffset) / max;
        }
        invalidate();
    }

    /**
     * 设置当前进度值
     * 在0与最大值之间
     */
    public void setProgress(int progress) {
        // Stored as given; onDraw fills this many segments.
        this.mProgress = progress;
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Recomputed here as well as in onSizeChanged, so the geometry follows the measured width
        // before any size change arrives.
        mRealWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        if (mMax > 0) {
            /*
             * 当最大进度多时，offset太宽，
             * 相对应的progressWith会比较窄，甚至出现负值的情况
             * */
            mOffset = mRealWidth / mMax / 8;
            if (mOffset > mDefaultOffset) {
                mOffset = mDefaultOffset;
            }
            progressWith = (mRealWidth - (mMax - 1) * mOffset) / mMax;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        mRealWidth = w - getPaddingRight() - getPaddingLeft();
        if (mMax > 0) {
            mOffset = mRealWidth / mMax / 8;
            if (mOffset > mDefaultOffset) {
                mOffset = mDefaultOffset;
            }
            progressWith = (mRealWidth - (mMax - 1) * mOffset) / mMax;
        }
        invalidate();
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY takes the spec size, AT_MOST the smaller of spec and default, and UNSPECIFIED
        // the default of padding plus bar height.
        int defaultHeight = getPaddingTop() + getPaddingBottom() + mProgressBarHeight;
        int height = defaultHeight;
        if (specMode == MeasureSpec.EXACTLY) {
            height = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            height = Math.min(defaultHeight, specSize);
        }
        return height;
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One paint is shared; its colour is switched between the background pass and the segment
        // pass.
        mPaint.setColor(defaultBackgroundColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // The background runs from the left padding across mRealWidth, inside vertical padding.
        canvas.drawRoundRect(left, top, left + mRealWidth, bottom, mRadius, mRadius, mPaint);
        mPaint.setColor(defaultProgressBarColor);
        // Segment i spans i*(w+gap) to i*(w+gap)+w after the left padding, where w is progressWith.
        for (int i = 0; i < mProgress; i++) {
            canvas.drawRoundRect(left + i * (progressWith + mOffset), top, left + (progressWith + i *
                            (progressWith + mOffset)),
                    bottom, mRadius, mRadius, mPaint);
        }
    }


    /**
     * The pixel value is truncated, e.g. 10 dp at density 2.625 is 26.25 px, giving 26.
     */
    protected int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

}
