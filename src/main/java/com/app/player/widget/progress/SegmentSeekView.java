/*
 * A custom Android view that draws a horizontal track with two draggable round handles marking a
 * lower and an upper value between 0 and mMaxProgress, each topped by a label with a downward
 * pointer showing its value. The constructor reads styled attributes and builds the paints.
 * onMeasure sizes the labels from the first value's text, and onDraw lays out the track and
 * records each handle's centre. onTouchEvent hit-tests those recorded centres, drags the grabbed
 * handle while keeping a minimum gap of mMaxProgress * mProgressRatio between the two values, and
 * reports changes through optional listeners.
 */
package com.app.player.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.app.player.R;

import java.text.DecimalFormat;

public class SegmentSeekView extends View {

    private static final String TAG = "--->";
    /**
     * Pattern "0" prints the value with no decimal places; it is the label text whenever no
     * formatter is set for that handle.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0");

    /**
     * indicator
     */
    private float mTextSize;
    private int mTextColor;
    private float mIndicatorPadding, mTextLeftPadding, mTextRightPadding,
            mTextTopPadding, mTextBottomPadding;
    private float mIndicatorStrokeWidth;
    private int mIndicatorColor, mIndicatorBackColor;

    /**
     * progress bar
     */
    private float mProgressBarHeight;
    /**
     * mProgress1 is the lower handle and mProgress2 the upper one, both in progress units rather
     * than pixels.
     */
    private long mProgress1, mProgress2;
    private int mBackgroundColor, mForegroundColor;
    private long mMaxProgress;
    /**
     * Fraction of mMaxProgress kept as a minimum gap between the handles and as the floor for
     * mProgress2; with max 100 and ratio 0.1 the gap is 10 units.
     */
    private float mProgressRatio;

    /**
     * Handle 1 radii are multiplied by 1.5 while pressed and divided back on release, so they are
     * mutable state rather than fixed attributes.
     */
    private float mOutCircleRadius1, mInCircleRadius1;
    private int mOutCircleColor, mInCircleColor;
    private float mOutCircleRadius2, mInCircleRadius2;

    /**
     * paint 控制
     */
    private Paint mProgressBarPaint, mTextPaint, mIndicatorPaint, mCirclePaint;
    private Path mPath;

    /**
     * mIndicatorWidth and mIndicatorHeight are set in measureWidth/measureHeight and feed every
     * drawing step; mProgressWidth is recomputed in each onDraw and read by onTouchEvent to turn
     * pixels into progress.
     */
    private float mTextWidth, mTextHeight, mIndicatorWidth, mIndicatorHeight, mProgressWidth;
    private int mWidth, mHeight;
    /**
     * startX, startProgress1 and startProgress2 are captured on ACTION_DOWN so each move applies
     * the total offset since the press to the starting values, not an incremental step.
     */
    private int startX, startY;

    private long startProgress1;
    private long startProgress2;

    /**
     * Handle centres as {x, y}, rewritten on every draw; touch hit-testing reads them, so a press
     * is only resolved against positions from the last onDraw.
     */
    private float[] mCircle1;
    private boolean isClickCircle1;
    private float[] mCircle2;
    private boolean isClickCircle2;

    private ProgressChangeListener progressChangeListener1;
    private MarkerValueFormatter markerValueFormatter1;
    private ProgressChangeListener progressChangeListener2;
    private MarkerValueFormatter markerValueFormatter2;

    public interface ProgressChangeListener {
        void onChanged(long progress);
    }

    public interface MarkerValueFormatter {
        String getText(long value);
    }

    public SegmentSeekView(Context context) {
        this(context, null);
    }

