/*
 * Connects an AliPlayer's event listeners to one IPlayListener. setListener registers one
 * anonymous handler per player callback. Most handlers log through PlayLog and then forward a
 * reduced event: info codes decide which callback method runs, MediaInfo is cut down to its
 * duration, and raw state integers become PlayStatus values. The callback may be null; handlers
 * that log still do so, but nothing is forwarded.
 */
package com.app.player.api;

import android.graphics.Bitmap;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.app.player.PlayLog;
import com.app.player.enums.PlayMode;
import com.app.player.enums.PlayStatus;
import com.app.player.listener.IPlayListener;

public final class PlayerListener {

    /**
     * Package-private, so only code in com.app.player.api can attach the player to a callback this
     * way.
     */
    void setListener(final AliPlayer player, final IPlayListener callback){
        player.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // All info events arrive through this one listener and are told apart by code; a
                // code that matches no branch is dropped without logging.
                if(infoBean.getCode() == InfoCode.AutoPlayStart){
                    PlayLog.d("--->自动播放开始");
                    if(callback == null){
                        return;
                    }
                    // Three paths report a start: auto-play here, a looping restart below, and
                    // onPrepared further down with MANUAL. The PlayMode argument tells the
                    // callback which path fired.
                    callback.onStart(PlayMode.AUTO);
                }else if(infoBean.getCode() == InfoCode.LoopingStart){
                    PlayLog.d("--->循环播放开始");
                    if(callback == null){
                        return;
                    }
                    callback.onStart(PlayMode.LOOP);
                }else if(infoBean.getCode() == InfoCode.CurrentPosition){
                    PlayLog.d("--->播放进度:"+infoBean.getExtraValue());
                    if(callback == null){
                        return;
                    }
                    // The current playback position, carried in the extra value, goes to
                    // onLoadingProgress. The buffering percent from the loading listener below is
                    // only logged.
                    callback.onLoadingProgress(infoBean.getExtraValue());
                }else if(infoBean.getCode() == InfoCode.CacheSuccess){
                    PlayLog.d("--->缓存成功");
                }else if(infoBean.getCode() == InfoCode.CacheError){
                    PlayLog.e("--->缓存失败"+infoBean.getExtraMsg());
                }else if(infoBean.getCode() == InfoCode.BufferedPosition){
                    // Each buffered-position update becomes an argument-less onPlaying, so the
                    // callback is told repeatedly and never sees the buffered position itself.
                    if(callback == null){
                        return;
                    }
                    callback.onPlaying();
                }else if(infoBean.getCode() == InfoCode.SwitchToSoftwareVideoDecoder){
                    PlayLog.d("--->切换到软解码");
                }else if(infoBean.getCode() == InfoCode.AudioCodecNotSupport){
                    PlayLog.e("--->音频编解码器不支持");
                }else if(infoBean.getCode() == InfoCode.LowMemory){
                    PlayLog.e("--->低内存运行");
                }else if(infoBean.getCode() == InfoCode.NetworkRetry){
                    PlayLog.e("--->网络超时");
                    if(callback == null){
                        return;
                    }
                    // A network retry is reported through the same onError as a player error,
                    // passing the info's extra message, so the callback cannot tell the two apart
                    // by method.
                    callback.onError(infoBean.getExtraMsg());
                }
            }
        });

        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                PlayLog.e("--->出错:"+errorInfo.getMsg());
                if(callback == null){
                    return;
                }
                // Only the message text is forwarded; the error code held in ErrorInfo does not
                // reach the callback.
                callback.onError(errorInfo.getMsg());
            }
        });

        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
               PlayLog.d("--->缓冲开始");
               if(callback == null){
                   return;
               }
               callback.onLoadingBegin();
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
               // Percent is only logged and kbps is ignored; neither reaches the callback.
               PlayLog.d("--->缓冲进度:"+percent);
            }

            @Override
            public void onLoadingEnd() {
               PlayLog.d("--->缓冲结束");
               if(callback == null){
                   return;
               }
               callback.onLoadingEnd();
            }
        });

        player.setOnTrackReadyListener(new IPlayer.OnTrackReadyListener() {
            @Override
            public void onTrackReady(MediaInfo mediaInfo) {
                PlayLog.d("--->流准备完成,视频时长:"+mediaInfo.getDuration());
                if(callback == null){
                    return;
                }
                // Only the duration is passed on; the other MediaInfo details stay here.
                callback.onTrackReady(mediaInfo.getDuration());
            }
        });

        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                PlayLog.d("--->准备播放");
                if(callback == null){
                    return;
                }
                callback.onStart(PlayMode.MANUAL);
            }
        });

        player.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                PlayLog.d("--->渲染开始");
                if(callback == null){
                    return;
                }
                callback.onRendering();
            }
        });

        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // An unrecognised state integer becomes PlayStatus.UNKNOWN rather than null, so
                // the log line and the callback always get a value.
                PlayStatus playStatus = PlayStatus.getStatusEnum(newState);
                PlayLog.d("--->播放器状态描述:"+playStatus.getStr());
                if(callback == null){
                    return;
                }
                callback.onPlayStatus(playStatus);
            }
        });

        player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                PlayLog.d("--->拖动结束");
                if(callback == null){
                    return;
                }
                callback.onSeekComplete();
            }
        });

        player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                PlayLog.d("--->播放完成");
                if(callback == null){
                    return;
                }
                callback.onComplete();
            }
        });

        player.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int width, int height) {
                PlayLog.d("--->截图事件");
                if(callback == null){
                    return;
                }
                callback.onSnapShot(bitmap,width,height);
            }
        });

        player.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
            }
        });

        player.setOnVideoRenderedListener(new IPlayer.OnVideoRenderedListener() {
            @Override
            public void onVideoRendered(long timeMs, long pts) {
            }
        });

        player.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
            @Override
            public void onSubtitleExtAdded(int trackIndex, String url) {
            }

            @Override
            public void onSubtitleHide(int trackIndex, long id) {
            }

            @Override
            public void onSubtitleShow(int trackIndex, long id, String data) {
            }
        });

        player.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
            }
        });
    }



}
