/*
 * Transcodes one video into a new MP4 file with PLShortVideoTranscoder, keeping the source width
 * and height and setting a fixed bitrate. init must run once with the Application before compress
 * is used. compress reads the dimensions from the file's metadata, passes the transcoder to the
 * listener's onStart, then starts the transcode. The SDK callbacks are forwarded to the listener,
 * with known error codes turned into messages, and every listener call is skipped when no listener
 * is given.
 */
package com.app.library.util;

import android.app.Application;
import android.content.Context;
import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.library.http.utils.PathUtil;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;

/**
 * 视频上传时进行简单的处理
 */
public class VideoUtil {
    /*** 编码码率档位 */
    private final int[] ENCODING_BITRATE_LEVEL_ARRAY = new int[]{
            500 * 1000,
            800 * 1000,
            1000 * 1000,
            1200 * 1000,
            1600 * 1000,
            2000 * 1000,
            2500 * 1000,
            4000 * 1000,
            8000 * 1000
    };

    /**
     * Holder class: the single instance is created on the first getInstance() call, without
     * locking.
     */
    private static class Inner {
        private static final VideoUtil INSTANCE = new VideoUtil();
    }

    private VideoUtil() {
        // do nothing
    }

    public static VideoUtil getInstance() {
        return Inner.INSTANCE;
    }

    /**
     * 调用初始化SDK，在Application进行初始化
     *
     * @param application 上下文
     */
    public void init(@NonNull Application application) {
        PLShortVideoEnv.init(application);
    }

    /**
     * 对单个视频进行编辑
     *
     * @param inputFilePath 视频路径
     */
    public void compress(@NonNull Context context,
                         @NonNull String inputFilePath,
                         @Nullable IListener listener) {
        // Each call gets its own output file, named by the current time in milliseconds.
        final PLShortVideoTranscoder shortVideoTranscoder = new PLShortVideoTranscoder(context, inputFilePath, getOutFilePath(context));

        // release runs in finally, so the retriever is freed even when setDataSource throws. Any
        // error from release is swallowed so it cannot replace that exception.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String heightString;
        String widthString;
        String rotationString;
        try {
            mmr.setDataSource(inputFilePath);
            heightString = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            widthString = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            rotationString = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        } finally {
            try {
                mmr.release();
            } catch (Exception ignored) {
                // nothing to do
            }
        }

        // The listener receives the transcoder before transcode is called on it.
        if (listener != null) {
            // 对外提交事件
            listener.onStart(shortVideoTranscoder);
        }

        /*
         * 开始进行压缩流程
         *
         * dstVideoWidth          目标文件的宽度
         * dstVideoHeight         目标文件的高度
         * bitrate                目标文件的码率
         */
        shortVideoTranscoder.transcode(Integer.parseInt(widthString), Integer.parseInt(heightString),
                getEncodingBitrateLevel(6), false,
                new PLVideoSaveListener() {
                    @Override
                    public void onSaveVideoSuccess(String filePath) {
                        // Each callback returns early when no listener was passed; the transcode
                        // still runs to the end, only no one is told.
                        if (listener == null) {
                            return;
                        }
                        listener.onSuccess(filePath);
                    }

                    @Override
                    public void onSaveVideoFailed(int errorCode) {
                        if (listener == null) {
                            return;
                        }
                        String errorString;
                        // Codes 13, 14 and 15 get fixed messages. Any other code becomes the
                        // generic failure text with the number appended, so code 3 gives "转码失败:
                        // 3".
                        switch (errorCode) {
                            case 13:
                                errorString = "该文件没有视频信息！";
                                break;
                            case 14:
                                errorString = "源文件路径和目标路径不能相同！";
                                break;
                            case 15:
                                errorString = "手机内存不足，无法对该视频进行时光倒流！";
                                break;
                            default:
                                errorString = "转码失败: " + errorCode;
                                break;
                        }
                        listener.onFailed(errorString);
                    }

                    @Override
                    public void onSaveVideoCanceled() {
                        if (listener == null) {
                            return;
                        }
                        listener.onCanceled();
                    }

                    @Override
                    public void onProgressUpdate(float process) {
                        if (listener == null) {
                            return;
                        }
                        listener.onProgress(process);
                    }
                });
    }

    /**
     * 获取输出文件目录
     */
    @NonNull
    private String getOutFilePath(@NonNull Context context) {
        // Two calls within the same millisecond produce the same file name.
        String outputFileName = String.format("%s.mp4", System.currentTimeMillis());
        final File file = PathUtil.getFilePath(context, null);
        return new File(file, outputFileName).getAbsolutePath();
    }

    /**
     * 视频转码监听回调
     */
    public interface IListener {
        /*** 任务开始，已提交进入任务中 */
        void onStart(PLShortVideoTranscoder mShortVideoTranscoder);

        /*** 成功，返回文件路径 */
        void onSuccess(String filePath);

        /*** 失败，错误信息 */
        void onFailed(String error);

        /*** 任务取消 */
        void onCanceled();

        /*** 转码进度 */
        void onProgress(float progress);
    }

    /**
     * 编码码率
     *
     * @param level 码率档位下标
     */
    private int getEncodingBitrateLevel(int level) {
        // Valid levels are 0 to 8, and anything else throws ArrayIndexOutOfBoundsException.
        // compress passes 6, which selects 2500 * 1000 = 2,500,000 bits per second.
        return ENCODING_BITRATE_LEVEL_ARRAY[level];
    }
}
