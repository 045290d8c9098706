/*
 * Removes a posted notification by its id through the system NotificationManager, doing nothing
 * when that service is unavailable.
 */
package com.taltevo.android.tools;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 通知栏的小工具。
 */
public class NotificationUtils {

    /** 撤下 id 为 id 的通知。 */
    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
