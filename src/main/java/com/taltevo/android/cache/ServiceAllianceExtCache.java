/*
 * Caches one GetLatestServiceStateResponse per api key as JSON text behind
 * CacheUri.SERVICE_ALLIANCE_EXT_CACHE. update ignores a null response; otherwise it removes the
 * existing rows for the key and bulk-inserts a single serialized row. get reads the first matching
 * row through generate. Unlike the list caches, a miss in get yields null rather than an empty
 * object.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.yellowPage.faq.GetLatestServiceStateResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Blob字段直接调用new String(xxxx)转换String
 */
public class ServiceAllianceExtCache {

    private static final String TAG = ServiceAllianceExtCache.class.getSimpleName();

    public static final String TABLE_NAME = "table_service_alliance_ext_cache";

    public static final String KEY_MAIN_ID = BaseColumns._ID;
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    private static final int _API_KEY = 1;
    /**
     * Index of json in PROJECTION (_id, api_key, json); it must stay in step with that array.
     */
    private static final int _JSON = 2;

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + "login_account" + " bigint, "
            + "table_version" + " integer);";

    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON
    };


    /**
     * Needs a cursor already moved onto a row. If the json column is null or fails to parse, the
     * freshly constructed default response is returned instead of null. A corrupt row and an empty
     * one therefore look alike to the caller.
     */
    public static GetLatestServiceStateResponse generate(Cursor cursor) {
        GetLatestServiceStateResponse response = new GetLatestServiceStateResponse();
        Gson gson = GsonHelper.newGson();
        if (cursor.getBlob(_JSON) != null) {
            try {
                response = gson.fromJson(new String(cursor.getBlob(_JSON)).trim(), GetLatestServiceStateResponse.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * Alternative reader that takes json through getString rather than getBlob and returns null
     * for a null cursor. Handling of malformed JSON is left to GsonHelper.fromJson.
     */
    public static GetLatestServiceStateResponse build(Cursor cursor) {
        return cursor == null ? null : GsonHelper.fromJson(cursor.getString(_JSON), GetLatestServiceStateResponse.class);
    }

    public static ContentValues deConstruct(String key, GetLatestServiceStateResponse response) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_API_KEY, key);
        contentValues.put(KEY_JSON, GsonHelper.toJson(response));
        return contentValues;
    }


    /**
     * A null response changes nothing, so any cached row survives. Otherwise old rows for the key
     * are deleted before the insert, so get reads the new value.
     */
    public static synchronized void update(Context context, String key, GetLatestServiceStateResponse response) {
        if (response != null) {
            ContentResolver contentResolver = context.getContentResolver();
            String where = KEY_API_KEY + " = ?";
            //delete old data
            contentResolver.delete(CacheUri.SERVICE_ALLIANCE_EXT_CACHE, where, new String[]{String.valueOf(key)});

            //insert new data
            ContentValues[] contentValuesArray = new ContentValues[1];
            contentValuesArray[0] = deConstruct(key, response);
            contentResolver.bulkInsert(CacheUri.SERVICE_ALLIANCE_EXT_CACHE, contentValuesArray);
        }
    }

    public static GetLatestServiceStateResponse get(Context context, String key) {
        ContentResolver contentResolver = context.getContentResolver();
        String where = KEY_API_KEY + " = ?";
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheUri.SERVICE_ALLIANCE_EXT_CACHE, PROJECTION, where, new String[]{String.valueOf(key)}, null);
            // A null cursor or no row means nothing is cached, so null is returned; the finally
            // block still closes the cursor.
            if (cursor == null || !cursor.moveToNext()) {
                return null;
            } else {
                return generate(cursor);
            }
        } finally {
            Utils.close(cursor);
        }

    }

}
