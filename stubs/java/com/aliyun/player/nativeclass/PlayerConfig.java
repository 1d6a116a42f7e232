package com.aliyun.player.nativeclass;

/**
 * Stand-in for the Aliyun player SDK's PlayerConfig: network and buffer settings (times in ms),
 * read with IPlayer.getConfig and applied with IPlayer.setConfig. The stand-in player keeps them.
 */
public class PlayerConfig {

    public int mMaxDelayTime;
    public int mNetworkTimeout;
    public int mNetworkRetryCount;
    public int mMaxBufferDuration;
    public int mHighBufferDuration;
    public int mStartBufferDuration;
}
