/*
 * Runs a download as up to two requests. submit first sends a plain GET only to read the body's
 * content length, closing the body unread, and compares that length with the size of the existing
 * local file. Equal lengths report success at once; otherwise DownLoadHandel fetches the remaining
 * bytes. The live Call is kept in a synchronized field, so cancel stops whichever request is
 * current. setListener must be called before submit, because submit uses the listener immediately.
 */
package com.app.library.http.task.load;

import com.app.library.http.callback.LoadListener;
import com.app.library.http.code.Client;
import com.app.library.http.task.BaseTask;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownLoadTask extends BaseTask {

    private final String url;

    private final File savePath;

    private DownLoadProxy<String> listener;

    private Call call;

    public DownLoadTask(DownLoad loader) {

        this.url = loader.getUrl();
        this.savePath = loader.getSavePath();
    }

    public DownLoadTask setListener(LoadListener<String> listener) {

        this.listener = new DownLoadProxy<>(listener);
        return this;
    }

    public BaseTask submit() {

        listener.onStart();
        call(getRemoteFileLength(url)).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                if (call.isCanceled()) return;

                listener.onFailure(e);
                listener.onFinish();
            }

            @Override
            public void onResponse(Call call, Response response) {

                if (call.isCanceled()) {
                    response.close();
                    return;
                }

                ResponseBody responseBody = response.body();

                if (response.isSuccessful() && responseBody != null) {

                    // An absent file gives length 0, so a fresh download starts at byte 0.
                    long localLength = getLocalFileLength(savePath);
                    long remoteLength = responseBody.contentLength();

                    responseBody.close();
                    listener.connected(localLength, remoteLength);

                    // With 10000 bytes both locally and remotely, no second request is sent. An
                    // unknown remote length of -1 never equals a file size, so it always leads to
                    // the second request.
                    if (remoteLength == localLength) {

                        listener.onSuccess(savePath.getAbsolutePath());
                        listener.onFinish();
                    } else {

                        // Storing the new Call first lets cancel reach it. The check that follows
                        // covers a cancel arriving after the first response but before the store:
                        // cancel then hit the old call, so the new one is cancelled here.
                        Call next = call(new DownLoadHandel(url, savePath, localLength, remoteLength, listener).run());
                        if (call.isCanceled()) next.cancel();
                    }
                } else {

                    response.close();
                    listener.onFailure(new Exception("Download Failed"));
                    listener.onFinish();
                }
            }
        });
        return this;
    }

    private synchronized Call call(Call call) {

        this.call = call;
        return this.call;
    }

    /**
     * Reports 0 for a missing file.
     */
    private long getLocalFileLength(File savePath) { return savePath.exists() ? savePath.length() : 0;}

    private Call getRemoteFileLength(String url) {

        Request request = new Request.Builder().url(url).build();
        return Client.client().newCall(request);
    }

    @Override
    public synchronized void cancel() {

        if (call != null) call.cancel();
    }
}
