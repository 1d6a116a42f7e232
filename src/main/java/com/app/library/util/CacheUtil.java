/*
 * Measures and clears the app's storage locations. These are the internal cache and files
 * directories, and the external cache directory when media is mounted. They also include the
 * external files subdirectories named in cacheUrls and a folder named after the package at the
 * root of external storage. getCacheSize sums these with getDirLength and formats the total with
 * getFormatSize. deleteAPPCacheSize visits the same locations in the same order with deleteDir, so
 * a location added to one method should be added to the other.
 */
package com.app.library.util;

import android.content.Context;
import android.os.Environment;

import com.app.library.Logger;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {

    public static String getCacheSize(Context context, String[] cacheUrls) {
        String dir;
        long total = 0;
        dir = context.getCacheDir().getAbsolutePath();
        Logger.d("-->dir:" + dir);
        total = total + getDirLength(new File(dir));
        dir = context.getFilesDir().getAbsolutePath();
        Logger.d("-->dir:" + dir);
        total = total + getDirLength(new File(dir));
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = context.getExternalCacheDir().getAbsolutePath();
            Logger.d("-->dir:" + dir);
            total = total + getDirLength(new File(dir));
        }
        // Each entry is a type name for getExternalFilesDir; a null result is skipped, but a null
        // array throws in the for-each.
        for (String url : cacheUrls) {
            File extDir = context.getExternalFilesDir(url);
            if (extDir == null) {
                continue;
            }
            dir = extDir.getAbsolutePath();
            Logger.d("-->dir:" + dir);
            total = total + getDirLength(new File(dir));
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // A folder named after the package at the root of shared external storage, outside the
            // app's own directories.
            dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getPackageName();
            Logger.d("-->dir:" + dir);
            total = total + getDirLength(new File(dir));
        }
        // For example 1536 bytes becomes "1.50KB".
        return CacheUtil.getFormatSize(total);
    }

    public static void deleteAPPCacheSize(Context context, String[] cacheUrls) {
        String dir;
        dir = context.getCacheDir().getAbsolutePath();
        Logger.d("-->dir:" + dir);
        // deleteDir removes the directory itself as well as its contents; its result is ignored,
        // so a failure here does not stop the later locations.
        CacheUtil.deleteDir(new File(dir));

        dir = context.getFilesDir().getAbsolutePath();
        Logger.d("-->dir:" + dir);
        CacheUtil.deleteDir(new File(dir));

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = context.getExternalCacheDir().getAbsolutePath();
            Logger.d("-->dir:" + dir);
            CacheUtil.deleteDir(new File(dir));
        }

        for (String url : cacheUrls) {
            File extDir = context.getExternalFilesDir(url);
            if (extDir == null) {
                continue;
            }
            dir = extDir.getAbsolutePath();
            Logger.d("-->dir:" + dir);
            CacheUtil.deleteDir(new File(dir));
        }

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getPackageName();
            Logger.d("-->dir:" + dir);
            CacheUtil.deleteDir(new File(dir));
        }
    }

    /**
     * Deletes children before the directory, since a directory must be empty to delete. It stops
     * at the first child that cannot be removed and returns false, leaving the rest. A missing
     * path counts as success and a plain file as failure.
     */
    public static boolean deleteDir(final File dir) {
        if (dir == null) {
            return false;
        }
        // 目录不存在返回true
        if (!dir.exists()) {
            return true;
        }
        // 不是目录返回false
        if (!dir.isDirectory()) {
            return false;
        }
        // 现在文件存在且是文件夹
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error, in which case only dir.delete() is tried.
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.isFile()) {
                    if (!deleteFile(file)) {
                        return false;
                    }
                } else if (file.isDirectory()) {
                    if (!deleteDir(file)) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    public static boolean deleteFile(final File file) {
        // True when the file is absent or is a regular file that was deleted; null and directories
        // give false.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    private static final int K_B = 1024;

    /**
     * Return the file size in human-readable units.
     */
    public static String getFormatSize(double length/**字节长度*/) {
        // length is a double, so small sizes keep a decimal: 512 gives "512.0B".
        if (length < K_B) {
            return length + "B";
        }
        // Each step divides by 1024: 5,242,880 bytes is 5120 KB, then 5 MB, giving "5.00MB".
        length /= K_B;
        if (length < K_B) {
            // Going through Double.toString gives BigDecimal the short decimal form of the double
            // before rounding half up to two places.
            return new BigDecimal(Double.toString(length)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        length /= K_B;
        if (length < K_B) {
            return new BigDecimal(Double.toString(length)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        length /= K_B;
        if (length < K_B) {
            return new BigDecimal(Double.toString(length)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Everything from 1024 GB upward is reported in TB.
        length /= K_B;
        return new BigDecimal(length).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * Sums regular-file sizes recursively; a missing path or a plain file gives 0, and directory
     * entries add nothing themselves.
     */
    public static long getDirLength(final File dir) {
        if (!isDir(dir)) {
            return 0;
        }
        long len = 0;
        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                len += file.isDirectory() ? getDirLength(file) : file.length();
            }
        }
        return len;
    }

    public static boolean isDir(final File file) {
        return isFileExists(file) && file.isDirectory();
    }

    public static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }
}
