/*
 * Keeps one JSON-serialized CommunityMapInitDataDTO per API key in the table_map table. update
 * removes the rows for a key and bulk-inserts a single fresh row built by deConstruct. get queries
 * by the same key and parses the first row with generate. Both use a "?" selection argument, not a
 * value spliced into the SQL. build is a second parser that reads the json column as a string
 * through GsonHelper.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.community_map.CommunityMapInitDataDTO;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

public class CommunityMapCache {
    private static final String TAG = CommunityMapCache.class.getSimpleName();

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    /**
     * Indices into PROJECTION: api_key is entry 1 and json is entry 2, after _id.
     */
    private static final int _API_KEY = 1;
    private static final int _JSON = 2;

    public static final String TABLE_NAME = "table_map";
    public static final String[] PROJECTION = new String[]{KEY_MAIN_ID, KEY_API_KEY, KEY_JSON};
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (" + KEY_MAIN_ID + " integer primary key autoincrement, " +
            KEY_API_KEY + " text, " +
            KEY_JSON + " text, " +
            "login_account" + " bigint, " +//登录ID
            "table_version" + " integer);";//数据库版本

    /**
     * Returns null for a null cursor; otherwise parses the json column of the current row.
     */
    public static CommunityMapInitDataDTO build(Cursor cursor){
        if (cursor == null)
            return null;

        return GsonHelper.fromJson(cursor.getString(_JSON), CommunityMapInitDataDTO.class);
    }

    /**
     * Reads the json column as bytes, turns them into a String with the platform default charset,
     * trims it and parses it with a new Gson. When the column is null or the JSON is malformed
     * (the exception is printed), an empty DTO is returned, not null.
     */
    public static CommunityMapInitDataDTO generate(Cursor cursor){
        Gson gson = GsonHelper.newGson();
        CommunityMapInitDataDTO dto = new CommunityMapInitDataDTO();

        if(cursor.getBlob(_JSON) != null){
            try {
                dto = gson.fromJson(new String(cursor.getBlob(_JSON)).trim(), CommunityMapInitDataDTO.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return dto;
    }

    /**
     * Builds one row holding the key and the DTO serialized by GsonHelper; _id is left to
     * autoincrement.
     */
    public static ContentValues deConstruct(String api_key, CommunityMapInitDataDTO dto){
        ContentValues values = new ContentValues();

        values.put(KEY_API_KEY, api_key);
        values.put(KEY_JSON, GsonHelper.toJson(dto));

        return values;
    }

    /**
     * Synchronized on the class, so two calls through this method cannot interleave their delete
     * and insert for a key. A null dto returns at once and leaves any earlier cached value in
     * place.
     */
    public static synchronized void update(Context context, String api_key, CommunityMapInitDataDTO dto){
        if (null == dto)
            return;

        ContentResolver contentResolver = context.getContentResolver();
        StringBuffer stringBuffer = new StringBuffer();
        // api_key is passed as a selection argument, so quotes in it stay part of the value.
        stringBuffer.append(CommunityMapCache.KEY_API_KEY).append(" = ?");
        String where = stringBuffer.toString();
        // String.valueOf turns a null key into the text "null", so a null key matches rows stored
        // under that text.
        contentResolver.delete(CacheProvider.CacheUri.COMMUNITY_MAP_CACHE, where, new String[]{String.valueOf(api_key)});

        ContentValues[] valuesArray = new ContentValues[1];
        valuesArray[0] = deConstruct(api_key, dto);
        contentResolver.bulkInsert(CacheProvider.CacheUri.COMMUNITY_MAP_CACHE, valuesArray);
    }

    /**
     * Returns null when the query gives no cursor or no matching row; only the first matching row
     * is parsed.
     */
    public static CommunityMapInitDataDTO get(Context context, String api_key){
        CommunityMapInitDataDTO dto = null;

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(CommunityMapCache.KEY_API_KEY).append(" = ?");
        String where = stringBuffer.toString();
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.COMMUNITY_MAP_CACHE, PROJECTION, where, new String[]{String.valueOf(api_key)}, null);
            if(cursor == null)
                return dto;

            // On a new cursor, moveToNext moves onto the first row.
            if (cursor.moveToNext()) {

                dto = generate(cursor);
            }
        } finally {
            Utils.close(cursor);
        }

        return dto;
    }
}
