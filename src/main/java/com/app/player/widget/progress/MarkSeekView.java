/*
 * Draws a horizontal seek bar with a full track, a cached segment, a played segment, a two-circle
 * thumb, and a bubble marker above the thumb that shows the progress as text. The measure pass
 * sizes the marker from the text bounds plus padding, and sizes the view height from the marker
 * plus the thumb's outer radius. The draw pass reads those cached sizes. A drag that starts near
 * the thumb moves the progress, clamps it to 0..max, copies it into the cache progress, redraws
 * and notifies a listener. Callers can also push values through setProgress and setCacheProgress.
 */
package com.app.player.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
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

/**
 * Style values are read once in the constructor, while layout values (mWidth, mIndicatorWidth,
 * mIndicatorHeight, mProgressWidth, mCircle) are rewritten on every measure or draw pass.
 */
public class MarkSeekView extends View {
    private Paint mProgressBarPaint;
    private Paint mCirclePaint;
    private Path mPath;
    private Paint mIndicatorPaint;
    private Paint mTextPaint;
    /**
     * 文字大小
     */
    private float mTextSize;
    /**
     * 文字颜色
     */
    private int mTextColor;
    /**
     * 文字四周的padding
     */
    private float mTextLeftPadding, mTextRightPadding, mTextTopPadding, mTextBottomPadding;
    /**
     * 指示器的padding
     */
    private float mIndicatorPadding;
    /**
     * 指示器笔画宽度
     */
    private float mIndicatorStrokeWidth;
    /**
     * 指示器笔画颜色
     */
    private int mIndicatorColor;
    /**
     * 指示器背景颜色
     */
    private int mIndicatorBackColor;
    /**
     * 当前进度值
     */
    private long mProgress;
    /**
     * 最大进度值
     */
    private long mMaxProgress;
    /**
     * 进度条的高度
     */
    private float mProgressBarHeight;
    /**
     * 进度条底色
     */
    private int mBackgroundColor;
    /**
     * 进度条前景颜色
     */
    private int mForegroundColor;
    /**
     * 进度条缓存颜色
     */
    private int mProgressBarColor;
    /**
     * 外圆颜色
     */
    private int mOutCircleColor;
    /**
     * 内圆颜色
     */
    private int mInCircleColor;
    /**
     * 外圆的半径
     */
    private float mOutCircleRadius;
    /**
     * 内圆的半径
     */
    private float mInCircleRadius;
    /**
     * 进度条的长度
     */
    private float mProgressWidth;
    /**
     * 圆的位置数组
     */
    private float[] mCircle;
    /**
     * 控件宽度
     */
    private int mWidth;
    /**
     * 控件高度
     */
    private int mHeight;
    /**
     * 指示器的宽度
     */
    private float mIndicatorWidth;
    /**
     * 指示器的高度
     */
    private float mIndicatorHeight;
    /**
     * 文字的宽度
     */
    private float mTextWidth;
    /**
     * 文字的高度
     */
    private float mTextHeight;
    /**
     * Pattern "0" prints a long with no decimals, for example 42 becomes "42"; it is used only
     * when no MarkerValueFormatter is set.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0");

    /**
     * Touch-down position; only startX feeds the drag offset.
     */
    private int startX;
    private int startY;

    /**
     * Set on touch-down when the press lands near the thumb; it gates both progress changes and
     * the enlarged thumb radii.
     */
    private boolean isClickCircle;

    /**
     * Progress at touch-down; each move adds its total offset to this value rather than to the
     * current progress.
     */
    private long startProgress;
    /**
     * The segment from mProgress to this value is drawn in the cache colour; if it is below
     * mProgress, that segment is covered by the played segment.
     */
    private long mCacheProgress;
    private ProgressChangeListener progressChangeListener;
    private MarkerValueFormatter markerValueFormatter;


    public MarkSeekView(Context context) {
        this(context, null);
    }

