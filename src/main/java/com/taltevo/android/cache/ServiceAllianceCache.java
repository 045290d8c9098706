/*
 * Caches a list of ServiceAllianceDTO per api key as a single JSON text row behind
 * CacheUri.SERVICE_ALLIANCE_CACHE. update serializes the list with deConstruct, deletes any rows
 * with the same api_key, and bulk-inserts one new row. get queries by api_key and hands the first
 * matching row to generate, which parses the json column back into a list. All reads and writes go
 * through the ContentResolver, never the table directly.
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
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Blob字段直接调用new String(xxxx)转换String
 */
public class ServiceAllianceCache {

    private static final String TAG = ServiceAllianceCache.class.getSimpleName();

    public static final String TABLE_NAME = "table_service_alliance";

    public static final String KEY_MAIN_ID = BaseColumns._ID;
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    private static final int _API_KEY = 1;
    /**
     * Column positions follow PROJECTION's order (_id 0, api_key 1, json 2). Reordering PROJECTION
     * without changing these makes generate read the wrong column.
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
     * Expects the cursor to be already positioned on a row. The json column is read as bytes,
     * decoded with the platform default charset and trimmed before parsing. A null column or a
     * JsonSyntaxException leaves the empty list in place, so the caller never sees the exception.
     */
    public static List<ServiceAllianceDTO> generate(Cursor cursor) {
        List<ServiceAllianceDTO> serviceAllianceDTOList = new ArrayList<>();
        Gson gson = GsonHelper.newGson();
        if (cursor.getBlob(_JSON) != null) {
            try {
                serviceAllianceDTOList = gson.fromJson(new String(cursor.getBlob(_JSON)).trim(), new TypeToken<List<ServiceAllianceDTO>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return serviceAllianceDTOList;
    }

    public static ContentValues deConstruct(String key, List<ServiceAllianceDTO> serviceAllianceDTOList) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_API_KEY, key);
        contentValues.put(KEY_JSON, GsonHelper.toJson(serviceAllianceDTOList));
        return contentValues;
    }


    /**
     * Synchronized on the class so two updates from this process can't interleave their delete and
     * insert. The key is bound through String.valueOf, so a null key is compared as the text
     * "null".
     */
    public static synchronized void update(Context context, String key, List<ServiceAllianceDTO> serviceAllianceDTOList) {
        ContentResolver contentResolver = context.getContentResolver();
        String where = KEY_API_KEY + " = ?";
        //delete old data
        contentResolver.delete(CacheUri.SERVICE_ALLIANCE_CACHE, where, new String[]{String.valueOf(key)});

        //insert new data
        ContentValues[] contentValuesArray = new ContentValues[1];
        // Only one row is inserted after the delete, so this method leaves at most one row per
        // api_key.
        contentValuesArray[0] = deConstruct(key,serviceAllianceDTOList);
        contentResolver.bulkInsert(CacheUri.SERVICE_ALLIANCE_CACHE, contentValuesArray);
    }

    /**
     * Returns an empty list when the query gives no cursor or no row. Only the first matching row
     * is read.
     */
    public static List<ServiceAllianceDTO> get(Context context, String key) {
        ContentResolver contentResolver = context.getContentResolver();
        List<ServiceAllianceDTO> serviceAllianceDTOList = new ArrayList<>();

        String where = KEY_API_KEY + " = ?";

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheUri.SERVICE_ALLIANCE_CACHE, PROJECTION, where, new String[]{String.valueOf(key)}, null);
            if (cursor != null && cursor.moveToNext())
                serviceAllianceDTOList = generate(cursor);
            return serviceAllianceDTOList;
        } finally {
            // Runs in finally, so the cursor is closed both on return and when the query or
            // parsing throws.
            Utils.close(cursor);
        }

    }

}
