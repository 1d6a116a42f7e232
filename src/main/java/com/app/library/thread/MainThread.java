package com.app.library.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * <p>切换到主线程执行</p>
 */
public class MainThread {

    /**
     * One handler on the main looper, shared by every instance.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Posts the runnable to the main thread as soon as the object is created. It always runs
     * later, even when created on the main thread.
     */
    public MainThread(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
