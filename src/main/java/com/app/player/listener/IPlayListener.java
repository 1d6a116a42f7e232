/*
 * Callbacks that carry player events to the UI layer, from playback start with its PlayMode
 * through buffering, errors, seeking, first-frame rendering and snapshots to track readiness.
 * Implementers must supply every method, including the ones they ignore.
 */
package com.app.player.listener;

import android.graphics.Bitmap;

import com.app.player.enums.PlayMode;
import com.app.player.enums.PlayStatus;

/**
 * 播放器事件回调，由PlayerListener转发
 */
public interface IPlayListener {

    /**
     * 开始播放，mode区分自动播放、循环播放和准备完成
     */
    void onStart(PlayMode mode);

    /**
     * 出错或网络重试
     */
    void onError(String msg);

    void onComplete();

    /**
     * 缓冲开始
     */
    void onLoadingBegin();

    /**
     * 缓冲结束
     */
    void onLoadingEnd();

    /**
     * 当前播放进度（毫秒）
     */
    void onLoadingProgress(long progress);

    void onPlayStatus(PlayStatus status);

    /**
     * 缓冲位置更新时回调
     */
    void onPlaying();

    /**
     * 首帧渲染
     */
    void onRendering();

    void onSeekComplete();

    void onSnapShot(Bitmap bitmap, int width, int height);

    /**
     * 流准备完成，duration为视频时长（毫秒）
     */
    void onTrackReady(long duration);
}
