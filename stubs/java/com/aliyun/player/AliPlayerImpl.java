/*
 * Lets screens that use the Aliyun player run in tests. The duration a test registers with
 * Robolectric's ShadowMediaMetadataRetriever becomes the prepared duration, and every later
 * position is computed from it. A generation counter ties each metadata read to the prepare that
 * started it. Callbacks are posted rather than called directly, so a test must idle the main
 * looper before it sees them. Unlike the real SDK player, which decodes and renders frames,
 * nothing here ever reaches the surface given to setDisplay.
 */
package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.IOException;
import java.util.HashMap;

/**
 * Stand-in for the Aliyun player: no decoding, no rendering, no sound. prepare() reads the
 * source's duration and size from its metadata (MediaMetadataRetriever, on a worker thread), then
 * the player walks the idle/initialized/prepared/started/paused/stopped/completion/error states on
 * a clock: while started, the position advances with real time times the speed and is reported
 * every POSITION_INTERVAL ms as InfoCode.CurrentPosition; reaching the duration loops or
 * completes. Every listener is called on the main looper, never from inside a control call.
 * Volume, mute, cache, config and display settings are kept but have nothing to act on.
 * snapshot() reports no frame (a null bitmap with the video size).
 */
final class AliPlayerImpl implements AliPlayer {

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_COMPLETION = 6;
    private static final int STATE_ERROR = 7;

    private static final long POSITION_INTERVAL = 500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UrlSource source;
    private int state = STATE_IDLE;
    // Each prepare/stop/reset/release starts a new generation; a metadata read that finishes for
    // an older one is dropped.
    private int generation;
    private boolean preparing;
    // start() came while preparing: playback begins once prepared.
    private boolean pendingStart;
    private boolean renderingStarted;

    private long duration;
    private int videoWidth;
    private int videoHeight;
    // Position at anchorTime; while started the position is position + elapsed * speed.
    private long position;
    private long anchorTime;
    private float speed = 1.0f;

    private boolean autoPlay;
    private boolean loop;
    private boolean mute;
    private float volume = 1.0f;
    private SurfaceHolder display;
    private CacheConfig cacheConfig;
    private PlayerConfig config = new PlayerConfig();
    private MirrorMode mirrorMode;
    private RotateMode rotateMode;
    private ScaleMode scaleMode;
    private boolean hardwareDecoder;

    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnTrackReadyListener onTrackReadyListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnStateChangedListener onStateChangedListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnCompletionListener onCompletionListener;
    private OnSnapShotListener onSnapShotListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnVideoRenderedListener onVideoRenderedListener;
    private OnSubtitleDisplayListener onSubtitleDisplayListener;
    private OnTrackChangedListener onTrackChangedListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    AliPlayerImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setDataSource(UrlSource source) {
        this.source = source;
        setState(STATE_INITIALIZED);
    }

