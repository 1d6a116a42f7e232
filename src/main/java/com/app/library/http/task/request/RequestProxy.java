/*
 * Wraps a Listener so that each callback, wherever it is called from, is re-posted to the Android
 * main thread through a Handler on the main Looper. Posted callbacks run in the order they were
 * queued, so a success or failure queued before onFinish reaches the listener first.
 */
package com.app.library.http.task.request;

import android.os.Handler;
import android.os.Looper;

import com.app.library.http.callback.Listener;

/**
 * <p>切换UI、代理网络请求监听</p>
 */
public class RequestProxy<T> {

    protected Handler handler;
    private final Listener<T> listener;

    public RequestProxy(Listener<T> listener) {
        this.listener = listener;
        // The Handler is bound to the main Looper, not to the caller's thread, so construction
        // works from any thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void onStart() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
    }

    public void onSuccess(final T t) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(t);
            }
        });
    }

    public void onFailure(final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(e);
            }
        });
    }

    public void onFinish() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        });
    }

}
