/*
 * Draws a circular countdown: a filled circle, a full background ring, a gradient progress arc and
 * the remaining time as text, with optional detail text. Progress and maximum are milliseconds,
 * and the text shows maximum minus progress. Sizes and colours come from XML attributes.
 * onSizeChanged derives the centre, ring bounds and text baseline that onDraw depends on, so
 * drawing before the first layout uses zero coordinates. countdown drives a CountDownTimer that
 * rewrites progress each second and reports it through the listener, and cancel or stop halts it.
 */
package com.app.view.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.app.view.R;

import java.util.Locale;

/**
 * <p>
 * <p style="color:red">注意</p>
 * <p>
 * 组件无法获取最新数据，必须使用onTick()。自行判断
 * onTick 会返回当前进度与总时长
 * <p>
 * 部分格式修改请看{@link #formatTimeToText(long)}
 * 有些数字，字体大小忽略
 */
public class CircleTimeView extends View {

    private Paint mCirclePaint, mArcBgPaint, mArcPaint,
            mProgressTextPaint, mDetailTextPaint;
    private RectF mArcBg, mArc;
    private float mCircleRadius, mArcWidth, mTxtSize, mArcRadius;

    private int mCircleColor, mArcBgColor, mArcColor,
            mArcStartColor, mArcMidColor, mArcEndColor, mTxtColor,
            mDirection, mTxtGravity;
    /**
     * Volatile because the timer callbacks write these while other callers read them through the
     * getters and onDraw.
     */
    private volatile long mProgress, mMaxProgress;

    private int mXCenter, mYCenter;//圆心点坐标
    private String mTxtDetail;

    private int mWidth, mHeight;
    private int mTxtBaseline;
    private CountDownTimer mCountDownTimer;
    private OnFinishListener mListener;

    /**
     * 文本摆放位置
     */
    public enum TxtGravity {
        CENTER,
        BOTTOM
    }


    public CircleTimeView(Context context) {
        this(context, null);
    }

