/*
 * Reports whether the WeChat client is on the device, asking the SDK first and falling back to a
 * lookup of the WeChat package name.
 */
package com.app.wechat;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 判断微信客户端是否安装
 */
public class Installed {

    private static final String WX_PACKAGE_NAME = "com.tencent.mm";

    /**
     * 先问SDK，SDK判断不到时再查包管理器
     */
    public static boolean isWXAppInstalled(Context context, IWXAPI api) {
        if (api.isWXAppInstalled()) {
            return true;
        }
        try {
            // getPackageInfo throws NameNotFoundException when no package by that name is
            // installed, so reaching the next line means the client is present.
            context.getPackageManager().getPackageInfo(WX_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
