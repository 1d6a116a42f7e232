package com.aliyun.player.nativeclass;

/**
 * Stand-in for the Aliyun player SDK's MediaInfo: what is known of a prepared source, its
 * duration in ms.
 */
public class MediaInfo {

    private final int duration;

    public MediaInfo(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
