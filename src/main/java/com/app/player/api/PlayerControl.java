/*
 * Static wrappers that drive an AliPlayer for callers. setDataSource sets the URL source, autoplay
 * and loop before calling prepare, so these options are in place when loading begins. seekTo picks
 * a seek mode from the video length. release detaches the display before freeing the player.
 * formatMs turns milliseconds into clock text.
 */
package com.app.player.api;

import androidx.annotation.NonNull;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.app.player.listener.IPlayListener;

/**
 * 播放器控制类
 */
public final class PlayerControl {

    @NonNull
    private static UrlSource getUrlSource(@NonNull String sPath){
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(sPath);
        return urlSource;
    }

    /**
     * Each call registers through a new PlayerListener.
     */
    public static void setCallBack(@NonNull AliPlayer player, @NonNull IPlayListener iPlayListener) {
        new PlayerListener().setListener(player, iPlayListener);
    }

    public static void setVolume(@NonNull AliPlayer player, boolean isMuted) {
        player.setMute(isMuted);
    }

    public static void setVolume(@NonNull AliPlayer player, float volume) {
        player.setVolume(volume);
    }

    /**
     * Both values are in ms. A 60000 ms video seeks in Accurate mode, while a 600000 ms one uses
     * Inaccurate mode.
     */
    public static void seekTo(@NonNull AliPlayer player, long duration, long progress) {
        if (duration <= 300000) {
            //5分钟内的视频跳转采用精确模式
            player.seekTo(progress, IPlayer.SeekMode.Accurate);
        } else {
            player.seekTo(progress, IPlayer.SeekMode.Inaccurate);
        }
    }

    public static void setSpeed(@NonNull AliPlayer player, float speed) {
        player.setSpeed(speed);
    }

    public static void setSpeed(@NonNull AliPlayer player) {
        player.snapshot();
    }

    public static void setDataSource(@NonNull AliPlayer player, @NonNull String filePath, boolean isAutoPlay, boolean isLoop) {
        player.setDataSource(getUrlSource(filePath));
        player.setAutoPlay(isAutoPlay);
        player.setLoop(isLoop);
        // prepare runs last so the source, autoplay and loop settings apply to this load.
        player.prepare();
    }

    public static void start(@NonNull AliPlayer player) {
        player.start();
    }

    public static void pause(@NonNull AliPlayer player) {
        player.pause();
    }

    public static void stop(@NonNull AliPlayer player) {
        player.stop();
    }

    public static void reload(@NonNull AliPlayer player) {
        player.reload();
    }

    public static void reset(@NonNull AliPlayer player) {
        player.reset();
    }

    /**
     * Null is accepted and ignored; otherwise the display is cleared before release.
     */
    public static void release(AliPlayer player) {
        if (player == null) {
            return;
        }
        player.setDisplay(null);
        player.release();
    }

    /**
     * Formats ms as [hh:]mm:ss, zero-padding every field and omitting hours when zero. For
     * example, 3725000 gives 01:02:05, 5000 gives 00:05 and 36000000 gives 10:00:00. Time is
     * truncated to whole seconds via an int.
     */
    @NonNull
    public static String formatMs(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        StringBuilder builder = new StringBuilder("");
        if (hours > 9) {
            builder.append(hours);
            builder.append(":");
        } else if (hours > 0) {
            builder.append("0");
            builder.append(hours);
            builder.append(":");
        }
        if (minutes > 9) {
            builder.append(minutes);
            builder.append(":");
        } else if (minutes > 0) {
            builder.append("0");
            builder.append(minutes);
            builder.append(":");
        } else {
            builder.append("00");
            builder.append(":");
        }
        if (seconds > 9) {
            builder.append(seconds);
        } else if (seconds > 0) {
            builder.append("0");
            builder.append(seconds);
        } else {
            builder.append("00");
        }
        return builder.toString();
    }

}
