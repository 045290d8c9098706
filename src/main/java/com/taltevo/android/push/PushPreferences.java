package com.taltevo.android.push;

import android.content.Context;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * The push identity of this device ("vendor:token" for a maker's push, else the app's own
 * channel's id), sent to the server with the system info; "" before any is known.
 */
public class PushPreferences {
    private static final String PREFS = "push_preferences";
    private static final String KEY_PUSH_IDENTIFY = "push_identify";

    /**
     * This never returns null; an unknown identity reads as "".
     */
    public static String getPushIdentify() {
        return ModuleApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_PUSH_IDENTIFY, "");
    }

    /**
     * A null is stored as "", so it reads back like the not-yet-known case. apply() writes to disk
     * later, but reads in this process see the new value at once.
     */
    public static void savePushIdentify(String pushIdentify) {
        ModuleApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_PUSH_IDENTIFY, pushIdentify == null ? "" : pushIdentify).apply();
    }
}
