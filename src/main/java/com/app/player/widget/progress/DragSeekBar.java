/*
 * Seek bar drawn as a rounded track with a filled portion and a two-ring circular thumb; the user
 * changes progress by dragging the thumb sideways. The constructor reads sizes, colours and the
 * starting progress from the SeekView styleable. onMeasure fixes the height to the thumb's
 * diameter. onDraw places the thumb from mProgress and mMaxProgress and stores its centre in
 * mCircle. onTouchEvent hit-tests a press against that stored centre, turns horizontal movement
 * into progress and reports each change to the ProgressChangeListener. setProgress and
 * setMaxProgress only redraw.
 */
package com.app.player.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.app.player.R;

public class DragSeekBar extends View {
    /**
     * 进度条宽度
     */
    private float mProgressWidth;

    /**
     * View的宽高
     */
    private int mWidth;
    /**
     * After measuring, mHeight is twice the outer radius, so the track line drawn at y = outer
     * radius sits at half height.
     */
    private int mHeight;

    /**
     * 当前进度
     */
    private long mProgress;

    /**
     * 最大进度
     */
    private long mMaxProgress;



    /**
     * 进度条的高度
     */
    private float mProgressBarHeight;
    /**
     * 进度条画笔初始颜色
     */
    private int mProgressBarColor;
    /**
     * 进度条背景色
     */
    private int mBackgroundColor;
    /**
     * 进度条进度色
     */
    private int mForegroundColor;



    /**
     * 外圆颜色
     */
    private int mOutCircleColor;
    /**
     * 内圆颜色
     */
    private int mInCircleColor;
    /**
     * 外圆半径
     */
    private float mOutCircleRadius;
    /**
     * 内圆半径
     */
    private float mInCircleRadius;

    /**
     * 画笔
     */
    private Paint mProgressBarPaint;
    /**
     * Shared by both thumb circles; drawCircle sets its colour before each circle.
     */
    private Paint mCirclePaint;

    /**
     * 是否点击了圆圈
     */
    private boolean isClickCircle;

    /**
     * 开始拖动时的X,Y坐标
     */
    private int startX;
    /**
     * startX and startProgress anchor a drag: each move is measured from the press point rather
     * than from the previous move, so truncation does not add up over a long drag.
     */
    private int startY;

    /**
     * 开始拖动时的进度
     */
    private long startProgress;

    /**
     * 圆心位置
     */
    private float[] mCircle;

    /**
     * 进度变化监听
     */
    private ProgressChangeListener progressChangeListener;

    public DragSeekBar(Context context) {
        this(context, null);
    }

    public DragSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Progress and max are read as int attributes though stored as long; the defaults are
        // progress 0 of 100, a 6 px bar, and thumb radii of 12 and 6 px.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SeekView, defStyleAttr, 0);
        mMaxProgress = array.getInteger(R.styleable.SeekView_cv_maxProgress, 100);
        mProgress = array.getInteger(R.styleable.SeekView_cv_progress, 0);
        mProgressBarHeight = array.getDimension(R.styleable.SeekView_cv_progressBarHeight, 6F);
        mBackgroundColor = array.getColor(R.styleable.SeekView_cv_progressBarBackgroundColor, Color.LTGRAY);
        mForegroundColor = array.getColor(R.styleable.SeekView_cv_progressBarForegroundColor, Color.BLACK);
        mProgressBarColor = array.getColor(R.styleable.SeekView_cv_progressBarColor, Color.GRAY);

        mOutCircleColor = array.getColor(R.styleable.SeekView_cv_outCircleColor, Color.LTGRAY);
        mInCircleColor = array.getColor(R.styleable.SeekView_cv_inCircleColor, Color.BLACK);
        mOutCircleRadius = array.getDimension(R.styleable.SeekView_cv_outCircleRadius, 12F);
        mInCircleRadius = array.getDimension(R.styleable.SeekView_cv_inCircleRadius, 6F);
        array.recycle();

        //初始化进度条画笔
        mProgressBarPaint = new Paint();
        mProgressBarPaint.setAntiAlias(true);
        mProgressBarPaint.setColor(mProgressBarColor);
        mProgressBarPaint.setStrokeWidth(mProgressBarHeight);
        // Round caps extend each line end by half the stroke width, giving the track rounded ends
        // inside the thumb-radius margins.
        mProgressBarPaint.setStrokeCap(Paint.Cap.ROUND);

