package com.aliyun.player.nativeclass;

/**
 * Stand-in for the Aliyun player SDK's TrackInfo. The app only names the type in its
 * OnTrackChangedListener; the stand-in player has a single track and never switches it.
 */
public class TrackInfo {
}
