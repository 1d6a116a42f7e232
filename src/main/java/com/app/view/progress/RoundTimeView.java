/*
 * Draws a filled circle ringed by a stroked arc, with a time value as text in the middle and an
 * optional smaller caption under it, and can count that time up once per second. Styled attributes
 * are read in initAttrs, and initVariable turns them into paints. onSizeChanged then fixes the
 * centre, the ring rectangle and the text baseline that onDraw reads. countdown() runs a two-day
 * CountDownTimer whose ticks add 1000 ms to mProgress, redraw the view and notify the listener.
 * cancel(), stop() and the window detach hook stop the timer, and the attach hook restarts it
 * after a detach that interrupted it.
 */
package com.app.view.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.app.view.R;

import java.util.Locale;

public class RoundTimeView extends View {
    /**
     * Centre of the content area, set in onSizeChanged and shared by the circle, the ring
     * rectangle and the text position.
     */
    private int mXCenter;
    private int mYCenter;
    private int mWidth;
    private int mHeight;

    // 中心圆
    private int mCircleColor;
    private float mCircleRadius;
    private Paint mCirclePaint;

    //背景弧
    private Paint mArcBgPaint;
    private int mArcBgColor;
    private float mArcWidth;
    /**
     * Radius of the stroke path, half a stroke width beyond the circle, so the stroke covers
     * exactly the band from mCircleRadius to mCircleRadius + mArcWidth.
     */
    private float mArcRadius;
    private RectF mArcBg;
    /**
     * Built with the same bounds as mArcBg; onDraw here draws only with mArcBg.
     */
    private RectF mArc;

    // 倒计时文字
    private volatile long mProgress;
    /**
     * Base text size: the time text is drawn at 0.8, 1 or 1.3 times it depending on the formatted
     * length, and the caption at 0.7 times.
     */
    private float mTxtSize;
    private int mTxtColor;
    /**
     * Baseline y that centres the time text vertically in the ring rectangle, computed in
     * onSizeChanged.
     */
    private int mTxtBaseline;
    private Paint mProgressTextPaint;

    // 辅助文字
    private String mTxtDetail;
    private Paint mDetailTextPaint;

    /**
     * Non-null only while a countdown runs; cancel() nulls it, and onDetachedFromWindow reads it
     * to decide whether to restart later.
     */
    private CountDownTimer mCountDownTimer;
    private OnFinishListener mListener;
    /**
     * Set on detach when a timer was running so onAttachedToWindow restarts counting; cancel()
     * clears it.
     */
    private boolean mResumeOnAttach;

    public RoundTimeView(Context context) {
        this(context, null);
    }

