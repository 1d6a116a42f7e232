package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/**
 * Stand-in for the Qiniu short-video SDK's PLShortVideoEnv. The SDK is not served; init only
 * keeps the application context, there is no native engine to load.
 */
public class PLShortVideoEnv {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
