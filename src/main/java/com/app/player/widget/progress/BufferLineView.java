/*
 * Draws a horizontal line that grows from the view's centre toward both edges while fading, as a
 * buffering indicator. On first use, startAnimate builds one endlessly repeating ValueAnimator. It
 * drives mStartSpace, the gap between each side edge and the line, from half the width down to a
 * twentieth of that, and onDraw paints from the gap to its mirror position. stopAnimate only
 * raises endFlag, letting the running sweep continue until the gap is near its end before it
 * cancels. destroyAnimate discards the animator so the next start builds a new one.
 */
package com.app.player.widget.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class BufferLineView extends View {

    /**
     * Gap in pixels from each side edge to a line end; onMeasure resets it and then each animation
     * frame overwrites it.
     */
    private int mStartSpace = 200;
    /**
     * Smallest gap of a sweep; for example, width 400 gives a start gap of 200 and an offset of
     * 10, so at full length the line runs from x 10 to 390.
     */
    private int mOffset = 0;
    private ValueAnimator valueAnimator;
    private Paint mLinePaint;
    private int mWidth;
    /**
     * Raised by stopAnimate to ask for a stop at the next near-end frame; cleared by startAnimate
     * and destroyAnimate.
     */
    private boolean endFlag = false;

    public BufferLineView(Context context) {
        this(context,null);
    }

    public BufferLineView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BufferLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.TRANSPARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Kept at least 1 because onDraw divides by the width.
        mWidth = Math.max(MeasureSpec.getSize(widthMeasureSpec),1);
        mStartSpace = mWidth / 2;
        mOffset = mStartSpace / 20;
        mLinePaint.setStrokeWidth(MeasureSpec.getSize(heightMeasureSpec));
    }

    public void startAnimate() {
        if (valueAnimator == null) {
            valueAnimator = new ValueAnimator();
            // The sweep endpoints are read only when the animator is created, so a later remeasure
            // changes the fields but not the animator's range until destroyAnimate forces a
            // rebuild.
            valueAnimator.setIntValues(mStartSpace, mOffset);
            valueAnimator.setDuration(800);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // -1 is ValueAnimator.INFINITE; with the default restart mode each cycle jumps back to
            // the wide gap.
            valueAnimator.setRepeatCount(-1);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mStartSpace = (int) animation.getAnimatedValue();
                    // A requested stop waits until the gap is within 10 px of the offset, that is,
                    // until the line is nearly full width; with offset 10 this means a gap under
                    // 20. cancel then runs onAnimationEnd below.
                    if (endFlag && mStartSpace < mOffset + 10) {
                        if(valueAnimator == null){
                            return;
                        }
                        valueAnimator.cancel();
                        return;
                    }
                    invalidate();
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The transparent paint plus a redraw clear the last frame, and onDraw skips
                    // drawing while stopped.
                    mLinePaint.setColor(Color.TRANSPARENT);
                    invalidate();
                }
            });
        }
        
        // A start while the animator is still running returns here without clearing endFlag, so it
        // does not undo a pending stop.
        if(valueAnimator.isRunning()){
            return;
        }

        endFlag = false;
        valueAnimator.start();
    }


    public void stopAnimate() {
       endFlag = true;
    }

    /**
     * Listeners are removed before cancel so the end listener does not run. The next startAnimate
     * then creates a fresh animator from the current measurements.
     */
    public void destroyAnimate(){
        endFlag = false;
        if(valueAnimator != null){
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Alpha falls as the gap shrinks. For width 400, a gap of 200 gives 225 and a gap of 10
        // gives 11.
        // Once a stop has finished, nothing is drawn until the next start.
        if (endFlag && (valueAnimator == null || !valueAnimator.isRunning())) {
            return;
        }
        int alpha = (int) ((mStartSpace * 2f / mWidth) * 225);
        int color = calculateStatusColor(alpha);
        mLinePaint.setColor(color);
        canvas.drawLine(mStartSpace, 0, mWidth - mStartSpace, 0, mLinePaint);
    }

    public int calculateStatusColor(int alpha) {
        return Color.argb(alpha, 248, 248, 255);
    }


}
