/*
 * Caches launch pad layouts by cache key. Each row holds the layout id, version code, background
 * color, display name and the layout's item groups as JSON, stored under
 * CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT. deConstruct flattens a LaunchPadLayoutDTO by parsing
 * its nested layout JSON. update writes that row only when it is newer than the cached version and
 * reports whether callers should reload. The getters query by cache key or layout id, sorted by
 * version_code descending, and read just the first row, so the highest cached version wins when
 * several rows match.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.LayoutJsonDTO;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StandardLaunchPadLayoutCache {

    private static final String TAG = StandardLaunchPadLayoutCache.class.getName();

    public static final String TABLE_NAME = "table_standard_launchpad_layout";

    public static final String KEY_MAIN_ID = BaseColumns._ID;
    public static final String KEY_CACHE_KEY = "cache_key";
    public static final String KEY_LAYOUT_ID = "layout_id";
    public static final String KEY_VERSION_CODE = "version_code";
    public static final String KEY_GROUPS_JSON = "group_json";//由缓存的json转ItemGroupDTO
    public static final String KEY_DISPLAY_NAME = "display_name";
    public static final String KEY_BG_COLOR = "bg_color";

    private static final int _MAIN_ID = 0;
    private static final int _CACHE_KEY = 1;
    private static final int _LAYOUT_ID = 2;
    private static final int _VERSION_CODE = 3;
    private static final int _GROUPS_JSON = 4;
    private static final int _DISPLAY_NAME = 5;
    /**
     * Positions of the columns in PROJECTION; every getter that queries with PROJECTION reads by
     * these, so both must change together. getLayoutBackgroundColor uses its own one-column
     * projection and reads index 0 instead.
     */
    private static final int _BG_COLOR = 6;

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_CACHE_KEY + " text, "
            + KEY_LAYOUT_ID + " bigint, "
            + KEY_VERSION_CODE + " bigint, "
            + KEY_GROUPS_JSON + " text, "
            + KEY_DISPLAY_NAME + " text, "
            + KEY_BG_COLOR + " text, "
            + "login_account" + " bigint, "
            + "table_version" + " integer);";

    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_CACHE_KEY,
            KEY_LAYOUT_ID,
            KEY_VERSION_CODE,
            KEY_GROUPS_JSON,
            KEY_DISPLAY_NAME,
            KEY_BG_COLOR
    };


    /**
     * Reads group_json from the current row. A null cursor, a value Utils.isNullString flags, or
     * malformed JSON each give an empty list.
     */
    private static List<ItemGroupDTO> build(Cursor cursor) {
        List<ItemGroupDTO> dtos = new ArrayList<>();
        if (cursor != null) {
            String json = cursor.getString(_GROUPS_JSON);
            if (!Utils.isNullString(json)) {
                try {
                    dtos = GsonHelper.newGson().fromJson(json, new TypeToken<List<ItemGroupDTO>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        return dtos;
    }

    /**
     * Returns null when the DTO is null or its layout JSON is flagged by Utils.isNullString;
     * update then writes nothing. A null id is stored as 0. When the layout JSON parses to null,
     * only id, key, version and color are set, and display name and groups stay unset.
     */
    private static ContentValues deConstruct(String cacheKey, LaunchPadLayoutDTO layoutDTO) {
        if (layoutDTO == null) {
            return null;
        }

        ContentValues contentvalues = null;

        if (!Utils.isNullString(layoutDTO.getLayoutJson())) {
            try {
                // If this throws JsonSyntaxException, contentvalues has not been assigned yet, so
                // the method returns null.
                LayoutJsonDTO jsonDTO = GsonHelper.fromJson(layoutDTO.getLayoutJson(), LayoutJsonDTO.class);
                contentvalues = new ContentValues();
                contentvalues.put(KEY_LAYOUT_ID, layoutDTO.getId() == null ? 0L : layoutDTO.getId());
                contentvalues.put(KEY_CACHE_KEY, cacheKey);
                contentvalues.put(KEY_VERSION_CODE, layoutDTO.getVersionCode());
                contentvalues.put(KEY_BG_COLOR, layoutDTO.getBgColor());

                if (jsonDTO != null) {
                    contentvalues.put(KEY_DISPLAY_NAME, jsonDTO.getDisplayName() == null ? "" : jsonDTO.getDisplayName());
                    // Groups are serialized on their own so build can parse them straight into
                    // List<ItemGroupDTO>. Missing groups become "", which build then skips.
                    contentvalues.put(KEY_GROUPS_JSON, jsonDTO.getGroups() == null ? "" : GsonHelper.toJson(jsonDTO.getGroups()));
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        return contentvalues;
    }


    /**
     * layout 要更新到数据库版本号要高于DB已存在的版本号
     *
     * @return 是否需要重新加载layout
     */
    public static synchronized boolean update(Context context, String cacheKey, LaunchPadLayoutDTO layoutDTO) {
        // Returns true only when the table changed and the layout should be reloaded. A null
        // context or a key flagged by Utils.isNullString returns false without touching the table.
        if (context == null || Utils.isNullString(cacheKey)) {
            return false;
        }

        boolean updateSucc = false;

        ContentResolver contentResolver = context.getContentResolver();
        String where = KEY_CACHE_KEY + " = ?";
        // A null layout deletes every row for the key and still reports true, so callers reload
        // and find no layout.
        if (layoutDTO == null) {//如果当前版本layout取不到，则直接删除本地数据
            contentResolver.delete(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, where, new String[]{cacheKey});
            updateSucc = true;
        } else {//更新数据
            ContentValues contentValues = deConstruct(cacheKey, layoutDTO);
            // A layout whose JSON can't be flattened is dropped and false is returned, keeping the
            // cached row.
            if (contentValues == null) {
                return updateSucc;
            }

            Cursor cursor = null;
            try {
                // Sorted by version descending so that moveToFirst lands on the highest cached
                // version.
                cursor = contentResolver.query(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, PROJECTION, where, new String[]{cacheKey}, KEY_VERSION_CODE + " DESC");
                if (cursor == null || cursor.getCount() <= 0) {//如果缓存中为空，则direct更新数据
                    contentResolver.insert(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, contentValues);
                    updateSucc = true;
                } else {
                    cursor.moveToFirst();//默认拿最新一条记录
                    long dbVersion = cursor.getLong(_VERSION_CODE);
                    // The comparison is strictly greater: with 5 cached, an incoming 5 leaves the
                    // row and returns false. An incoming 6 rewrites every row with this key and
                    // returns true if at least one row changed.
                    if (layoutDTO.getVersionCode() > dbVersion) {
                        int count = contentResolver.update(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, contentValues, where, new String[]{cacheKey});
                        if (count > 0) {//更新成功后，数据需要重新加载
                            updateSucc = true;
                        }
                    } else {//版本号不够新，数据更新失败，不需要重新加载数据
                    }
                }
            } finally {
                Utils.close(cursor);
            }
        }

        return updateSucc;
    }

    /**
     * @param layoutId layout的id
     * @return 返回layout中的分组
     */
    public static List<ItemGroupDTO> getLayoutGroupById(Context context, Long layoutId) {
        ContentResolver contentResolver = context.getContentResolver();
        List<ItemGroupDTO> dtos = new ArrayList<>();
        if (layoutId != null) {
            // The layout id is concatenated into the selection as a number rather than bound as an
            // argument. A null id skips the query and returns an empty list.
            String where = KEY_LAYOUT_ID + " = " + layoutId;
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, PROJECTION, where, null, KEY_VERSION_CODE + " DESC");
                if (cursor != null && cursor.moveToNext()) {// 移动到第一行
                    dtos = build(cursor);
                }
            } finally {
                Utils.close(cursor);
            }
        }

        // Logs the groups, or an empty notice when build produced null.
        ELog.d(TAG, (dtos == null ? "launchpad layout<" + layoutId + "> groups empty!!!" : dtos.toString()));
        return dtos;
    }


    /**
     * Same lookup as getLayoutGroupById but selected by cache key. A flagged key or no row gives
     * an empty list.
     */
    public static List<ItemGroupDTO> getLayoutGroup(Context context, String cacheKey) {
        ContentResolver contentResolver = context.getContentResolver();
        List<ItemGroupDTO> dtos = new ArrayList<>();
        if (!Utils.isNullString(cacheKey)) {
            String where = KEY_CACHE_KEY + " = ?";
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, PROJECTION, where, new String[]{cacheKey}, KEY_VERSION_CODE + " DESC");
                if (cursor != null && cursor.moveToNext()) {// 移动到第一行
                    dtos = build(cursor);
                }
            } finally {
                Utils.close(cursor);
            }
        }

        return dtos;
    }

    /**
     * Layout id of the highest-version row for the key, or null when the key is flagged or nothing
     * is cached.
     */
    public static Long getLayoutId(Context context, String cacheKey) {
        Long layoutId = null;
        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        if (!Utils.isNullString(cacheKey)) {
            String where = KEY_CACHE_KEY + " = ?";
            try {
                cursor = contentResolver.query(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, PROJECTION, where, new String[]{cacheKey}, KEY_VERSION_CODE + " DESC");
                if (cursor != null && cursor.moveToNext()) {// 移动到第一行
                    layoutId = cursor.getLong(_LAYOUT_ID);
                }
            } finally {
                Utils.close(cursor);
            }
        }
        return layoutId;
    }

    public static String getLayoutBackgroundColor(Context context, String cacheKey) {
        String bgColor = null;
        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        if (!Utils.isNullString(cacheKey)) {
            String where = KEY_CACHE_KEY + " = ?";
            try {
                // Projects only bg_color, which is why the value is read from index 0. It returns
                // null when the key is flagged or no row exists.
                cursor = contentResolver.query(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, new String[]{KEY_BG_COLOR}, where, new String[]{cacheKey}, KEY_VERSION_CODE + " DESC");
                if (cursor != null && cursor.moveToNext()) {// 移动到第一行
                    bgColor = cursor.getString(0);
                }
            } finally {
                Utils.close(cursor);
            }
        }
        return bgColor;
    }

    /**
     * Counts rows with this layout id. The result is true when the id is null, the cursor is
     * absent, or the count is 0.
     */
    public static boolean isLayoutEmpty(Context context, Long layoutId) {
        boolean bEmpty = true;
        ContentResolver contentResolver = context.getContentResolver();
        if (layoutId != null) {
            String where = KEY_LAYOUT_ID + " = " + layoutId;
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, new String[]{"COUNT(*)"}, where, null, KEY_VERSION_CODE + " DESC");
                if (cursor != null && cursor.moveToFirst()) {// 移动到第一行
                    bEmpty = cursor.getInt(0) == 0;
                }
            } finally {
                Utils.close(cursor);
            }
        }

        return bEmpty;
    }

    /**
     * 若取不到数据，返回null
     *
     * @return versionCode
     */
    public static Long getLaunchPadLayoutVersion(Context context, String cacheKey) {
        // Only a null key is rejected here, while the other getters also reject keys flagged by
        // Utils.isNullString. Returns null when nothing is cached.
        Long versionCode = null;
        Cursor cursor = null;
        if (cacheKey != null) {
            ContentResolver contentResolver = context.getContentResolver();
            String where = KEY_CACHE_KEY + " = ?";

            try {
                cursor = contentResolver.query(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, PROJECTION, where, new String[]{cacheKey}, KEY_VERSION_CODE + " DESC");
                if (cursor != null && cursor.moveToNext()) {// 移动到第一行
                    versionCode = cursor.getLong(_VERSION_CODE);
                }
            } finally {
                Utils.close(cursor);
            }


            ELog.d(TAG, (versionCode == null ? "launch pad version empty !!!" : "launch pad version: " + versionCode));

        }

        return versionCode;
    }

    /**
     * Returns "" when no row matches. A null key is bound as the text "null" by String.valueOf.
     * The stored name can be unset when deConstruct couldn't parse the layout JSON.
     */
    public static String getLaunchPadLayoutDisplayName(Context context, String cacheKey) {
        ContentResolver contentResolver = context.getContentResolver();
        String where = KEY_CACHE_KEY + " = ?";
        String checkDisplayName = "";
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, PROJECTION, where, new String[]{String.valueOf(cacheKey)}, KEY_VERSION_CODE + " DESC");
            if (cursor != null && cursor.moveToNext()) {// 移动到第一行
                checkDisplayName = cursor.getString(_DISPLAY_NAME);
            }
        } finally {
            Utils.close(cursor);
        }


        // TextUtils.isEmpty treats null and "" alike, so both are logged as empty.
        ELog.d(TAG, (TextUtils.isEmpty(checkDisplayName) ? "launch pad displayName empty !!!" : "launch pad displayName: " + checkDisplayName));
        return checkDisplayName;
    }
}
