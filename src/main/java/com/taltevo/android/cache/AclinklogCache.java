/*
 * Maps access-link log records between AclinkLogItem objects and rows of a local SQLite table
 * reached through the CacheProvider content URI. SQL_CREATE_TABLE defines the table, PROJECTION
 * fixes which columns are read and in what order, and the index constants point into that order,
 * so build relies on cursors queried with PROJECTION. insert turns an item into column values
 * through deConstruct, query walks every row back into items, and deleteAll sends a delete with no
 * filter.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.aclink.AclinkLogItem;

import java.util.ArrayList;
import java.util.List;

public class AclinklogCache {

    public static final String TAG = AclinklogCache.class.getSimpleName();

    public static final String TABLE_NAME = "table_aclink_log";  //表名称

    public static final String KEY_MAIN_ID = "_id"; // 自动增加ID
    public static final String KEY_USER_ID = "user_id"; // 用户Id
    public static final String KEY_DOOR_ID = "door_id"; //门禁id
    public static final String KEY_KEY_ID = "key_id"; // 密钥id
    public static final String KEY_AUTH_ID = "auth_id"; // 授权id
    public static final String KEY_NAMESPACE_ID = "namespace_id"; // 命名空间id
    public static final String KEY_LOG_TIME = "log_time"; // log时间
    public static final String KEY_EVENT_TYPE = "event_type"; // 事件类型
    public static final String KEY_REMARK = "remark"; // 备注

    // 列在 PROJECTION 中的下标
    public static final int _MAIN_ID = 0; // 自动增加ID
    /**
     * Each index equals the column's position in PROJECTION; for example, KEY_DOOR_ID is
     * PROJECTION[2]. Reordering one list without the other makes build read the wrong columns.
     */
    public static final int _USER_ID = 1; // 用户Id
    public static final int _DOOR_ID = 2; //门禁id
    public static final int _KEY_ID = 3; // 密钥id
    public static final int _AUTH_ID = 4; // 授权id
    public static final int _NAMESPACE_ID = 5; // 命名空间id
    public static final int _LOG_TIME = 6; // log时间
    public static final int _EVENT_TYPE = 7; // 事件类型
    public static final int _REMARK = 8; // 备注

    //building SQL
    public static final String SQL_CREATE_TABLE =
            "create table if not exists " + TABLE_NAME + " (" +
                    KEY_MAIN_ID + " integer primary key autoincrement, "
                    + KEY_USER_ID + " bigint, "
                    + KEY_DOOR_ID + " bigint, "
                    + KEY_KEY_ID + " bigint, "
                    + KEY_AUTH_ID + " bigint, "
                    + KEY_NAMESPACE_ID + " integer, "
                    + KEY_LOG_TIME + " bigint, "
                    + KEY_EVENT_TYPE + " bigint, "
                    + KEY_REMARK + " text, "
                    + "login_account bigint, "
                    + "table_version integer"
                    + ");";

    /**
     * Reads only the nine model columns; login_account and table_version exist in the table but
     * are neither read here nor written by deConstruct.
     */
    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID,
            KEY_USER_ID,
            KEY_DOOR_ID,
            KEY_KEY_ID,
            KEY_AUTH_ID,
            KEY_NAMESPACE_ID,
            KEY_LOG_TIME,
            KEY_EVENT_TYPE,
            KEY_REMARK
    };

    /**
     * Reads the cursor's current row through the index constants and does not move the cursor; _id
     * is not copied onto the item, and null is returned only for a null cursor.
     */
    public static AclinkLogItem build(Cursor cursor) {
        if (null == cursor) {
            return null;
        }

        AclinkLogItem item = new AclinkLogItem();
        item.setUserId(cursor.getLong(_USER_ID));
        item.setDoorId(cursor.getLong(_DOOR_ID));
        item.setKeyId(cursor.getLong(_KEY_ID));
        item.setAuthId(cursor.getLong(_AUTH_ID));
        item.setNamespaceId(cursor.getInt(_NAMESPACE_ID));
        item.setLogTime(cursor.getLong(_LOG_TIME));
        item.setEventType(cursor.getLong(_EVENT_TYPE));
        item.setRemark(cursor.getString(_REMARK));
        return item;
    }

    /**
     * _id is omitted so the autoincrement key is assigned on insert; namespace_id goes in as an
     * int, and the other ids and times go in as longs.
     */
    public static ContentValues deConstruct(AclinkLogItem item) {
        if (null == item) {
            return null;
        }
        ContentValues cv = new ContentValues();
        cv.put(KEY_USER_ID, item.getUserId());
        cv.put(KEY_DOOR_ID, item.getDoorId());
        cv.put(KEY_KEY_ID, item.getKeyId());
        cv.put(KEY_AUTH_ID, item.getAuthId());
        cv.put(KEY_NAMESPACE_ID, item.getNamespaceId());
        cv.put(KEY_LOG_TIME, item.getLogTime());
        cv.put(KEY_EVENT_TYPE, item.getEventType());
        cv.put(KEY_REMARK, item.getRemark());
        return cv;
    }

    /**
     * Returns true whenever both arguments are non-null, because deConstruct then always yields
     * values; the provider's insert result is not checked. The method is synchronized on the
     * class.
     */
    public static synchronized boolean insert(Context context, AclinkLogItem item) {
        if (null == context || null == item) {
            return false;
        }

        boolean ret = false;
        ContentResolver cr = context.getContentResolver();
        ContentValues cv = deConstruct(item);
        if (null != cv) {
            cr.insert(CacheProvider.CacheUri.ACLINK_LOG_CACHE, cv);
            ret = true;
        }
        return ret;
    }

    /**
     * Passes no selection, so the delete request carries no filter; context must be non-null.
     */
    public static void deleteAll(Context context) {
        ContentResolver cr = context.getContentResolver();
        String selection = null;
        String[] selectArgs = null;
        cr.delete(CacheProvider.CacheUri.ACLINK_LOG_CACHE, selection, selectArgs);
    }

    /**
     * Uses no filter and no sort order, so rows come in whatever order the provider returns. A
     * null or empty cursor yields an empty list, never null, and the cursor is closed in finally
     * even if building an item throws.
     */
    public static List<AclinkLogItem> query(Context context) {
        List<AclinkLogItem> list = new ArrayList<AclinkLogItem>();
        ContentResolver cr = context.getContentResolver();
        String selection = null;
        String[] selectArgs = null;
        String sortOrder = null;
        Cursor cursor = null;
        try {
            cursor = cr.query(CacheProvider.CacheUri.ACLINK_LOG_CACHE, PROJECTION, selection, selectArgs, sortOrder);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    AclinkLogItem item = build(cursor);
                    if (null == item) {
                        continue;
                    }
                    list.add(item);
                }
            }
        } finally {
            Utils.close(cursor);
        }

        return list;
    }

}
