package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the Qiniu short-video SDK's PLShortVideoTranscoder. It does not re-encode: transcode
 * copies the source file to the destination unchanged (the size and bitrate asked for are not
 * applied), on a worker thread, and reports progress, success, failure or cancel through the
 * listener from that thread.
 */
public class PLShortVideoTranscoder {

    /*** 源文件路径与目标路径相同 */
    private static final int ERROR_SAME_PATH = 14;
    /*** 读写失败 */
    private static final int ERROR_IO = -1;

    private final String srcFilePath;
    private final String dstFilePath;
    private volatile boolean canceled;
    private Thread worker;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        this.srcFilePath = srcFilePath;
        this.dstFilePath = dstFilePath;
    }

    /**
     * Returns false when a transcode of this instance is still running, true once the copy has
     * been started.
     */
    public synchronized boolean transcode(int width, int height, int bitrate, boolean reverse, final PLVideoSaveListener listener) {
        if (worker != null && worker.isAlive()) {
            return false;
        }
        canceled = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                copy(listener);
            }
        }, "PLShortVideoTranscoder");
        worker.start();
        return true;
    }

    public void cancelTranscode() {
        canceled = true;
    }

    private void copy(PLVideoSaveListener listener) {
        File src = new File(srcFilePath);
        File dst = new File(dstFilePath);
        if (src.getAbsolutePath().equals(dst.getAbsolutePath())) {
            listener.onSaveVideoFailed(ERROR_SAME_PATH);
            return;
        }
        long total = src.length();
        long done = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (canceled) {
                    break;
                }
                out.write(buffer, 0, read);
                done += read;
                listener.onProgressUpdate(total > 0 ? (float) done / total : 1f);
            }
        } catch (IOException e) {
            dst.delete();
            listener.onSaveVideoFailed(ERROR_IO);
            return;
        }
        if (canceled) {
            dst.delete();
            listener.onSaveVideoCanceled();
            return;
        }
        listener.onSaveVideoSuccess(dst.getAbsolutePath());
    }
}
