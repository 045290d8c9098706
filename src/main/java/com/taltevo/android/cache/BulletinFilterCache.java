/*
 * Caches the filter items of a launchpad filter view per api key, one row per FilterItem holding
 * its id, its name and its data object as JSON. updateAll writes an account's full item list. get
 * rebuilds the items with build, which parses each JSON value back into a class the caller gives.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.launchpad.view.FilterView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.List;

public class BulletinFilterCache {
    private static final String TAG = BannerCache.class.getName();
    /**
     * Every query, delete and provider call in this class uses this one URI.
     */
    private static final Uri mUri = CacheProvider.CacheUri.CONTENT_BULLETIN_FILTER_CACHE;

    public static final String TABLE_NAME = "table_bulletin_filter_cache";
    private static final String KEY_MAIN_ID = "_id";    // sql 主键 自增量
    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_JSON = "json";

    /**
     * These positions follow PROJECTION: build reads _ID at 2, _NAME at 3 and _JSON at 4.
     */
    private static final int _MAIN_ID = 0;
    private static final int _API_KEY = 1;
    private static final int _ID = 2;
    private static final int _NAME = 3;
    private static final int _JSON = 4;

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_ID,
            KEY_NAME,
            KEY_JSON,
    };

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + " (" + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_ID + " bigint, "
            + KEY_NAME + " text, "
            + KEY_JSON + " text, "
            + "login_account" + " bigint, " + "table_version" + " integer);";

    /**
     * The JSON column holds the item's attached document, parsed back here as clz.
     */
    private static FilterView.FilterItem build(Cursor cursor, Class<?> clz) {
        Object attachDoc = GsonHelper.fromJson(cursor.getString(_JSON), clz);
        FilterView.FilterItem item = new FilterView.FilterItem(cursor.getString(_NAME), cursor.getInt(_ID), attachDoc);
        return item;
    }

    private static ContentValues toContentValues(String apiKey, FilterView.FilterItem item) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_API_KEY, apiKey);
        cv.put(KEY_ID, item.id);
        cv.put(KEY_NAME, item.name);
        // Only item.data is serialized; id and name go into their own columns.
        cv.put(KEY_JSON, GsonHelper.toJson(item.data));
        return cv;
    }

    /**
     * clz must be the type that was stored as data, since every row's JSON is parsed as that
     * class.
     */
    public static List<FilterView.FilterItem> get(Context cxt, String apiKey, Class<?> clz) {
        ContentResolver cr = cxt.getContentResolver();
        String keySelection = KEY_API_KEY + " = ?";
        List<FilterView.FilterItem> filterItems = new ArrayList<>();
        Cursor cursor = null;
        try{
            cursor =  cr.query(mUri, PROJECTION, keySelection, new String[]{String.valueOf(apiKey)}, null);
            if(cursor != null){
                while (cursor.moveToNext()){
                    filterItems.add(build(cursor, clz));
                }
            }
        }finally {
            Utils.close(cursor);
        }
        return filterItems;
    }

    public static void updateAll(Context context, String apiKey, List<FilterView.FilterItem> items) {
        ContentResolver cr = context.getContentResolver();
        String keySelection = KEY_API_KEY + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(apiKey)};
        // A null or empty list clears the account's items; otherwise the selection and the new
        // rows go to the provider's function_cache method in one call.
        if(items == null || items.size() == 0) {
            cr.delete(mUri, keySelection, selectionArgs);
        } else {
            ContentValues[] values = new ContentValues[items.size()];
            int index = 0;
            for(FilterView.FilterItem item : items) {
                values[index++] = toContentValues(apiKey, item);
            }
            Bundle bundle = CacheUtil.toBundle(mUri, keySelection, selectionArgs, values);
            cr.call(mUri, "function_cache", null, bundle);
        }
    }
}
