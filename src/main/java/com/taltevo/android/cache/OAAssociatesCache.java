/*
 * Caches MomentDTO objects per apiKey in a provider table reached through URI. toContentValues
 * writes each field into its own column, with defaults for nulls, and also stores the whole DTO as
 * Gson JSON in _json. Every read path (build, query, queryAll) rebuilds the DTO from _json alone,
 * so the other columns are written but not read back here. update, delete and query find rows by
 * the moment id, while queryAll and updateAll work on all rows of one apiKey. Every method except
 * toContentValues and build is static synchronized on the class, so incrementUpdate can call
 * delete while already holding that lock.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class OAAssociatesCache {

    private static final String TAG = "OAAssociatesCache";

    public static final String TABLE_NAME = "table_oa_associates_dynamic";

    /**
     * _ID is the autoincrement row key. KEY_ID holds the moment's own id, which is what delete,
     * update and query match on.
     */
    public static final  String _ID  = BaseColumns._ID;
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_ID = "id";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_TAG_ID = "tagId";
    public static final String KEY_TAG_NAME = "tagName";
    public static final String KEY_SCOPES = "scopes";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LOCATION = "location";
    public static final String KEY_LIKE_COUNT = "likeCount";
    public static final String KEY_COMMENT_COUNT = "commentCount";
    public static final String KEY_CREATOR_UID = "creatorUid";
    public static final String KEY_CREATOR_DETAIL_ID = "creatorDetailId";
    public static final String KEY_CREATOR_NAME = "creatorName";
    public static final String KEY_CREATOR_TIME = "creatorTime";
    public static final String KEY_CREATOR_AVATAR_URL = "creatorAvatarUrl";
    public static final String KEY_ATTACHMENTS = "attachments";
    public static final String KEY_COMMENTS = "comments";
    public static final String KEY_FAVOURITES = "favourites";

    public static final String KEY_JSON = "_json";

    public static final Uri URI = CacheProvider.CacheUri.OA_ASSOCIATES_DYNAMIC_CACHE;

    private static final String[] PROJECTION = new String[] {_ID, KEY_API_KEY,
            KEY_ID,
            KEY_CONTENT,
            KEY_CONTENT_TYPE,
            KEY_TAG_ID,
            KEY_TAG_NAME,
            KEY_SCOPES,
            KEY_LONGITUDE,
            KEY_LATITUDE,
            KEY_LOCATION,
            KEY_LIKE_COUNT,
            KEY_COMMENT_COUNT,
            KEY_CREATOR_UID,
            KEY_CREATOR_DETAIL_ID,
            KEY_CREATOR_NAME,
            KEY_CREATOR_TIME,
            KEY_CREATOR_AVATAR_URL,
            KEY_ATTACHMENTS,
            KEY_COMMENTS,
            KEY_FAVOURITES,
            KEY_JSON};

    public static final String SQL_CRATE_TABLE = "create table if not exists "
            + TABLE_NAME + " ("
            + _ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_ID + " integer, "
            + KEY_CONTENT + " text, "
            + KEY_CONTENT_TYPE + " text, "
            + KEY_TAG_ID + " integer, "
            + KEY_TAG_NAME + " text, "
            + KEY_SCOPES + " text, "
            + KEY_LONGITUDE + " text, "
            + KEY_LATITUDE + " text, "
            + KEY_LOCATION + " text, "
            + KEY_LIKE_COUNT + " integer, "
            + KEY_COMMENT_COUNT + " integer, "
            + KEY_CREATOR_UID + " bigint, "
            + KEY_CREATOR_DETAIL_ID + " bigint, "
            + KEY_CREATOR_NAME + " text, "
            + KEY_CREATOR_TIME + " bigint, "
            + KEY_CREATOR_AVATAR_URL + " text, "
            + KEY_ATTACHMENTS + " text, "
            + KEY_COMMENTS + " text, "
            + KEY_FAVOURITES + " text, "

            + KEY_JSON + " text, "

            + "login_account bigint, "
            + "table_version integer); ";


    public static ContentValues toContentValues(MomentDTO dto , @NotNull String apiKey){
        // Null fields become fixed defaults: 0 for ids and counts, "" for text, and an empty list
        // (serialized as []) for lists. A null createTime becomes the current clock time in
        // milliseconds, so the stored creatorTime changes each time the same DTO is written.
        Long id = dto.getId() == null ? 0L : dto.getId();
        String content = dto.getContent() == null ? "" : dto.getContent();
        String contentType = dto.getContentType() == null ? "" : dto.getContentType();
        Long tagId = dto.getTagId() == null ? 0L : dto.getTagId();
        String tagName = dto.getTagName() == null ? "" : dto.getTagName();
        List scopes = dto.getScopes() == null ? new ArrayList() : dto.getScopes();
        String scopes_string = GsonHelper.newGson().toJson(scopes);
        // The ternary promotes 0 to double, so a missing longitude or latitude is stored below as
        // the text 0.0 via String.valueOf.
        Double longitude = dto.getLongitude() == null ? 0 : dto.getLongitude();
        Double latitude = dto.getLatitude() == null ? 0 : dto.getLatitude();
        String location = dto.getLocation() == null ? "" : dto.getLocation();
        Integer likeCount = dto.getLikeCount() == null ? 0 : dto.getLikeCount();
        Integer commentCount = dto.getCommentCount() == null ? 0 : dto.getCommentCount();
        Long creatorUid = dto.getCreatorUid() == null ? 0 : dto.getCreatorUid();
        Long creatorDetailId = dto.getCreatorDetailId() == null ? 0 : dto.getCreatorDetailId();
        String creatorName = dto.getCreatorName() == null ? "" : dto.getCreatorName();
        Long createTime = dto.getCreateTime() == null ? System.currentTimeMillis() : dto.getCreateTime().longValue();
        String creatorAvatarUrl = dto.getCreatorAvatarUrl() == null ? "" : dto.getCreatorAvatarUrl();

        List attachments = dto.getAttachments() == null ? new ArrayList() : dto.getAttachments();
        String attachments_string = GsonHelper.newGson().toJson(attachments);

        List comments = dto.getComments() == null ? new ArrayList() : dto.getComments();
        String comments_string = GsonHelper.newGson().toJson(comments);

        List favours = dto.getFavourites() == null ? new ArrayList() : dto.getFavourites();
        String favours_string = GsonHelper.newGson().toJson(favours);

        // Serialized from dto itself, so this JSON does not carry the defaults substituted above.
        String json = GsonHelper.newGson().toJson(dto);

        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_ID, id);
        values.put(KEY_CONTENT, content);
        values.put(KEY_CONTENT_TYPE, contentType);
        values.put(KEY_TAG_ID, tagId);
        values.put(KEY_TAG_NAME, tagName);
        values.put(KEY_SCOPES, scopes_string);
        values.put(KEY_LONGITUDE, String.valueOf(longitude));
        values.put(KEY_LATITUDE, String.valueOf(latitude));
        values.put(KEY_LOCATION, location);
        values.put(KEY_LIKE_COUNT, likeCount);
        values.put(KEY_COMMENT_COUNT, commentCount);
        values.put(KEY_CREATOR_UID, creatorUid);
        values.put(KEY_CREATOR_DETAIL_ID, creatorDetailId);
        values.put(KEY_CREATOR_NAME, creatorName);
        values.put(KEY_CREATOR_TIME, createTime);
        values.put(KEY_CREATOR_AVATAR_URL, creatorAvatarUrl);
        values.put(KEY_ATTACHMENTS, attachments_string);
        values.put(KEY_COMMENTS, comments_string);
        values.put(KEY_FAVOURITES, favours_string);

        values.put(KEY_JSON, json);

        return values;
    }

    /**
     * Cursor转对象
     * @param cursor
     * @return
     */
    public static MomentDTO build(Cursor cursor){
        MomentDTO dto = null;
        // The column is looked up by name, so any projection that contains _json works. Null or
        // empty JSON yields null, and a malformed string lets Gson's parse exception reach the
        // caller.
        String kye_json = cursor.getString(cursor.getColumnIndex(KEY_JSON));
        if (!TextUtils.isEmpty(kye_json)) {
            dto = GsonHelper.newGson().fromJson(kye_json, MomentDTO.class);
        }
        return dto;
    }


    /**
     * 删除
     * @param context
     * @param id
     */
    public static synchronized int delete(Context context, long id){
        ContentResolver resolver = context.getContentResolver();
        // The id is formatted into a quoted literal (42 gives id = '42') and no selection
        // arguments are passed. Rows are matched by id across all apiKeys, and the provider's
        // count of deleted rows is returned.
        String selection = KEY_ID + " = '" + id + "'" ;
        int res = resolver.delete(URI , selection , null);
        return res;
    }

    /**
     * 更新或取则插入 (相同 id)
     * @param context
     * @param dto
     */
    public static synchronized void update(Context context,MomentDTO dto , @NotNull String apiKey){
        // A null DTO is ignored without touching the table.
        if(dto == null)
            return;

        // A null id is treated as 0, the same default toContentValues writes.
        Long id = dto.getId() == null ? 0L : dto.getId();

        ContentResolver resolver = context.getContentResolver();
        ContentValues values = toContentValues(dto , apiKey);
        // Matches on id alone, so an existing row with this id under another apiKey is updated and
        // its api_key is replaced with the one given.
        String selection = KEY_ID + " = '" + id + "'";

        Cursor requestCursor = null;
        try{
            requestCursor = resolver.query(URI, PROJECTION, selection, null, null);
            // Check-then-write in two provider calls. The class lock serializes this with the
            // other synchronized methods of this class in the same process.
            if(requestCursor != null && requestCursor.moveToNext()){
                resolver.update(URI , values , selection , null);
            }else{
                resolver.insert(URI , values);
            }
        }finally {
            Utils.close(requestCursor);
        }
    }

    /**
     * 查询
     * @param context
     * @param id
     * @return
     */
    public static synchronized MomentDTO query(Context context,Long id){
        // Returns null for a null id or when no row matches. If several rows carry this id, only
        // the first is returned.
        if(id == null)
            return null;

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        String selection = KEY_ID + " = '" + id + "'";
        MomentDTO dto;
        try {
            cursor = resolver.query(URI , PROJECTION , selection , null , null);
            if(cursor != null && cursor.moveToNext()){
                // Parses _json directly with GsonHelper.fromJson instead of going through build.
                dto = GsonHelper.fromJson(cursor.getString(cursor.getColumnIndex(KEY_JSON)), MomentDTO.class);
            }else{
                dto = null;
            }
        }finally {
            Utils.close(cursor);
        }

        return dto;
    }

    /**
     * 根据apiKey查询
     * @param context
     * @param apiKey
     * @return
     */
    public static synchronized List<MomentDTO> queryAll(@NotNull Context context , @NotNull String apiKey){
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        String selection = KEY_API_KEY + " = ?";

        List<MomentDTO> list = new ArrayList<MomentDTO>();
        try{
            cursor = resolver.query(URI , PROJECTION , selection , new String[]{String.valueOf(apiKey)} , null);
            while(cursor != null && cursor.moveToNext()){
                MomentDTO dto = build(cursor);
                // Rows whose _json is empty are skipped, so the list can be shorter than the
                // cursor.
                if(dto != null){
                    list.add(dto);
                }
            }
        }finally {
            Utils.close(cursor);
        }
        return list;
    }


    /**
     * 增量更新
     * @param context
     * @param apiKey
     * @param list
     */
    public static synchronized void incrementUpdate(Context context, String apiKey, List<MomentDTO> list) {
        // Nothing is deleted for an empty list, unlike updateAll.
        if (list == null || list.size() == 0) {
            return;
        }

        ContentResolver resolver = context.getContentResolver();
        ContentValues[] contentValuesArray = new ContentValues[list.size()];
        // Each item's existing rows are deleted by id, under any apiKey, before the single
        // bulkInsert, so a cached moment is replaced rather than duplicated. delete takes the same
        // class lock this thread already holds, so the nested call does not block. Two list items
        // with the same id both end up inserted, because every delete runs before the bulkInsert.
        for (int i=0;i<list.size();i++){
            contentValuesArray[i] = toContentValues(list.get(i) ,apiKey);
            delete(context, list.get(i).getId() == null ? 0L : list.get(i).getId());
        }
        resolver.bulkInsert(URI, contentValuesArray);
    }

    /**
     * 全部更新
     * @param context
     * @param apiKey
     * @param list
     */
    public static synchronized void updateAll(Context context, String apiKey, List<MomentDTO> list) {
        ContentResolver resolver = context.getContentResolver();
        if (list == null || list.size() == 0) {
            // Empty input clears every row for the apiKey and makes no provider call.
            String selection = KEY_API_KEY + " = ?";
            resolver.delete(URI, selection, new String[]{String.valueOf(apiKey)});
            return;
        }

        ContentValues[] contentValuesArray = new ContentValues[list.size()];
        for (int i=0;i<list.size();i++){
            contentValuesArray[i] = toContentValues(list.get(i),apiKey);
        }

        // The selection is an escaped literal because the Bundle passes null selection arguments,
        // and it names the same rows the empty-list branch deletes. A null apiKey becomes the text
        // "null".
        String selection = KEY_API_KEY + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(apiKey));
        Bundle bundle = CacheUtil.toBundle(URI, selection, null, contentValuesArray);
        resolver.call(URI, "function_cache", null, bundle);
    }


}
