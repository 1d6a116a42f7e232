package com.synenix.sys;

import android.app.Application;

import com.app.library.crash.BuglyManager;
import com.app.library.http.model.Host;
import com.app.library.util.MMKVUtil;
import com.app.library.util.VideoUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Starts, once per process, what the rest of the app reads before its first use: the MMKV store
 * behind every manager, crash reporting and the short-video SDK.
 */
public class App extends Application {

    /**
     * Application id from bugly.
     */
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: the managers (token, auth, training task ...) read MMKV from the first
        // screen on.
        MMKVUtil.initialize(this);
        // Crash reports go to the backend's host (this machine), not to a fixed outside address.
        CrashReport.setServerUrl(Host.api() + "/crash");
        BuglyManager.getInstance().initCrashReport(this, BUGLY_APP_ID);
        VideoUtil.getInstance().init(this);
        // Every refresh list pulls (and autoRefresh()es) through a header; without one it never refreshes.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
