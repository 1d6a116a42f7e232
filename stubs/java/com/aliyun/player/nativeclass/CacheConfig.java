package com.aliyun.player.nativeclass;

/**
 * Stand-in for the Aliyun player SDK's CacheConfig: the disk-cache settings handed to
 * IPlayer.setCacheConfig. The stand-in player keeps them; it writes no cache.
 */
public class CacheConfig {

    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