    public MarkSeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default values below are raw pixels, because getDimension returns pixels and passes the
        // default through unchanged.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SeekView, defStyleAttr, 0);
        //文字大小
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.SeekView_cv_textSize, 34);
        //文字颜色
        mTextColor = typedArray.getColor(R.styleable.SeekView_cv_textColor, 0xff000000);
        //文字的padding
        mTextLeftPadding = (int) typedArray.getDimension(R.styleable.SeekView_cv_textLeftPadding, 34);
        // The (int) casts drop fractional pixels from these paddings, while the circle radii
        // further down keep them.
        mTextRightPadding = (int) typedArray.getDimension(R.styleable.SeekView_cv_textRightPadding, 34);
        mTextTopPadding = (int) typedArray.getDimension(R.styleable.SeekView_cv_textTopPadding, 12);
        mTextBottomPadding = (int) typedArray.getDimension(R.styleable.SeekView_cv_textBottomPadding, 12);
        //指示器的padding
        mIndicatorPadding = (int) typedArray.getDimension(R.styleable.SeekView_cv_indicatorPadding, 16);
        //指示器笔画宽度
        mIndicatorStrokeWidth = (int) typedArray.getDimension(R.styleable.SeekView_cv_indicatorStrokeWidth, 8);
        //指示器笔画颜色
        mIndicatorColor = typedArray.getColor(R.styleable.SeekView_cv_indicatorColor, 0xff000000);
        //指示器背景颜色
        mIndicatorBackColor = typedArray.getColor(R.styleable.SeekView_cv_indicatorBackColor, 0xffcccccc);
        //当前进度值
        mProgress = typedArray.getInteger(R.styleable.SeekView_cv_progress, 0);
        //最大进度值
        mMaxProgress = typedArray.getInteger(R.styleable.SeekView_cv_maxProgress, 100);
        //进度条的高度
        mProgressBarHeight = (int) typedArray.getDimension(R.styleable.SeekView_cv_progressBarHeight, 6);
        //进度条底色
        mBackgroundColor = typedArray.getColor(R.styleable.SeekView_cv_progressBarBackgroundColor, 0xffcccccc);
        //进度条前景颜色
        mForegroundColor = typedArray.getColor(R.styleable.SeekView_cv_progressBarForegroundColor, 0xff000000);
        //进度条缓存颜色
        mProgressBarColor = typedArray.getColor(R.styleable.SeekView_cv_progressBarColor, 0xff888888);
        //外圆颜色
        mOutCircleColor = typedArray.getColor(R.styleable.SeekView_cv_outCircleColor, 0xffcccccc);
        //内圆颜色
        mInCircleColor = typedArray.getColor(R.styleable.SeekView_cv_inCircleColor, 0xff000000);
        //外圆半径
        mOutCircleRadius = typedArray.getDimension(R.styleable.SeekView_cv_outCircleRadius, 16);
        //内圆半径
        mInCircleRadius = typedArray.getDimension(R.styleable.SeekView_cv_inCircleRadius, 10);
        // All attribute reads must happen before recycle, because the TypedArray cannot be used
        // afterwards.
        typedArray.recycle(); //释放资源

        //初始化进度条的画笔
        mProgressBarPaint = new Paint();
        mProgressBarPaint.setAntiAlias(true);
        mProgressBarPaint.setColor(mProgressBarColor);
        mProgressBarPaint.setStrokeWidth(mProgressBarHeight);
        // Round caps extend each line by half the stroke width beyond its end points.
        mProgressBarPaint.setStrokeCap(Paint.Cap.ROUND);

        //圆点
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mInCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        //指示器画笔
        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setColor(mForegroundColor);
        mIndicatorPaint.setStrokeWidth(mIndicatorStrokeWidth);
        mIndicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        mIndicatorPaint.setStyle(Paint.Style.STROKE);
        // Rounds the marker outline's corners with a 4 px radius.
        mIndicatorPaint.setPathEffect(new CornerPathEffect(4));

        //文字画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Centre alignment makes the x given to drawText the text's midpoint, which drawText sets
        // to the marker's centre.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStyle(Paint.Style.FILL);

        // One Path is shared by both marker passes and reset before each one.
        mPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Java evaluates arguments left to right, so measureWidth sets mTextHeight before
        // measureHeight reads it.
        setMeasuredDimension(measureWidth(widthMode, widthSize), measureHeight(heightMode, heightSize));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is inset by half the marker width on each side, so the centred marker never
        // runs past the view edges.
        float paddingStart = mIndicatorWidth / 2;
        float paddingEnd = mWidth - mIndicatorWidth / 2;
        mProgressWidth = paddingEnd - paddingStart;
        // Example: mWidth 600 and mIndicatorWidth 100 give a track from 50 to 550; progress 30 of
        // 100 gives progressValue 150 and progressEndX 200. The marker's left edge is at 150, so
        // its centre lines up with the thumb at 200.
        float progressValue = (mWidth - mIndicatorWidth) * getProgress() / mMaxProgress;
        float cacheProgressValue = (mWidth - mIndicatorWidth) * getCacheProgress() / mMaxProgress;
        float progressEndX = mIndicatorWidth / 2 + progressValue;
        float progressCacheEndX = mIndicatorWidth / 2 + cacheProgressValue;
        // The bar sits mIndicatorPadding below the marker tip, which is at 1.5 times the marker
        // height.
        float progressStartY = (float) (mIndicatorPadding + mIndicatorHeight * 1.5);
        //绘制进度条
        mProgressBarPaint.setColor(mBackgroundColor);
        canvas.drawLine(paddingStart, progressStartY, paddingEnd, progressStartY, mProgressBarPaint);

        mProgressBarPaint.setColor(mProgressBarColor);
        // Drawn before the played segment so the played segment covers any overlap.
        canvas.drawLine(progressEndX, progressStartY, progressCacheEndX, progressStartY, mProgressBarPaint);

        mProgressBarPaint.setColor(mForegroundColor);
        canvas.drawLine(mIndicatorWidth / 2, progressStartY, progressEndX, progressStartY, mProgressBarPaint);

        //绘制圆点
        drawCircle(canvas, progressEndX, progressStartY);

        //绘制指示器
        drawPath(canvas, progressValue);

        //绘制文字
        drawText(canvas, getIndicatorText(), progressValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent such as a scroll container from taking the gesture while the
                // thumb is being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                startX = x;
                startY = y;
                startProgress = mProgress;
                // Uses the thumb centre saved by the most recent drawCircle; startY equals y here.
                double distance = Math.sqrt((Math.pow((x - mCircle[0]), 2) + Math.pow((startY - mCircle[1]), 2)));
                // Example: an inner radius of 10 accepts presses within 50 px of the thumb centre.
                isClickCircle = distance < mInCircleRadius * 2 + 30;
                if (isClickCircle) {
                    // Enlarges the thumb while it is pressed. Touch-down does not invalidate, so
                    // the larger thumb appears at the next redraw.
                    mInCircleRadius *= 1.5f;
                    mOutCircleRadius *= 1.5f;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (isClickCircle) {
                    // Divides by the same factor used on touch-down, and only when it was applied,
                    // so the radii return to their earlier values.
                    mInCircleRadius /= 1.5f;
                    mOutCircleRadius /= 1.5f;
                }
                postInvalidate();
                isClickCircle = false;
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                // Measured from the touch-down point, not from the previous move, to match
                // startProgress.
                int moveX = x - startX;
                if (moveX > 0) {
                    Log.d("--->", String.format("向右滑 偏移量:%s", moveX));
                } else if (moveX < 0) {
                    Log.d("--->", String.format("向左滑 偏移量:%s", moveX));
                }
                // Example: moveX 100, mProgressWidth 500 and max 100 give percentage 0.2 and
                // offset 20; with startProgress 30 the new progress is 50.
                float percentage = moveX / mProgressWidth;
                float progress = mMaxProgress * percentage;
                Log.d("--->", String.format("百分比:%s 偏移进度:%s", percentage, progress));
                if (isClickCircle) {
                    // The int cast truncates toward zero before clamping to 0..mMaxProgress.
                    mProgress = (int) (startProgress + progress);
                    if (mProgress > mMaxProgress) {
                        mProgress = mMaxProgress;
                    } else if (mProgress < 0) {
                        mProgress = 0;
                    }
                    // Dragging sets the cache equal to the progress, so the cache segment has zero
                    // length until setCacheProgress is called again.
                    mCacheProgress = mProgress;
                    Log.d("--->", String.format("当前进度:%s", mProgress));
                    postInvalidate();
                    if (progressChangeListener != null) {
                        // Called on every move while dragging, even when clamping leaves the value
                        // unchanged.
                        progressChangeListener.onChanged(getProgress());
                    }
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 计算view宽度
     */
    private int measureWidth(int widthMode, int widthSize) {
        // All three modes are treated alike: the width is the given size whatever the mode.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // The marker width is fixed from the text measured here, so it changes only on the
                // next measure pass.
                measureText(getIndicatorText());
                mIndicatorWidth = mTextLeftPadding + mTextWidth + mTextRightPadding;
                mWidth = widthSize;
                break;
        }
        return mWidth;
    }

    /**
     * 计算view高度
     */
    private int measureHeight(int heightMode, int heightSize) {
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Relies on mTextHeight, which measureWidth set just before.
                mIndicatorHeight = mTextTopPadding + mTextHeight + mTextBottomPadding;
                // Example: padding 16, marker height 54 and outer radius 16 give 16 + 81 + 32 =
                // 129 px.
                mHeight = (int) ((float) (mIndicatorPadding + mIndicatorHeight * 1.5) + mOutCircleRadius * 2);
                break;
        }
        return mHeight;
    }

    private void measureText(String text) {
        Rect rect = new Rect();
        // getTextBounds returns the tight glyph bounds, so the width and height depend on the
        // characters in the text.
        mTextPaint.getTextBounds(text, 0, text.length(), rect);
        mTextWidth = rect.width();
        mTextHeight = rect.height();
    }

    /**
     * Traces a box mIndicatorWidth wide and mIndicatorHeight tall from the top edge, with a tip
     * from 0.25 to 0.75 of its width down to 1.5 times its height. The box is filled first, then
     * the same shape is stroked as an outline.
     */
    private void drawPath(Canvas canvas, float x) {
        mPath.reset();
        mPath.moveTo(x, 0);
        mPath.lineTo(x + mIndicatorWidth, 0);//顶点坐标
        mPath.lineTo(x + mIndicatorWidth, mIndicatorHeight);
        mPath.lineTo((float) (x + mIndicatorWidth * 0.75), mIndicatorHeight);
        mPath.lineTo((float) (x + mIndicatorWidth * 0.5), (float) (mIndicatorHeight * 1.5));
        mPath.lineTo((float) (x + mIndicatorWidth * 0.25), mIndicatorHeight);
        mPath.lineTo(x, mIndicatorHeight);
        mPath.close();
        mIndicatorPaint.setColor(mIndicatorBackColor);
        mIndicatorPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(mPath, mIndicatorPaint);

        mPath.reset();
        mPath.moveTo(x, 0);
        mPath.lineTo(x + mIndicatorWidth, 0);//顶点坐标
        mPath.lineTo(x + mIndicatorWidth, mIndicatorHeight);
        mPath.lineTo((float) (x + mIndicatorWidth * 0.75), mIndicatorHeight);
        mPath.lineTo((float) (x + mIndicatorWidth * 0.5), (float) (mIndicatorHeight * 1.5));
        mPath.lineTo((float) (x + mIndicatorWidth * 0.25), mIndicatorHeight);
        mPath.lineTo(x, mIndicatorHeight);
        mPath.close();
        // The stroke style is set back on every call because the fill pass above changes the
        // shared paint.
        mIndicatorPaint.setColor(mIndicatorColor);
        mIndicatorPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(mPath, mIndicatorPaint);
    }

    private void drawCircle(Canvas canvas, float x, float y) {
        mCirclePaint.setColor(mOutCircleColor);
        canvas.drawCircle(x, y, mOutCircleRadius, mCirclePaint);
        mCirclePaint.setColor(mInCircleColor);
        canvas.drawCircle(x, y, mInCircleRadius, mCirclePaint);
        // Saves the thumb centre for the hit test in onTouchEvent.
        mCircle = new float[]{x, y};
    }

    private void drawText(Canvas canvas, String text, float offsetX) {
        Rect bounds = new Rect((int) offsetX, 0, (int) (offsetX + mIndicatorWidth), (int) mIndicatorHeight);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // FontMetrics top is negative and bottom is positive, so subtracting their average centres
        // the glyphs. Example: top -40 and bottom 10 put the baseline 15 px below the centre.
        int baseLine = (int) (bounds.centerY() - top / 2 - bottom / 2);
        canvas.drawText(text, bounds.centerX(), baseLine, mTextPaint);
    }

    private String getIndicatorText() {
        // A formatter, when set, replaces the default whole-number text.
        if (markerValueFormatter != null)
            return markerValueFormatter.getText(getProgress());
        return decimalFormat.format(getProgress());
    }

    private long getProgress() {
        return mProgress;
    }

    private long getCacheProgress() {
        return mCacheProgress;
    }

    /**
     * 设置当前进度值
     */
    public void setProgress(long progress) {
        this.mProgress = progress;
        // Resets the cache to the same value, so buffering ahead must be set with setCacheProgress
        // afterwards.
        setCacheProgress(progress);
    }

    public void setCacheProgress(long cacheProgress) {
        this.mCacheProgress = cacheProgress;
        // postInvalidate only schedules a redraw and may be called from threads other than the UI
        // thread.
        postInvalidate();
    }

    /**
     * 设置标记的显示
     */
    public void setMarkerViewFormatter(MarkerValueFormatter markerValueFormatter) {
        // Triggers no redraw or remeasure; new text shows at the next draw, and the marker width
        // updates at the next measure.
        this.markerValueFormatter = markerValueFormatter;
    }

    /**
     * 进度条变化监听事件
     */
    public void setProgressChangeListener(ProgressChangeListener progressChangeListener) {
        // The listener is notified only by touch drags, not by setProgress.
        this.progressChangeListener = progressChangeListener;
    }

    /**
     * 进度监听器
     */
    public interface ProgressChangeListener {
        /**
         * Receives the clamped progress after a drag move.
         */
        void onChanged(long progress);
    }

    /**
     * 格式化显示的文本
     */
    public interface MarkerValueFormatter {
        /**
         * Returns the marker text for a progress value; the text is measured during the measure
         * pass and drawn centred in the marker.
         */
        String getText(long progress);
    }
}
