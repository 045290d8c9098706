/*
 * Stores the activity category list for an api key as a single row holding the whole list
 * serialized to JSON. update deletes the key's rows before inserting one new row, so this path
 * leaves one row per key. get reads the first matching row back through generate, which turns
 * missing or unparseable JSON into an empty list.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ActivityCategoryCache {

    public static final String TABLE_NAME = "table_activity_category";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    public static final String[] PROJECTION = {KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON};

    static final private int _API_KEY = 1;
    static final private int _JSON = 2;

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * The entire list is serialized into one JSON value rather than one row per category.
     */
    public static ContentValues deContruct(final String apiKey, List<ActivityCategoryDTO> list) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(list));

        return values;
    }

    /**
     * A null context does nothing. The delete must run before the insert; in the reverse order,
     * the new row would be deleted as well.
     */
    public synchronized static void update(Context applicationContext, final String apiKey, List<ActivityCategoryDTO> list) {
        if (null == applicationContext) {
            return;
        }
        ContentResolver contentResolver = applicationContext.getContentResolver();
        //先删除
        String selection = KEY_API_KEY + " = '" + apiKey + "'";
        contentResolver.delete(CacheProvider.CacheUri.ACTIVITY_CATEGORY_CACHE, selection, null);

        //保存新的
        ContentValues[] values = new ContentValues[]{deContruct(apiKey, list)};
        contentResolver.bulkInsert(CacheProvider.CacheUri.ACTIVITY_CATEGORY_CACHE, values);
    }

    /**
     * moveToNext on a fresh cursor moves to the first row, so only that row is decoded. An empty
     * list comes back when there is no row or the cursor is null.
     */
    public static List<ActivityCategoryDTO> get(Context applicationContext, final String apiKey) {
        List<ActivityCategoryDTO> list = new ArrayList<>();

        ContentResolver contentResolver = applicationContext.getContentResolver();

        Cursor cursor = null;
        String selection = KEY_API_KEY + " = '" + apiKey + "'";

        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.ACTIVITY_CATEGORY_CACHE, PROJECTION, selection, null, null);
            if (null != cursor && cursor.moveToNext()) {
                list = generate(cursor);
            }
        } finally {
            Utils.close(cursor);
        }

        return list;
    }

    /**
     * The cursor must be positioned on a row with json at index 2. A null column or a
     * JsonSyntaxException leaves the empty list in place; the exception is only printed.
     */
    public static List<ActivityCategoryDTO> generate(Cursor cursor) {
        List<ActivityCategoryDTO> vItemDTOs = new ArrayList<>();
        Gson gson = GsonHelper.newGson();
        String json = cursor.getString(_JSON);
        if (null != json) {
            try {
                vItemDTOs = gson.fromJson(cursor.getString(_JSON), new TypeToken<List<ActivityCategoryDTO>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return vItemDTOs;
    }
}
