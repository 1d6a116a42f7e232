/*
 * Static helpers that send player debug and error messages to the Android log under one tag.
 */
package com.app.player;

import android.util.Log;

/**
 * 播放器日志
 */
public class PlayLog {

    private static final String TAG = "PlayLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
