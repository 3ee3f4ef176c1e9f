package org.hg.lib.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Posts simple notifications, creating their channel first on Android 8 and later.
 */
public class BaseNotificationUtil {
    private final Context context;

    public BaseNotificationUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Shows a notification that opens pendingIntent and is removed when tapped.
     *
     * @param channelDescription may be null
     * @param priority           a NotificationCompat.PRIORITY_ value (-2 to 2); the channel gets
     *                           the matching importance (IMPORTANCE_DEFAULT + priority)
     */
    public void showNotification(String channelId, String channelName, String channelDescription, int id,
                                 @DrawableRes int icon, String title, String msg, int priority, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT + priority);
            channel.setDescription(channelDescription);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(msg)
                .setPriority(priority)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
