/*
 * Caches launchpad layouts per scene token and layout name, keeping version code, layout id,
 * display name and the raw JSON of the layout's groups. update parses a LaunchPadLayoutDTO's
 * layout JSON through deConstruct and writes it only when no row exists or the incoming version is
 * newer; a null DTO clears the scene instead. Each getter selects by scene token and layout name
 * in descending version order and reads the first row, so the highest cached version answers.
 * build decodes the group list from its JSON text only when groups are requested.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.android.everhomes.compat.launchpad.LaunchPadLayoutGroupDTO;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class LaunchPadLayoutCache {

    public static final String TABLE_NAME = "table_launchpad_layout";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_SCENE_TOKEN = "scene_token";
    public static final String KEY_LAYOUT_ID = "layout_id";
    public static final String KEY_VERSION_CODE = "version_code";
    public static final String KEY_LAYOUT_NAME = "layout_name";
    public static final String KEY_GROUPS_JSON = "group_json";
    public static final String KEY_DISPLAY_NAME = "display_name";

    /**
     * login_account and table_version are created but never read or written by this class.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_SCENE_TOKEN + " text, "
            + KEY_LAYOUT_ID + " bigint, "
            + KEY_VERSION_CODE + " bigint, "
            + KEY_LAYOUT_NAME + " text, "
            + KEY_GROUPS_JSON + " text, "
            + KEY_DISPLAY_NAME + " text, "
            + "login_account bigint, "
            + "table_version integer" + ");";

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID, KEY_SCENE_TOKEN, KEY_LAYOUT_ID, KEY_VERSION_CODE, KEY_LAYOUT_NAME, KEY_GROUPS_JSON, KEY_DISPLAY_NAME
    };

    /**
     * Positions into PROJECTION; build and the getters read by these indexes.
     */
    private static final int _MAIN_ID = 0;
    private static final int _SCENE_TOKEN = 1;
    private static final int _LAYOUT_ID = 2;
    private static final int _VERSION_CODE = 3;
    private static final int _LAYOUT_NAME = 4;
    private static final int _GROUPS_JSON = 5;
    public static final int _DISPLAY_NAME = 6;

    private static final String TAG = LaunchPadLayoutCache.class.getName();

    /**
     * Returns an empty list for a null cursor or blank groups text, and keeps it on a
     * JsonSyntaxException. It can return null if Gson decodes the text to null.
     */
    private static List<LaunchPadLayoutGroupDTO> build(Cursor cursor) {
        List<LaunchPadLayoutGroupDTO> dtos = new ArrayList<>();

        if (null != cursor) {
            String string = cursor.getString(_GROUPS_JSON);
            if (Utils.isNullString(string)) {
                return dtos;
            }

            Gson gson = GsonHelper.newGson();
            try {
                dtos = gson.fromJson(string, new TypeToken<List<LaunchPadLayoutGroupDTO>>(){}.getType());
            }catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        return dtos;
    }

    /**
     * Returns null when there is nothing to store: no DTO, blank layout JSON, or a
     * JsonSyntaxException from parsing, which is thrown before contentValues is created.
     */
    private static ContentValues deConstruct(String sceneToken, final LaunchPadLayoutDTO dto) {
        if (null == dto) {
            return null;
        }

        if (Utils.isNullString(dto.getLayoutJson())) {
            return null;
        }

        ContentValues contentValues = null;
        JsonObject jsonObject = null;
        try {
            jsonObject = GsonHelper.fromJson(dto.getLayoutJson(), JsonObject.class);
            contentValues = new ContentValues();

            // The version code is written first, so if the JSON parses to null the values hold
            // only this column.
            contentValues.put(KEY_VERSION_CODE, dto.getVersionCode());

            if (null == jsonObject) {
                return contentValues;
            }

            contentValues.put(KEY_SCENE_TOKEN, sceneToken);
            // A missing id becomes 0, the same value getLayoutIdByName returns when nothing is
            // cached.
            contentValues.put(KEY_LAYOUT_ID, null == dto.getId() ? 0L : dto.getId());
            // A missing or JSON-null name is stored as "", so lookups for such a layout need an
            // empty string, not null.
            contentValues.put(KEY_LAYOUT_NAME, null == jsonObject.get("layoutName") || jsonObject.get("layoutName").isJsonNull() ? "" : jsonObject.get("layoutName").getAsString());
            contentValues.put(KEY_DISPLAY_NAME, null == jsonObject.get("displayName") || jsonObject.get("displayName").isJsonNull() ? "" : jsonObject.get("displayName").getAsString());
            // Groups are kept as raw JSON text and decoded only in build; a missing key stores an
            // empty string.
            contentValues.put(KEY_GROUPS_JSON, null == jsonObject.get("groups") ? "" : jsonObject.get("groups").toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return contentValues;
    }

    /**
     * Returns true when a row was inserted or updated, or the scene was cleared. Returns false for
     * a null context, an unusable DTO, or a version not newer than the cached one.
     */
    public static synchronized boolean update(final Context context, String sceneToken, final LaunchPadLayoutDTO dto) {
        boolean ret = false;

        if (null == context) {
            return ret;
        }

        ContentResolver contentResolver = context.getContentResolver();
        // A null DTO deletes every layout of the scene, whatever its name.
        if (null == dto) {
            String selections = "scene_token = ?";
            String[] selectionArgs = new String[] {String.valueOf(sceneToken)};
            contentResolver.delete(CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, selections, selectionArgs);
            return true;
        }

        ContentValues contentValues = deConstruct(sceneToken, dto);
        // Rows are matched by dto.getName(), while the stored layout_name comes from the JSON's
        // layoutName, so an existing row is found only when the two agree.
        String selections = "scene_token = ? AND " + KEY_LAYOUT_NAME + " = ?";
        String[] selectionArgs = new String[] {String.valueOf(sceneToken), String.valueOf(dto.getName())};

        if (null == contentValues) {
            return ret;
        }

        Cursor cursor = null;
        try {
            // Descending order puts the highest cached version first, so the comparison below is
            // against the newest row.
            cursor = contentResolver.query(CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, PROJECTION, selections, selectionArgs, KEY_VERSION_CODE+" DESC");
            if (null != cursor && cursor.getCount() > 0 ) {
                cursor.moveToFirst();
                long version = cursor.getLong(_VERSION_CODE);
                // Only a strictly newer version writes. Cached 5 with incoming 5 writes nothing
                // and returns false; incoming 6 updates every matching row and returns true if any
                // changed.
                if (dto.getVersionCode() > version) {
                    int flag = contentResolver.update(CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, contentValues, selections, selectionArgs);
                    if (flag > 0) {
                        ret = true;
                    }
                }
            } else {
                // The insert's result is not checked, so true is returned whenever the insert is
                // attempted.
                contentResolver.insert(CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, contentValues);
                ret = true;
            }

        } finally {
            Utils.close(cursor);
        }

        return ret;
    }

    /**
     * context must be non-null. A blank layout name returns an empty list without querying.
     */
    public static List<LaunchPadLayoutGroupDTO> getLayoutGroupByName(final Context context, final String sceneToken, final String layoutName) {
        List<LaunchPadLayoutGroupDTO> dtos = new ArrayList<>();

        ContentResolver contentResolver = context.getContentResolver();
        if (Utils.isNullString(layoutName)) {
            return dtos;
        }

        String selections = "scene_token = ? AND " + KEY_LAYOUT_NAME + " = ?";
        String[] selectionArgs = new String[] {String.valueOf(sceneToken), String.valueOf(layoutName)};

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(
                    CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, PROJECTION, selections, selectionArgs, KEY_VERSION_CODE+" DESC");

            if (null != cursor && cursor.moveToNext()) {
                dtos = build(cursor);
            }
        } finally {
            Utils.close(cursor);
        }

        // build can return null, which is the case logged here; an empty list takes the other
        // branch.
        if (null == dtos) {
            ELog.d(TAG, "launchpad layout<" + layoutName + "> groups empty!!!");
        } else {
            ELog.d(TAG, dtos.toString());
        }
        return dtos;
    }

    /**
     * Returns 0 both for a blank name and for no cached row, so the caller cannot tell the two
     * apart.
     */
    public static long getLayoutIdByName(final Context context, final String sceneToken, final String layoutName) {
        ContentResolver contentResolver = context.getContentResolver();
        if (Utils.isNullString(layoutName)) {
            return 0;
        }
        String selections = "scene_token = ? AND " + KEY_LAYOUT_NAME + " = ?";
        String[] selectionArgs = new String[] {String.valueOf(sceneToken), String.valueOf(layoutName)};
        String[] projections = new String[] {
                KEY_LAYOUT_ID};

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(
                    CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, projections, selections, selectionArgs, KEY_VERSION_CODE+" DESC");

            if (null != cursor && cursor.moveToNext()) {
                return cursor.getLong(0);
            }
        } finally {
            Utils.close(cursor);
        }

        return 0;
    }

    /**
     * A blank name counts as empty. An aggregate COUNT(*) yields one row, so the final return
     * covers only a null or empty cursor.
     */
    public static boolean isLayoutEmpty(final Context context, final String sceneToken, final String layoutName) {
        ContentResolver contentResolver = context.getContentResolver();
        if (Utils.isNullString(layoutName)) {
            return true;
        }
        String selections = "scene_token = ? AND " + KEY_LAYOUT_NAME + " = ?";
        String[] selectionArgs = new String[] {String.valueOf(sceneToken), String.valueOf(layoutName)};
        String[] projections = new String[] {
                "COUNT(*)"};

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(
                    CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, projections, selections, selectionArgs, KEY_VERSION_CODE+" DESC");

            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getInt(0) == 0;
            }
        } finally {
            Utils.close(cursor);
        }

        return true;
    }

    /**
     * Unlike the other getters, this does not check for a blank name. Returns null when no row
     * matches; otherwise the highest cached version.
     */
    public static Long getLaunchPadLayoutVersion(final Context context, final String sceneToken, final String layoutName) {
        ContentResolver contentResolver = context.getContentResolver();
        String selections = "scene_token = ? AND " + KEY_LAYOUT_NAME + " = ?";
        String[] selectionArgs = new String[] {String.valueOf(sceneToken), String.valueOf(layoutName)};

        Cursor cursor = null;
        Long version = null;
        try {
            cursor = contentResolver.query(
                    CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, PROJECTION, selections, selectionArgs, KEY_VERSION_CODE+" DESC");

            if (null != cursor && cursor.moveToNext()) {
                version =  cursor.getLong(_VERSION_CODE);
            }
        } finally {
            Utils.close(cursor);
        }

        if (null == version) {
            ELog.d(TAG, "launch pad version empty !!!");
        } else {
            ELog.d(TAG, "launch pad version: " + version);
        }

        return version;
    }

    /**
     * Returns "" when no row matches; a NULL column can come back as null, and TextUtils.isEmpty
     * treats both as empty for the log.
     */
    public static String getLaunchPadLayoutDisplayName(final Context context, final String sceneToken, final String layoutName) {
        ContentResolver contentResolver = context.getContentResolver();
        String selections = "scene_token = ? AND " + KEY_LAYOUT_NAME + " = ?";
        String[] selectionArgs = new String[] {String.valueOf(sceneToken), String.valueOf(layoutName)};

        Cursor cursor = null;
        String displayName = "";
        try {
            cursor = contentResolver.query(
                    CacheProvider.CacheUri.CONTENT_LAUNCHPAD_LAYOUT, PROJECTION, selections, selectionArgs, KEY_VERSION_CODE+" DESC");

            if (null != cursor && cursor.moveToNext()) {
                displayName =  cursor.getString(_DISPLAY_NAME);
            }
        } finally {
            Utils.close(cursor);
        }

        if (TextUtils.isEmpty(displayName)) {
            ELog.d(TAG, "launch pad displayName empty !!!");
        } else {
            ELog.d(TAG, "launch pad displayName: " + displayName);
        }

        return displayName;
    }
}