        //初始化圆画笔
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mInCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measureWidth(modeWidth, sizeWidth), measureHeight(modeHeight, sizeHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //xxx|-----|xxxx   xxx代表圆的大小,|-----|为进度条，|x|代表外圆 |-----|又包含了|-|划过一部分的进度条，以及|-|未划过的进度条
        mProgressWidth = mWidth - this.mOutCircleRadius - this.mOutCircleRadius;
        //点的进度
        float percent = Math.min(1, mProgress * 1f / mMaxProgress);

        //进度末尾的X坐标点
        float progressEndX = this.mOutCircleRadius + mProgressWidth * percent;

        // The full-length background track is drawn first and the progress part on top with the
        // same paint in another colour. Because percent is capped at 1, progress above max keeps
        // the thumb at the right end. Example: width 300, outer radius 12, progress 50 of 100
        // gives a 276 px track and a progress end, and thumb centre, at x = 12 + 138 = 150.
        mProgressBarPaint.setColor(mBackgroundColor);
        //绘制进度条
        canvas.drawLine(this.mOutCircleRadius, this.mOutCircleRadius, mWidth - this.mOutCircleRadius, this.mOutCircleRadius, mProgressBarPaint);

        mProgressBarPaint.setColor(mForegroundColor);
        //绘制划过的进度条
        canvas.drawLine(this.mOutCircleRadius, this.mOutCircleRadius, progressEndX, this.mOutCircleRadius, mProgressBarPaint);
        //绘制圆
        drawCircle(canvas, progressEndX, this.mOutCircleRadius);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //确保父布局不能拦截该view的事件
                getParent().requestDisallowInterceptTouchEvent(true);

                startX = x;
                startY = y;
                // The press counts as on the thumb when it lies within the inner diameter plus 30
                // px of mCircle, the centre saved by the last draw; with inner radius 6 that is 42
                // px.
                startProgress = mProgress;

                //按下点到圆心的距离小于 内圆直径+30 视为点到圆
                isClickCircle = Math.sqrt(Math.pow(x - mCircle[0], 2) + Math.pow(startY - mCircle[1], 2)) < mInCircleRadius * 2 + 30;
                break;

            case MotionEvent.ACTION_MOVE:
                //确保父布局不能拦截该view的事件
                getParent().requestDisallowInterceptTouchEvent(true);

                int offX = x - startX;//相比起点移动的 X 坐标
                if (offX > 0) {
                    Log.d("--->", String.format("向右滑 偏移量:%s", offX));
                } else if (offX < 0) {
                    Log.d("--->", String.format("向左滑 偏移量:%s", offX));
                }

                // Pixels become progress units through the track length: with a 276 px track and
                // max 100, a 69 px move to the right gives 0.25, or 25 units.
                float percent = offX * 1.f / mProgressWidth;//比例
                float seek = mMaxProgress * percent;//期望变化的值
                Log.d("--->", String.format("百分比:%s 偏移进度:%s", percent, seek));
                // A move after a press that missed the thumb is still consumed and logged but
                // changes nothing.
                if (!isClickCircle) {
                    //未点到园, 不做拖动
                    return true;
                }

                // New progress is the start progress plus the scaled offset, truncated toward zero
                // and then clamped to 0..max; for example, 50 + 25 gives 75, while 50 + 60 becomes
                // 100.
                mProgress = (long) (startProgress + seek);
                if (mProgress > mMaxProgress) {
                    mProgress = mMaxProgress;
                } else if (mProgress < 0) {
                    mProgress = 0;
                }

                // The redraw moves the thumb and refreshes mCircle for the next press.
                postInvalidate();
                // The listener is called on each qualifying move, even when clamping left the
                // progress unchanged.
                if (progressChangeListener == null) {
                    return true;
                }
                Log.d("--->", String.format("当前进度:%s", mProgress));
                progressChangeListener.onChanged(mProgress);
                break;

            case MotionEvent.ACTION_UP:
                //释放之，能让父布局再次拦截事件
                getParent().requestDisallowInterceptTouchEvent(false);
                postInvalidate();
                // Clearing the flag makes later moves inert until a new press lands on the thumb;
                // the listener gets no separate release event.
                isClickCircle = false;
                break;
            default:
                break;
        }
        // Returning true for ACTION_DOWN is what lets this view receive the move and up events
        // that follow.
        return true;
    }

    /**
     * 测量宽度
     */
    private int measureWidth(int modeWidth, int sizeWidth) {
        // Every measure mode takes the offered size, so the bar spans whatever width the parent
        // gives it.
        switch (modeWidth) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                mWidth = sizeWidth;
                break;
        }
        return mWidth;
    }

    /**
     * 测量高度
     */
    private int measureHeight(int modeHeight, int sizeHeight) {
        // Height ignores the spec and is the outer circle's diameter, for example 24 px with the
        // default radius of 12.
        switch (modeHeight) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                mHeight = (int) (this.mOutCircleRadius * 2);
                break;
        }
        return mHeight;
    }

    /**
     * 绘制圆
     */
    private void drawCircle(Canvas canvas, float x, float y) {
        mCirclePaint.setColor(mOutCircleColor);
        canvas.drawCircle(x, y, this.mOutCircleRadius, mCirclePaint);
        mCirclePaint.setColor(mInCircleColor);
        canvas.drawCircle(x, y, this.mInCircleRadius, mCirclePaint);
        // A new array holding the thumb centre is stored on each draw for the hit test in
        // onTouchEvent.
        mCircle = new float[]{x, y};
    }

    /**
     * 设置进度
     */
    public void setProgress(long progress) {
        // The value is not clamped and the listener is not called; onDraw caps the drawn position
        // at max.
        this.mProgress = progress;
        postInvalidate();
    }

    /**
     * 设置最大进度
     */
    public void setMaxProgress(long maxProgress) {
        // Only the scale changes; the stored progress is kept, so the thumb moves to progress
        // divided by the new max.
        this.mMaxProgress = maxProgress;
        postInvalidate();
    }

    /**
     * 获取进度
     */
    public long getProgress() {
        return mProgress;
    }

    /**
     * 监听
     */
    public void setProgressChangeListener(ProgressChangeListener listener) {
        this.progressChangeListener = listener;
    }

    /**
     * 进度变化监听
     */
    public interface ProgressChangeListener {
        /**
         * During a drag, receives the clamped progress in the same units as the max progress.
         */
        void onChanged(long progress);
    }
}
