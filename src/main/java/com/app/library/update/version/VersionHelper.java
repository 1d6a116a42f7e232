/*
 * Decides whether the installed app is older than the version described by a VersionConfig. It
 * hands that answer, plus an unshown VersionDialog, to a VersionCallback. check() reads the app's
 * own package info and compares either the integer codes or the dotted names through isNeedUpdate.
 * It then binds the UpdateHelper service and wires the dialog buttons: positive starts downloading
 * the config's APK URL, negative unbinds the service. An exception anywhere in check() unbinds the
 * service and is only printed.
 */
package com.app.library.update.version;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.app.library.update.UpdateHelper;

public class VersionHelper {

    /**
     * Compares dotted numeric names part by part, up to the local part count. "1.2.10" vs "1.2.9"
     * gives true, and "1.3" vs "1.2.9" gives true. "1.2.1" vs "1.2" gives true because a non-zero
     * extra server part counts as newer. "1.2" vs "1.2.1" gives false.
     */
    private static boolean isNeedUpdate(final String serviceVersion, final String localVersion) {
        boolean isNeed = false;
        try {
            if (serviceVersion == null || "".equalsIgnoreCase(serviceVersion)) {
                return false;
            }
            if (localVersion == null || "".equalsIgnoreCase(localVersion)) {
                return false;
            }
            // Case-insensitive equal strings mean no update; "1.2.0" against "1.2" differs as text
            // but the parts loop still returns false because the extra part is 0.
            if (serviceVersion.equalsIgnoreCase(localVersion)) {
                return false;
            }
            String[] serviceStr = serviceVersion.split("\\.");
            String[] localStr = localVersion.split("\\.");
            Integer[] serviceInt = new Integer[serviceStr.length];
            Integer[] localInt = new Integer[localStr.length];
            // A part that is not a plain integer, such as "2-beta", makes parseInt throw; the
            // catch turns that into false, so unparseable names never report an update.
            for (int i = 0; i < serviceStr.length; i++) {
                serviceInt[i] = Integer.parseInt(serviceStr[i]);
            }
            for (int j = 0; j < localStr.length; j++) {
                localInt[j] = Integer.parseInt(localStr[j]);
            }
            for (int j = 0; j < localInt.length; j++) {
                // Reached with all earlier parts equal; if the local name has more parts than the
                // server's, that is no update.
                if (!(serviceInt.length - 1 < j)) {
                    if (serviceInt[j].intValue() == localInt[j].intValue()) {
                        continue;
                    }
                    if (serviceInt[j].intValue() > localInt[j].intValue()) {
                        isNeed = true;
                        break;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            // Runs only when every shared part matched and the server name is longer; any non-zero
            // extra part counts as newer.
            if (!isNeed) {
                for (int k = localInt.length; k < serviceInt.length; k++) {
                    if (serviceInt[k].intValue() > 0) {
                        isNeed = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            isNeed = false;
            e.printStackTrace();
        }
        return isNeed;
    }

    /**
     * Checks whether an update is needed and hands the result and an update dialog to the callback.
     */
    public static void check(final Activity activity, final VersionConfig config, VersionCallback checkCallBack) {
        try {

            String packageName = activity.getPackageName();

            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

            // 当前的版本名称
            String versionName = info.versionName;
            // 当前的版本号
            int versionCode = info.versionCode;

            boolean isNeed = false;
            switch (config.getMethod()) {
                case VERSION_CODE:
                    // Strictly greater, so an equal remote code means no update.
                    if (config.getVersionCode() > versionCode) {
                        isNeed = true;
                    } else {
                        isNeed = false;
                    }

                    break;
                case VERSION_NAME:

                    String version = config.getVersionName();

                    // Returns false for empty, equal or unparseable names, so doubt always results
                    // in no update.
                    boolean isNeeded = isNeedUpdate(version, versionName);

                    if (isNeeded) {
                        isNeed = true;
                    } else {
                        isNeed = false;
                    }

                    break;
            }

            // Returning here skips bindService, so there is nothing to unbind.
            if (checkCallBack == null) {
                return;
            }

            // The service is bound even when isNeed is false; only the negative button and the
            // catch below unbind it.
            UpdateHelper.bindService(activity);

            // The dialog is created but not shown; the callback uses isNeed to decide whether to
            // call show().
            checkCallBack.callBack(isNeed, new VersionDialog(activity, config, new VersionDialog.DialogCallBack() {

                @Override
                public void positive(AlertDialog dialog) {
                    // The positive path starts the download and closes the dialog but leaves the
                    // service bound.
                    UpdateHelper.download(config.getApkUrl(), config.getIcon());
                    dialog.cancel();
                }

                @Override
                public void negative(AlertDialog dialog) {
                    UpdateHelper.unbindService(activity);
                    dialog.cancel();
                }
            }));
        } catch (Exception e) {
            // Unbinds even when the exception came before bindService was reached.
            UpdateHelper.unbindService(activity);
            e.printStackTrace();
        }
    }
}
