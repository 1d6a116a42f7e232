/*
 * Wraps one shared SoundPool that allows up to 20 streams at once. Callers load a sound from a raw
 * resource, an asset descriptor or a file, and keep the sound ID the pool returns. They then pass
 * that ID to play, which always uses full volume on both channels, no loop and normal rate.
 * resume, pause, stop and release forward straight to the pool, and because the instance is a
 * singleton, release affects every caller.
 */
package com.app.library.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import androidx.annotation.RawRes;

import java.io.File;
import java.io.IOException;

/**
 * Android SoundPool 的简单封装
 * 说明：主要用于控制音频播放，如录音提示音，播放提示音等
 */
public class SoundUtil {
    /*** SoundPool 对声音流的优先级 */
    private static final int PRIORITY = 1;
    private final SoundPool soundPool;

    /**
     * Holder class: the JVM creates INSTANCE only when getInstance() first touches it, which gives
     * a lazy singleton that is thread-safe without locks.
     */
    private static class Inner {
        private static final SoundUtil INSTANCE = new SoundUtil();
    }

    private SoundUtil() {
        // API 21 and later use SoundPool.Builder with game-usage, music-content attributes; older
        // versions use the deprecated constructor on the music stream.
        if (Build.VERSION.SDK_INT >= 21) {
            final AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setUsage(AudioAttributes.USAGE_GAME);
            builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);

            AudioAttributes attributes = builder.build();

            final SoundPool.Builder builder1 = new SoundPool.Builder();
            builder1.setAudioAttributes(attributes);
            builder1.setMaxStreams(20);

            soundPool = builder1.build();
        } else {
            //第一个参数：最大流个数。第二个参数：音频流类型。第三个参数：采样的质量。
            soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        }
    }

    public static SoundUtil getInstance() {
        return SoundUtil.Inner.INSTANCE;
    }


    /**
     * 添加声音文件
     */
    public int load(Context context, @RawRes int id) {
        // Loading is asynchronous, so playing the returned ID straight away may be silent until
        // the load finishes.
        return this.soundPool.load(context, id, SoundUtil.PRIORITY);
    }

    /**
     * 添加声音文件
     */
    public int load(AssetFileDescriptor afd) {
        return this.soundPool.load(afd, SoundUtil.PRIORITY);
    }

    /**
     * 添加声音文件
     */
    public int load(File file) throws IOException {
        // getCanonicalPath resolves relative path parts first and can itself throw IOException.
        return this.soundPool.load(file.getCanonicalPath(), SoundUtil.PRIORITY);
    }

    /**
     * 播放声音
     * 说明：SoundPool.play() 方法返回值可以用来停止和修改声音，如果没有正常加载声音，方法返回0。
     */
    public void play(int soundId) {
        /*
         * params：
         *  soundID         音效资源ID
         *  leftVolume      左声道音量 >=0 且 <=1
         *  rightVolume     右声道音量 >=0 且 <=1
         *  priority        音轨的优先级。数值越大，优先级越高。
         *  loop            应为Loop模式-1=循环，0=不循环，>0=重复次数；如果设置成为循环模式，则必须手动停止
         *  rate            重放速率，用作采样率。0.5=一半的速率，1.0=正常播放速率，2.0=两倍的速率
         */
        this.soundPool.play(soundId, 1F, 1F, SoundUtil.PRIORITY, 0, 1F);
    }

    /**
     * 恢复播放
     */
    public void resume(int soundId) {
        this.soundPool.resume(soundId);
    }

    /**
     * 暂停播放
     */
    public void pause(int soundId) {
        this.soundPool.pause(soundId);
    }

    /**
     * 停止播放
     */
    public void stop(int soundId) {
        this.soundPool.stop(soundId);
    }

    /**
     * 释放资源
     */
    public void release() {
        this.soundPool.release();
    }
}