    public CircleTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Defaults when an attribute is absent: progress 1000 of 60000 ms, direction 1 (remaining
        // arc), centred text, 48 px text.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleTimeView, 0, 0);
        mCircleRadius = typedArray.getDimension(R.styleable.CircleTimeView_circleRadius, 100);
        mCircleColor = typedArray.getColor(R.styleable.CircleTimeView_circleColor, Color.parseColor("#FFFFFF"));
        mArcWidth = typedArray.getDimension(R.styleable.CircleTimeView_arcWidth, 30);
        mArcBgColor = typedArray.getColor(R.styleable.CircleTimeView_arcBgColor, Color.parseColor("#EDEDED"));
        mArcColor = typedArray.getColor(R.styleable.CircleTimeView_arcColor, Color.parseColor("#FF934C"));
        mArcStartColor = typedArray.getColor(R.styleable.CircleTimeView_arcStartColor, Color.parseColor("#FC686F"));
        mArcMidColor = typedArray.getColor(R.styleable.CircleTimeView_arcMidColor, Color.parseColor("#FD7C61"));
        mArcEndColor = typedArray.getColor(R.styleable.CircleTimeView_arcEndColor, Color.parseColor("#FF934C"));
        mProgress = typedArray.getInt(R.styleable.CircleTimeView_progress, 1000);
        mMaxProgress = typedArray.getInt(R.styleable.CircleTimeView_max, 60000);
        mTxtSize = typedArray.getDimensionPixelSize(R.styleable.CircleTimeView_txtSize, 48);
        mTxtColor = typedArray.getColor(R.styleable.CircleTimeView_txtColor, Color.parseColor("#000000"));
        mTxtDetail = typedArray.getString(R.styleable.CircleTimeView_txtDetail);
        mTxtGravity = typedArray.getInt(R.styleable.CircleTimeView_txtGravity, TxtGravity.CENTER.ordinal());
        mDirection = typedArray.getInt(R.styleable.CircleTimeView_direction, 1);

        typedArray.recycle();
    }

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

        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setColor(mArcColor);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mArcWidth);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);

        mProgressTextPaint = new Paint();
        mProgressTextPaint.setAntiAlias(true);
        mProgressTextPaint.setTextAlign(Paint.Align.CENTER);
        mProgressTextPaint.setTextSize(mTxtSize);
        mProgressTextPaint.setColor(mTxtColor);

        mDetailTextPaint = new Paint();
        mDetailTextPaint.setAntiAlias(true);
        mDetailTextPaint.setTextAlign(Paint.Align.CENTER);
        mDetailTextPaint.setTextSize(mTxtSize / 2f);
        mDetailTextPaint.setColor(mTxtColor);
    }

    /**
     * Outside EXACTLY mode the size comes from the current width or height plus padding, which is
     * 0 on the first pass. A zero side then copies the other: with no padding, an UNSPECIFIED
     * width and an exact height of 300 measure as 300 by 300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //设置默认高宽的问题
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int width;
        if (wSpecMode == MeasureSpec.EXACTLY) {
            // 如果match_parent或者具体的值，直接赋值
            width = wSpecSize;
        } else {
            // 重新计算控件的值
            width = getWidth() + getPaddingLeft() + getPaddingRight();
            if (wSpecMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, wSpecSize);
            }
        }
        int height;
        if (hSpecMode == MeasureSpec.EXACTLY) {
            height = hSpecSize;
        } else {
            height = getHeight() + getPaddingTop() + getPaddingBottom();
            if (hSpecMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, hSpecSize);
            }
        }
        setMeasuredDimension((width == 0) ? height : width, (height == 0) ? width : height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The centre is half of the padded content size.
        mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        mHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mXCenter = mWidth / 2;
        mYCenter = mHeight / 2;

        // A stroke is centred on its path, so this radius puts the ring's inner edge on the
        // circle's edge. With the defaults (radius 100, width 30), the radius is 115 and the ring
        // spans 100 to 130.
        mArcRadius = mCircleRadius + mArcWidth / 2;

        mArcBg = new RectF();
        mArcBg.left = mXCenter - mArcRadius;
        mArcBg.top = mYCenter - mArcRadius;
        mArcBg.right = mXCenter - mArcRadius + mArcRadius * 2;
        mArcBg.bottom = mYCenter - mArcRadius + mArcRadius * 2;

        Paint.FontMetricsInt fontMetricsInt = mProgressTextPaint.getFontMetricsInt();
        // Places the text baseline so the glyph box is vertically centred in the ring bounds. It
        // uses the font metrics of the text size set at this moment, and onDraw does not recompute
        // it after changing the size.
        mTxtBaseline = (int) ((mArcBg.bottom + mArcBg.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);

        mArc = new RectF();
        mArc.left = mXCenter - mArcRadius;
        mArc.top = mYCenter - mArcRadius;
        mArc.right = mXCenter - mArcRadius + mArcRadius * 2;
        mArc.bottom = mYCenter - mArcRadius + mArcRadius * 2;

        // Runs here because the gradient needs the centre just computed; it replaces any colours
        // passed to setArcColor before this call.
        setArcColor(mArcStartColor, mArcMidColor, mArcEndColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(mXCenter, mYCenter, mCircleRadius, mCirclePaint);
        canvas.drawArc(mArcBg, 0, 360, false, mArcBgPaint);

        if (mProgress >= 0) {//顺时针画弧线
            float sweepAngle;
            // The fraction of time elapsed. Direction 0 sweeps the elapsed part; any other value
            // sweeps what remains, so with 15000 of 60000 ms done the arc spans 90 or 270 degrees
            // from the start angle.
            float val = mProgress * 1f / mMaxProgress;
            if (mDirection == 0) {
                sweepAngle = 360f * val;
            } else {
                sweepAngle = 360f * (1 - val);
            }
            canvas.drawArc(mArc, -80, sweepAngle, false, mArcPaint);
        }

        // Scales by text length: "h:mm:ss" (7 or more characters) shrinks to 0.8×, "mm:ss" stays
        // at 1×, and the seconds-only "ss" grows to 1.3×.
        String val = formatTimeToText(mMaxProgress - mProgress);
        if (val.length() >= 7) {//9:08:08
            mProgressTextPaint.setTextSize(mTxtSize * 0.8f);
        } else if (val.length() == 5) {//08:08
            mProgressTextPaint.setTextSize(mTxtSize);
        } else {
            mProgressTextPaint.setTextSize(mTxtSize + 0.3f * mTxtSize);
        }

        // Bottom placement pushes the main text down by half the ring height minus one and a third
        // ring widths. With the defaults, that is 115 − 30 − 10 = 75 px. The detail text goes
        // above it by one text size plus half the detail size.
        if (TxtGravity.BOTTOM.ordinal() == mTxtGravity) {
            float mid = (mArcBg.bottom - mArcBg.top) / 2;
            float dis = mid - mArcWidth - mArcWidth / 3;

            if (TextUtils.isEmpty(mTxtDetail)) {
                canvas.drawText(formatTimeToText(mMaxProgress - mProgress),
                        mArcBg.centerX(), mTxtBaseline - mTxtSize / 2 + dis, mProgressTextPaint);
            } else {
                canvas.drawText(formatTimeToText(mMaxProgress - mProgress),
                        mArcBg.centerX(), mTxtBaseline - mTxtSize / 2 + dis, mProgressTextPaint);

                canvas.drawText(mTxtDetail, mArcBg.centerX(), mTxtBaseline - mTxtSize / 2 + dis - mTxtSize - mDetailTextPaint.getTextSize() / 2, mDetailTextPaint);
            }
        } else {
            if (TextUtils.isEmpty(mTxtDetail)) {
                canvas.drawText(formatTimeToText(mMaxProgress - mProgress)
                        , mArcBg.centerX(), mTxtBaseline, mProgressTextPaint);
            } else {
                // Centred placement lifts the time by a sixth of the text size and puts the detail
                // four such steps below the baseline.
                float dis = mTxtSize / 6.5f;
                canvas.drawText(formatTimeToText(mMaxProgress - mProgress),
                        mArcBg.centerX(), mTxtBaseline - dis, mProgressTextPaint);

                canvas.drawText(mTxtDetail, mArcBg.centerX(), mTxtBaseline + dis * 4, mDetailTextPaint);
            }
        }


    }


    /**
     * 颜色渐变效果
     */
    public void setArcColor(int startColor, int midColor, int endColor) {
        // SweepGradient starts at 3 o'clock, so the −90° rotation about the centre makes the start
        // colour begin at the top. The middle colour sits halfway round.
        int[] colors = new int[]{startColor, midColor, endColor};
        SweepGradient sweepGradient = new SweepGradient(mXCenter, mYCenter, colors, new float[]{0.f, .5f, 1f});

        Matrix matrix = new Matrix();
        matrix.setRotate(-90, mXCenter, mYCenter);
        sweepGradient.setLocalMatrix(matrix);

        mArcPaint.setShader(sweepGradient);
    }

    public void setTxtGravity(TxtGravity textGravity) {
        this.mTxtGravity = textGravity.ordinal();
    }

    public void setTxtDetail(String txtDetail) {
        this.mTxtDetail = txtDetail;
    }

    /**
     * Negative values clamp to zero, and neither setter redraws; the caller must invalidate.
     */
    public void setMaxProgress(long max) {
        mMaxProgress = Math.max(0, max);
    }

    public void setProgress(long progress) {
        mProgress = Math.max(0, progress);
    }

    /**
     * 获取最大时间值  毫秒
     */
    public long getMaxProgress() {
        return mMaxProgress;
    }

    /**
     * 获取当前时间位置 毫秒
     */
    public long getProgress() {
        return mProgress;
    }

    /**
     * 取消时间流逝
     */
    public void cancel() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Note: 关闭时间流逝
     * <p>
     * 暂停流逝【暂停时间间隔，显示交互暂停问题】
     */
    public void stop() {
        // After the timer is cancelled, the last progress is reported once so the caller can show
        // the paused state.
        cancel();
        if (null == mListener) return;
        mListener.onTick(mProgress, mMaxProgress);
    }

    //started 停止后
    public void countdown() {
        // Cancels any running timer first, so that only one drives the view at a time.
        cancel();
        // The extra second lets the first tick land on the current progress. With max 60000 and
        // progress 1000, the timer runs 60000 ms, and a first tick of about 59998 floors to 59000,
        // giving progress 1000 again.
        long endTime = mMaxProgress + 1000;
        long surplusTime = endTime - mProgress;
        mCountDownTimer = new CountDownTimer(surplusTime, 1000) {
            @Override
            public void onTick(long l) {
                // Flooring to whole seconds keeps progress on second boundaries, so the text
                // changes once per second despite timer jitter.
                double val = l * 1d / 1000;
                double v = Math.floor(val);
                long date = (long) v * 1000;
                setProgress(mMaxProgress - date);

                postInvalidate();

                if (null == mListener) return;
                mListener.onTick(mProgress, mMaxProgress);
            }

            @Override
            public void onFinish() {
                // Sets progress to the max, then redraws and notifies the listener.
                setProgress(mMaxProgress);
                postInvalidate();

                if (null == mListener) return;
                mListener.finish();
            }
        }.start();
    }


    public void setOnFinishListener(OnFinishListener finish) {
        this.mListener = finish;
    }


    /**
     * 倒计时结束后回调
     */
    public interface OnFinishListener {

        /**
         * 计时器型的使用
         * 减计时结束后回调
         */
        void finish();

        /**
         * @param surplus 当前进度 毫秒
         * @param sum     总时长
         */
        void onTick(long surplus, long sum);
    }


    /**
     * Warning: 部分格式修改处
     * <p>
     * 1.小于天格式 h 大于天 h  带*24
     * <p>
     * 2.需要毫秒
     *
     * @param mss 毫秒
     * @return 格式化后的时间文本
     */
    private String formatTimeToText(long mss) {//ms
        // Splits the milliseconds into days, hours, minutes and seconds by successive subtraction.
        // For example, 3,725,000 ms gives 1 h, 2 min and 5 s, which formats as "1:02:05".
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
        StringBuilder builder = new StringBuilder();
        // Folds days into hours, so 90,000,000 ms (1 day 1 hour) shows as "25:00:00".
        if (days > 0) {
            hours += days * 24;
        }
        if (hours > 0) {
            builder.append(hours);
            builder.append(":");
            // A fixed locale keeps the zero-padded digits the same whatever the device locale.
            builder.append(String.format(Locale.CANADA, "%02d", minutes));
            builder.append(":");
            builder.append(String.format(Locale.CANADA, "%02d", seconds));
        } else if (minutes > 0) {
            builder.append(String.format(Locale.CANADA, "%02d", minutes));
            builder.append(":");
            builder.append(String.format(Locale.CANADA, "%02d", seconds));
        } else if (seconds >= 0) {
            builder.append(String.format(Locale.CANADA, "%02d", seconds));
        }

        return builder.toString();
    }


}
