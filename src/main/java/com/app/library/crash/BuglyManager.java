package com.app.library.crash;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Notes : app crash  manager
 */
public class BuglyManager {

    /**
     * Returns the one shared instance. Holder is loaded only on the first call, and JVM class
     * initialisation makes sure it is created once, even across threads.
     */
    public static BuglyManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * init
     *
     * @param context application
     * @param appId   application id from bugly
     */
    public void initCrashReport(Context context, String appId) {
        // The application context is kept so the SDK never holds on to an Activity that was passed
        // in.
        Context applicationContext = context.getApplicationContext();
        // to get package name
        String packageName = applicationContext.getPackageName();
        // to get process name
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(applicationContext);
        // upload only from the main process
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // The third argument, false, turns off the SDK's debug mode.
        CrashReport.initCrashReport(applicationContext, appId, false, strategy);
    }

    /**
     * set crash delay time
     *
     * @param strategy  bugly configuration
     * @param delayTime report delay
     */
    public void setDelayTime(CrashReport.UserStrategy strategy, long delayTime) {
        // Only changes the strategy passed in. initCrashReport builds its own strategy, so that
        // one is not affected.
        strategy.setAppReportDelay(delayTime);
    }

    /**
     * set user id
     */
    public void setUserId(String userId) {
        CrashReport.setUserId(userId);
    }

    /**
     * custom data
     *
     * @param context to post app info
     * @param key     key
     * @param value   value
     */
    public void postData(Context context, String key, String value) {
        CrashReport.putUserData(context, key, value);
    }

    /**
     * to get process name
     *
     * @param pid Process Identifier
     * @return name of process
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the arguments separated by NUL bytes. readLine stops only at a
            // newline, so the NULs stay in the string.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // An empty file makes readLine return null, which is returned as is. trim() also drops
            // the trailing NULs, since it strips every char at or below U+0020.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private static class Holder {
        private static final BuglyManager INSTANCE = new BuglyManager();
    }

    public enum BuglyLogEnum {
        V,
        D,
        I,
        W,
        E,
    }

}
