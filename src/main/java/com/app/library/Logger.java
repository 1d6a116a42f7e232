package com.app.library;

import android.util.Log;

/**
 * 描述: 日志工具类, 统一的日志输出入口
 */
public class Logger {

    /**
     * Every line is written under this one tag, so the whole app log can be filtered by it.
     */
    private static final String TAG = "Logger";

    /**
     * 输出debug日志
     *
     * @param msg 日志内容
     */
    public static void d(String msg) {
        // String.valueOf turns a null message into "null"; Log rejects a null message.
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * 输出error日志
     *
     * @param msg 日志内容
     */
    public static void e(String msg) {
        // Callers pass e.getMessage(), which can be null.
        Log.e(TAG, String.valueOf(msg));
    }
}
