package com.app.library.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Uri与文件路径互转工具类
 */
public class UriUtil {

    /**
     * Uri转文件路径
     * <p>
     * A file Uri gives its path directly; a content Uri is looked up in its provider's data
     * column. Returns null when the provider has no such column or no row for the Uri.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 文件转Uri, a file Uri used inside the app (the crop screen reads it directly).
     */
    public static Uri getUriPathByFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    /**
     * 新图片的Uri: a new file in the app's cache directory, named by the current time, for the
     * crop screen to write its result into.
     */
    public static Uri getImgUri(Context context) {
        File file = new File(context.getCacheDir(), String.format("crop_%s.jpg", System.currentTimeMillis()));
        return Uri.fromFile(file);
    }
}
