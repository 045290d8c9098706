/*
 * Caches topic publish scopes in a single provider table, with no grouping key passed in by
 * callers. deConstruct turns each TopicScopeDTO into ContentValues, and build turns a cursor row
 * back into a DTO, using index constants that follow PROJECTION's order. updateAll sends the whole
 * list to the provider in one call, and get reads every row back.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.ui.forum.TopicScopeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题发布范围缓存
 */
public class TopicSendScopeCache {

    public static final String TABLE_NAME = "table_topic_send_scope";

    private static final String KEY_MAIN_ID = "_id";
    private static final String KEY_ID = "id";
    private static final String KEY_PARENT_ID = "parent_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_AVATAR_URL = "avatar_url";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_SCENE_TOKEN = "scene_token";
    private static final String KEY_FORUM_ID = "forum_id";
    private static final String KEY_TARGET_TAG = "target_tag";
    private static final String KEY_LEAF_FLAG = "leaf_flag";

    private static final String TAG = TopicSendScopeCache.class.getName();

    /**
     * The login_account and table_version columns exist in the table but are never read or written
     * by this class.
     */
    public static final String SQL_CREATE_TABLE =
            "create table if not exists " + TABLE_NAME + " ("
                    + "_id integer primary key autoincrement, "
                    + "id bigint, "
                    + "parent_id bigint, "
                    + "name text, "
                    + "avatar text, "
                    + "avatar_url text, "
                    + "description text, "
                    + "scene_token text, "
                    + "forum_id bigint, "
                    + "target_tag text, "
                    + "leaf_flag integer, "
                    + "login_account bigint, "
                    + "table_version integer); ";

    /**
     * Unlike the filter cache, this projection includes scene_token, so build can restore each
     * row's scene from the table itself.
     */
    private static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID, KEY_ID, KEY_PARENT_ID, KEY_NAME,
            KEY_AVATAR, KEY_AVATAR_URL, KEY_DESCRIPTION,
            KEY_SCENE_TOKEN, KEY_FORUM_ID, KEY_TARGET_TAG, KEY_LEAF_FLAG
    };

    /**
     * The indexes follow PROJECTION one by one, from _MAIN_ID at 0 to _LEAF_FLAG at 10.
     */
    private static final int _MAIN_ID = 0;
    private static final int _ID = _MAIN_ID + 1;
    private static final int _PARENT_ID = _ID + 1;
    private static final int _NAME = _PARENT_ID + 1;
    private static final int _AVATAR = _NAME + 1;
    private static final int _AVATAR_URL = _AVATAR + 1;
    private static final int _DESCRIPTION = _AVATAR_URL + 1;
    private static final int _SCENE_TOKEN = _DESCRIPTION + 1;
    private static final int _FORUM_ID = _SCENE_TOKEN + 1;
    private static final int _TARGET_TAG = _FORUM_ID + 1;
    private static final int _LEAF_FLAG = _TARGET_TAG + 1;

    /**
     * Reads the row the cursor is already on; the _id column is fetched but not copied into the
     * DTO.
     */
    private static TopicScopeDTO build(Cursor cursor) {
        TopicScopeDTO topicScopeDTO = null;
        if (null != cursor) {
            topicScopeDTO = new TopicScopeDTO();
            topicScopeDTO.setId(cursor.getLong(_ID));
            topicScopeDTO.setParentId(cursor.getLong(_PARENT_ID));
            topicScopeDTO.setName(cursor.getString(_NAME));
            topicScopeDTO.setAvatar(cursor.getString(_AVATAR));
            topicScopeDTO.setAvatarUrl(cursor.getString(_AVATAR_URL));
            topicScopeDTO.setDescription(cursor.getString(_DESCRIPTION));
            topicScopeDTO.setSceneToken(cursor.getString(_SCENE_TOKEN));
            topicScopeDTO.setForumId(cursor.getLong(_FORUM_ID));
            topicScopeDTO.setTargetTag(cursor.getString(_TARGET_TAG));
            // Narrowed to a byte, so stored values outside -128 to 127 wrap around.
            topicScopeDTO.setLeafFlag((byte)cursor.getInt(_LEAF_FLAG));
        }
        return topicScopeDTO;
    }

    /**
     * The scene token is taken from each DTO rather than from a method argument, so a single batch
     * can mix scenes.
     */
    private static ContentValues deConstruct(TopicScopeDTO topicScopeDTO) {
        ContentValues contentValues = null;
        if (null != topicScopeDTO) {
            contentValues = new ContentValues();
            contentValues.put(KEY_ID, topicScopeDTO.getId());
            contentValues.put(KEY_PARENT_ID, topicScopeDTO.getParentId());
            contentValues.put(KEY_NAME, topicScopeDTO.getName());
            contentValues.put(KEY_AVATAR, topicScopeDTO.getAvatar());
            contentValues.put(KEY_AVATAR_URL, topicScopeDTO.getAvatarUrl());
            contentValues.put(KEY_DESCRIPTION, topicScopeDTO.getDescription());
            contentValues.put(KEY_SCENE_TOKEN, topicScopeDTO.getSceneToken());
            contentValues.put(KEY_FORUM_ID, topicScopeDTO.getForumId());
            contentValues.put(KEY_TARGET_TAG, topicScopeDTO.getTargetTag());
            contentValues.put(KEY_LEAF_FLAG, topicScopeDTO.getLeafFlag());
        }
        return contentValues;
    }

    //清空并重新添加
    public synchronized static void updateAll(Context context, List<TopicScopeDTO> list) {
        // Both guards return silently. In particular, a null or empty list leaves existing rows
        // untouched instead of clearing the table, unlike the filter cache's updateAll.
        if (null == context) {
            return;
        }
        if (null == list || list.size() == 0) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();

        //删除 + 插入
        ContentValues[] valuesArray = new ContentValues[list.size()];
        // A null element in the list yields a null entry in the array, since deConstruct returns
        // null for it.
        for (int i = 0; i < list.size(); i++) {
            valuesArray[i] = deConstruct(list.get(i));
        }
        // The selection is null, so any clearing the provider does before inserting is not limited
        // to a subset of rows.
        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_TOPIC_SEND_SCOPE, null, null, valuesArray);
        resolver.call(CacheProvider.CacheUri.CONTENT_TOPIC_SEND_SCOPE, "function_cache", null, bundle);
    }

    /**
     * Returns every cached row, unfiltered and unsorted, as a list that is empty rather than null
     * when the table has no rows.
     */
    public static List<TopicScopeDTO> get(Context context) {
        List<TopicScopeDTO> topicScopeDTOs = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_TOPIC_SEND_SCOPE, PROJECTION, null, null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    topicScopeDTOs.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return topicScopeDTOs;
    }

}
