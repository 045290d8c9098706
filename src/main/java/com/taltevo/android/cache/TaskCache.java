/*
 * Caches task DTOs in a provider-backed SQLite table, grouped under a caller-chosen cache key.
 * Writes go through updateAll, which turns each DTO into ContentValues with toContentValues and
 * hands them, with a selection on that key, to the provider's "function_cache" call. Reads go
 * through get, which queries the same key and maps each row back with build. The PROJECTION order
 * and the index constants must stay in step, because build reads columns by position.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.generaltask.GeneralTaskDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TaskCache {

    public static final String TABLE_NAME = "table_task";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_CACHE_KEY = "cache_key";
    public static final String KEY_ID = "id";
    public static final String KEY_MODULE_ID = "module_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_STATUS = "status";
    public static final String KEY_CREATETIME = "create_time";
    public static final String KEY_RECEIVE_TIME = "receive_time";  // 领取时间
    public static final String KEY_DEADLINE = "deadline"; // 处理截止时间
    public static final String KEY_NEED_EVALUATE = "need_evaluate"; // 标识任务是否有满意度评价
    public static final String KEY_ROUTER_URL = "router_url"; // 路由
    public static final String KEY_CURRENT_LANE = "current_lane";
    public static final String KEY_TASK_TYPE = "task_type";

    /**
     * The login_account and table_version columns are created here but are neither in PROJECTION
     * nor written by toContentValues.
     */
    public static String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + "("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_CACHE_KEY + " text, "
            + KEY_ID + " bigint, "
            + KEY_MODULE_ID + " bigint, "
            + KEY_TITLE + " text, "
            + KEY_CONTENT + " text, "
            + KEY_STATUS + " bigint, "
            + KEY_CREATETIME + " bigint, "
            + KEY_RECEIVE_TIME + " bigint, "
            + KEY_DEADLINE + " bigint, "
            + KEY_NEED_EVALUATE + " bigint, "
            + KEY_ROUTER_URL + " text, "
            + KEY_CURRENT_LANE + " text, "
            + KEY_TASK_TYPE + " text, "
            + "login_account bigint, "
            + "table_version integer); " ;
    
    /**
     * The order here fixes the cursor positions that build reads: fourteen entries, positions 0 to
     * 13.
     */
    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID,
            KEY_CACHE_KEY,
            KEY_ID,
            KEY_MODULE_ID,
            KEY_TITLE,
            KEY_CONTENT,
            KEY_STATUS,
            KEY_CREATETIME,
            KEY_RECEIVE_TIME,
            KEY_DEADLINE,
            KEY_NEED_EVALUATE,
            KEY_ROUTER_URL,
            KEY_CURRENT_LANE,
            KEY_TASK_TYPE,
    };
    
    /**
     * Each index is the previous one plus one, mirroring PROJECTION: _MAIN_ID is 0, _ID is 2 and
     * _TASK_TYPE is 13. Inserting a column in PROJECTION means shifting every later constant.
     */
    public static final int _MAIN_ID = 0;
    public static final int _CACHE_KEY = _MAIN_ID + 1;
    public static final int _ID = _CACHE_KEY + 1;
    public static final int _MODULE_ID = _ID + 1;
    public static final int _TITLE = _MODULE_ID + 1;
    public static final int _CONTENT = _TITLE + 1;
    public static final int _STATUS = _CONTENT + 1;
    public static final int _CREATETIME = _STATUS + 1;
    public static final int _RECEIVE_TIME = _CREATETIME + 1;
    public static final int _DEADLINE = _RECEIVE_TIME + 1;
    public static final int _NEED_EVALUATE = _DEADLINE + 1;
    public static final int _ROUTER_URL = _NEED_EVALUATE + 1;
    public static final int _CURRENT_LANE = _ROUTER_URL + 1;
    public static final int _TASK_TYPE = _CURRENT_LANE + 1;
    
    /**
     * Maps the cursor's current row to a DTO by position, so the cursor must come from a query
     * using PROJECTION and already sit on a row. A null cursor yields an empty DTO.
     */
    public static GeneralTaskDTO build(Cursor cursor) {
        GeneralTaskDTO dto = new GeneralTaskDTO();

        if (null != cursor) {
            dto.setId(cursor.getLong(_ID));
            dto.setModuleId(cursor.getLong(_MODULE_ID));
            dto.setTitle(cursor.getString(_TITLE));
            dto.setContent(cursor.getString(_CONTENT));
            // Status is stored as bigint but narrowed to byte here, so values outside -128..127
            // wrap, and the same holds for need-evaluate below.
            dto.setStatus((byte) cursor.getInt(_STATUS));
            dto.setCreateTime(cursor.getLong(_CREATETIME));
            dto.setReceiveTime(cursor.getLong(_RECEIVE_TIME));
            // -1 表示没有截止时间
            dto.setDeadline(cursor.getLong(_DEADLINE) == -1 ? null : cursor.getLong(_DEADLINE));
            dto.setNeedEvaluate((byte) cursor.getInt(_NEED_EVALUATE));
            dto.setRouteUri(cursor.getString(_ROUTER_URL));
            dto.setCurrentLane(cursor.getString(_CURRENT_LANE));
            dto.setTaskType(cursor.getString(_TASK_TYPE));
        }
        
        return dto;
    }

    /**
     * Returns every cached task stored under the key. A null context, or a key that
     * Utils.isNullString rejects, gives an empty list; the result is never null.
     */
    public static List<GeneralTaskDTO> get(Context context, String key) {
        List<GeneralTaskDTO> list = new ArrayList<>();

        if (context == null || Utils.isNullString(key)) {
            return list;
        }

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        // sqlEscapeString wraps the key in single quotes and doubles any inner quote, so a key
        // like a'b becomes 'a''b' and cannot break the clause.
        String whereClause = KEY_CACHE_KEY + " = " + DatabaseUtils.sqlEscapeString(key);
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.TASK, PROJECTION, whereClause, null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    GeneralTaskDTO dto = build(cursor);
                    list.add(dto);
                }
            }
        } finally {
            // Closing in finally frees the cursor even when build throws partway through the loop.
            Utils.close(cursor);
        }
        return list;
    }
    
    /**
     * Builds one row for the key, and a null DTO still gives a row that holds only the cache key.
     * A null title, content or router URL is stored as "", and a null deadline as -1. A null
     * status or need-evaluate is left out of the values entirely.
     */
    public static ContentValues toContentValues(String key, GeneralTaskDTO dto) {
        ContentValues values = new ContentValues();
        values.put(KEY_CACHE_KEY, key);

        if (null != dto) {
            values.put(KEY_ID, dto.getId());
            values.put(KEY_MODULE_ID, dto.getModuleId());
            values.put(KEY_TITLE, null == dto.getTitle() ? "" : dto.getTitle());
            values.put(KEY_CONTENT, null == dto.getContent() ? "" : dto.getContent());
            if (dto.getStatus() != null){
                values.put(KEY_STATUS, dto.getStatus());
            }
            values.put(KEY_CREATETIME, dto.getCreateTime());
            values.put(KEY_RECEIVE_TIME, dto.getReceiveTime());
            values.put(KEY_DEADLINE, null == dto.getDeadline() ? -1 : dto.getDeadline());
            if (dto.getNeedEvaluate() != null) {
                values.put(KEY_NEED_EVALUATE, dto.getNeedEvaluate());
            }
            values.put(KEY_ROUTER_URL, null == dto.getRouteUri() ? "" : dto.getRouteUri());
            values.put(KEY_CURRENT_LANE, dto.getCurrentLane());
            values.put(KEY_TASK_TYPE, dto.getTaskType());
        }

        return values;
    }

    /**
     * Synchronized on the class, so concurrent calls to updateAll in this process run one at a
     * time. An empty or null list deletes every row under the key and returns. Otherwise all DTOs
     * are converted and sent in a single provider call together with the selection for that key.
     */
    public synchronized static void updateAll(Context ctx, String cacheKey, List<GeneralTaskDTO> list) {
        if (ctx == null || Utils.isNullString(cacheKey)) {
            return;
        }
        
        ContentResolver contentResolver = ctx.getContentResolver();
        String whereClause = KEY_CACHE_KEY + " = " + DatabaseUtils.sqlEscapeString(cacheKey);
        
        if (CollectionUtils.isEmpty(list)) {
            contentResolver.delete(CacheProvider.CacheUri.TASK, whereClause, null);
            return;
        }
        
        ContentValues[] valuesArray = new ContentValues[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ContentValues values = toContentValues(cacheKey, list.get(i));
            valuesArray[i] = values;
        }
        // CacheUtil.toBundle packs the URI, the key's where clause, null selection arguments and
        // the rows. The provider receives them under the method name "function_cache".
        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.TASK, whereClause, null, valuesArray);
        contentResolver.call(CacheProvider.CacheUri.TASK, "function_cache", null, bundle);
    }

}
