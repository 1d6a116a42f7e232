/*
 * Declares the controls, option enums and listener callbacks through which the app drives a
 * player, with fewer members than the SDK's IPlayer.
 */
package com.aliyun.player;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;

/**
 * Stand-in for the Aliyun player SDK's IPlayer: the controls, enums and listener interfaces the
 * app uses (com.app.player.api). The SDK itself is not served; see AliPlayerImpl for what the
 * stand-in player does and does not do.
 */
public interface IPlayer {

    enum SeekMode {
        Accurate,
        Inaccurate
    }

    /**
     * Only MIRROR_MODE_NONE exists in this stub; the SDK's MirrorMode also has horizontal and
     * vertical mirroring.
     */
    enum MirrorMode {
        MIRROR_MODE_NONE
    }

    /**
     * Only ROTATE_0 exists in this stub; the SDK's RotateMode also has 90, 180 and 270 degrees.
     */
    enum RotateMode {
        ROTATE_0
    }

    /**
     * Only SCALE_ASPECT_FIT exists in this stub; the SDK's ScaleMode also has aspect-fill and
     * stretch-to-fill.
     */
    enum ScaleMode {
        SCALE_ASPECT_FIT
    }

    void prepare();

    void start();

    void pause();

    void stop();

    void reload();

    void reset();

    void release();

    void seekTo(long position, SeekMode mode);

    void setAutoPlay(boolean autoPlay);

    void setLoop(boolean loop);

    void setMute(boolean mute);

    void setVolume(float volume);

    void setSpeed(float speed);

    void snapshot();

    void setDisplay(SurfaceHolder holder);

    void setCacheConfig(CacheConfig config);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setMirrorMode(MirrorMode mode);

    void setRotateMode(RotateMode mode);

    void setScaleMode(ScaleMode mode);

    void enableHardwareDecoder(boolean enable);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    void setOnTrackReadyListener(OnTrackReadyListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnSnapShotListener(OnSnapShotListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnVideoRenderedListener(OnVideoRenderedListener listener);

    void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener);

    void setOnTrackChangedListener(OnTrackChangedListener listener);

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float kbps);

        void onLoadingEnd();
    }

    interface OnTrackReadyListener {
        void onTrackReady(MediaInfo mediaInfo);
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    /**
     * newState: 0 idle, 1 initialized, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completion,
     * 7 error (the codes com.app.player.enums.PlayStatus maps).
     */
    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnSnapShotListener {
        void onSnapShot(Bitmap bitmap, int width, int height);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnVideoRenderedListener {
        void onVideoRendered(long timeMs, long pts);
    }

    interface OnSubtitleDisplayListener {
        void onSubtitleExtAdded(int trackIndex, String url);

        void onSubtitleShow(int trackIndex, long id, String data);

        void onSubtitleHide(int trackIndex, long id);
    }

    interface OnTrackChangedListener {
        void onChangedSuccess(TrackInfo trackInfo);

        void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo);
    }
}
