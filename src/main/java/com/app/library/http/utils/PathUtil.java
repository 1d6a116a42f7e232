/*
 * Returns the app-specific external files directory for the given type subfolder, using
 * Context.getExternalFilesDir, which can be null when external storage is unavailable.
 */
package com.app.library.http.utils;

import android.content.Context;

import java.io.File;

/**
 * <p>文件路径工具类</p>
 */
public class PathUtil {

    public static File getFilePath(Context context, String type) {
        return context.getExternalFilesDir(type);
    }

}
