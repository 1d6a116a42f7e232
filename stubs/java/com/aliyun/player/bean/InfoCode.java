package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK's InfoCode: the kinds of player notice the app tells apart.
 */
public enum InfoCode {
    AutoPlayStart,
    LoopingStart,
    CurrentPosition,
    BufferedPosition,
    CacheSuccess,
    CacheError,
    SwitchToSoftwareVideoDecoder,
    AudioCodecNotSupport,
    LowMemory,
    NetworkRetry
}
