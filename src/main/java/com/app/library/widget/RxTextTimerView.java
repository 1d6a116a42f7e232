/*
 * Shows a countdown on a text view. startCountDown stores a wall-clock end time, and the tick
 * runnable, reposted on the view, redraws the prefix, remaining time and suffix until that time
 * passes; finishCountDown then restores the normal text and calls the finish listener. The
 * remaining time is recomputed from the clock on each tick. With closeKeepCountDown on, the end
 * time is also saved in SharedPreferences per screen class and view id, and onAttachedToWindow
 * resumes it on a later instance.
 */
package com.app.library.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

/**
 * @descibe 倒计时按钮(获取验证码)
 */
public class RxTextTimerView extends RxTextView {

    private static final String PREFERENCES = "RxTextTimerView";

    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean closeKeepCountDown;
    private boolean showFormatTime;
    private boolean countDownClickable;
    private OnCountDownFinishListener finishListener;
    /**
     * Wall-clock end of the running countdown, 0 when none runs.
     */
    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - System.currentTimeMillis();
            if (left <= 0) {
                finishCountDown();
                return;
            }
            setText(String.format("%s%s%s", countDownPrefix, generateTime(left), countDownSuffix));
            // Next tick lands when the shown second changes.
            long delay = left % 1000;
            postDelayed(this, delay == 0 ? 1000 : delay);
        }
    };

    public RxTextTimerView(Context context) {
        super(context);
    }

    public RxTextTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxTextTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 未倒计时显示的文字
     */
    public RxTextTimerView setNormalText(String normalText) {
        this.normalText = normalText;
        if (endTime == 0) {
            setText(normalText);
        }
        return this;
    }

    /**
     * 倒计时文字的前缀和后缀
     */
    public RxTextTimerView setCountDownText(String prefix, String suffix) {
        this.countDownPrefix = prefix;
        this.countDownSuffix = suffix;
        return this;
    }

    /**
     * 关闭页面后是否保持倒计时，再次打开时继续
     */
    public RxTextTimerView setCloseKeepCountDown(boolean closeKeepCountDown) {
        this.closeKeepCountDown = closeKeepCountDown;
        return this;
    }

    /**
     * 是否以 分:秒 格式显示剩余时间，否则只显示秒数
     */
    public RxTextTimerView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    /**
     * 倒计时中是否可以点击
     */
    public RxTextTimerView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    public RxTextTimerView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    /**
     * 开始倒计时
     *
     * @param seconds 秒数
     */
    public void startCountDown(long seconds) {
        // startCountDown(60) sets the end 60 000 ms ahead and replaces any running countdown.
        endTime = System.currentTimeMillis() + seconds * 1000;
        if (closeKeepCountDown) {
            getPreferences().edit().putLong(getKey(), endTime).apply();
        }
        runCountDown();
    }

    /**
     * 结束倒计时，恢复默认文字并回调结束监听
     */
    public void reset() {
        finishCountDown();
    }

    private void runCountDown() {
        setClickable(countDownClickable);
        // Queued ticks are removed first, so only one chain of posts exists even when this is
        // called again while running.
        removeCallbacks(tick);
        tick.run();
    }

    private void finishCountDown() {
        removeCallbacks(tick);
        endTime = 0;
        // The stored end is removed whether or not closeKeepCountDown is set, so a finished or
        // reset countdown is never resumed.
        getPreferences().edit().remove(getKey()).apply();
        setClickable(true);
        setText(normalText);
        if (finishListener != null) {
            // Also fires on reset(), and at the next attach when a countdown expired while the
            // view was detached.
            finishListener.onFinish();
        }
    }

    private String generateTime(long millis) {
        // Rounds up so the last partial second still shows: 59 001 ms gives 60, and 1 ms gives 1.
        long seconds = (millis + 999) / 1000;
        if (!showFormatTime) {
            return String.valueOf(seconds);
        }
        // For example, 3725 s gives 01:02:05, and under an hour 125 s gives 02:05.
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format("%02d:%02d", minutes, seconds % 60);
    }

    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * One stored countdown per screen and view id.
     */
    private String getKey() {
        // Two views that share an id on the same screen class share one stored countdown.
        return getContext().getClass().getName() + "_" + getId();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A re-attached instance keeps endTime, so ticking resumes, and if the time ran out
        // meanwhile the first tick finishes the countdown.
        if (endTime != 0) {
            runCountDown();
            return;
        }
        if (!closeKeepCountDown) return;
        // Picks up a countdown left running when this screen was last closed.
        long storedEnd = getPreferences().getLong(getKey(), 0);
        // A stored end already in the past is dropped without calling the finish listener.
        if (storedEnd > System.currentTimeMillis()) {
            endTime = storedEnd;
            runCountDown();
        } else if (storedEnd != 0) {
            getPreferences().edit().remove(getKey()).apply();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the posting stops; endTime is kept for a later attach.
        removeCallbacks(tick);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }
}
