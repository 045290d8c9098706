/*
 * Caches launchpad app entries in a content-provider table, one row per AppDTO, grouped under a
 * caller-chosen cache key. Writes go through update: it either deletes the key's rows, or turns
 * the list into ContentValues with deConstruct and passes them to the provider's "function_cache"
 * call in a Bundle. Reads query by cache key with PROJECTION and map each row back, either to a
 * LaunchPadApp via build or to the stored JSON AppDTO via buildAppDTO. Every read goes by column
 * position, so the index constants must stay aligned with PROJECTION.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpadbase.AppDTO;

import java.util.ArrayList;
import java.util.List;

public class LaunchPadAppsCache {

    public static final String TABLE_NAME = "table_launchpad_apps";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_CACHE_KEY = "cache_key";
    public static final String KEY_ITEM_ID = "item_id";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_ICON_URL = "icon_url";
    public static final String KEY_CLIENT_HANDLER_TYPE = "client_handler_type";
    public static final String KEY_MODULE_ID = "module_id";
    public static final String KEY_ROUTER = "router";
    public static final String KEY_JSON = "json";

    /**
     * The table also gets login_account and table_version columns, but neither is in PROJECTION
     * and no method of this class writes them.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_CACHE_KEY + " text, "
            + KEY_ITEM_ID + " bigint, "
            + KEY_APP_ID + " bigint, "
            + KEY_NAME + " text, "
            + KEY_ICON_URL + " text, "
            + KEY_CLIENT_HANDLER_TYPE + " int, "
            + KEY_MODULE_ID + " bigint, "
            + KEY_ROUTER + " text, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer" + ");";

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID, KEY_CACHE_KEY, KEY_ITEM_ID, KEY_APP_ID, KEY_NAME, KEY_ICON_URL, KEY_CLIENT_HANDLER_TYPE, KEY_MODULE_ID, KEY_ROUTER, KEY_JSON};

    /**
     * Positions into PROJECTION; build and buildAppDTO read only by these indexes, so reordering
     * PROJECTION without them mixes up fields.
     */
    private static final int _MAIN_ID = 0;
    private static final int _CACHE_KEY = 1;
    private static final int _ITEM_ID = 2;
    private static final int _APP_ID = 3;
    private static final int _NAME = 4;
    private static final int _ICON_URL = 5;
    private static final int _CLIENT_HANDLER_TYPE = 6;
    private static final int _MODULE_ID = 7;
    private static final int _ROUTER = 8;
    private static final int _JSON = 9;
    private static final String TAG = LaunchPadAppsCache.class.getName();

    /**
     * Expects a cursor on a row from a PROJECTION query; a null cursor yields an empty
     * LaunchPadApp rather than null. The typed columns fill the flat fields, and the full DTO is
     * rebuilt from the JSON column.
     */
    public static LaunchPadApp build(Cursor cursor) {
        LaunchPadApp launchPadApp = new LaunchPadApp();
        if (null != cursor) {
            launchPadApp.setItemId(cursor.getLong(_ITEM_ID));
            launchPadApp.setAppId(cursor.getLong(_APP_ID));
            launchPadApp.setName(cursor.getString(_NAME));
            launchPadApp.setIconUrl(cursor.getString(_ICON_URL));
            // The column is an int, narrowed back to byte for the setter.
            launchPadApp.setClientHandlerType((byte)cursor.getInt(_CLIENT_HANDLER_TYPE));
            launchPadApp.setModuleId(cursor.getLong(_MODULE_ID));
            launchPadApp.setRouter(cursor.getString(_ROUTER));
            launchPadApp.setAppDTO(buildAppDTO(cursor));
        }

        return launchPadApp;
    }

    /**
     * Any exception while parsing is printed and swallowed, so a bad JSON value gives null instead
     * of failing the whole read.
     */
    public static AppDTO buildAppDTO(Cursor cursor) {
        AppDTO appDTO = null;
        try {
            appDTO = GsonHelper.fromJson(cursor.getString(_JSON), AppDTO.class);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return appDTO;
    }

    /**
     * Returns null, not an empty array, for a null or empty list; otherwise one ContentValues per
     * DTO, in list order.
     */
    public static ContentValues[] deConstruct(final String cacheKey, final List<AppDTO> dtos) {
        ContentValues contentValues[] = null;

        if (null == dtos || 0 == dtos.size()) {
            return contentValues;
        }

        contentValues = new ContentValues[dtos.size()];

        int index = 0;
        for(AppDTO dto : dtos) {
            ContentValues contentValue = new ContentValues();

            // Nullable numeric fields are left out rather than put as null, so on insert those
            // columns stay NULL.
            if (null != dto.getItemId()) {
                contentValue.put(KEY_ITEM_ID, dto.getItemId());
            }

            if (null != dto.getAppId()) {
                contentValue.put(KEY_APP_ID, dto.getAppId());
            }

            contentValue.put(KEY_CACHE_KEY, cacheKey);
            contentValue.put(KEY_NAME, dto.getName());
            contentValue.put(KEY_ICON_URL, dto.getIconUrl());

            if (null != dto.getClientHandlerType()) {
                contentValue.put(KEY_CLIENT_HANDLER_TYPE, dto.getClientHandlerType());
            }

            if (null != dto.getModuleId()) {
                contentValue.put(KEY_MODULE_ID, dto.getModuleId());
            }

            contentValue.put(KEY_ROUTER, dto.getRouter());
            // The whole DTO is kept as JSON so buildAppDTO can restore fields that have no column
            // of their own.
            contentValue.put(KEY_JSON, GsonHelper.toJson(dto));

            contentValues[index] = contentValue;
            index++;
        }

        return contentValues;
    }

    /**
     * Synchronized on the class so that, within this process, two writers do not interleave their
     * requests.
     */
    public static synchronized void update(final Context context, final String cacheKey, final List<AppDTO> dtos) {
        if (null == context) {
            return;
        }

        ContentResolver contentResolver = context.getContentResolver();
        // A null or empty list means the key has no apps: its rows are deleted and nothing is
        // written.
        if (null == dtos || 0 == dtos.size()) {
            String selections = "cache_key = ?";
            // String.valueOf turns a null key into the text "null", so a null key matches rows
            // stored under that literal.
            String[] selectionArgs = new String[] {String.valueOf(cacheKey)};
            contentResolver.delete(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, selections, selectionArgs);
            return;
        }

        // This selection is embedded as a literal because the Bundle carries no selection
        // arguments; sqlEscapeString quotes the key and doubles inner quotes, so a'b becomes
        // 'a''b'.
        String selections = "cache_key = " + DatabaseUtils.sqlEscapeString(String.valueOf(cacheKey));

        ContentValues[] values = deConstruct(cacheKey, dtos);
        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, selections, null, values);
        // Rows and selection reach the provider in one call; what "function_cache" does with them
        // is up to the provider.
        contentResolver.call(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, "function_cache", null, bundle);
    }

    /**
     * Returns null only when context is null; otherwise a list, empty if the key has no rows, in
     * the order the provider returns them.
     */
    public static List<LaunchPadApp> get(final Context context, final String cacheKey) {
        List<LaunchPadApp> launchPadAppList = null;

        if (null == context) {
            return launchPadAppList;
        }

        ContentResolver contentResolver = context.getContentResolver();
        String selections = "cache_key = ?";
        String[] selectionArgs = new String[] {String.valueOf(cacheKey)};
        launchPadAppList = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, PROJECTION, selections, selectionArgs, null);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    launchPadAppList.add(build(cursor));
                }while(cursor.moveToNext());
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return launchPadAppList;
    }

    /**
     *
     * @param ignoreHiddenModule true 屏蔽隐藏模块； false 不屏蔽隐藏模块
     */
    public static List<AppDTO> getAppList(final Context context, final String cacheKey, boolean ignoreHiddenModule) {
        // Unlike get, a null context yields an empty list here. Entries can be null where a row's
        // JSON fails to parse.
        List<AppDTO> appDTOList = new ArrayList<>();

        if (null == context) {
            return appDTOList;
        }

        ContentResolver contentResolver = context.getContentResolver();
        String selections = "cache_key = ?";
        String[] selectionArgs = new String[] {String.valueOf(cacheKey)};
        // Drops rows whose module_id is exactly -10000. The IS NULL branch is needed because in
        // SQL a NULL module_id makes "<> -10000" evaluate to NULL, which would also drop rows that
        // have no module id.
        if (ignoreHiddenModule) {
            selections += " AND (" + KEY_MODULE_ID + " IS NULL OR " + KEY_MODULE_ID + " <> -10000)";
        }

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, PROJECTION, selections, selectionArgs, null);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    AppDTO dto = buildAppDTO(cursor);
                    appDTOList.add(dto);
                }while(cursor.moveToNext());
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return appDTOList;
    }

    /**
     * 缓存中所有应用的图标地址，不重复；context 为空时返回 null。
     */
    public static List<String> getAllIcon(final Context context) {
        if (null == context) {
            return null;
        }

        // Reads the icon column of every row, across all cache keys.
        List<String> icons = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.LAUNCHPAD_APPS_CACHE, new String[] {KEY_ICON_URL}, null, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    String icon = cursor.getString(0);
                    // contains keeps first-seen order while skipping repeats; null icons are
                    // skipped.
                    if (null != icon && !icons.contains(icon)) {
                        icons.add(icon);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return icons;
    }
}
