/*
 * Holds the network layer's settings in two places. The server base and prefix live in static
 * fields set by initialize, so they last only for the process and must be set before any request
 * builds its URL. The login token and content server are kept in a private SharedPreferences file
 * and read by UploadRequest. Saves use apply, which writes to disk in the background.
 */
package com.taltevo.android.volley.vendor.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import java.io.File;
import java.util.List;

/**
 * 网络层的设置：服务器地址、接口前缀、登录凭证和内容服务器
 */
public class Preferences {

    private static final String SANDBOX = "volley_preferences";
    private static final String PREF_KEY_TOKEN = "pref_key_token";
    private static final String PREF_KEY_CONTENT_SERVER = "pref_key_content_server";

    private static String sServerBase;
    private static String sPrefix;

    /**
     * 设定服务器地址与接口前缀，并在cacheDir(外部存储下的路径)上建立请求队列
     */
    public static void initialize(Context context, String serverBase, String prefix, String cacheDir) {
        sServerBase = serverBase;
        sPrefix = prefix;
        // cacheDir is joined to "volley" with no separator, so it should end with a slash: "app/"
        // gives the volley folder under app on external storage.
        RestRequestManager.initialize(new File(Environment.getExternalStorageDirectory(), cacheDir + "volley"));
    }

    public static String getServerBase() {
        return sServerBase;
    }

    public static String getPrefix() {
        return sPrefix;
    }

    private static SharedPreferences getPref(Context ctx) {
        return ctx.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
    }

    public static void logonSuccess(Context ctx, String token, String contentServer, List<String> accessPoints) {
        getPref(ctx).edit().putString(PREF_KEY_TOKEN, token).putString(PREF_KEY_CONTENT_SERVER, contentServer).apply();
    }

    public static void offLine(Context ctx) {
        // Only the token is removed, so getToken then returns an empty string while the content
        // server stays.
        getPref(ctx).edit().remove(PREF_KEY_TOKEN).apply();
    }

    public static String getToken(Context ctx) {
        return getString(ctx, PREF_KEY_TOKEN, "");
    }

    public static String getContentServer(Context ctx) {
        return getString(ctx, PREF_KEY_CONTENT_SERVER, "");
    }

    public static String getString(Context ctx, String key, String defValue) {
        return getPref(ctx).getString(key, defValue);
    }

    public static void saveString(Context ctx, String key, String value) {
        getPref(ctx).edit().putString(key, value).apply();
    }

    public static int getInt(Context ctx, String key, int defValue) {
        return getPref(ctx).getInt(key, defValue);
    }

    public static void saveInt(Context ctx, String key, int value) {
        getPref(ctx).edit().putInt(key, value).apply();
    }

    public static long getLong(Context ctx, String key, long defValue) {
        return getPref(ctx).getLong(key, defValue);
    }

    public static void saveLong(Context ctx, String key, long value) {
        getPref(ctx).edit().putLong(key, value).apply();
    }
}
