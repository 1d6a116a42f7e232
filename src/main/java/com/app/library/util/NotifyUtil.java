/*
 * Builds one notification per instance and posts it under a fixed id. The constructor fills a
 * NotificationCompat builder with icon, title, text (also as big-text style), timestamp and
 * dismissal behaviour. The show methods post it, optionally after adding progress or a full-screen
 * intent. Posting uses the platform NotificationManager on Android O and later, creating the
 * channel first, and NotificationManagerCompat on earlier versions. The manager used is kept so
 * cancel can reach it. Repeated shows reuse the same id, so each replaces the earlier
 * notification.
 */
package com.app.library.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class NotifyUtil extends ContextWrapper {

    /**
     * Channel the builder targets; on Android O and later a channel with this id is created just
     * before each post.
     */
    private final String channelId;

    private final int notifyId;
    /**
     * One builder is shared by every show call, so settings changed by one call stay for the next.
     */
    private final NotificationCompat.Builder builder;

    private NotificationManagerCompat notificationManagerCompat;

    private NotificationManager notificationManager;

    public NotifyUtil(Context context, int smallIcon, String title, String content) {
        // Uses notification id 1 and channel "1".
        this(context, 1, "1", smallIcon, title, content);
    }

    public NotifyUtil(Context context, int notifyId, int smallIcon, String title, String content) {
        this(context, notifyId, "1", smallIcon, title, content);
    }

    public NotifyUtil(Context context, int notifyId, String channelId, int smallIcon, String title, String content) {
        super(context);
        this.notifyId = notifyId;
        // A null channel id falls back to the notification id as text, e.g. notifyId 7 gives
        // channel "7".
        this.channelId = channelId == null ? notifyId + "" : channelId;
        this.builder = new NotificationCompat.Builder(getApplicationContext(), this.channelId);
        // 设置小图标
        this.builder.setSmallIcon(smallIcon);

        // 设置标题
        this.builder.setContentTitle(title);
        // 设置内容
        this.builder.setContentText(content);
        // 设置消息时间
        this.builder.setWhen(System.currentTimeMillis());

        // 锁屏时显示通知
        this.builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        //长文本
        this.builder.setStyle(new NotificationCompat.BigTextStyle().bigText(content));


        //设置通知是否可以取消
        this.builder.setOngoing(false);
        //用户点击后自动消失
        this.builder.setAutoCancel(true);
        //只在第一次弹出时显示一次图标
        this.builder.setOnlyAlertOnce(true);
    }

    public void show(int max, int progress, String title, String content) {
        // Posting happens only when progress is above zero, so progress 0 changes and posts
        // nothing. The new title, text and progress stay on the builder for later shows.
        if (builder != null && progress > 0) {
            builder.setContentTitle(title);
            builder.setContentText(content);
            builder.setProgress(max, progress, false);
            show();
        }
    }

    public void show() {
        notify(builder);
    }

    public void show(Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes a later call with a matching intent update
        // the extras of the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The builder setter returns the same builder, so the full-screen intent stays set for
        // every later show on this instance.
        NotificationCompat.Builder builder = this.builder.setFullScreenIntent(pendingIntent, true);
        notify(builder);
    }

    public void cancel(int id) {
        // Uses the manager stored by the last post, so a show must have run on this instance
        // before cancel is called. id may differ from notifyId.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            notificationManager.cancel(id);
        } else {
            notificationManagerCompat.cancel(id);
        }
    }

    private void notify(NotificationCompat.Builder builder) {
        // 锁屏时显示通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            NotificationManager newNotificationManager = getNewNotificationManager();
            newNotificationManager.notify(notifyId, notification);
            // Stored so cancel can use the same manager that posted the notification.
            this.notificationManager = newNotificationManager;
        } else {
            NotificationManagerCompat oldNotificationManager = getOldNotificationManager();
            oldNotificationManager.notify(notifyId, notification);
            this.notificationManagerCompat = oldNotificationManager;
        }
    }

    private NotificationManagerCompat getOldNotificationManager() {
        return NotificationManagerCompat.from(getApplicationContext());
    }

    /*Oreo O 26开头*/
    private NotificationManager getNewNotificationManager() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this again with an existing channel id is allowed, so every post can run it.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return notificationManager;
    }

}
