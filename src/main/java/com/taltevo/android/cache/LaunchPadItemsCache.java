/*
 * Caches launchpad item lists as one row per scene token, path and instance config, storing the
 * whole list as JSON bytes in the json column. update converts the list with deConstruct, then
 * looks for a matching row and either updates it or inserts a new one. get reads the first
 * matching row back through build, which decodes the JSON and sorts it by default order.
 * deConstruct encodes and build decodes with the platform default charset, so the two must stay
 * paired.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LaunchPadItemsCache {

    public static final String TABLE_NAME = "table_launchpad_items";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_CACHE_KEY = "cache_key";
    public static final String KEY_SCENE_TOKEN = "scene_token";
    public static final String KEY_PATH = "path";
    public static final String KEY_INSTANCE_CONFIG = "instance_config";
    public static final String KEY_JSON = "json";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_CACHE_KEY + " text, "
            + KEY_SCENE_TOKEN + " text, "
            + KEY_PATH + " text, "
            + KEY_INSTANCE_CONFIG + " text, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer" + ");";

    /**
     * The index constants below follow this order; build reads the JSON at position 5.
     */
    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID, KEY_CACHE_KEY, KEY_SCENE_TOKEN, KEY_PATH, KEY_INSTANCE_CONFIG, KEY_JSON};

    private static final int _MAIN_ID = 0;
    private static final int _CACHE_KEY = 1;
    private static final int _SCENE_TOKEN = 2;
    private static final int _PATH = 3;
    private static final int _INSTANCE_CONFIG = 4;
    private static final int _JSON = 5;
    private static final String TAG = LaunchPadItemsCache.class.getName();

    /**
     * The cursor must be non-null and on a row. A JsonSyntaxException leaves the empty list; if
     * Gson yields null, null is returned, since sortLaunchPadItems ignores null.
     */
    public static List<LaunchPadItemDTO> build(Cursor cursor) {
        Gson gson = GsonHelper.newGson();
        List<LaunchPadItemDTO> dtos = new ArrayList<>();
        if (cursor.getBlob(_JSON) != null) {
            try {
                dtos = gson.fromJson(new String(cursor.getBlob(5)), new TypeToken<List<LaunchPadItemDTO>>(){}.getType());
            }catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        sortLaunchPadItems(dtos);

        return dtos;
    }

    /**
     * Returns null for a null or empty list, or when the first element is null. The stored path is
     * the first item's location, not an argument, and cache_key is not set.
     */
    public static ContentValues deConstruct(final String sceneToken, final String instanceConfig, final List<LaunchPadItemDTO> dtos) {
        Gson gson = GsonHelper.newGson();
        ContentValues contentValues = new ContentValues();
        if (null == dtos || 0 == dtos.size() || null == dtos.get(0)) {
            return null;
        }

        LaunchPadItemDTO launchPadItemDTO = dtos.get(0);
        contentValues.put(KEY_SCENE_TOKEN, sceneToken);
        contentValues.put(KEY_PATH, launchPadItemDTO.getItemLocation());
        contentValues.put(KEY_INSTANCE_CONFIG, instanceConfig);

        // Stored as bytes, which build reads back with getBlob.
        contentValues.put(KEY_JSON, gson.toJson(dtos).getBytes());

        return contentValues;
    }

    /**
     * Does nothing for a null context or list. Synchronized so that, within this process, the
     * existence check and the following write are not interleaved with another update.
     */
    public static synchronized void update(final Context context, final String sceneToken,
                                           final String path, final String instanceConfig, final List<LaunchPadItemDTO> dtos) {
        if (null == context || null == dtos) {
            return;
        }

        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = deConstruct(sceneToken, instanceConfig, dtos);
        // The lookup uses the path argument, while the written row carries the first item's
        // location, so the row is found again only when the two agree.
        String selections = "scene_token = ? " +
                "AND path = ? " +
                "AND instance_config = ?";
        String[] selectionArgs = new String[] {
                String.valueOf(sceneToken), String.valueOf(path), String.valueOf(instanceConfig)};

        if (null == contentValues) {
            return;
        }

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, PROJECTION, selections, selectionArgs, null);
            if (null != cursor && cursor.getCount() > 0 ) {
                contentResolver.update(CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, contentValues, selections, selectionArgs);
            } else {
                contentResolver.insert(CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * context must be non-null. Only the first matching row is decoded; with no match the result
     * is an empty list.
     */
    public static List<LaunchPadItemDTO> get(final Context context, final String sceneToken,
                                             final String path, final String instanceConfig) {
        List<LaunchPadItemDTO> dtos = new ArrayList<>();

        ContentResolver contentResolver = context.getContentResolver();
        String selections = "scene_token = ? " +
                "AND path = ? " +
                "AND instance_config = ?";
        String[] selectionArgs = new String[] {
                String.valueOf(sceneToken), String.valueOf(path), String.valueOf(instanceConfig)};

        Cursor cursor = null;

        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, PROJECTION, selections, selectionArgs, null);

            if (null != cursor && cursor.moveToNext()) {
                dtos = build(cursor);
            }

        } finally {
            Utils.close(cursor);
        }

        return dtos;
    }

    /**
     * Sorts in place by ascending default order, with null items and null orders counted as 0.
     * Example: orders 3, null, 1 become null (0), 1, 3. Collections.sort is stable, so equal
     * orders keep their stored sequence.
     */
    public static void sortLaunchPadItems(List<LaunchPadItemDTO> dtos){
        if(dtos == null || dtos.size() == 0){
            return;
        }
        Collections.sort(dtos, new Comparator<LaunchPadItemDTO>() {
            @Override
            public int compare(LaunchPadItemDTO o1, LaunchPadItemDTO o2) {
                int order1 = o1 != null && o1.getDefaultOrder() != null ? o1.getDefaultOrder() : 0;
                int order2 = o2 != null && o2.getDefaultOrder() != null ? o2.getDefaultOrder() : 0;
                return order1 - order2;
            }
        });
    }
}
