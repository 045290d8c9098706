/*
 * Keeps a list of BulletinsCard per cache key as JSON bytes in one provider row under
 * CacheUri.STANDARD_BULLETINS_CACHE. update turns the list into ContentValues with deConstruct,
 * checks whether a row for the key already exists, and either inserts or updates it. get looks up
 * the key and decodes the first row with build. A null, empty, or null-headed list is never
 * written, so it cannot wipe an earlier cached list.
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
import com.taltevo.rest.launchpadbase.BulletinsCard;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StandardBulletinCache {
    private static final String TAG = StandardBannerCache.class.getName();

    public static final String TABLE_NAME = "table_standard_bulletins";

    private static final String KEY_MAIN_ID = BaseColumns._ID;
    private static final String KEY_CACHE_KEY = "cache_key";
    private static final String KEY_JSON = "json";

    private static final int _MAIN_ID = 0;
    private static final int _CACHE_KEY = 1;
    /**
     * Column positions in PROJECTION (_id 0, cache_key 1, json 2); build depends on json staying
     * at index 2.
     */
    private static final int _JSON = 2;

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_CACHE_KEY + " text, "
            + KEY_JSON + " text, "
            + "login_account" + " bigint, "
            + "table_version" + " integer);";

    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_CACHE_KEY,
            KEY_JSON
    };


    /**
     * Caller must have moved the cursor onto a row. The bytes of the json column are decoded with
     * the default charset and parsed as a list. A null column or a JsonSyntaxException returns an
     * empty list rather than propagating.
     */
    public static List<BulletinsCard> build(Cursor cursor) {
        List<BulletinsCard> bulletinsCards = new ArrayList<>();
        Gson gson = GsonHelper.newGson();
        if (cursor.getBlob(_JSON) != null) {
            try {
                bulletinsCards = gson.fromJson(new String(cursor.getBlob(_JSON)), new TypeToken<List<BulletinsCard>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return bulletinsCards;
    }

    /**
     * Returns null when the list is null, empty, or starts with a null element; [null, x] is
     * refused even though x is present. Otherwise it stores the key and the JSON as
     * default-charset bytes, the form build reads back.
     */
    public static ContentValues deConstruct(String cacheKey, List<BulletinsCard> bulletinsCards) {
        Gson gson = GsonHelper.newGson();
        ContentValues contentvalues = new ContentValues();
        if (bulletinsCards == null || bulletinsCards.size() == 0 || bulletinsCards.get(0) == null) {
            contentvalues = null;
        } else {
            contentvalues.put(KEY_CACHE_KEY, cacheKey);
            contentvalues.put(KEY_JSON, gson.toJson(bulletinsCards).getBytes());
        }
        return contentvalues;
    }


    /**
     * Returns quietly on a null context, a null list, or a list that deConstruct refuses, leaving
     * the stored bulletins as they were.
     */
    public static synchronized void update(Context context, String cacheKey, List<BulletinsCard> bulletinsCards) {
        if (context == null || bulletinsCards == null) {
            return;
        }
        String where = KEY_CACHE_KEY + " = ?";
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = deConstruct(cacheKey, bulletinsCards);
        if (contentValues == null) {
            return;
        }

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheUri.STANDARD_BULLETINS_CACHE, PROJECTION, where, new String[]{String.valueOf(cacheKey)}, null);
            // No cursor or no existing row leads to an insert; otherwise all rows with this key
            // are updated in place, so repeated updates don't multiply rows.
            if (cursor == null || !cursor.moveToNext()) {
                contentResolver.insert(CacheUri.STANDARD_BULLETINS_CACHE, contentValues);
            } else {
                contentResolver.update(CacheUri.STANDARD_BULLETINS_CACHE, contentValues, where, new String[]{String.valueOf(cacheKey)});
            }
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * Yields an empty list on a miss. A null key is bound as the text "null" via String.valueOf.
     */
    public static List<BulletinsCard> get(Context context, String cacheKey) {
        ContentResolver contentResolver = context.getContentResolver();
        List<BulletinsCard> bulletinsCards = new ArrayList<>();
        String where = KEY_CACHE_KEY + " = ?";
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheUri.STANDARD_BULLETINS_CACHE, PROJECTION, where, new String[]{String.valueOf(cacheKey)}, null);
            if (cursor == null || !cursor.moveToNext()) {
                return bulletinsCards;
            }
            bulletinsCards = build(cursor);
            return bulletinsCards;
        } finally {
            // In finally, so the cursor is released on both the early return and the normal one.
            Utils.close(cursor);
        }
    }
}
