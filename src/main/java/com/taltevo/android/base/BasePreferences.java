/*
 * Static helpers that read and write typed values in one SharedPreferences file, whose name is
 * held in SANDBOX and which is opened in private mode on every call. Each getter returns the
 * stored value or the caller's default. With a null context, though, a getter skips the file and
 * returns a fixed 0, false or empty string instead of that default. Each saver, and remove, writes
 * with apply and does nothing for a null context.
 */
package com.taltevo.android.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.utils.Utils;

public class BasePreferences {

    /**
     * Protected and not final, so assigning a new name sends every later call to another file,
     * while values already written stay in the old one.
     */
    protected static String SANDBOX = "shared_prefs";

    public static int getInt(Context context, String key, int defaultValue) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            // Reading a key that was stored as another type throws ClassCastException, as
            // SharedPreferences does for mismatched types.
            return prefs.getInt(key, defaultValue);
        }
        // For example, getInt(null, "k", 5) returns 0, not 5.
        return 0;
    }

    public static void saveInt(Context context, String key, int value) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            // apply updates the in-memory values at once and writes to disk in the background
            // without reporting failure.
            editor.apply();
        }
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            return prefs.getLong(key, defaultValue);
        }
        return 0;
    }

    public static void saveLong(Context context, String key, long value) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            return prefs.getFloat(key, defaultValue);
        }
        return 0;
    }

    public static void saveFloat(Context context, String key, float value) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat(key, value);
            editor.apply();
        }
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            // A null context returns the empty string even when defaultValue is null.
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(SANDBOX,
                Context.MODE_PRIVATE);
        // Returns defaultValue, which may itself be null, when the key is absent.
        return prefs.getString(key, defaultValue);
    }
    public static void saveString(Context context, String key, String value) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Passing a null value removes the key, as SharedPreferences.Editor.putString does for
            // null.
            editor.putString(key, value);
            editor.apply();
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            return prefs.getBoolean(key, defaultValue);
        }
        // Returns false rather than defaultValue, so getBoolean(null, key, true) gives false.
        return false;
    }
    public static void saveBoolean(Context context, String key, boolean value) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public static void remove(Context context,String key){
        // A null context, or a key that Utils.isNullString flags, leaves the file unchanged.
        if(context != null && !Utils.isNullString(key)){
            SharedPreferences prefs = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.apply();
        }
    }
}
