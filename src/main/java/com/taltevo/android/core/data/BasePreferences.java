/*
 * Stores and reads single key/value settings in one private SharedPreferences file whose name is
 * held in SANDBOX. Every method opens that file anew on each call, so the methods share no
 * in-memory state beyond what the platform caches for the file. Each save method writes one typed
 * value and commits it with apply; each get method reads one typed value with a caller default. A
 * null context turns saves into no-ops, and makes reads return a fixed zero-like value.
 */
package com.taltevo.android.core.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences辅助类，用于存储一些本地配置信息
 */
public class BasePreferences {

    /**
     * Not final, so every later call reads whatever value it holds at that moment; reassigning it
     * sends later reads and writes to a different file, while values already written stay in the
     * old one.
     */
    public static String SANDBOX =  "shared_prefs";

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a
     * getString right after this call already sees the new value.
     */
    public static void saveString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * With a null context this returns "" and not defaultValue; for example getString(null, "k",
     * "x") yields "". If the key holds a non-String value, SharedPreferences throws
     * ClassCastException.
     */
    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    public static void saveInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * With a null context the result is 0 whatever defaultValue is; the other typed getters below
     * follow the same rule with 0L, false and 0f.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            return 0;
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static void saveLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return 0l;
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }

    /**
     * The third argument is the value that gets stored, not a fallback; the same holds for
     * saveFloat.
     */
    public static void saveBoolean(Context context, String key, boolean defaultValue) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, defaultValue);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    public static void saveFloat(Context context, String key, float defaultValue) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key, defaultValue);
        editor.apply();
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null) {
            return 0f;
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        return sp.getFloat(key, defaultValue);
    }

    /**
     * A null key, an empty key or one made only of whitespace is ignored; for example "  " trims
     * to length 0 and nothing is removed.
     */
    public static void remove(Context context, String key){
        if(context == null || key == null || key.trim().length() == 0) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

}
