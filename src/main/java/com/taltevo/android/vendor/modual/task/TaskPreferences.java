/*
 * Static helpers that read and write boolean and string values in the private SharedPreferences
 * file named by SANDBOX. A typed pair wraps the child-task status flag.
 */
package com.taltevo.android.vendor.modual.task;

import android.content.Context;
import android.content.SharedPreferences;

public class TaskPreferences {

    public static final String SANDBOX = "shared_prefs_task";
    public static final String PREF_KEY_UPDATE_CHILD_TASK_STATUS = "pref_key_update_child_task_status";

    public static void saveBoolean(Context context, String key, boolean value) {
        // A null context makes every save a no-op. Otherwise apply() commits the change to memory
        // at once and writes it to disk asynchronously.
        if (context == null) {
            return;
        }
        SharedPreferences settings = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (context == null) {
            // With no context the result is false, even when defValue is true.
            return false;
        }
        SharedPreferences settings = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences settings = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            // With no context the result is the empty string, not defValue.
            return "";
        }
        SharedPreferences settings = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return settings.getString(key, defValue);
    }

    public static void saveUpdateChildTaskStatus(Context context, boolean value) {
        saveBoolean(context, PREF_KEY_UPDATE_CHILD_TASK_STATUS, value);
    }

    public static boolean getUpdateChildTaskStatus(Context context) {
        // Defaults to false when nothing has been saved.
        return getBoolean(context, PREF_KEY_UPDATE_CHILD_TASK_STATUS, false);
    }
}
