/*
 * Keeps one cached LaunchPadMoreAction per apiKey in a content-provider table, stored as one Gson
 * JSON string in the json column next to its api_key. update looks for an existing row with that
 * apiKey, then updates it or inserts a new one. get reads the first matching row back through
 * build. Both go through the LAUNCHPAD_MORE_ACTION provider URI, and no method here writes the
 * login_account or table_version columns declared in SQL_CREATE_TABLE.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

public class LaunchPadMoreActionCache {
    public final static String TABLE_NAME = "table_launchpad_more_action";

    public final static String KEY_MAIN_ID = BaseColumns._ID;
    public final static String KEY_API_KEY = "api_key";
    public final static String KEY_JSON = "json";
    /**
     * Column positions within PROJECTION. build reads json by position 2, so these must stay in
     * step with the PROJECTION order.
     */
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


    public static LaunchPadMoreAction build(Cursor cursor) {
        LaunchPadMoreAction dto = null;
        try {
            // Expects the cursor to be on a row queried with PROJECTION. A JSON parse failure or
            // bad column is caught and printed and dto stays null, so callers get null rather than
            // an exception.
            dto = GsonHelper.fromJson(cursor.getString(_JSON), LaunchPadMoreAction.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dto;
    }

    private static ContentValues deConstructor(String apiKey, LaunchPadMoreAction launchPadMoreAction){
        ContentValues values = new ContentValues();
        // For a null action the values stay empty, so update or insert then runs with no columns
        // set.
        if(launchPadMoreAction!=null){
            values.put(KEY_API_KEY, apiKey);
            values.put(KEY_JSON, GsonHelper.toJson(launchPadMoreAction));
        }
        return values;
    }


    public static void update(Context context, String apiKey, LaunchPadMoreAction launchPadMoreAction) {
        if (context != null && !Utils.isNullString(apiKey)) {
            ContentResolver contentResolver = context.getContentResolver();
            String selection = KEY_API_KEY + " = ?";
            String[] selectionArgs = new String[]{apiKey};

            Cursor requestCursor = null;
            try {
                requestCursor = contentResolver.query(CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION, PROJECTION, selection, selectionArgs, null);
                // Check-then-write in two separate provider calls: a count above zero means rows
                // with this apiKey exist, and all of them are overwritten; otherwise a fresh row
                // is inserted.
                if (requestCursor != null && requestCursor.getCount() > 0) {
                    contentResolver.update(CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION, deConstructor(apiKey, launchPadMoreAction), selection, selectionArgs);
                }else {
                    contentResolver.insert(CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION, deConstructor(apiKey,launchPadMoreAction));
                }
            }finally {
                if(requestCursor!=null) {
                    requestCursor.close();
                }
            }

        }
    }

    public static LaunchPadMoreAction get(Context context, String apiKey){
        LaunchPadMoreAction dto = null;
        if (context != null && !Utils.isNullString(apiKey)) {
            ContentResolver contentResolver = context.getContentResolver();
            String selection = KEY_API_KEY + " = ?";
            Cursor requestCursor = null;
            try {
                requestCursor = contentResolver.query(CacheProvider.CacheUri.LAUNCHPAD_MORE_ACTION, PROJECTION, selection, new String[]{apiKey}, null);
                // Only the first matching row is read, and any others sharing the apiKey are
                // ignored. With no row, a null context or an apiKey rejected by
                // Utils.isNullString, get returns null.
                if (requestCursor != null && requestCursor.moveToFirst()) {
                    dto = build(requestCursor);
                }
            } finally {
                if (requestCursor != null) {
                    requestCursor.close();
                }
            }
        }
        return dto;
    }



}
