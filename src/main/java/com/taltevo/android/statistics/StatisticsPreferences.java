/*
 * Stores the statistics state in one private SharedPreferences file: the session id, a running log
 * id, the upload strategy JSON, and the upload record map. The file is opened once on first use
 * and kept in a static field. Writes go through apply, so they reach memory at once and disk
 * later.
 */
package com.taltevo.android.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class StatisticsPreferences {
    private static final String FILE_NAME = "shared_statistics";

    public static final String KEY_SESSION_ID = "pref_key_session_id";
    public static final String KEY_LOG_ID = "pref_key_log_id";
    public static final String KEY_UPLOAD_STRATEGY = "pref_key_upload_strategy";
    public static final String KEY_LOG_UPLOAD_RECORD = "pref_key_log_upload_record";

    private static SharedPreferences mSharedPreferences;

    /**
     * The nested blocks lock the same class monitor. The file is opened only once, the first time
     * the field is null.
     */
    public static SharedPreferences getSharedPreferences() {
        synchronized (StatisticsPreferences.class) {
            if (mSharedPreferences == null) {
                synchronized (StatisticsPreferences.class) {
                    mSharedPreferences = TaltevoApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return mSharedPreferences;
    }

    public static String getSessionId(){
        // Before any device post has stored a session, the session id reads as "0".
        return getSharedPreferences().getString(KEY_SESSION_ID, "0");
    }

    public static String getUploadStrategy(){
        return getSharedPreferences().getString(KEY_UPLOAD_STRATEGY, "");
    }

    /**
     * Increment and save happen under the class lock, so concurrent callers each get a distinct
     * id. After a reset or on first use, the first id is 1.
     */
    public static synchronized long getNewLogId(){
        SharedPreferences sharedPreferences = getSharedPreferences();
        long logId = sharedPreferences.getLong(KEY_LOG_ID, 0);
        logId = logId + 1;
        sharedPreferences.edit().putLong(KEY_LOG_ID, logId).apply();
        return logId;
    }

    public static void resetLogId(){
        getSharedPreferences().edit().putLong(KEY_LOG_ID, 0).apply();
    }

    /**
     * Always returns a mutable map. If the stored JSON can't be parsed or yields null, an empty
     * HashMap is returned, so callers can put into it.
     */
    public static Map<String, String> getLogUploadRecord() {
        String json = getSharedPreferences().getString(KEY_LOG_UPLOAD_RECORD, "");
        Map<String, String> map = null;
        try {
            map = GsonHelper.fromJson(json, new TypeToken<Map<String, String>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (map == null) {
            map = new HashMap<>();
        }
        return map;
    }

    /**
     * Reads the whole record, changes one key, and writes the whole map back as JSON. Other keys
     * are kept.
     */
    public static void saveLogUploadRecord(final String key, final String value) {
        Map<String, String> map = getLogUploadRecord();
        map.put(key, value);
        String json = GsonHelper.toJson(map);
        getSharedPreferences().edit().putString(KEY_LOG_UPLOAD_RECORD, json).apply();
    }
}
