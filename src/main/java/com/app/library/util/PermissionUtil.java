/*
 * Builds the list of runtime permissions the app asks for and requests them through RxPermissions
 * on a FragmentActivity. Each request reports one result per permission: a grant passes silently
 * or goes to a listener, a plain denial shows a toast or goes to the listener, and a denial marked
 * never ask again shows a toast and opens the settings screen from IntentUtil.
 */
package com.app.library.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PermissionUtil {

    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String VIBRATE = Manifest.permission.VIBRATE;


    public static final String[] STORAGE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * True when at least one activity can handle ACTION_IMAGE_CAPTURE; this decides whether the
     * camera permission is requested.
     */
    public static boolean isSupportTakingPictures(Context context){
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(camera, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Order is VIBRATE, the two storage permissions, then CAMERA only when a camera app exists, so
     * the result has three or four entries.
     */
    public static String[] permissions(Context context){
        List<String> permissions = new ArrayList<>();
        permissions.add(VIBRATE);
        permissions.addAll(Arrays.asList(STORAGE));
        if (PermissionUtil.isSupportTakingPictures(context)) {
            permissions.addAll(Collections.singletonList(CAMERA));
        }
        return permissions.toArray(new String[0]);
    }

    /**
     * Requests each permission with a fresh RxPermissions for the activity and reacts only with
     * toasts and the settings screen.
     */
    public static <T extends FragmentActivity> void requestPermissions(final T t ,final String... permission){
        RxPermissions rxPermissions = new RxPermissions(t);
        requestPermissions(t,rxPermissions,permission);
    }

    private static void requestPermissions(final Context context, RxPermissions rxPermissions, final String... permissions){
        // requestEach emits once per permission, so two permanently denied permissions show two
        // toasts and start the settings screen twice.
        rxPermissions.requestEach(permissions).subscribe(permission -> {
            if (permission.granted) {
                // 用户已经同意该权限
            } else if (permission.shouldShowRequestPermissionRationale) {
                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                Toast.makeText(context , "未授权权限" + permission.name + "部分功能不能使用", Toast.LENGTH_SHORT).show();
            } else {
                // 用户拒绝了该权限，并且选中『不再询问』
                Toast.makeText(context , "未授权权限" + permission.name + "部分功能不能使用", Toast.LENGTH_SHORT).show();
                Intent intent = IntentUtil.openSettingsIntent(context);
                context.startActivity(intent);
            }
        });
    }

    public interface PermissionsListener{
        void onGranted();
        void onNoGranted(String permission);
    }

    public static void requestPermissions(final FragmentActivity activity , PermissionsListener listener, final String...permissions){
        RxPermissions rxPermissions = new RxPermissions(activity);
        // The listener is called per permission, so onGranted fires once for each granted
        // permission rather than once for the whole set, and permanently denied ones bypass the
        // listener.
        rxPermissions.requestEach(permissions).subscribe(permission->{
            if (permission.granted) {
                // 用户已经同意该权限
                listener.onGranted();
            } else if (permission.shouldShowRequestPermissionRationale) {
                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                listener.onNoGranted(permission.name);
            } else {
                // 用户拒绝了该权限，并且选中『不再询问』
                Toast.makeText(activity , "未授权权限" + permission.name + "部分功能不能使用", Toast.LENGTH_SHORT).show();
                Intent intent = IntentUtil.openSettingsIntent(activity);
                activity.startActivity(intent);
            }
        });
    }
}
