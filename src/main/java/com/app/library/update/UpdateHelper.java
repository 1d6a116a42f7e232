package com.app.library.update;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.app.library.Logger;
import com.app.library.http.RxHttp;
import com.app.library.http.callback.LoadListener;
import com.app.library.http.utils.PathUtil;
import com.app.library.util.NotifyUtil;
import com.app.library.util.ToastUtil;

import java.io.File;

/**
 * APK自更新: binds the download service, downloads the APK with a progress notification and opens
 * the system installer when it is complete.
 * <p>
 * The service is bound to the application context, so a download goes on after the activity
 * that asked for it is closed.
 */
public class UpdateHelper {

    private static Context sContext;

    private static boolean sBound;

    private static UpdateService.UpdateBinder sBinder;

    private static final ServiceConnection CONNECTION = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            sBinder = (UpdateService.UpdateBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sBinder = null;
        }
    };

    /**
     * 绑定下载服务; binding again while bound does nothing.
     */
    public static void bindService(Activity activity) {
        if (sBound) {
            return;
        }
        sContext = activity.getApplicationContext();
        sBound = sContext.bindService(new Intent(sContext, UpdateService.class), CONNECTION, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解绑下载服务; only a service that was bound is unbound, so this may be called at any time.
     */
    public static void unbindService(Activity activity) {
        if (!sBound) {
            return;
        }
        sContext.unbindService(CONNECTION);
        sBound = false;
        sBinder = null;
    }

    /**
     * 下载APK
     * <p>
     * Needs the service connected by bindService first; the connection arrives on the main
     * thread shortly after binding.
     *
     * @param url  APK地址
     * @param icon 通知栏小图标
     */
    public static void download(String url, int icon) {
        if (sBinder != null) {
            sBinder.download(url, icon);
        }
    }

    /**
     * 下载服务, declared in the app manifest.
     */
    public static class UpdateService extends Service {

        private final UpdateBinder binder = new UpdateBinder();

        @Override
        public IBinder onBind(Intent intent) {
            return binder;
        }

        public class UpdateBinder extends Binder {
            void download(String url, int icon) {
                UpdateService.this.download(url, icon);
            }
        }

        /**
         * The APK is saved in the app's Download directory under the file name of the URL. An
         * unfinished file of that name is resumed, and a complete one is installed again at once.
         */
        private void download(String url, int icon) {
            final String title = getApplicationInfo().loadLabel(getPackageManager()).toString();
            final NotifyUtil notify = new NotifyUtil(this, icon, title, "正在下载");
            File apk = new File(PathUtil.getFilePath(this, Environment.DIRECTORY_DOWNLOADS),
                    Uri.parse(url).getLastPathSegment());
            RxHttp.downLoad(url, apk).setListener(new LoadListener<String>() {
                @Override
                public void onStart() {
                    notify.show();
                }

                @Override
                public void connected(long time, long contentLength) {
                }

                @Override
                public void onProgress(int progress) {
                    notify.show(100, progress, title, String.format("正在下载 %s%%", progress));
                }

                @Override
                public void onSuccess(String response) {
                    notify.show(100, 100, title, "下载完成");
                    install(new File(response));
                }

                @Override
                public void onFailure(Exception e) {
                    Logger.e(e.getMessage());
                    ToastUtil.showShortToast(UpdateService.this, "下载失败");
                }

                @Override
                public void onFinish() {
                }
            }).submit();
        }

        /**
         * 打开系统安装界面. From Android 7.0 the file is shared through the app's FileProvider
         * (authority packageName + ".FileProvider").
         */
        private void install(File apk) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
