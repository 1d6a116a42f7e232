/*
 * Loading spinner that draws a faint full ring and a white quarter arc over it, both with a 3dp
 * stroke. A one-second, endlessly repeating linear animator sets the arc's start angle and
 * redraws, which makes the arc rotate. start and stop drive the animator. Detaching from the
 * window cancels a running animation and remembers that it was running, so reattaching resumes it,
 * while stop clears that memory.
 */
package com.app.player.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 缓冲中的圆形加载动画：一段圆弧绕圆心旋转，start开始，stop停止
 */
public class CircleLoadingView extends View {

    private Paint mCirclePaint;
    private Paint mArcPaint;
    private final RectF mRectF = new RectF();
    private ValueAnimator valueAnimator;
    private float mStartAngle = 0;
    /**
     * Set only when a detach cancels a running animation; stop clears it so a stopped spinner
     * stays stopped after reattaching.
     */
    private boolean mRunningBeforeDetach = false;

    public CircleLoadingView(Context context) {
        this(context, null);
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(strokeWidth);
        // Alpha 80 of 255 keeps the ring faint behind the arc.
        mCirclePaint.setColor(Color.argb(80, 255, 255, 255));

        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(strokeWidth);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 圆在宽高中较小的一边内居中，留出半个线宽避免被裁剪
        float half = mArcPaint.getStrokeWidth() / 2;
        float radius = Math.min(w, h) / 2f - half;
        // Example: 100 by 60 px with a 6px stroke gives radius 27 and an oval from (23, 3) to (77,
        // 57).
        mRectF.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
    }

    /**
     * 开始旋转，已在旋转时不重新开始
     */
    public void start() {
        // The animator is built once and reused by later starts.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0, 360);
            valueAnimator.setDuration(1000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mStartAngle = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // Calling start while the arc is spinning leaves the rotation where it is instead of
        // jumping back to 0.
        if (valueAnimator.isRunning()) {
            return;
        }
        valueAnimator.start();
    }

    /**
     * 停止旋转
     */
    public void stop() {
        mRunningBeforeDetach = false;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunningBeforeDetach) {
            mRunningBeforeDetach = false;
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A rotation that resumes after reattaching starts again from angle 0.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            mRunningBeforeDetach = true;
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mRectF, 0, 360, false, mCirclePaint);
        // Canvas angles start at 3 o'clock and run clockwise, so subtracting 90 places the arc for
        // angle 0 from 12 o'clock to 3 o'clock.
        canvas.drawArc(mRectF, mStartAngle - 90, 90, false, mArcPaint);
    }
}