    public SegmentSeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init indicator data
        final TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SeekView, defStyleAttr, 0);
        mTextSize = t.getDimensionPixelSize(R.styleable.SeekView_cv_textSize, 34);
        mTextColor = t.getColor(R.styleable.SeekView_cv_textColor, Color.BLACK);
        // Casting to int truncates the padding to whole pixels before storing it in a float.
        mTextLeftPadding = (int) t.getDimension(R.styleable.SeekView_cv_textLeftPadding, 34);
        mTextRightPadding = (int) t.getDimension(R.styleable.SeekView_cv_textRightPadding, 34);
        mTextTopPadding = (int) t.getDimension(R.styleable.SeekView_cv_textTopPadding, 12);
        mTextBottomPadding = (int) t.getDimension(R.styleable.SeekView_cv_textBottomPadding, 12);
        mIndicatorPadding = (int) t.getDimension(R.styleable.SeekView_cv_indicatorPadding, 16);
        mIndicatorStrokeWidth = (int) t.getDimension(R.styleable.SeekView_cv_indicatorStrokeWidth, 8);
        mIndicatorColor = t.getColor(R.styleable.SeekView_cv_indicatorColor, Color.BLACK);
        mIndicatorBackColor = t.getColor(R.styleable.SeekView_cv_indicatorBackColor, Color.LTGRAY);

        // init progress bar data
        mMaxProgress = t.getInteger(R.styleable.SeekView_cv_maxProgress, 100);
        mProgress1 = t.getInteger(R.styleable.SeekView_cv_progress1, 0);
        mProgress2 = t.getInteger(R.styleable.SeekView_cv_progress2, 0);
        mProgressRatio = t.getFloat(R.styleable.SeekView_cv_progressRatio, 0.1f);
        // The ratio is capped at 1 but has no lower bound.
        mProgressRatio = Math.min(1f, mProgressRatio);
        // Must run after mMaxProgress and mProgressRatio are read, since offsetValue uses both;
        // with the defaults 100 and 0.1 a progress2 of 0 becomes 10.
        mProgress2 = offsetValue(mProgress2);
        mProgressBarHeight = (int) t.getDimension(R.styleable.SeekView_cv_progressBarHeight, 6);
        mBackgroundColor = t.getColor(R.styleable.SeekView_cv_progressBarBackgroundColor, Color.LTGRAY);
        mForegroundColor = t.getColor(R.styleable.SeekView_cv_progressBarForegroundColor, Color.BLACK);

        // init circle
        mOutCircleColor = t.getColor(R.styleable.SeekView_cv_outCircleColor, Color.LTGRAY);
        mInCircleColor = t.getColor(R.styleable.SeekView_cv_inCircleColor, Color.BLACK);
        mOutCircleRadius1 = t.getDimension(R.styleable.SeekView_cv_outCircleRadius, 16);
        mInCircleRadius1 = t.getDimension(R.styleable.SeekView_cv_inCircleRadius, 10);
        // Both handles read the same attributes, so they start the same size and differ only while
        // one is pressed.
        mOutCircleRadius2 = t.getDimension(R.styleable.SeekView_cv_outCircleRadius, 16);
        mInCircleRadius2 = t.getDimension(R.styleable.SeekView_cv_inCircleRadius, 10);

        // All attribute reads happen above this point because the TypedArray must not be used
        // after recycling.
        t.recycle();


        mProgressBarPaint = new Paint();
        mProgressBarPaint.setAntiAlias(true);
        mProgressBarPaint.setColor(mForegroundColor);
        mProgressBarPaint.setStrokeWidth(mProgressBarHeight);
        mProgressBarPaint.setStrokeCap(Paint.Cap.ROUND);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mInCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setColor(mForegroundColor);
        mIndicatorPaint.setStrokeWidth(mIndicatorStrokeWidth);
        mIndicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        mIndicatorPaint.setStyle(Paint.Style.STROKE);
        // Rounds the corners of the label outline with radius 4.
        mIndicatorPaint.setPathEffect(new CornerPathEffect(4));

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStyle(Paint.Style.FILL);

        mPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(measureWidth(mWidthMode, mWidthSize), measureHeight(mHeightMode, mHeightSize));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track is inset by half a label width on each side so a label whose left edge sits at
        // progressEnd is centred over the handle at left + progressEnd; with width 400 and label
        // width 100 the track runs 50..350, and progress 20 of 100 gives progressEnd 60, a handle
        // at x 110 and a label spanning 60..160.
        final float left = mIndicatorWidth * 0.5f;
        final float right = mWidth - mIndicatorWidth * 0.5f;
        // The track sits just below the label pointer tip, which is drawn at 1.5 times the label
        // height, plus the indicator padding.
        final float y = (float) (mIndicatorPadding + mIndicatorHeight * 1.5);
        mProgressWidth = right - left;

        // The ratio is capped at 1 so a value above mMaxProgress never draws past the right end.
        float progressRatio1 = Math.min(1.0f, mProgress1 * 1f / mMaxProgress);
        float progressEnd1 = progressRatio1 * mProgressWidth;

        float progressRatio2 = Math.min(1.0f, mProgress2 * 1f / mMaxProgress);
        float progressEnd2 = progressRatio2 * mProgressWidth;


        // 背景
        mProgressBarPaint.setColor(mBackgroundColor);
        canvas.drawLine(left, y, right, y, mProgressBarPaint);

        // 进度条
        mProgressBarPaint.setColor(mForegroundColor);
        // Only the span between the two handles is drawn in the foreground colour.
        canvas.drawLine(left + progressEnd1, y, left + progressEnd2, y, mProgressBarPaint);

        // 圆形指示器
        drawCircle1(canvas, left + progressEnd1, y);
        drawCircle2(canvas, left + progressEnd2, y);

        // 指示器背景
        drawPath(canvas, progressEnd1);
        drawPath(canvas, progressEnd2);

        // 指示器中内容
        drawText(canvas, getIndicatorText1(), progressEnd1);
        drawText(canvas, getIndicatorText2(), progressEnd2);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int curX = (int) event.getX();
        int curY = (int) event.getY();
        int offsetX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while a handle may be
                // dragged.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                startX = curX;
                startY = curY;
                startProgress1 = mProgress1;
                startProgress2 = mProgress2;

                // Hit radius is twice the inner radius plus 30 px, e.g. inner radius 10 accepts
                // presses within 50 px; if both handles are within range, handle 1 is the one
                // enlarged.
                double distance1 = Math.sqrt(Math.pow((curX - mCircle1[0]), 2) + Math.pow((startY - mCircle1[1]), 2));
                double distance2 = Math.sqrt(Math.pow((startX - mCircle2[0]), 2) + Math.pow((startY - mCircle2[1]), 2));
                isClickCircle1 = (distance1 < (mInCircleRadius1 * 2 + 30));
                isClickCircle2 = (distance2 < (mInCircleRadius2 * 2 + 30));
                if (isClickCircle1) {
                    mInCircleRadius1 *= 1.5f;
                    mOutCircleRadius1 *= 1.5f;
                } else if (isClickCircle2) {
                    mInCircleRadius2 *= 1.5f;
                    mOutCircleRadius2 *= 1.5f;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                // Offset is measured from the press position, so the handle tracks the finger even
                // after rejected moves.
                offsetX = curX - startX;
                if (offsetX > 0)
                    Log.d(TAG, String.format("向右滑 偏移量:%s", offsetX));
                else if (offsetX < 0)
                    Log.d(TAG, String.format("向左滑 偏移量:%s", offsetX));
                // Pixels become progress units by scaling with the track width; on a 300 px track
                // with max 100, a 60 px drag gives percent 0.2 and 20 units.
                float percent = offsetX / mProgressWidth;
                float progressL = mMaxProgress * percent;

                // 预留滑动空间
                float progressOffsetRange = mMaxProgress * mProgressRatio;
                Log.d(TAG, String.format("百分比:%s 偏移进度:%s", percent, progressL));
                // Handle 2 moves only when handle 1 was not grabbed; when both were hit, the
                // handle 1 branch below runs.
                if (!isClickCircle1 && isClickCircle2) {
                    // keep progress2 at least progressOffsetRange above progress1

                    if ((int) (startProgress2 + progressL - progressOffsetRange) < mProgress1)
                        break;

                    // The sum is truncated to int, then clamped to 0..mMaxProgress.
                    mProgress2 = (int) (startProgress2 + progressL);
                    if (mProgress2 > mMaxProgress)
                        mProgress2 = mMaxProgress;
                    else if (mProgress2 < 0)
                        mProgress2 = 0;

                    Log.d(TAG, String.format("当前进度2:%s", mProgress2));
                    // Redraw and listener notification happen on every accepted move, not only on
                    // release.
                    postInvalidate();
                    if (progressChangeListener2 != null)
                        progressChangeListener2.onChanged(mProgress2);
                } else if (isClickCircle1) {
                    // keep progress1 at least progressOffsetRange below progress2

                    if ((int) (startProgress1 + progressL + progressOffsetRange) > mProgress2)
                        break;

                    mProgress1 = (int) (startProgress1 + progressL);
                    if (mProgress1 > mMaxProgress)
                        mProgress1 = mMaxProgress;
                    else if (mProgress1 < 0)
                        mProgress1 = 0;

                    Log.d(TAG, String.format("当前进度1:%s", mProgress1));
                    postInvalidate();
                    if (progressChangeListener1 != null)
                        progressChangeListener1.onChanged(mProgress1);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands touch interception back to the parent once the gesture ends or is
                // cancelled.
                this.getParent().requestDisallowInterceptTouchEvent(false);

                // 还原点击时的圆点大小
                if (isClickCircle1) {
                    // Dividing by the same 1.5 restores the radius enlarged on ACTION_DOWN, and
                    // the listener is told the final value once more on release.
                    mInCircleRadius1 /= 1.5f;
                    mOutCircleRadius1 /= 1.5f;
                    isClickCircle1 = false;

                    if (progressChangeListener1 != null)
                        progressChangeListener1.onChanged(mProgress1);

                } else if (isClickCircle2) {
                    mInCircleRadius2 /= 1.5f;
                    mOutCircleRadius2 /= 1.5f;
                    isClickCircle2 = false;

                    if (progressChangeListener2 != null)
                        progressChangeListener2.onChanged(mProgress2);
                }

                postInvalidate();

                break;
        }
        return true;
    }

    private int measureWidth(int mode, int size) {
        // Every measure mode takes this branch, so the view always uses the size it is given.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.EXACTLY) {
            // Label width comes from the first handle's text at measure time and is reused for
            // both labels, so longer later text is not remeasured until the next measure pass.
            measureText(getIndicatorText1());
            mIndicatorWidth = mTextLeftPadding + mTextWidth + mTextRightPadding;
            mWidth = size;
        }
        return mWidth;
    }

    private int measureHeight(int mode, int size) {
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.EXACTLY) {
            mIndicatorHeight = mTextTopPadding + mTextHeight + mTextBottomPadding;
            // Height holds the padding, the label down to its pointer tip (1.5 times its height)
            // and a full outer handle diameter below the track line.
            mHeight = (int) ((float) (mIndicatorPadding + mIndicatorHeight * 1.5) + mOutCircleRadius1 * 2);
        }
        return mHeight;
    }

    // 测量字体宽高
    private void measureText(String text) {
        Rect bound = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), bound);
        mTextWidth = bound.width();
        mTextHeight = bound.height();
    }

    /**
     * The parameter is the label's left edge; the shape is a rectangle with a pointer whose base
     * spans 0.25 to 0.75 of the width and whose tip sits at the centre, 1.5 times the height down.
     * The same path is built twice, once filled in the back colour and once stroked in the
     * indicator colour as an outline.
     */
    private void drawPath(Canvas canvas, float progressEnd1) {
        mPath.reset();
        mPath.moveTo(progressEnd1, 0f);
        mPath.lineTo(progressEnd1 + mIndicatorWidth, 0f);
        mPath.lineTo(progressEnd1 + mIndicatorWidth, mIndicatorHeight);
        mPath.lineTo((float) (progressEnd1 + mIndicatorWidth * 0.75), mIndicatorHeight);
        mPath.lineTo((float) (progressEnd1 + mIndicatorWidth * 0.5), (float) (mIndicatorHeight * 1.5));
        mPath.lineTo((float) (progressEnd1 + mIndicatorWidth * 0.25), mIndicatorHeight);
        mPath.lineTo(progressEnd1, mIndicatorHeight);
        mPath.close();
        mIndicatorPaint.setColor(mIndicatorBackColor);
        mIndicatorPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(mPath, mIndicatorPaint);

        mPath.reset();
        mPath.moveTo(progressEnd1, 0f);
        mPath.lineTo(progressEnd1 + mIndicatorWidth, 0f);
        mPath.lineTo(progressEnd1 + mIndicatorWidth, mIndicatorHeight);
        mPath.lineTo((float) (progressEnd1 + mIndicatorWidth * 0.75), mIndicatorHeight);
        mPath.lineTo((float) (progressEnd1 + mIndicatorWidth * 0.5), (float) (mIndicatorHeight * 1.5));
        mPath.lineTo((float) (progressEnd1 + mIndicatorWidth * 0.25), mIndicatorHeight);
        mPath.lineTo(progressEnd1, mIndicatorHeight);
        mPath.close();
        mIndicatorPaint.setColor(mIndicatorColor);
        mIndicatorPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(mPath, mIndicatorPaint);
    }

    private void drawCircle1(Canvas canvas, float x, float y) {

        mCirclePaint.setColor(mOutCircleColor);
        canvas.drawCircle(x, y, mOutCircleRadius1, mCirclePaint);
        mCirclePaint.setColor(mInCircleColor);
        canvas.drawCircle(x, y, mInCircleRadius1, mCirclePaint);
        // The centre is stored for the next ACTION_DOWN hit test.
        mCircle1 = new float[]{x, y};
    }

    private void drawCircle2(Canvas canvas, float x, float y) {
        mCirclePaint.setColor(mOutCircleColor);
        canvas.drawCircle(x, y, mOutCircleRadius2, mCirclePaint);
        mCirclePaint.setColor(mInCircleColor);
        canvas.drawCircle(x, y, mInCircleRadius2, mCirclePaint);
        mCircle2 = new float[]{x, y};
    }


    private void drawText(Canvas canvas, String text, float progress) {
        Rect rect = new Rect((int) progress, 0, (int) (progress + mIndicatorWidth), (int) mIndicatorHeight);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Subtracting half of top plus bottom (top is negative) moves the baseline so the glyph
        // box is vertically centred in the label rectangle.
        int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);
        canvas.drawText(text, rect.centerX(), baseLineY, mTextPaint);
    }

    /**
     * A set formatter replaces the default whole-number text.
     */
    private String getIndicatorText1() {
        if (markerValueFormatter1 != null) {
            return markerValueFormatter1.getText(mProgress1);
        }
        return decimalFormat.format(mProgress1);
    }

    private String getIndicatorText2() {
        if (markerValueFormatter2 != null) {
            return markerValueFormatter2.getText(mProgress2);
        }
        return decimalFormat.format(mProgress2);
    }

    // raises the value to at least mMaxProgress * mProgressRatio
    private long offsetValue(long progressValue) {
        return (long) Math.max(progressValue, mMaxProgress * mProgressRatio);
    }

    /**
     * After changing the range, progress2 is passed through setProgress2 so it is raised to the
     * new floor and capped at the new maximum; progress1 is left as it was.
     */
    public void setMaxProgress(long maxProgress, float progressRatio) {
        this.mMaxProgress = maxProgress;
        this.mProgressRatio = progressRatio;
        setProgress2(offsetValue(mProgress2));
    }

    public void setProgress1(long progress1) {
        // Capped at mMaxProgress only; it is not checked against progress2 or against zero.
        this.mProgress1 = Math.min(mMaxProgress, progress1);
        postInvalidate();
    }

    public void setProgress2(long progress2) {
        // 预留滑动空间 ,默认百分之10
        this.mProgress2 = offsetValue(progress2);
        this.mProgress2 = Math.min(mMaxProgress, mProgress2);
        postInvalidate();
    }

    public long getProgress1() {
        return mProgress1;
    }

    public long getProgress2() {
        return mProgress2;
    }

    public void setMarkerViewFormatter1(MarkerValueFormatter markerValueFormatter1) {
        this.markerValueFormatter1 = markerValueFormatter1;
    }

    public void setProgressChangeListener1(ProgressChangeListener progressChangeListener1) {
        this.progressChangeListener1 = progressChangeListener1;
    }

    public void setMarkerViewFormatter2(MarkerValueFormatter markerValueFormatter2) {
        this.markerValueFormatter2 = markerValueFormatter2;
    }

    public void setProgressChangeListener2(ProgressChangeListener progressChangeListener2) {
        this.progressChangeListener2 = progressChangeListener2;
    }
}
