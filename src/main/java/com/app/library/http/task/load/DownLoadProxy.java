package com.app.library.http.task.load;

import com.app.library.http.callback.LoadListener;
import com.app.library.http.task.request.RequestProxy;

/**
 * Adds two download callbacks, connected and onProgress, to RequestProxy's. Each one is posted
 * through the inherited handler, so the LoadListener receives it on that handler's thread rather
 * than on OkHttp's callback thread.
 */
public class DownLoadProxy<T> extends RequestProxy<T> {

    private final LoadListener<T> listener;

    public DownLoadProxy(LoadListener<T> listener) {

        super(listener);
        this.listener = listener;
    }

    public void connected(final long currentBytes, final long totalBytes) {

        handler.post(new Runnable() {
            @Override
            public void run() {

                listener.connected(currentBytes, totalBytes);
            }
        });
    }

    public void onProgress(final int progress) {

        handler.post(new Runnable() {
            @Override
            public void run() {

                listener.onProgress(progress);
            }
        });
    }
}
