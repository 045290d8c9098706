/*
 * Maps door-access log entries between AclinkLogItem objects and rows of a local SQLite table,
 * reached through the content provider URI ACLINK_LOG_CACHE. Writes go through deConstruct into
 * ContentValues and then insert. Reads query with PROJECTION and turn each row back into an item
 * with build, which reads columns by position. deleteAll empties the table, so the table acts as a
 * holding queue that is filled entry by entry and then cleared as a whole.
 */
package com.taltevo.android.vendor.modual.accesscontrol.cache;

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

    private static final String TAG = AclinklogCache.class.getName();

    public static final String TABLE_NAME = "table_aclink_log";
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_DOOR_ID = "door_id";
    public static final String KEY_KEY_ID = "key_id";
    public static final String KEY_AUTH_ID = "auth_id";
    public static final String KEY_NAMESPACE_ID = "namespace_id";
    public static final String KEY_LOG_TIME = "log_time";
    public static final String KEY_EVENT_TYPE = "event_type";
    public static final String KEY_REMARK= "remark";

    /**
     * SQLite assigns the autoincrement _id on insert, since deConstruct never writes it. The
     * login_account and table_version columns exist in the schema but this class never writes or
     * reads them.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " " + "(" + KEY_MAIN_ID
            + " integer primary key autoincrement, " + KEY_USER_ID + " bigint, " + KEY_DOOR_ID + " bigint, " + KEY_KEY_ID
            + " bigint, " + KEY_AUTH_ID + " bigint, " + KEY_NAMESPACE_ID + " integer, " + KEY_LOG_TIME + " bigint, "
            + KEY_EVENT_TYPE + " bigint, " + KEY_REMARK + " text, "
            + "login_account bigint, table_version integer" + ");";

    /**
     * The column order here fixes the cursor positions that the index constants below rely on, so
     * adding or reordering a column means shifting those indices to match.
     */
    private static final String[] PROJECTION = {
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
     * Each index equals its column's position in PROJECTION; for example, _REMARK is 8 because
     * remark is the ninth entry.
     */
    private static final int _MAIN_ID = 0;
    private static final int _USER_ID = 1;
    private static final int _DOOR_ID = 2;
    private static final int _KEY_ID = 3;
    private static final int _AUTH_ID = 4;
    private static final int _NAMESPACE_ID = 5;
    private static final int _LOG_TIME = 6;
    private static final int _EVENT_TYPE = 7;
    private static final int _REMARK = 8;

    /**
     * Reads the row the cursor currently points at, so the caller must have queried with
     * PROJECTION and moved the cursor onto a row. The _id column is not copied into the item.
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

    private static ContentValues deConstruct(AclinkLogItem item) {
        if (null == item) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(KEY_USER_ID, item.getUserId());
        values.put(KEY_DOOR_ID, item.getDoorId());
        values.put(KEY_KEY_ID, item.getKeyId());
        values.put(KEY_AUTH_ID, item.getAuthId());
        values.put(KEY_NAMESPACE_ID, item.getNamespaceId());
        values.put(KEY_LOG_TIME, item.getLogTime());
        values.put(KEY_EVENT_TYPE, item.getEventType());
        values.put(KEY_REMARK, item.getRemark());
        return values;
    }

    /**
     * Returns true whenever both arguments are non-null, because deConstruct returns null only for
     * a null item. The value returned by resolver.insert is not examined.
     */
    public synchronized static boolean insert(Context context, AclinkLogItem item) {
        boolean ret = false;
        if (null == context || null == item) {
            return ret;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = deConstruct(item);
        if (null != values) {
            resolver.insert(CacheProvider.CacheUri.ACLINK_LOG_CACHE, values);
            ret = true;
        }
        return ret;
    }

    public static List<AclinkLogItem> query(Context context) {

        List<AclinkLogItem> items = new ArrayList<AclinkLogItem>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // With no selection, arguments or sort order, every cached row comes back in whatever
            // order the provider returns. A null cursor yields an empty list.
            cursor = resolver.query(CacheProvider.CacheUri.ACLINK_LOG_CACHE, PROJECTION, null, null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    AclinkLogItem cItem = build(cursor);
                    if(cItem != null) {
                        items.add(cItem);
                    }
                }
            }
        } finally {
            // Runs in finally so the cursor is handed to Utils.close even when building a row
            // throws.
            Utils.close(cursor);
        }
        return items;
    }

    // 删除全部本地日志数据
    public static void deleteAll(Context context) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(CacheProvider.CacheUri.ACLINK_LOG_CACHE, null, null);
    }
}
