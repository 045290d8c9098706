/*
 * Caches topic filter items in the provider's topic-query-filter table, grouped by a scene token
 * that every read and write filters on. Writes flatten a TopicFilterDTO into ContentValues with
 * deConstruct, and reads rebuild DTOs from cursor rows with build; both rely on the column order
 * of PROJECTION matching the index constants. update upserts a single item, updateAll replaces a
 * whole scene's set in one provider call, and get and getCurrentItem read a scene's items back.
 * The writers are synchronized on the class, so writes from this process run one at a time.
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
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.util.ArrayList;
import java.util.List;

public class TopicQueryFilterCache {

    public static final String TABLE_NAME = "table_topic_query_filter";

    private static final String KEY_MAIN_ID = "_id";
    private static final String KEY_ID = "id";
    private static final String KEY_PARENT_ID = "parent_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_AVATAR_URL = "avatar_url";
    private static final String KEY_ACTION_URL = "action_url";
    private static final String KEY_DEFAULT_FLAG = "default_flag";
    private static final String KEY_LEAF_FLAG = "leaf_flag";
    private static final String KEY_SCENE_TOKEN = "scene_token";

    private static final String TAG = TopicQueryFilterCache.class.getName();

    /**
     * The login_account and table_version columns are declared here but are never read or written
     * by this class, because they appear neither in PROJECTION nor in deConstruct.
     */
    public static final String SQL_CREATE_TABLE =
            "create table if not exists " + TABLE_NAME + " ("
                    + "_id integer primary key autoincrement, "
                    + "id bigint, "
                    + "parent_id bigint, "
                    + "name text, "
                    + "description text, "
                    + "avatar text, "
                    + "avatar_url text, "
                    + "action_url text, "
                    + "default_flag integer, "
                    + "leaf_flag integer, "
                    + "scene_token text, "
                    + "login_account bigint, "
                    + "table_version integer); ";

    /**
     * The order of this array fixes the cursor column indexes that build reads, so a column added
     * here must also get a matching index constant below.
     */
    private static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID, KEY_ID, KEY_PARENT_ID, KEY_NAME, KEY_DESCRIPTION,
            KEY_AVATAR, KEY_AVATAR_URL, KEY_ACTION_URL, KEY_DEFAULT_FLAG, KEY_LEAF_FLAG, KEY_SCENE_TOKEN
    };

    /**
     * Each index is the previous one plus one, mirroring PROJECTION: _MAIN_ID is 0, _ID is 1 and
     * so on up to _SCENE_TOKEN at 10.
     */
    private static final int _MAIN_ID = 0;
    private static final int _ID = _MAIN_ID + 1;
    private static final int _PARENT_ID = _ID + 1;
    private static final int _NAME = _PARENT_ID + 1;
    private static final int _DESCRIPTION = _NAME + 1;
    private static final int _AVATAR = _DESCRIPTION + 1;
    private static final int _AVATAR_URL = _AVATAR + 1;
    private static final int _ACTION_URL = _AVATAR_URL + 1;
    private static final int _DEFAULT_FLAG = _ACTION_URL + 1;
    private static final int _LEAF_FLAG = _DEFAULT_FLAG + 1;
    private static final int _SCENE_TOKEN = _LEAF_FLAG + 1;

    /**
     * Reads the current cursor row without moving the cursor, so the caller must already have
     * positioned it. The row's _id and scene_token are not copied into the DTO.
     */
    private static TopicFilterDTO build(Cursor cursor) {
        TopicFilterDTO topicFilterDTO = null;
        if (null != cursor) {
            topicFilterDTO = new TopicFilterDTO();
            topicFilterDTO.setId(cursor.getLong(_ID));
            topicFilterDTO.setParentId(cursor.getLong(_PARENT_ID));
            topicFilterDTO.setName(cursor.getString(_NAME));
            topicFilterDTO.setDescription(cursor.getString(_DESCRIPTION));
            topicFilterDTO.setAvatar(cursor.getString(_AVATAR));
            topicFilterDTO.setAvatarUrl(cursor.getString(_AVATAR_URL));
            topicFilterDTO.setActionUrl(cursor.getString(_ACTION_URL));
            // The stored integer is narrowed to a byte, so only values from -128 to 127 survive
            // unchanged; for example, 256 would come back as 0.
            topicFilterDTO.setDefaultFlag((byte)cursor.getInt(_DEFAULT_FLAG));
            topicFilterDTO.setLeafFlag((byte)cursor.getInt(_LEAF_FLAG));
        }
        return topicFilterDTO;
    }

    /**
     * Returns null only for a null DTO. The scene token comes from the argument rather than from
     * the DTO, so the caller decides which scene a row belongs to.
     */
    private static ContentValues deConstruct(String sceneToken, TopicFilterDTO topicFilterDTO) {
        ContentValues contentValues = null;
        if (null != topicFilterDTO) {
            contentValues = new ContentValues();
            contentValues.put(KEY_ID, topicFilterDTO.getId());
            contentValues.put(KEY_PARENT_ID, topicFilterDTO.getParentId());
            contentValues.put(KEY_NAME, topicFilterDTO.getName());
            contentValues.put(KEY_DESCRIPTION, topicFilterDTO.getDescription());
            contentValues.put(KEY_AVATAR, topicFilterDTO.getAvatar());
            contentValues.put(KEY_AVATAR_URL, topicFilterDTO.getAvatarUrl());
            contentValues.put(KEY_ACTION_URL, topicFilterDTO.getActionUrl());
            contentValues.put(KEY_DEFAULT_FLAG, topicFilterDTO.getDefaultFlag());
            contentValues.put(KEY_LEAF_FLAG, topicFilterDTO.getLeafFlag());
            contentValues.put(KEY_SCENE_TOKEN, sceneToken);
        }
        return contentValues;
    }

    /**
     * Returns false only when the context or the DTO is null; otherwise it returns true whatever
     * the provider does with the row.
     */
    public synchronized static boolean update(Context context, String sceneToken, TopicFilterDTO topicFilterDTO) {
        boolean result = true;
        if (null == context || null == topicFilterDTO) {
            result = false;
        }
        if (result) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = deConstruct(sceneToken, topicFilterDTO);

            if (null != values) {
                Cursor cursor = null;
                // The id is concatenated as a number while the scene token is bound as an
                // argument. For example, token "s1" and id 42 give "scene_token = ? AND id = 42"
                // with args ["s1"].
                String selection = KEY_SCENE_TOKEN + " = ? AND " + KEY_ID + " = " + topicFilterDTO.getId();
                String[] selectionArgs = new String[]{String.valueOf(sceneToken)};
                try {
                    cursor = resolver.query(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, PROJECTION, selection, selectionArgs, null);
                    // If any row already matches the token and id, every matching row is
                    // overwritten; otherwise a new row is inserted. The check and the write are
                    // two separate provider calls, which is why the method holds the class lock.
                    if (null != cursor && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        resolver.update(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, values, selection, selectionArgs);
                    } else {
                        resolver.insert(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, values);
                    }
                } finally {
                    Utils.close(cursor);
                }
            } else {
                result = false;
            }
        }
        return result;
    }
    /**
     * 全量使用，更新部分无效，以最后面为准
     * @param context
     * @param sceneToken 场景
     * @param list 代替全部
     */
    public synchronized static void updateAll(Context context, String sceneToken, List<TopicFilterDTO> list) {
        // Here the token is quoted inline with sqlEscapeString rather than bound, because the
        // selection travels inside a Bundle with no argument array; a quote inside the token is
        // doubled.
        String selection = KEY_SCENE_TOKEN + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(sceneToken));
        ContentResolver resolver =  context.getContentResolver();
        // A null or empty list does not leave old rows in place: it deletes every row for the
        // scene.
        if (null != list && list.size() != 0) {
            //删除 + 插入
            ContentValues[] valuesArray = new ContentValues[list.size()];
            for (int i = 0; i < list.size(); i++) {
                valuesArray[i] = deConstruct(sceneToken, list.get(i));
            }
            // The selection and all the rows are packed together, so the provider receives both
            // which rows to clear and what to add in a single call.
            Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, selection, null, valuesArray);
            resolver.call(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, "function_cache", null, bundle);
        } else {
            //直接删除所有
            resolver.delete(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, selection, null);
        }
    }


    /**
     * Returns an empty list, never null, when the scene has no rows. Order follows whatever the
     * provider returns, since no sort order is passed.
     */
    public static List<TopicFilterDTO> get(Context context, String sceneToken) {
        List<TopicFilterDTO> topicFilterDTOs = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();

        String selection = KEY_SCENE_TOKEN + " = ?";
        String[] selectionArgs = new String[]{String.valueOf(sceneToken)};
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, PROJECTION, selection, selectionArgs, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    topicFilterDTOs.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return topicFilterDTOs;
    }

    /**
     * 拿到默认的
     * @param context
     * @param sceneToken
     * @return
     */
    public static TopicFilterDTO getCurrentItem(Context context, String sceneToken) {
        // When no default row exists, callers get an empty DTO instead of null.
        TopicFilterDTO result = new TopicFilterDTO();
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();

        // The flag is matched against the literal 1, so a row whose stored flag is any other value
        // is never treated as the current item.
        String selection = KEY_SCENE_TOKEN + " = ? AND " + KEY_DEFAULT_FLAG + " = 1";
        String[] selectionArgs = new String[]{String.valueOf(sceneToken)};
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_TOPIC_QUERY_FILTER, PROJECTION, selection, selectionArgs, null);
            // Only the first matching row is used, even if several rows in the scene carry the
            // default flag.
            if (null != cursor && cursor.moveToNext()) {
                result = build(cursor);
            }
        } finally {
            Utils.close(cursor);
        }
        return result;
    }
}
