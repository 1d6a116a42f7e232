/*
 * Counts elapsed time as a Chronometer that can resume from a saved offset and reports whole
 * seconds to a listener. The offset is the elapsed time in milliseconds, and the base is always
 * set to now minus the offset. Each tick, stop and detach recomputes the offset from the base,
 * rounded down to whole seconds. The timing flag survives detaching, so ticking pauses off-window
 * and resumes on attach.
 */
package com.app.library.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * @descibe 计时控件
 */
public class RxWatchView extends Chronometer implements Chronometer.OnChronometerTickListener {

    private long offset;
    private boolean timing;
    private OnClockListener listener;

    public RxWatchView(Context context) {
        this(context, null);
    }

    public RxWatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnChronometerTickListener(this);
    }

    public void setOffset(long offset) {
        // For example, setOffset(5000) puts the base 5 s in the past, so the display reads 00:05.
        // While timing, the next tick overwrites the stored offset.
        this.setBase(SystemClock.elapsedRealtime() - offset);
        this.offset = offset;
    }

    public void setOnClockListener(OnClockListener statusListener) {
        this.listener = statusListener;
    }

    public long getOffset() {
        // While timing, the offset is read from the base, as the ticks may lag behind.
        if (timing) offset = (SystemClock.elapsedRealtime() - this.getBase()) / 1000 * 1000;
        return offset;
    }

    public boolean isTiming() {
        return timing;
    }

    public interface OnClockListener{
        void onTiming(long offset);
    }

    @Override
    public void onChronometerTick(Chronometer ch) {
        // Each tick recomputes from the base, so listeners receive whole-second milliseconds.
        offset = (SystemClock.elapsedRealtime() - this.getBase()) / 1000 * 1000;
        if (listener == null) return;
        listener.onTiming(offset);
    }

    @Override
    public void start() {
        this.timing = true;
        // Rebasing on the stored offset resumes where stop left off, minus any dropped sub-second
        // part.
        this.setBase(SystemClock.elapsedRealtime() - offset);
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        this.timing = false;
        // The offset is frozen here so a later start continues from it.
        offset = (SystemClock.elapsedRealtime() - this.getBase()) / 1000 * 1000;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The "%s" format shows only the elapsed-time text.
        this.setFormat("%s");
        if (timing) super.start();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ticking stops while detached; timing stays true and ticking resumes on attach.
        super.stop();
        // The base is untouched, so time spent detached still counts once ticking resumes.
        if (timing) offset = (SystemClock.elapsedRealtime() - this.getBase()) / 1000 * 1000;
    }
}
