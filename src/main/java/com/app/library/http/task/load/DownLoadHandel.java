/*
 * Runs the second stage of a resumable download. It requests the bytes from localFileLength onward
 * through Network.buildDownloadRequest, writes the response into savePath and reports progress,
 * success, failure and finish through a DownLoadProxy. Both lengths come from DownLoadTask's first
 * request. run enqueues asynchronously and returns the Call at once so the caller can cancel it,
 * and every callback checks isCanceled and stays silent after a cancel.
 */
package com.app.library.http.task.load;

import com.app.library.http.code.Network;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownLoadHandel {

    private final String url;

    private final File savePath;

    private final long localFileLength;

    private final long remoteFileLength;

    private final DownLoadProxy<String> listener;

    public DownLoadHandel(String url, File savePath,
                          long localFileLength, long remoteFileLength,
                          DownLoadProxy<String> listener) {

        this.url = url;
        this.savePath = savePath;
        this.localFileLength = localFileLength;
        this.remoteFileLength = remoteFileLength;
        this.listener = listener;
    }

    public Call run() {

        Call call = Network.buildDownloadRequest(url, localFileLength);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                if (call.isCanceled()) return;

                listener.onFailure(e);
                listener.onFinish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (call.isCanceled()) {
                    response.close();
                    return;
                }

                ResponseBody responseBody = response.body();

                if (response.isSuccessful() && responseBody != null) {

                    // A 206 holds the bytes after those already on disk; a server that ignores the
                    // range sends the whole file with 200, which is written from the start.
                    long start = response.code() == 206 ? localFileLength : 0;
                    InputStream inputStream = responseBody.byteStream();
                    // The "rw" mode creates the file when it is absent.
                    RandomAccessFile randomAccessFile = new RandomAccessFile(savePath, "rw");
                    try {
                        // Truncating to start drops any bytes past the resume point. After a 200
                        // the file is cut to zero, so no stale tail from an earlier file can
                        // remain past the new data.
                        randomAccessFile.setLength(start);
                        randomAccessFile.seek(start);
                        byte[] buffer = new byte[1024];
                        int total = 0;
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {

                            total += len;
                            randomAccessFile.write(buffer, 0, len);
                            // Progress counts the bytes already on disk plus those read so far,
                            // computed in long because start is long. With start 4000, total 1000
                            // and remoteFileLength 10000, the result is (5000 * 100) / 10000 = 50.
                            int progress = (int) (((total + start) * 100) / remoteFileLength);
                            // Cancelling between chunks returns without any callback and leaves
                            // the partial file, whose length becomes the resume point of a later
                            // run.
                            if (call.isCanceled()) {
                                responseBody.close();
                                randomAccessFile.close();
                                return;
                            }
                            listener.onProgress(progress);
                        }
                    } catch (IOException e) {
                        // A connection lost while reading ends the download as a failure; a cancel
                        // reports nothing.
                        responseBody.close();
                        randomAccessFile.close();
                        if (call.isCanceled()) return;
                        listener.onFailure(e);
                        listener.onFinish();
                        return;
                    }
                    responseBody.close();
                    inputStream.close();
                    randomAccessFile.close();

                    if (call.isCanceled()) return;
                    if (listener == null) return;

                    listener.onSuccess(savePath.getAbsolutePath());
                } else {

                    response.close();
                    if (call.isCanceled()) return;
                    if (listener == null) return;

                    // An error status, such as 416, or a missing body.
                    listener.onFailure(new Exception("Download Failed"));
                }

                // onFinish follows both onSuccess and the failure above unless the call was
                // cancelled.
                if (call.isCanceled()) return;
                listener.onFinish();
            }
        });
        return call;
    }
}
