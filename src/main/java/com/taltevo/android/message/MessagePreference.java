/*
 * Message preferences: one boolean recording whether the notification-open guide has been shown,
 * stored through BasePreferences helpers.
 */
package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.core.data.BasePreferences;

public class MessagePreference extends BasePreferences {

    static {
        // Assigns the inherited SANDBOX field when this class initialises.
        SANDBOX = "shared_prefs_message";
    }

    public static final String PREF_NOTIFICATION_OPEN_GUIDE_SHOW = "notification_open_guide_show";

    /**
     * Defaults to false, so the guide counts as not shown until saved.
     */
    public static boolean isNotificationsOpenGuideShow(Context context) {
        return getBoolean(context, PREF_NOTIFICATION_OPEN_GUIDE_SHOW, false);
    }

    public static void saveNotificationsOpenGuideShow(Context context, boolean show){
        saveBoolean(context, PREF_NOTIFICATION_OPEN_GUIDE_SHOW, show);
    }
}
