/*
 * Keeps a list of BannerDTO per cache key as JSON bytes in one provider row under
 * CacheUri.CONTENT_STANDARD_BANNER. update serializes the list via deConstruct, then inserts or
 * updates depending on whether a row with that key already exists. get finds the row and decodes
 * it with build. Empty input never overwrites a cached list, because deConstruct rejects it and
 * update then returns early.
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
import com.taltevo.rest.banner.BannerDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StandardBannerCache {

    private static final String TAG = StandardBannerCache.class.getName();

    public static final String TABLE_NAME = "table_standard_banners";

    private static final String KEY_MAIN_ID = BaseColumns._ID;
    private static final String KEY_CACHE_KEY = "cache_key";
    private static final String KEY_JSON = "json";

    private static final int _MAIN_ID = 0;
    private static final int _CACHE_KEY = 1;
    /**
     * Positions within PROJECTION; build reads json at index 2, so the array and these constants
     * must change together.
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
     * The cursor must already be on a row. The json column is read as bytes and decoded with the
     * default charset, without trimming. A null column or malformed JSON gives an empty list.
     */
    public static List<BannerDTO> build(Cursor cursor) {
        List<BannerDTO> bannerDTOs = new ArrayList<>();
        Gson gson = GsonHelper.newGson();
        if (cursor.getBlob(_JSON) != null) {
            try {
                bannerDTOs = gson.fromJson(new String(cursor.getBlob(_JSON)), new TypeToken<List<BannerDTO>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return bannerDTOs;
    }

    /**
     * Returns null for a null list, an empty list, or a list whose first element is null; for
     * example [null, b] is rejected while [a, null] is stored. The JSON is stored as getBytes
     * output in the default charset, which matches how build decodes it.
     */
    public static ContentValues deConstruct(String cacheKey, List<BannerDTO> bannerDTOs) {
        Gson gson = GsonHelper.newGson();
        ContentValues contentvalues = new ContentValues();
        if (bannerDTOs == null || bannerDTOs.size() == 0 || bannerDTOs.get(0) == null) {
            contentvalues = null;
        } else {
            contentvalues.put(KEY_CACHE_KEY, cacheKey);
            contentvalues.put(KEY_JSON, gson.toJson(bannerDTOs).getBytes());
        }
        return contentvalues;
    }


    /**
     * Does nothing for a null context, a null list, or a list that deConstruct rejects, so the
     * previous banners stay cached.
     */
    public static synchronized void update(Context context, String cacheKey, List<BannerDTO> bannerDTOs) {
        if (context == null || bannerDTOs == null) {
            return;
        }
        String where = KEY_CACHE_KEY + " = ?";
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = deConstruct(cacheKey, bannerDTOs);
        if (contentValues == null) {
            return;
        }

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheUri.CONTENT_STANDARD_BANNER, PROJECTION, where, new String[]{String.valueOf(cacheKey)}, null);
            // Acts as an upsert: with no existing row it inserts, otherwise it overwrites every
            // row with this key, so a key never gains a second row here.
            if (cursor == null || !cursor.moveToNext()) {
                contentResolver.insert(CacheUri.CONTENT_STANDARD_BANNER, contentValues);
            } else {
                contentResolver.update(CacheUri.CONTENT_STANDARD_BANNER, contentValues, where, new String[]{String.valueOf(cacheKey)});
            }
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * Returns an empty list when nothing is cached under the key. String.valueOf turns a null key
     * into the text "null" for the selection.
     */
    public static List<BannerDTO> get(Context context, String cacheKey) {
        ContentResolver contentResolver = context.getContentResolver();
        List<BannerDTO> bannerDTOs = new ArrayList<>();
        String where = KEY_CACHE_KEY + " = ?";
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheUri.CONTENT_STANDARD_BANNER, PROJECTION, where, new String[]{String.valueOf(cacheKey)}, null);
            if (cursor == null || !cursor.moveToNext()) {
                return bannerDTOs;
            }
            bannerDTOs = build(cursor);
            return bannerDTOs;
        } finally {
            Utils.close(cursor);
        }
    }

}
