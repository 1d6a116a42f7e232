package com.app.library.widget.rx;

import android.os.SystemClock;
import android.view.View;

/**
 * 点击代理: forwards a click to the original listener only when enough time has passed since the
 * last forwarded one, so a quick second tap does not run the action twice.
 */
public class RxClickProxy implements View.OnClickListener {

    /**
     * 默认点击间隔, 毫秒
     */
    private static final long DEFAULT_INTERVAL = 500L;

    private final View.OnClickListener origin;

    private final long interval;

    private final RxIAgain again;

    private long lastClickTime;

    public RxClickProxy(View.OnClickListener origin) {
        this(origin, DEFAULT_INTERVAL, null);
    }

    /**
     * @param interval 点击间隔, 毫秒
     * @param again    间隔内再次点击的回调, may be null
     */
    public RxClickProxy(View.OnClickListener origin, long interval, RxIAgain again) {
        this.origin = origin;
        this.interval = interval;
        this.again = again;
        // Starts one interval back, so the very first click always goes through.
        this.lastClickTime = -interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= interval) {
            origin.onClick(v);
            lastClickTime = now;
        } else if (again != null) {
            again.onCallAgain();
        }
    }
}
