/*
 * Caches a list of OPPushCard objects per apiKey, one row per card, with each card serialized to
 * JSON. insert deletes every row for the apiKey when the list is null or empty. Otherwise it packs
 * one ContentValues per card, together with a selection for that apiKey, into a Bundle and sends
 * it through the provider's "function_cache" call. get reads all rows for the apiKey back in
 * cursor order.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.provider.BaseColumns;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.OPPushCard;

import java.util.ArrayList;
import java.util.List;

public class LaunchPadOPPushCache {
    public final static String TABLE_NAME = "table_launchpad_oppush";

    public final static String KEY_MAIN_ID = BaseColumns._ID;
    public final static String KEY_API_KEY = "api_key";
    public final static String KEY_JSON = "json";
    public final static int _MAIN_ID = 0;
    public final static int _API_KEY = 1;
    public final static int _JSON = 2;

    public final static String[] PROJECTION = new String[]{KEY_MAIN_ID, KEY_API_KEY, KEY_JSON};
    public static String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + "("+
            KEY_MAIN_ID +" integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
			+ KEY_JSON+ " text, "
			+ "login_account bigint, "
            + "table_version integer); ";

    public static OPPushCard build(Cursor cursor) {
        OPPushCard dto = null;
        try {
            dto = GsonHelper.fromJson(cursor.getString(_JSON), OPPushCard.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dto;
    }

    public static ContentValues deConstructor(String apiKey, OPPushCard item){
        ContentValues values = new ContentValues();
        // A null card yields empty values, so its row would carry neither api_key nor json.
        if(item!=null){
            values.put(KEY_API_KEY, apiKey);
            values.put(KEY_JSON, GsonHelper.toJson(item));
        }
        return values;
    }

    public static void insert( Context context, String apiKey, List<OPPushCard> list) {
        ContentResolver resolver = context.getContentResolver();
        // The selection is a literal SQL string because the Bundle carries no selection arguments.
        // sqlEscapeString quotes the key, so o'k becomes 'o''k', and a null apiKey becomes the
        // text "null" through String.valueOf.
        String selection = KEY_API_KEY + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(apiKey));


        // This branch names the same rows as selection does, but through a bound argument.
        if(list==null||list.size()==0){

            resolver.delete(CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE, KEY_API_KEY + " = ?", new String[]{String.valueOf(apiKey)});
            return;
        }
        ContentValues[] contentValuesArray = new ContentValues[list.size()];
        for (int i=0;i<list.size();i++){
            contentValuesArray[i] = deConstructor(apiKey, list.get(i));
        }
        Bundle bundle =  CacheUtil.toBundle(CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE, selection, null, contentValuesArray);

        resolver.call(CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE, "function_cache", null, bundle);
    }

    public static List<OPPushCard> get( Context context, String apiKey){
        List<OPPushCard> list = new ArrayList<OPPushCard>();
        ContentResolver resolver = context.getContentResolver();
        OPPushCard item;
        String selection = KEY_API_KEY + " = ?";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CacheProvider.CacheUri.LAUNCHPAD_OPPUSH_CACHE, PROJECTION, selection, new String[]{String.valueOf(apiKey)}, null);
            while (cursor!=null&&cursor.moveToNext()){
                // build returns null for unparsable JSON and that null is still added, so the
                // returned list can hold null entries.
                item = build(cursor);
                list.add(item);
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }



}
