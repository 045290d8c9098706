/*
 * Caches activities per api key, storing each as JSON alongside its activity id and post id, which
 * serve as lookup columns. updateAll replaces one key's set through the provider's
 * "function_cache" call, or deletes the set when the list is empty. incrementUpdate appends rows
 * with bulkInsert, updateItem rewrites one activity under every key holding it, and two delete
 * methods remove rows either per key or across all keys. Readers decode only the json column, and
 * the synchronized writers share the class lock.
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
import com.taltevo.rest.activity.ActivityDTO;

import java.util.List;

public class ActivityCache {

    private static final String TAG = ActivityCache.class.getSimpleName();

    public static final String TABLE_NAME = "table_activity";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    public static final String KEY_ACTIVITY_ID = "activity_id";
    public static final String KEY_POST_ID = "post_id";

    public static final String[] PROJECTION = {KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_JSON,
            KEY_ACTIVITY_ID,
            KEY_POST_ID};

    /**
     * Indexes into PROJECTION; there is no constant for _id at index 0, and only _JSON is read.
     */
    static final private int _API_KEY = 1;
    static final private int _JSON = 2;
    static final private int _ACTIVITY_ID = 3;
    static final private int _POST_ID = 4;

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_JSON + " text, "
            + KEY_ACTIVITY_ID + " bigint, "
            + KEY_POST_ID + " bigint, "
            + "login_account bigint, "
            + "table_version integer);";

    /**
     * Expects a cursor positioned on a row with json at index 2, as queried with PROJECTION.
     */
    public static ActivityDTO build(Cursor cursor) {
        return null == cursor ? null : GsonHelper.fromJson(cursor.getString(_JSON), ActivityDTO.class);
    }
    /**
     * data must be non-null, because its ids are read directly. Each row carries the whole DTO as
     * JSON plus the two ids copied out for filtering.
     */
    public static ContentValues deContruct(final String apiKey, ActivityDTO data) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(data));
        values.put(KEY_ACTIVITY_ID, data.getActivityId());
        values.put(KEY_POST_ID, data.getPostId());
        return values;
    }

    /**
     * A null or empty list deletes every row for apiKey. Otherwise every DTO becomes a row tagged
     * with apiKey and is sent to the provider together with a selection matching that key.
     */
    public synchronized static void updateAll(Context applicationContext, final String apiKey, List<ActivityDTO> list) {

        ContentResolver contentResolver = applicationContext.getContentResolver();
        String selection = KEY_API_KEY + " = '" + apiKey + "'";

        if (list == null || list.size() == 0) {
            contentResolver.delete(CacheProvider.CacheUri.ACTIVITY, selection, null);
        } else {
            final ContentValues values[] = new ContentValues[list.size()];
            for (int i = 0; i < list.size(); i++) {
                values[i] = deContruct(apiKey, list.get(i));
            }

            String countSelection = KEY_API_KEY + " = '" + apiKey + "'";
            Bundle args = CacheUtil.toBundle(CacheProvider.CacheUri.ACTIVITY, countSelection, null, values);
            contentResolver.call(CacheProvider.CacheUri.ACTIVITY, "function_cache", null, args);

        }
    }

    /**
     * Ignores the api key and decodes only the first matching row. If the same activity is cached
     * under several keys, whichever row the provider returns first wins. A null context or id
     * returns null without querying.
     */
    public static ActivityDTO getByActivityId(Context applicationContext, Long activityId) {
        ActivityDTO itemDTO = null;
        if (applicationContext == null || activityId == null) {
            return null;
        }
        ContentResolver contentResolver = applicationContext.getContentResolver();

        Cursor cur = null;
        String selection = KEY_ACTIVITY_ID + " = " + activityId;

        try {
            cur = contentResolver.query(CacheProvider.CacheUri.ACTIVITY, PROJECTION, selection, null, null);
            if (null != cur && cur.moveToFirst()) {
                itemDTO = GsonHelper.fromJson(cur.getString(_JSON), ActivityDTO.class);
            }
        } finally {
            Utils.close(cur);
        }

        return itemDTO;
    }

    /**
     * Same as getByActivityId, but matches on post_id.
     */
    public static ActivityDTO getByPostId(Context applicationContext, Long postId) {
        ActivityDTO activityDTO = null;
        if (applicationContext == null || postId == null) {
            return null;
        }
        ContentResolver contentResolver = applicationContext.getContentResolver();

        Cursor cur = null;
        String selection = KEY_POST_ID + " = " + postId;

        try {
            cur = contentResolver.query(CacheProvider.CacheUri.ACTIVITY, PROJECTION, selection, null, null);
            if (null != cur && cur.moveToFirst()) {
                activityDTO = GsonHelper.fromJson(cur.getString(_JSON), ActivityDTO.class);
            }
        } finally {
            Utils.close(cur);
        }

        return activityDTO;
    }

    /**
     * Unlike updateAll, nothing is deleted first, so rows already cached for apiKey stay and the
     * new ones are added beside them. A null or empty list does nothing.
     */
    public synchronized static void incrementUpdate(Context applicationContext, final String apiKey, List<ActivityDTO> vItems) {

        if (null == vItems || vItems.size() == 0) {
            return;
        }
        ContentResolver cr = applicationContext.getContentResolver();
        final ContentValues values[] = new ContentValues[vItems.size()];
        for (int i = 0; i < vItems.size(); i++) {
            values[i] = deContruct(apiKey, vItems.get(i));
        }
        cr.bulkInsert(CacheProvider.CacheUri.ACTIVITY, values);
    }

    /**
     * Skipped when Utils.isNullString rejects the key or data is null. Only that key's copy of the
     * activity is removed, and copies under other keys stay.
     */
    public static void deleteByApiKey(Context applicationContext, final String apiKey, ActivityDTO data) {
        if (Utils.isNullString(apiKey) || data == null) {
            return;
        }
        ContentResolver cr = applicationContext.getContentResolver();
        String selection = KEY_API_KEY + " = '" + apiKey + "' AND " + KEY_ACTIVITY_ID + " = " + data.getActivityId();
        cr.delete(CacheProvider.CacheUri.ACTIVITY, selection, null);
    }

    /**
     * Finds every api key that holds this activity id, then updates each row with values built for
     * that key, so all cached copies get the new JSON and ids while keeping their own key.
     */
    public synchronized static void updateItem(Context applicationContext, ActivityDTO data) {
        if (data == null) {
            return;
        }
        ContentResolver contentResolver = applicationContext.getContentResolver();
        Cursor c = null;
        String selection = KEY_ACTIVITY_ID + " = " + data.getActivityId();
        try {
            c = contentResolver.query(CacheProvider.CacheUri.ACTIVITY, new String[]{KEY_API_KEY}, selection, null, null);

            if (c != null) {
                while (c.moveToNext()) {
                    ContentValues values = deContruct(c.getString(0), data);
                    String where = KEY_ACTIVITY_ID + " = " + data.getActivityId() + " AND "
                            + KEY_API_KEY + " = '" + c.getString(0) + "'";
                    contentResolver.update(CacheProvider.CacheUri.ACTIVITY, values, where, null);
                }
            }
        } finally {
            Utils.close(c);
        }
    }

    /**
     * An id of 0 is ignored. Otherwise the activity is deleted under every api key, unlike
     * deleteByApiKey.
     */
    public synchronized static void deleteItemByActivityId(Context applicationContext, long activityId) {
        if (activityId == 0) {
            return;
        }
        ContentResolver contentResolver = applicationContext.getContentResolver();
        String selection = KEY_ACTIVITY_ID + " = " + activityId;

        contentResolver.delete(CacheProvider.CacheUri.ACTIVITY, selection, null);
    }
}
