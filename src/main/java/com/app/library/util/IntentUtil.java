package com.app.library.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intent工具类
 */
public class IntentUtil {

    /**
     * 打开本应用的系统设置页面, where the user can grant a permission that was denied for good.
     */
    public static Intent openSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
