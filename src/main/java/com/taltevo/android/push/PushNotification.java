/*
 * Holds one app-wide instance that turns a fetched DeviceMessage into a single system notification
 * under a fixed id, so each new message replaces the one shown. filterMsg picks which message of a
 * page to show, and cancelNotification clears it.
 */
package com.taltevo.android.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.taltevo.android.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.DeviceMessage;

import java.util.List;

/**
 * Shows the messages that the push channel fetched as one notification: its text is the
 * message's "content" (else a plain notice), and a tap opens the app with the message's router
 * data (message_meta) to open what it points at.
 */
public class PushNotification {
    /**
     * Shared by notify and cancel, so a second message overwrites the first instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1000;
    private static final String CHANNEL = "push";
    private static PushNotification sInstance;

    private final Context context;

    private PushNotification(Context context) {
        // The application context is kept so that the singleton does not hold on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushNotification getInstance(Context context) {
        // Only the first caller's context is used; later ones are ignored.
        if (sInstance == null) {
            sInstance = new PushNotification(context);
        }
        return sInstance;
    }

    /**
     * The message to show of a fetched page: the latest one.
     */
    public DeviceMessage filterMsg(List<DeviceMessage> messages) {
        // A null or empty list gives null; with three messages it returns index 2.
        return messages == null || messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public void sendNotificationV2(DeviceMessage message) {
        if (message == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 on; creating one that already exists does not reset
        // the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent, a tap goes to an Intent that has no target.
        if (open == null) {
            open = new Intent();
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        open.putExtra("message_meta", GsonHelper.toJson(message.getExtra()));
        // Null extras, or extras with no content key, fall back to the push_new_message text.
        String content = message.getExtra() == null ? null : message.getExtra().get("content");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.push_channel_name))
                .setContentText(content != null ? content : context.getString(R.string.push_new_message))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancelNotification() {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }
}