    public RoundTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Every getter falls back to the default given when the attribute is absent; recycle()
        // must come after the last read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleTimeView, 0, 0);
        mCircleRadius = typedArray.getDimension(R.styleable.CircleTimeView_circleRadius, 100);
        mCircleColor = typedArray.getColor(R.styleable.CircleTimeView_circleColor, Color.parseColor("#FFFFFF"));
        mArcWidth = typedArray.getDimension(R.styleable.CircleTimeView_arcWidth, 30);
        mArcBgColor = typedArray.getColor(R.styleable.CircleTimeView_arcBgColor, Color.parseColor("#FF544F"));
        // Starting value in milliseconds; the default 60000 is shown as "01:00".
        mProgress = typedArray.getInt(R.styleable.CircleTimeView_progress, 60000);
        mTxtSize = typedArray.getDimensionPixelSize(R.styleable.CircleTimeView_txtSize, 48);
        mTxtColor = typedArray.getColor(R.styleable.CircleTimeView_txtColor, Color.parseColor("#000000"));
        mTxtDetail = typedArray.getString(R.styleable.CircleTimeView_txtDetail);
        typedArray.recycle();
    }

    /**
     * Must run after initAttrs, because every paint takes its colour, stroke width or text size
     * from the fields read there.
     */
    private void initVariable() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mArcBgPaint = new Paint();
        mArcBgPaint.setAntiAlias(true);
        mArcBgPaint.setColor(mArcBgColor);
        mArcBgPaint.setStyle(Paint.Style.STROKE);
        mArcBgPaint.setStrokeWidth(mArcWidth);

        mProgressTextPaint = new Paint();
        mProgressTextPaint.setAntiAlias(true);
        mProgressTextPaint.setTextAlign(Paint.Align.CENTER);
        mProgressTextPaint.setTextSize(mTxtSize);
        mProgressTextPaint.setColor(mTxtColor);

        mDetailTextPaint = new Paint();
        mDetailTextPaint.setAntiAlias(true);
        mDetailTextPaint.setTextAlign(Paint.Align.CENTER);
        mDetailTextPaint.setTextSize(mTxtSize * 0.7F);
        mDetailTextPaint.setColor(mTxtColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // When not EXACTLY, the size is the other side's exact content size, so the view comes out
        // square, or else the ring's outer diameter; padding is added.
        if (widthMode != MeasureSpec.EXACTLY) {
            // With both sides WRAP_CONTENT, radius 100, arc width 30 and no padding, each side
            // asks for ceil(2 * 130) = 260 px, reduced to the AT_MOST limit if that is smaller.
            int expect = (heightMode == MeasureSpec.EXACTLY ? heightSize - getPaddingTop() - getPaddingBottom() : (int) Math.ceil(2 * (mCircleRadius + mArcWidth))) + getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST)
                expect = Math.min(expect, widthSize);
            widthSize = expect;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            int expect = (widthMode == MeasureSpec.EXACTLY ? widthSize - getPaddingLeft() - getPaddingRight() : (int) Math.ceil(2 * (mCircleRadius + mArcWidth))) + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST)
                expect = Math.min(expect, heightSize);
            heightSize = expect;
        }
        // If one side comes out 0, it copies the other side. For example, width EXACTLY 300 with
        // height EXACTLY 0 gives 300x300.
        setMeasuredDimension(widthSize == 0 ? heightSize : widthSize, heightSize == 0 ? widthSize : heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int width = getWidth();
        int height = getHeight();
        // Content size inside the padding; the centre below is its midpoint.
        mWidth = width - paddingLeft - paddingRight;
        mHeight = height - paddingTop - paddingBottom;

        // The centre is the middle of the content area, offset by the left and top padding.
        mXCenter = paddingLeft + mWidth / 2;
        mYCenter = paddingTop + mHeight / 2;

        // For radius 100 and width 30 the path radius is 115, and the stroke spans 100 to 130, so
        // the outer edge matches the 2 * (radius + width) diameter asked for in onMeasure.
        mArcRadius = mCircleRadius + mArcWidth / 2;
        mArcBg = new RectF();
        mArcBg.left = mXCenter - mArcRadius;
        mArcBg.top = mYCenter - mArcRadius;
        // left + 2 * radius, so the rectangle is the square of side 2 * mArcRadius around the
        // centre.
        mArcBg.right = mXCenter - mArcRadius + mArcRadius * 2;
        mArcBg.bottom = mYCenter - mArcRadius + mArcRadius * 2;

        Paint.FontMetricsInt fontMetricsInt = mProgressTextPaint.getFontMetricsInt();
        // Text spans from baseline + top to baseline + bottom of the font metrics, so putting its
        // midpoint at the rectangle's centre gives baseline = (rect top + rect bottom - metrics
        // top - metrics bottom) / 2. It uses the size the progress paint has at that moment.
        mTxtBaseline = (int) ((mArcBg.bottom + mArcBg.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);

        mArc = new RectF();
        mArc.left = mXCenter - mArcRadius;
        mArc.top = mYCenter - mArcRadius;
        mArc.right = mXCenter - mArcRadius + mArcRadius * 2;
        mArc.bottom = mYCenter - mArcRadius + mArcRadius * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 画中心圆
        canvas.drawCircle(mXCenter, mYCenter, mCircleRadius, mCirclePaint);
        // 画背景圆弧
        canvas.drawArc(mArcBg, 0, 360, false, mArcBgPaint);
        // 画进度文字
        String tip = formatTimeToText(mProgress);
        // Size follows the formatted length. With hours shown, "1:02:05" (7 chars) or "25:00:00"
        // (8 chars) uses 0.8x. Minutes and seconds, "01:05", use the base size. Seconds alone,
        // "05", use 1.3x.
        if (tip.length() >= 7) {
            mProgressTextPaint.setTextSize(mTxtSize * 0.8F);
        } else if (tip.length() == 5) {
            mProgressTextPaint.setTextSize(mTxtSize);
        } else {
            mProgressTextPaint.setTextSize(mTxtSize + mTxtSize * 0.3F);
        }
        if (TextUtils.isEmpty(mTxtDetail)) {
            canvas.drawText(tip, mArcBg.centerX(), mTxtBaseline, mProgressTextPaint);
        } else {
            // With a caption the pair is split around the centred baseline. For mTxtSize 48 the
            // offset is 8, so the time is drawn 8 px above it and the caption 32 px below.
            float offset = mTxtSize / 6F;
            canvas.drawText(tip, mArcBg.centerX(), mTxtBaseline - offset, mProgressTextPaint);
            canvas.drawText(mTxtDetail, mArcBg.centerX(), mTxtBaseline + offset * 4, mDetailTextPaint);
        }
    }

    // 设置辅助文字
    public void setTxtDetail(String txtDetail) {
        // Only stored; it appears at the next redraw.
        mTxtDetail = txtDetail;
    }

    public void setProgress(long progress) {
        // Negative input is clamped to 0. The value is only stored; the countdown tick follows it
        // with postInvalidate.
        mProgress = Math.max(0, progress);
    }

    // 获取当前进度
    public long getProgress() {
        return mProgress;
    }

    // cancel定时器
    public void cancel() {
        // Cleared so that an explicit cancel is not undone by a later reattach.
        mResumeOnAttach = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    // 停止定时器并回调当前进度
    public void stop() {
        // Stops counting and reports the current value through onTick, not onFinish.
        cancel();
        if (mListener == null)
            return;
        mListener.onTick(mProgress);
    }

    // 启动计时，每秒进度增加1秒
    public void countdown() {
        // Two days in milliseconds; this only bounds how long the timer runs, while the shown
        // value always comes from mProgress.
        final long totalTimes = 1000L * 60 * 60 * 24 * 2;
        final long interval = 1000;
        // Cancelling first keeps repeated calls from leaving two timers that both add to
        // mProgress.
        cancel();
        mCountDownTimer = new CountDownTimer(totalTimes, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // CountDownTimer delivers its first tick right after start with almost the full
                // time left. Elapsed time under 1000 ms skips that tick, so the first increment
                // comes about a second later.
                if (totalTimes - millisUntilFinished < 1000) {
                    return;
                }
                // Adds one second to whatever mProgress holds, so counting continues from a
                // setProgress value or from the value kept across a detach.
                setProgress(mProgress + 1000);
                postInvalidate();
                if (mListener == null)
                    return;
                mListener.onTick(mProgress);
            }

            @Override
            public void onFinish() {
                if (mListener == null)
                    return;
                mListener.onFinish(mProgress);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumeOnAttach) {
            // Starts a fresh timer; mProgress is left as it was, so the count resumes.
            countdown();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Read before cancel(), which nulls the timer and clears the flag. Assigning the flag
        // afterwards is what lets reattach restart.
        boolean running = mCountDownTimer != null;
        cancel();
        mResumeOnAttach = running;
        super.onDetachedFromWindow();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    /**
     * 将毫秒为单位的时间转换为 时:分:秒 格式（天数折算为小时）
     */
    private String formatTimeToText(long times) {
        //1 天 （24小时 *60 分钟 * 60秒 * 1000）
        long dayTimeUnit = 1000L * 60 * 60 * 24;
        //1 小时（60分钟 * 60秒 * 1000）
        long hourTimeUnit = 1000L * 60 * 60;
        //1 分钟（60秒 * 1000）
        long minuteTimeUnit = 1000L * 60;
        //1秒
        long secondTimeUnit = 1000L;

        // Splits the time into days, hours, minutes and seconds by removing each larger unit in
        // turn. Days are then folded into hours, e.g. 90,000,000 ms is 1 day 1 hour and shows as
        // "25:00:00".
        long day = times / dayTimeUnit;
        long hour1 = (times - day * dayTimeUnit) / hourTimeUnit;
        long minute1 = (times - day * dayTimeUnit - hour1 * hourTimeUnit) / minuteTimeUnit;
        long second1 = (times - day * dayTimeUnit - hour1 * hourTimeUnit - minute1 * minuteTimeUnit)
                / secondTimeUnit;
        StringBuilder builder = new StringBuilder();
        if (day > 0) {
            hour1 = hour1 + day * 24;
        }
        // Leading empty fields are dropped and the hour is not padded: 3,725,000 ms gives
        // "1:02:05", 65,000 gives "01:05" and 5,000 gives "05".
        if (hour1 > 0) {
            builder.append(hour1).append(":")
                    .append(String.format(Locale.CANADA, "%02d", minute1)).append(":")
                    .append(String.format(Locale.CANADA, "%02d", second1));
        } else if (minute1 > 0) {
            builder.append(String.format(Locale.CANADA, "%02d", minute1)).append(":")
                    .append(String.format(Locale.CANADA, "%02d", second1));
        } else if (second1 >= 0) {
            builder.append(String.format(Locale.CANADA, "%02d", second1));
        }
        return builder.toString();
    }

    /**
     * onTick gets the progress after each counted second and from stop(); onFinish gets it when
     * the two-day timer runs out.
     */
    public interface OnFinishListener {
        void onFinish(long progress);

        void onTick(long progress);
    }
}
