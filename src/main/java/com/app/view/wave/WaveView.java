/*
 * Round progress indicator made of a light filled circle, two translucent sine-wave layers clipped
 * to it whose water line rises with a 0-100 progress value, and a bold title centred on top. While
 * the view is attached, a two-second repeating linear animator moves the wave phase through one
 * wavelength and redraws each frame. All geometry is recomputed in onDraw from the current size,
 * so the setters only store a value and invalidate.
 */
package com.app.view.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 水波进度球：圆内水位随进度升高，水面波浪左右流动，中间显示标题
 */
public class WaveView extends View {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    private final Path mWavePath = new Path();
    private final int waveColor = Color.parseColor("#3D7EFE");
    private final int backgroundColor = Color.parseColor("#DDE4F4");
    private final int titleColor = Color.parseColor("#333333");

    /**
     * Created on the first attach and reused; it runs only between attach and detach.
     */
    private ValueAnimator valueAnimator;
    //进度 0~100
    private float mProgressValue = 0;
    private String mCenterTitle = "";
    //波浪水平偏移 0~1个波长
    private float mWaveShift = 0;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(backgroundColor);

        mWavePaint.setStyle(Paint.Style.FILL);

        mTitlePaint.setColor(titleColor);
        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        mTitlePaint.setFakeBoldText(true);
        mTitlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    /**
     * 设置进度（百分比，0~100），决定水位高度
     */
    public void setProgressValue(float progressValue) {
        // Stored unclamped; onDraw limits it to 0-100 when it places the water line.
        this.mProgressValue = progressValue;
        invalidate();
    }

    /**
     * 设置中间的标题
     */
    public void setCenterTitle(String centerTitle) {
        // null is replaced by an empty string, so drawText always receives text.
        this.mCenterTitle = centerTitle == null ? "" : centerTitle;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (valueAnimator == null) {
            // A phase going from 0 to 1 over 2000ms moves the wave one full wavelength every two
            // seconds.
            valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(2000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mWaveShift = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // start begins again from phase 0 on each attach.
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // 离开窗口时停止动画，避免持续刷新
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn before the view has a size.
        if (width == 0 || height == 0) {
            return;
        }
        float cx = width / 2f;
        float cy = height / 2f;
        // The circle fits the shorter side and is centred in the view.
        float radius = Math.min(width, height) / 2f;

        canvas.drawCircle(cx, cy, radius, mCirclePaint);

        // 波浪只画在圆内
        canvas.save();
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // With the clip in place, the wave shapes can extend past the ball and only the parts
        // inside the circle show.
        canvas.clipPath(mClipPath);

        // 水位：0%在圆底，100%在圆顶；超出范围按边界画
        float percent = Math.max(0, Math.min(100, mProgressValue)) / 100f;
        float top = cy - radius;
        float diameter = radius * 2;
        // Example: diameter 200 with top 0 at progress 30 puts the water line at 140, 60px above
        // the bottom.
        float waterLevel = top + diameter * (1 - percent);
        // The waves rise and fall by 4% of the diameter (8px for 200), and one wavelength spans
        // the whole circle.
        float amplitude = diameter * 0.04f;
        float waveLength = diameter;

        // 后面一层浅色波浪反向错开半个波长，前面一层实色
        mWavePaint.setColor(Color.argb(90, Color.red(waveColor), Color.green(waveColor), Color.blue(waveColor)));
        // The back layer uses alpha 90 of 255, against 200 for the front layer drawn over it.
        drawWave(canvas, cx - radius, cx + radius, top + diameter, waterLevel, amplitude, waveLength, -mWaveShift + 0.5f);
        mWavePaint.setColor(Color.argb(200, Color.red(waveColor), Color.green(waveColor), Color.blue(waveColor)));
        drawWave(canvas, cx - radius, cx + radius, top + diameter, waterLevel, amplitude, waveLength, mWaveShift);
        // Restoring removes the clip before the title is drawn.
        canvas.restore();

        // 标题垂直居中
        Paint.FontMetrics fm = mTitlePaint.getFontMetrics();
        // Offsetting by half of ascent plus descent centres the glyphs vertically on cy.
        float baseline = cy - (fm.ascent + fm.descent) / 2;
        canvas.drawText(mCenterTitle, cx, baseline, mTitlePaint);
    }

    /**
     * 画一层正弦波浪并填充到底部，shift为波长的倍数
     */
    private void drawWave(Canvas canvas, float left, float right, float bottom, float level,
                          float amplitude, float waveLength, float shift) {
        mWavePath.reset();
        // The path starts at the bottom-left corner so that, once closed, it fills everything
        // below the wave.
        mWavePath.moveTo(left, bottom);
        // Samples every 2px, and clamping px to right puts the last point exactly on the right
        // edge; left 0 and right 5 give points at 0, 2, 4 and 5.
        for (float x = left; x < right + 2; x += 2) {
            float px = Math.min(x, right);
            // shift is in wavelengths, so 0.5 moves the wave by half a wave; a positive sine lies
            // below the level because canvas y grows downward.
            double angle = 2 * Math.PI * ((px - left) / waveLength + shift);
            mWavePath.lineTo(px, (float) (level + amplitude * Math.sin(angle)));
        }
        // Drops to the bottom-right corner and closes back to the start, enclosing the water area.
        mWavePath.lineTo(right, bottom);
        mWavePath.close();
        canvas.drawPath(mWavePath, mWavePaint);
    }
}
