/*
 * Caches banner lists in a content-provider table keyed by scene token, path and group, with each
 * whole List<BannerDTO> stored as one JSON blob per key. update serializes a list with deConstruct
 * and then either updates the matching row or inserts one. get reads the first matching row and
 * turns it back into a list with build.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.banner.BannerDTO;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BannerCache {
    private static final String TAG = BannerCache.class.getName();
    public static final String TABLE_NAME    = "table_banners";
    private static final String KEY_MAIN_ID   = "_id";    // sql 主键 自增量
    private static final String KEY_SCENE_TOKEN   = "scene_token";    // scene_token
    private static final String KEY_PATH      = "path"; // path
    private static final String KEY_ITEM_GROUP  = "item_group";  // item_group
    private static final String KEY_JSON      = "json";  // json

    /**
     * These positions follow the PROJECTION order; build reads _JSON at 4, so its cursor must come
     * from a query that uses this projection.
     */
    private static final int _MAIN_ID      = 0;
    private static final int _SCENE_TOKEN  = 1;
    private static final int _PATH         = 2;
    private static final int _ITEM_GROUP   = 3;
    private static final int _JSON         = 4;

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_SCENE_TOKEN,
            KEY_PATH,
            KEY_ITEM_GROUP,
            KEY_JSON,
    };

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + " (" + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_SCENE_TOKEN + " text, "
            + KEY_PATH + " text, "
            + KEY_ITEM_GROUP + " text, "
            + KEY_JSON + " text, "
            + "login_account" + " bigint, " + "table_version" + " integer);";

    /**
     * Decodes the JSON blob with the platform default charset into a banner list; a null column or
     * malformed JSON returns the empty list created first.
     */
    public static List<BannerDTO> build(Cursor cursor) {
        Gson gson = GsonHelper.newGson();
        List<BannerDTO> bannerDTOs = new ArrayList<BannerDTO>();
        try{
            if (cursor.getBlob(_JSON) != null) {
                bannerDTOs = gson.fromJson(new String(cursor.getBlob(_JSON)), new TypeToken<List<BannerDTO>>(){}.getType());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return bannerDTOs;
    }

    /**
     * Returns null rather than empty values when the list is null, empty or starts with a null
     * element, and update takes that as a signal to write nothing. The JSON is stored as bytes,
     * matching build reading the column with getBlob.
     */
    public static ContentValues deConstruct(String sceneToken, String path, String groupName, List<BannerDTO> bannerDTOs) {
        Gson gson = GsonHelper.newGson();
        ContentValues cv = new ContentValues();
        if(bannerDTOs != null &&
            bannerDTOs.size() != 0 && bannerDTOs.get(0) != null){
            cv.put(KEY_SCENE_TOKEN, sceneToken);
            cv.put(KEY_PATH, path);
            cv.put(KEY_ITEM_GROUP, groupName);
            cv.put(KEY_JSON, gson.toJson(bannerDTOs).getBytes());
        }else {
            cv = null;
        }
        return cv;
    }

    public static synchronized void update(Context cxt, String sceneToken, String path,
                                           String groupName, List<BannerDTO> bannerDTOs){
        if(cxt == null  || bannerDTOs == null)
            return;
        String keySelection = KEY_SCENE_TOKEN + " = ? AND " +
                KEY_PATH + " = ? AND " + KEY_ITEM_GROUP + " = ?";
        // String.valueOf turns a null part into the text "null". These same strings are passed to
        // deConstruct, so the stored columns equal the selection values, and get, which converts
        // its arguments the same way, finds the row again.
        String[] selectionArgs = new String[]{String.valueOf(sceneToken), String.valueOf(path), String.valueOf(groupName)};

        ContentResolver cr = cxt.getContentResolver();
        ContentValues values = BannerCache.deConstruct(selectionArgs[0], selectionArgs[1], selectionArgs[2], bannerDTOs);
        // An empty list, or one led by null, leaves any existing row unchanged rather than
        // clearing it.
        if ( values == null)
            return;
        Cursor cursor = null;
        try {
            // The query only checks whether a row for this key exists, which chooses between
            // update and insert, so repeated calls for the same key rewrite its row rather than
            // adding another.
            cursor = cr.query(CacheProvider.CacheUri.CONTENT_BANNER, PROJECTION, keySelection, selectionArgs, null);
            if (cursor != null && cursor.moveToNext()) {
                cr.update(CacheProvider.CacheUri.CONTENT_BANNER, values, keySelection, selectionArgs);
            } else {
                cr.insert(CacheProvider.CacheUri.CONTENT_BANNER, values);
            }
        }finally {
            Utils.close(cursor);
        }
    }

    public static List<BannerDTO> get(Context cxt, String sceneToken, String path, String groupName) {
        ContentResolver cr = cxt.getContentResolver();
        String keySelection = KEY_SCENE_TOKEN + " = ? AND " +
                KEY_PATH + " = ? AND " + KEY_ITEM_GROUP + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(sceneToken), String.valueOf(path), String.valueOf(groupName)};

        List<BannerDTO> mPManages = new ArrayList<BannerDTO>();
        Cursor cursor = null;
        try {
            cursor = cr.query(CacheProvider.CacheUri.CONTENT_BANNER, PROJECTION, keySelection, selectionArgs, null);
            // Only the first matching row is read; with no row, the empty list is returned.
            if (cursor != null && cursor.moveToNext()) {
                mPManages =  BannerCache.build(cursor);
            }
        }finally {
            Utils.close(cursor);
        }
        return mPManages;
    }
}
