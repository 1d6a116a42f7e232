/*
 * Applies cache and playback settings to an AliPlayer. setConfig first enables the disk cache, but
 * only when both storage permissions are granted. The cache goes in a cache/file folder under a
 * base path chosen by getDefPath and created on demand. It then edits network, buffering, display
 * and decoding options on the player's own config object and writes that back.
 */
package com.app.player.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;

import java.io.File;

/**
 * 播放参数设置
 */
public final class PlayerConfig {

    /**
     * The two names are joined under the base path as base/cache/file.
     */
    private final static String FOLDER_CACHE = "cache";
    private final static String FOLDER_FILE = "file";
    /**
     * Both of these must be granted for the disk cache to be enabled.
     */
    private final String permission[] = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @NonNull
    private File createFile(@NonNull String sDir) {
        // mkdirs also creates any missing parent folders, and the File is returned either way.
        File fDir = new File(sDir);
        if (!fDir.exists()) {
            fDir.mkdirs();
        }
        return fDir;
    }

    @NonNull
    private String getDefPath(@NonNull Context context) {
        String sPath = "";
        // With external storage mounted, the base is a folder named after the package at the
        // storage root. Otherwise the app's external or internal cache dir is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getPackageName();
        } else {
            boolean isSdCardExist = context.getExternalCacheDir() != null &&
                    Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            boolean isUseSDCard = isSdCardExist && (Environment.getExternalStorageDirectory().getFreeSpace() > 0);
            sPath = isUseSDCard ? context.getExternalCacheDir().getAbsolutePath() : context.getCacheDir().getAbsolutePath();
        }
        return sPath;
    }

    @NonNull
    private File getFilePath(@NonNull Context context) {
        String sPath = getDefPath(context);
        sPath += File.separator + FOLDER_CACHE + File.separator + FOLDER_FILE;
        return createFile(sPath);
    }

    private static boolean checkPermissionsGroup(@NonNull Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean checkPermission(@NonNull Context context, String permission) {
        // Before API 23 permissions are granted at install time, so they count as granted here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @NonNull
    public AliPlayer setConfig(@NonNull Context context, @NonNull AliPlayer player) {
        // Without both permissions, setCacheConfig is never called.
        if (checkPermissionsGroup(context, permission)) {
            CacheConfig cacheConfig = new CacheConfig();
            cacheConfig.mEnable = true;
            // The cache is limited by mMaxDurationS of 100 and mMaxSizeMB of 1024.
            cacheConfig.mMaxDurationS = 100;
            cacheConfig.mDir = getFilePath(context).getAbsolutePath();
            cacheConfig.mMaxSizeMB = 1024;
            player.setCacheConfig(cacheConfig);
        }
        // The player's current config is read, edited and written back, so fields not set here
        // keep their values.
        com.aliyun.player.nativeclass.PlayerConfig pfConfig = player.getConfig();
        pfConfig.mMaxDelayTime = 0;
        // Network and buffer durations are in ms: a 30000 ms timeout with 2 retries, and buffers
        // of 1000, 3000 and 60000 ms.
        pfConfig.mNetworkTimeout = 30000;
        pfConfig.mNetworkRetryCount = 2;
        pfConfig.mMaxBufferDuration = 60000;
        pfConfig.mHighBufferDuration = 3000;
        pfConfig.mStartBufferDuration = 1000;
        player.setConfig(pfConfig);
        player.setMirrorMode(IPlayer.MirrorMode.MIRROR_MODE_NONE);
        player.setRotateMode(IPlayer.RotateMode.ROTATE_0);
        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        player.enableHardwareDecoder(true);
        return player;
    }


}
