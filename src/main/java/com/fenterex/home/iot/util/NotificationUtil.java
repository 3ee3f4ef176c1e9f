/*
 * Posts app notifications on one default channel through a single shared instance. getInstance
 * creates it lazily with double-checked locking on the volatile field, so the context passed on
 * the first call is the one kept. showDefaultNotification gives each call its own id from a shared
 * counter, so each posts under a new id.
 */
package com.fenterex.home.iot.util;

import android.app.PendingIntent;
import android.content.Context;

import com.fenterex.home.iot.R;

import org.hg.lib.util.BaseNotificationUtil;

public class NotificationUtil extends BaseNotificationUtil {
    public volatile static NotificationUtil instance;
    /**
     * Starts at 1 and is incremented after each use, so ids run 1, 2, 3 and so on.
     */
    public static int notificationId = 1;

    public final int icon = R.mipmap.logo;

    public NotificationUtil(Context context) {
        super(context);
    }

    public static NotificationUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationUtil.class) {
                if (instance == null) {
                    instance = new NotificationUtil(context);
                }
            }
        }
        return instance;
    }

    public final String DEFAULT_CHANNEL = "DefaultChannel";
    /**
     * Read once from resources when the instance is built.
     */
    public final String DEFAULT_CHANNEL_NAME = getContext().getString(R.string.common_default_notification_channel_name);

    public void showDefaultNotification(String title, String msg, PendingIntent pendingIntent) {
        showNotification(DEFAULT_CHANNEL, DEFAULT_CHANNEL_NAME, null, notificationId++, icon, title, msg, 1, pendingIntent);
    }
}
