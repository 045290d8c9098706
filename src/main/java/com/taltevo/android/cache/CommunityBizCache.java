/*
 * Caches a single CommunityBizDTO per api key in a content-provider table as JSON.
 * deleteOldThenInsertNew sends the new row through the provider's function_cache call, or deletes
 * the table's rows when there is no item. get reads the first row for the key back through build.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.CommunityBizDTO;

public class CommunityBizCache {

    public static final String TABLE_NAME = "table_community_biz";

    public static final String KEY_MAIN_ID = "_id"; // sql 主键 自增量
    public static final String KEY_API_KEY = "api_key"; // api_key
    public static final String KEY_JSON = "json";  // json

    /**
     * These positions follow PROJECTION; build reads _JSON at 2.
     */
    public static final int _MAIN_ID = 0;
    public static final int _API_KEY = 1;
    public static final int _JSON = 2;

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON,
    };

    public static String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
            + "(_id integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + "login_account" + " bigint, "
            + "table_version" + " integer); ";


    /**
     * from cursor to object.
     */
    public static CommunityBizDTO build(Cursor cursor){
        // Returns null for a null cursor or when parsing throws, so callers must handle a missing
        // DTO.
        try{
            if(cursor != null){
                return GsonHelper.fromJson(cursor.getString(_JSON), CommunityBizDTO.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * object to contentValues.
     */
    public static ContentValues deConstructor(String apiKey, CommunityBizDTO item){
        ContentValues cv = new ContentValues();
        // A null item yields empty ContentValues with no api key or JSON.
        if(item != null){
            cv.put(KEY_API_KEY, apiKey);
            cv.put(KEY_JSON, GsonHelper.toJson(item));
        }
        return cv;
    }

    /**
     * update item
     */
    public static void deleteOldThenInsertNew(Context context, String apiKey, CommunityBizDTO item){
        ContentResolver cr = context.getContentResolver();
        // With no item the selection is null, so rows for every api key are deleted, not just this
        // one.
        if(item == null){
            cr.delete(CacheProvider.CacheUri.COMMUNITY_BIZ, null, null);
        } else{
            ContentValues[] values =new ContentValues[1];
            values[0] = deConstructor(apiKey, item);
            String keySelection = KEY_API_KEY + " = ?";
            // The key selection and the one-row array are packed together for the provider's
            // function_cache method.
            Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.COMMUNITY_BIZ, keySelection, new String[]{String.valueOf(apiKey)}, values);
            cr.call(CacheProvider.CacheUri.COMMUNITY_BIZ, "function_cache", null, bundle);
        }
    }

    public static CommunityBizDTO get(Context context, String apiKey){
        CommunityBizDTO item = null;
        if(context != null){
            ContentResolver cr = context.getContentResolver();
            String selection = KEY_API_KEY + " = ?";
            Cursor cursor = null;
            try {
                cursor = cr.query(CacheProvider.CacheUri.COMMUNITY_BIZ, PROJECTION, selection, new String[]{String.valueOf(apiKey)}, null);
                // Only the first row for the key is read; a null context, no row or a failed parse
                // all give null.
                if(cursor != null && cursor.moveToFirst()){
                    item = build(cursor);
                }
            } finally {
                Utils.close(cursor);
            }
        }
        return item;
    }
}