    @Override
    public void prepare() {
        final int gen = ++generation;
        final UrlSource prepareSource = source;
        handler.removeCallbacks(tick);
        preparing = true;
        pendingStart = false;
        renderingStarted = false;
        position = 0;
        post(new Runnable() {
            @Override
            public void run() {
                if (onLoadingStatusListener != null) {
                    onLoadingStatusListener.onLoadingBegin();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                readSource(gen, prepareSource);
            }
        }, "AliPlayer-prepare").start();
    }

    /**
     * Worker thread: reads duration and size, then hands them to the main looper.
     */
    private void readSource(final int gen, UrlSource prepareSource) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String uri = prepareSource == null ? null : prepareSource.getUri();
            if (uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))) {
                retriever.setDataSource(uri, new HashMap<String, String>());
            } else {
                retriever.setDataSource(context, Uri.parse(uri));
            }
            final long mediaDuration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            final int width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            final int height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (gen == generation) {
                        onSourceReady(mediaDuration, width, height);
                    }
                }
            });
        } catch (RuntimeException e) {
            final String msg = "无法打开视频: " + (prepareSource == null ? null : prepareSource.getUri());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (gen == generation) {
                        onSourceFailed(msg);
                    }
                }
            });
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
                // nothing was held open
            }
        }
    }

    private static long parseLong(String value) {
        return value == null ? 0 : Long.parseLong(value.trim());
    }

    /**
     * Until the prepared state is reached a start() (e.g. from onTrackReady) is held as pending.
     */
    private void onSourceReady(long mediaDuration, int width, int height) {
        duration = mediaDuration;
        videoWidth = width;
        videoHeight = height;
        // A seek made while preparing is kept, within the duration.
        if (duration > 0 && position > duration) {
            position = duration;
        }
        if (onTrackReadyListener != null) {
            onTrackReadyListener.onTrackReady(new MediaInfo((int) duration));
        }
        if (onVideoSizeChangedListener != null && width > 0 && height > 0) {
            onVideoSizeChangedListener.onVideoSizeChanged(width, height);
        }
        setState(STATE_PREPARED);
        preparing = false;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (onLoadingStatusListener != null) {
            onLoadingStatusListener.onLoadingEnd();
        }
        if (autoPlay) {
            startPlaying();
            postInfo(InfoCode.AutoPlayStart, 0, null);
        } else if (pendingStart) {
            startPlaying();
        }
        pendingStart = false;
    }

    private void onSourceFailed(final String msg) {
        preparing = false;
        pendingStart = false;
        if (onLoadingStatusListener != null) {
            onLoadingStatusListener.onLoadingEnd();
        }
        setState(STATE_ERROR);
        if (onErrorListener != null) {
            onErrorListener.onError(new ErrorInfo(msg));
        }
    }

    @Override
    public void start() {
        if (preparing) {
            pendingStart = true;
            return;
        }
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETION) {
            startPlaying();
        }
    }

    private void startPlaying() {
        // At the end, playing again begins from the top.
        if (duration > 0 && position >= duration) {
            position = 0;
        }
        anchorTime = SystemClock.elapsedRealtime();
        setState(STATE_STARTED);
        if (!renderingStarted) {
            renderingStarted = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (onRenderingStartListener != null) {
                        onRenderingStartListener.onRenderingStart();
                    }
                }
            });
        }
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    private long currentPosition() {
        if (state != STATE_STARTED) {
            return position;
        }
        return position + (long) ((SystemClock.elapsedRealtime() - anchorTime) * speed);
    }

    /**
     * Main looper, every POSITION_INTERVAL ms while started.
     */
    private void onTick() {
        if (state != STATE_STARTED) {
            return;
        }
        long now = currentPosition();
        if (duration > 0 && now >= duration) {
            if (loop) {
                position = 0;
                anchorTime = SystemClock.elapsedRealtime();
                notifyInfo(InfoCode.LoopingStart, 0, null);
                notifyInfo(InfoCode.CurrentPosition, 0, null);
            } else {
                position = duration;
                notifyInfo(InfoCode.CurrentPosition, duration, null);
                handler.removeCallbacks(tick);
                setState(STATE_COMPLETION);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion();
                        }
                    }
                });
                return;
            }
        } else {
            notifyInfo(InfoCode.CurrentPosition, now, null);
            // The stand-in has the whole source at hand, so all of it counts as buffered.
            notifyInfo(InfoCode.BufferedPosition, duration, null);
        }
        handler.postDelayed(tick, POSITION_INTERVAL);
    }

    @Override
    public void pause() {
        if (preparing) {
            pendingStart = false;
            return;
        }
        if (state == STATE_STARTED) {
            position = currentPosition();
            handler.removeCallbacks(tick);
            setState(STATE_PAUSED);
        }
    }

    @Override
    public void stop() {
        if (state == STATE_IDLE || state == STATE_STOPPED) {
            return;
        }
        cancelPrepare();
        handler.removeCallbacks(tick);
        position = 0;
        setState(STATE_STOPPED);
    }

    /**
     * Drops a metadata read in flight and closes the loading it opened.
     */
    private void cancelPrepare() {
        generation++;
        pendingStart = false;
        if (preparing) {
            preparing = false;
            post(new Runnable() {
                @Override
                public void run() {
                    if (onLoadingStatusListener != null) {
                        onLoadingStatusListener.onLoadingEnd();
                    }
                }
            });
        }
    }

    /**
     * Prepares the same source again, keeping the position and whether it was playing.
     */
    @Override
    public void reload() {
        boolean wasPlaying = state == STATE_STARTED || pendingStart;
        long keep = currentPosition();
        prepare();
        position = keep;
        pendingStart = wasPlaying;
    }

    @Override
    public void reset() {
        cancelPrepare();
        handler.removeCallbacks(tick);
        source = null;
        duration = 0;
        videoWidth = 0;
        videoHeight = 0;
        position = 0;
        setState(STATE_IDLE);
    }

    /**
     * After release no listener is called any more.
     */
    @Override
    public void release() {
        generation++;
        preparing = false;
        pendingStart = false;
        handler.removeCallbacksAndMessages(null);
        source = null;
        display = null;
        state = STATE_IDLE;
        onPreparedListener = null;
        onInfoListener = null;
        onErrorListener = null;
        onLoadingStatusListener = null;
        onTrackReadyListener = null;
        onRenderingStartListener = null;
        onStateChangedListener = null;
        onSeekCompleteListener = null;
        onCompletionListener = null;
        onSnapShotListener = null;
        onVideoSizeChangedListener = null;
        onVideoRenderedListener = null;
        onSubtitleDisplayListener = null;
        onTrackChangedListener = null;
    }

    /**
     * Accurate and inaccurate seeks land on the same position: there are no key frames here.
     */
    @Override
    public void seekTo(long target, SeekMode mode) {
        long to = Math.max(0, target);
        if (duration > 0) {
            to = Math.min(duration, to);
        }
        position = to;
        anchorTime = SystemClock.elapsedRealtime();
        post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void setSpeed(float speed) {
        position = currentPosition();
        anchorTime = SystemClock.elapsedRealtime();
        this.speed = speed;
    }

    @Override
    public void snapshot() {
        final int width = videoWidth;
        final int height = videoHeight;
        post(new Runnable() {
            @Override
            public void run() {
                if (onSnapShotListener != null) {
                    onSnapShotListener.onSnapShot(null, width, height);
                }
            }
        });
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        this.display = holder;
    }

    @Override
    public void setCacheConfig(CacheConfig config) {
        this.cacheConfig = config;
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    @Override
    public void setMirrorMode(MirrorMode mode) {
        this.mirrorMode = mode;
    }

    @Override
    public void setRotateMode(RotateMode mode) {
        this.rotateMode = mode;
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
        this.scaleMode = mode;
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {
        this.hardwareDecoder = enable;
    }

    private void setState(final int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        post(new Runnable() {
            @Override
            public void run() {
                if (onStateChangedListener != null) {
                    onStateChangedListener.onStateChanged(newState);
                }
            }
        });
    }

    private void postInfo(final InfoCode code, final long value, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                notifyInfo(code, value, msg);
            }
        });
    }

    private void notifyInfo(InfoCode code, long value, String msg) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(new InfoBean(code, value, msg));
        }
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        this.onLoadingStatusListener = listener;
    }

    @Override
    public void setOnTrackReadyListener(OnTrackReadyListener listener) {
        this.onTrackReadyListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        this.onRenderingStartListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public void setOnSnapShotListener(OnSnapShotListener listener) {
        this.onSnapShotListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnVideoRenderedListener(OnVideoRenderedListener listener) {
        this.onVideoRenderedListener = listener;
    }

    @Override
    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
        this.onSubtitleDisplayListener = listener;
    }

    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        this.onTrackChangedListener = listener;
    }
}
