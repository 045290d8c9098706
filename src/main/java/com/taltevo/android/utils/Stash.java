/*
 * Keeps small values in one private SharedPreferences file reached through the application
 * context. put picks the typed setter from the value's runtime class and turns any other object
 * into JSON. The getters read back with a default, and getObject parses the stored JSON into the
 * requested class. A value must be read with a getter of the type it was stored as.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * 跨页面的小块持久数据：按键存进应用的 SharedPreferences，对象以 JSON 存。
 */
public class Stash {

    private static final String NAME = "stash";

    /**
     * The file is looked up on every call rather than cached.
     */
    private static SharedPreferences prefs() {
        return TaltevoApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** 值按其类型存：String、Integer、Long、Boolean、Float，其余转成 JSON。 */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // A null value deletes the key, so later getters return their default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, such as a Double or a list, is saved as a JSON string that getObject
            // or getString can read.
            editor.putString(key, GsonHelper.toJson(value));
        }
        // apply writes to disk in the background, but the new value is visible to reads at once.
        editor.apply();
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static int getInt(String key) {
        // An absent key gives 0.
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /** 以 JSON 存下的对象；没有时为 null。 */
    public static <T> T getObject(String key, Class<T> clazz) {
        // If the key holds a non-string value, this call throws instead of returning null.
        String json = prefs().getString(key, null);
        return json == null ? null : GsonHelper.fromJson(json, clazz);
    }
}
