/*
 * Maps forum posts between PostDTO objects and rows of a SQLite cache table reached through the
 * app's content provider, with one set of rows per apiKey. Writes go through toContentValues,
 * which flattens a DTO into column values, and reads go through build, which turns a cursor row
 * back into a Post wrapping a PostDTO. The static helpers combine these two with provider queries,
 * inserts, updates, deletes and a batched call to replace, append, fetch or remove posts. Cursor
 * reads rely on PROJECTION order matching the index constants, and the synchronized writers share
 * the class lock within one process.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.Post;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.PostDTO;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class PostCache {
    private static final String TAG = PostCache.class.getName();

    public static final String TABLE_NAME = "table_post_cache";
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_POST_ID = "post_id";
    public static final String KEY_PARENT_POST_ID = "parent_post_id";
    public static final String KEY_FORUM_ID = "forum_id";
    public static final String KEY_COMMUNITY_ID = "community_id";
    public static final String KEY_CREATOR_UID = "creator_uid";
    /**
     * Column names are kept exactly as the schema spells them, because tables already created hold
     * these names and a respelled constant would no longer match them.
     */
    public static final String KEY_CREATOR_DISPLAY_NAME = "crator_display_name";
    public static final String KEY_CREATOR_AVATAR_URI = "creator_avatar_uri";
    public static final String KEY_CREATOR_AVATAR_URL = "creator_avatar_url";
    public static final String KEY_CREATOR_ADMIN_FLAG = "creator_admin_flag";
    public static final String KEY_CREATOR_TAG = "creator_tag";
    public static final String KEY_TARGET_TAG = "target_tag";

    public static final String KEY_CONTENT_CATEGORY = "content_category";
    public static final String KEY_ACTION_CATEGORY = "action_category";

    public static final String KEY_VISIBLE_REGION_TYPE = "visible_region_type";
    public static final String KEY_VISIBLE_REGION_ID = "visible_region_id";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_SUBJECT = "subject";
    public static final String KEY_CONTENT_TYPE = "content_type";
    public static final String KEY_CONTENT = "content";

    public static final String KEY_EMBEDDED_APPID = "embedded_appid";
    public static final String KEY_EMBEDDED_ID = "embedded_id";
    public static final String KEY_EMBEDDED_JSON = "embedded_json";

    public static final String KEY_IS_FORWARDED = "is_forwarded";

    public static final String KEY_CHILD_COUNT = "child_count";
    public static final String KEY_FORWARD_COUNT = "foward_count";
    public static final String KEY_LIKE_COUNT = "like_count";
    public static final String KEY_DISLIKE_COUNT = "dislike_count";

    /**
     * The view count lives in the column named view_type, so any raw SQL against this table must
     * use that name.
     */
    public static final String KEY_VIEW_COUNT = "view_type";
    public static final String KEY_UPDATE_TIME = "update_time";
    public static final String KEY_CREATE_TIME = "create_time";

    public static final String KEY_ATTACHMENTS = "attachments";
    public static final String KEY_ASSIGNED_FLAG = "assigned_flag";

    public static final String KEY_FORUM_NAME = "forum_name";

    public static final String KEY_LIKE_FLAG = "like_flag";
    public static final String KEY_SHARE_URL = "share_url";
    public static final String KEY_CONTENT_VIEW_TYPE = "content_view_type";
    public static final String KEY_EMBED_VIEW_TYPE = "embed_view_type";

    public static final String KEY_FAVOTIRE_FLAG = "favorite_flag";
    public static final String KEY_FLOOR_NUMBER = "floor_number";

    public static final String KEY_PRIVATE_FLAG = "private_flag";

    public static final String KEY_MEDIA_DISPLAY_FLAG = "media_display_flag";

    public static final String KEY_POST_TAG = "post_tag_flag";

    public static final String KEY_INTERACT_FLAG = "interact_flag";

    /**
     * Cursors read by build and getPostId must be queried with this array, because the index
     * constants below are positions in it. A new column has to be appended here and given the next
     * index.
     */
    public static final String[] PROJECTION = new String[]{
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_POST_ID,
            KEY_PARENT_POST_ID,
            KEY_FORUM_ID,
            KEY_CREATOR_UID,
            KEY_CREATOR_DISPLAY_NAME,
            KEY_CREATOR_AVATAR_URI,
            KEY_CREATOR_AVATAR_URL,
            KEY_CREATOR_ADMIN_FLAG,
            KEY_CREATOR_TAG,
            KEY_TARGET_TAG,
            KEY_CONTENT_CATEGORY,
            KEY_ACTION_CATEGORY,
            KEY_VISIBLE_REGION_TYPE,
            KEY_VISIBLE_REGION_ID,
            KEY_LONGITUDE,
            KEY_LATITUDE,
            KEY_SUBJECT,
            KEY_CONTENT_TYPE,
            KEY_CONTENT,
            KEY_EMBEDDED_APPID,
            KEY_EMBEDDED_ID,
            KEY_EMBEDDED_JSON,
            KEY_IS_FORWARDED,
            KEY_CHILD_COUNT,
            KEY_FORWARD_COUNT,
            KEY_LIKE_COUNT,
            KEY_DISLIKE_COUNT,
            KEY_UPDATE_TIME,
            KEY_CREATE_TIME,
            KEY_ATTACHMENTS,
            KEY_ASSIGNED_FLAG,
            KEY_FORUM_NAME,
            KEY_LIKE_FLAG,
            KEY_SHARE_URL,
            KEY_CONTENT_VIEW_TYPE,
            KEY_EMBED_VIEW_TYPE,
            KEY_COMMUNITY_ID,
            KEY_VIEW_COUNT,
            KEY_FAVOTIRE_FLAG,
            KEY_FLOOR_NUMBER,
            KEY_PRIVATE_FLAG,
            KEY_MEDIA_DISPLAY_FLAG,
            KEY_POST_TAG,
            KEY_INTERACT_FLAG,
    };

    /**
     * These are positions in PROJECTION, not in CREATE_TABLE. For example, community_id is the
     * sixth column of the table but index 38 here.
     */
    private static final int _MAIN_ID = 0;
    private static final int _API_KEY = 1;
    private static final int _POST_ID = 2;
    private static final int _PARENT_POST_ID = 3;
    private static final int _FORUM_ID = 4;
    private static final int _CREATOR_ID = 5;
    private static final int _CREATOR_DISPLAY_NAME = 6;
    private static final int _CREATOR_AVATAR_URI = 7;
    private static final int _CREATOR_AVATAR_URL = 8;
    private static final int _CREATOR_ADMIN_FLAG = 9;
    private static final int _CREATOR_TAG = 10;
    private static final int _TARGET_TAG = 11;
    private static final int _CONTENT_CATEGORY = 12;
    private static final int _ACTION_CATEGORY = 13;
    private static final int _VISIBLE_REGION_TYPE = 14;
    private static final int _VISIBLE_REGION_ID = 15;
    private static final int _LONGITUDE = 16;
    private static final int _LATITUDE = 17;
    private static final int _SUBJECT = 18;
    private static final int _CONTENT_TYPE = 19;
    private static final int _CONTENT = 20;
    private static final int _EMBEDDED_APPID = 21;
    private static final int _EMBBEDDED_ID = 22;
    private static final int _EMBBEDDED_JSON = 23;
    private static final int _IS_FORWARDED = 24;
    private static final int _CHILD_COUNT = 25;
    private static final int _FORWARD_COUNT = 26;
    private static final int _LIKE_COUNT = 27;
    private static final int _DISLIKE_COUNT = 28;
    private static final int _UPDATE_TIME = 29;
    private static final int _CREATE_TIME = 30;
    private static final int _ATTACHMENTS = 31;
    private static final int _ASSIGNED_FLAG = 32;
    private static final int _FORUM_NAME = 33;
    private static final int _LIKE_FLAG = 34;
    private static final int _SHARE_URL = 35;
    private static final int _CONTENT_VIEW_TYPE = 36;
    private static final int _EMBED_VIEW_TYPE = 37;
    private static final int _COMMUNITY_ID = 38;
    private static final int _VIEW_COUNT =39;
    private static final int _FAVORITE_FLAG = 40;
    private static final int _FLOOR_NUMBER = 41;
    private static final int _PRIVATE_FLAG = 42;
    private static final int _MEDIA_DISPLAY_FLAG = 43;
    private static final int _POST_TAG_FLAG = 44;
    private static final int _INTERACT_FLAG = 45;

    /**
     * Because of "if not exists", running this on an existing table changes nothing, so new
     * columns will not appear in an old table. The login_account and table_version columns are
     * neither written nor read by this class.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_POST_ID + " bigint, "
            + KEY_PARENT_POST_ID + " bigint, "
            + KEY_FORUM_ID + " bigint, "
            + KEY_COMMUNITY_ID + " bigint, "
            + KEY_CREATOR_UID + " bigint, "
            + KEY_CREATOR_DISPLAY_NAME + " text, "
            + KEY_CREATOR_AVATAR_URI + " text, "
            + KEY_CREATOR_AVATAR_URL + " text, "
            + KEY_CREATOR_ADMIN_FLAG + " integer, "
            + KEY_CREATOR_TAG + " text, "
            + KEY_TARGET_TAG + " text, "
            + KEY_CONTENT_CATEGORY + " bigint, "
            + KEY_ACTION_CATEGORY + " bigint, "
            + KEY_VISIBLE_REGION_TYPE + " integer, "
            + KEY_VISIBLE_REGION_ID + " bigint, "
            + KEY_LONGITUDE + " text, "
            + KEY_LATITUDE + " text, "
            + KEY_SUBJECT + " text, "
            + KEY_CONTENT_TYPE + " bigint, "
            + KEY_CONTENT + " text, "
            + KEY_EMBEDDED_APPID + " bigint, "
            + KEY_EMBEDDED_ID + " bigint, "
            + KEY_EMBEDDED_JSON + " text, "
            + KEY_IS_FORWARDED + " integer, "
            + KEY_CHILD_COUNT + " integer, "
            + KEY_FORWARD_COUNT + " integer, "
            + KEY_LIKE_COUNT + " bigint, "
            + KEY_DISLIKE_COUNT + " bigint, "
            + KEY_UPDATE_TIME + " text, "
            + KEY_CREATE_TIME + " text, "
            + KEY_ATTACHMENTS + " text, "
            + KEY_ASSIGNED_FLAG + " integer, "
            + KEY_FORUM_NAME + " text, "
            + KEY_LIKE_FLAG + " integer, "
            + KEY_SHARE_URL + " text, "
            + KEY_VIEW_COUNT + " bigint, "
            + KEY_CONTENT_VIEW_TYPE + " int, "
            + KEY_EMBED_VIEW_TYPE + " int, "
            + KEY_FAVOTIRE_FLAG + " int, "
            + KEY_FLOOR_NUMBER + " bigint, "
            + KEY_PRIVATE_FLAG + " integer, "
            + KEY_MEDIA_DISPLAY_FLAG + " integer, "
            + KEY_POST_TAG + " text, "
            + KEY_INTERACT_FLAG + " int, "
            + "login_account bigint, "
            + "table_version integer); ";

    /**
     * Returns 0 for a null cursor. Otherwise the cursor must be positioned on a row and laid out
     * in PROJECTION order, since this reads index 2.
     */
    public static long getPostId(Cursor cursor) {
        if (null == cursor) {
            return 0l;
        }
        return cursor.getLong(_POST_ID);
    }

    /**
     * Reads the current row of a PROJECTION-ordered cursor into a new PostDTO, field by field, and
     * wraps it in a Post. It returns null only for a null cursor and does not move the cursor, so
     * callers step through the rows themselves.
     */
    public static Post build(Cursor cursor) {
        if (null == cursor) {
            return null;
        }

        Post post = new Post();
        PostDTO postDTO = new PostDTO();
        // The Gson instance is used only to parse the attachments list below.
        Gson gson = GsonHelper.newGson();

        //different type cursor.getLong(XXX)一定不能写错, sqlite不会做类型检查
        postDTO.setId(cursor.getLong(_POST_ID));
        postDTO.setParentPostId(cursor.getLong(_PARENT_POST_ID));
        postDTO.setForumId(cursor.getLong(_FORUM_ID));
        postDTO.setForumName(cursor.getString(_FORUM_NAME));
        postDTO.setCommunityId(cursor.getLong(_COMMUNITY_ID));
        postDTO.setCreatorUid(cursor.getLong(_CREATOR_ID));
        postDTO.setCreatorNickName(cursor.getString(_CREATOR_DISPLAY_NAME));
        postDTO.setCreatorAvatar(cursor.getString(_CREATOR_AVATAR_URI));
        postDTO.setCreatorAvatarUrl(cursor.getString(_CREATOR_AVATAR_URL));
        // Flag columns are read as int and narrowed to byte, which keeps only the low eight bits.
        // A stored 200, for example, comes back as -56.
        postDTO.setCreatorAdminFlag((byte)cursor.getInt(_CREATOR_ADMIN_FLAG));
        postDTO.setCreatorTag(cursor.getString(_CREATOR_TAG));
        postDTO.setTargetTag(cursor.getString(_TARGET_TAG));
        postDTO.setContentCategory(cursor.getLong(_CONTENT_CATEGORY));
        postDTO.setActionCategory(cursor.getLong(_ACTION_CATEGORY));
        // 数据库中的visibleRegionType为integer类型
        postDTO.setVisibleRegionType((byte)cursor.getInt(_VISIBLE_REGION_TYPE));
        postDTO.setVisibleRegionId(cursor.getLong(_VISIBLE_REGION_ID));
        // Coordinates are stored as text. A null column leaves the DTO field unset, and a
        // non-numeric string makes Double.valueOf throw NumberFormatException.
        if (cursor.getString(_LONGITUDE) != null) {
            postDTO.setLongitude(Double.valueOf(cursor.getString(_LONGITUDE)));
        }
        if (cursor.getString(_LATITUDE) != null) {
            postDTO.setLatitude(Double.valueOf(cursor.getString(_LATITUDE)));
        }
        postDTO.setSubject(cursor.getString(_SUBJECT));
        postDTO.setContentCategory(cursor.getLong(_CONTENT_TYPE));
        postDTO.setContent(cursor.getString(_CONTENT));
        postDTO.setEmbeddedAppId(cursor.getLong(_EMBEDDED_APPID));
        postDTO.setEmbeddedId(cursor.getLong(_EMBBEDDED_ID));
        postDTO.setEmbeddedJson(cursor.getString(_EMBBEDDED_JSON));
        postDTO.setIsForwarded((byte) cursor.getInt(_IS_FORWARDED));
        postDTO.setChildCount(cursor.getLong(_CHILD_COUNT));
        postDTO.setForwardCount(cursor.getLong(_FORWARD_COUNT));
        postDTO.setLikeCount(cursor.getLong(_LIKE_COUNT));
        postDTO.setDislikeCount(cursor.getLong(_DISLIKE_COUNT));
        postDTO.setLikeFlag((byte) cursor.getInt(_LIKE_FLAG));
        postDTO.setShareUrl(cursor.getString(_SHARE_URL));

        postDTO.setViewCount(cursor.getLong(_VIEW_COUNT));

        // Times are stored as Timestamp.toString() output and parsed back with Timestamp.valueOf,
        // which throws IllegalArgumentException if the text is not in that format. A null column
        // leaves the field unset.
        if (cursor.getString(_UPDATE_TIME) != null) {
            postDTO.setUpdateTime(Timestamp.valueOf(cursor.getString(_UPDATE_TIME)));
        }
        if (cursor.getString(_CREATE_TIME) != null) {
            postDTO.setCreateTime(Timestamp.valueOf(cursor.getString(_CREATE_TIME)));
        }
        // Attachments are stored as JSON bytes. They are fetched as a blob, decoded as UTF-8 and
        // parsed into a list of AttachmentDTO. A null column leaves the DTO's attachments unset.
        if (cursor.getBlob(_ATTACHMENTS) != null) {
            List<AttachmentDTO> attachmentDTOs = gson.fromJson(new String(cursor.getBlob(_ATTACHMENTS), Charset.forName("UTF-8")), new TypeToken<List<AttachmentDTO>>() {
            }.getType());
            postDTO.setAttachments(attachmentDTOs);
        }
        postDTO.setAssignedFlag((byte) cursor.getInt(_ASSIGNED_FLAG));
        postDTO.setFavoriteFlag((byte) cursor.getInt(_FAVORITE_FLAG));
        postDTO.setFloorNumber(cursor.getLong(_FLOOR_NUMBER));
        postDTO.setPrivateFlag((byte) cursor.getInt(_PRIVATE_FLAG));
        postDTO.setMediaDisplayFlag((byte) cursor.getInt(_MEDIA_DISPLAY_FLAG));
        postDTO.setTag(cursor.getString(_POST_TAG_FLAG));
        postDTO.setInteractFlag((byte) cursor.getInt(_INTERACT_FLAG));
        // The two view-type columns go onto the Post wrapper rather than the DTO, which is where
        // toContentValues takes them from.
        post.setPostDTO(postDTO);
        post.setContentViewType((byte) cursor.getInt(_CONTENT_VIEW_TYPE));
        post.setEmbedViewType((byte) cursor.getInt(_EMBED_VIEW_TYPE));

        return post;
    }

    /**
     * Flattens one non-null PostDTO into column values tagged with apiKey, so the same post can be
     * cached once for each key. The result serves both inserts and updates, and build reverses it.
     */
    public static ContentValues toContentValues(PostDTO postDTO, String apiKey) {
        ContentValues contentValues = new ContentValues();
        Gson gson = GsonHelper.newGson();

        contentValues.put(KEY_API_KEY, apiKey);
        contentValues.put(KEY_POST_ID, postDTO.getId());
        contentValues.put(KEY_PARENT_POST_ID, postDTO.getParentPostId());
        contentValues.put(KEY_FORUM_ID, postDTO.getForumId());
        contentValues.put(KEY_FORUM_NAME, postDTO.getForumName());
        contentValues.put(KEY_COMMUNITY_ID, postDTO.getCommunityId());
        contentValues.put(KEY_CREATOR_UID, postDTO.getCreatorUid());
        contentValues.put(KEY_CREATOR_DISPLAY_NAME, postDTO.getCreatorNickName());
        contentValues.put(KEY_CREATOR_AVATAR_URI, postDTO.getCreatorAvatar());
        contentValues.put(KEY_CREATOR_AVATAR_URL, postDTO.getCreatorAvatarUrl());
        contentValues.put(KEY_CREATOR_ADMIN_FLAG, postDTO.getCreatorAdminFlag());
        contentValues.put(KEY_CREATOR_TAG, postDTO.getCreatorTag());
        contentValues.put(KEY_TARGET_TAG, postDTO.getTargetTag());
        contentValues.put(KEY_CONTENT_CATEGORY, postDTO.getContentCategory());
        contentValues.put(KEY_ACTION_CATEGORY, postDTO.getActionCategory());
        contentValues.put(KEY_VISIBLE_REGION_TYPE, postDTO.getVisibleRegionType());
        contentValues.put(KEY_VISIBLE_REGION_ID, postDTO.getVisibleRegionId());
        // The Double is put into a text column, where SQLite stores its text form. build reads it
        // back with Double.valueOf.
        contentValues.put(KEY_LONGITUDE, postDTO.getLongitude());
        contentValues.put(KEY_LATITUDE, postDTO.getLatitude());
        contentValues.put(KEY_SUBJECT, postDTO.getSubject());
        contentValues.put(KEY_CONTENT_TYPE, postDTO.getContentCategory());
        contentValues.put(KEY_CONTENT, postDTO.getContent());
        contentValues.put(KEY_EMBEDDED_APPID, postDTO.getEmbeddedAppId());
        contentValues.put(KEY_EMBEDDED_ID, postDTO.getEmbeddedId());
        contentValues.put(KEY_EMBEDDED_JSON, postDTO.getEmbeddedJson());
        contentValues.put(KEY_IS_FORWARDED, postDTO.getIsForwarded());
        contentValues.put(KEY_CHILD_COUNT, postDTO.getChildCount());
        contentValues.put(KEY_FORWARD_COUNT, postDTO.getForwardCount());
        contentValues.put(KEY_LIKE_COUNT, postDTO.getLikeCount());
        contentValues.put(KEY_DISLIKE_COUNT, postDTO.getDislikeCount());
        contentValues.put(KEY_LIKE_FLAG, postDTO.getLikeFlag());
        contentValues.put(KEY_SHARE_URL, postDTO.getShareUrl());
        contentValues.put(KEY_VIEW_COUNT, postDTO.getViewCount());

        // Null times are left out of the values rather than written as null. On insert those
        // columns become NULL, and on update they keep their old contents.
        if (null != postDTO.getUpdateTime()) {
            contentValues.put(KEY_UPDATE_TIME, postDTO.getUpdateTime().toString());
        }
        if (null != postDTO.getCreateTime()) {
            contentValues.put(KEY_CREATE_TIME, postDTO.getCreateTime().toString());
        }
        // The attachment list is stored as the bytes of its JSON, and build reads it back through
        // getBlob. A null list is omitted, just like the times.
        if (null != postDTO.getAttachments()) {
            contentValues.put(KEY_ATTACHMENTS, gson.toJson(postDTO.getAttachments()).getBytes());
        }
        contentValues.put(KEY_ASSIGNED_FLAG, postDTO.getAssignedFlag());
        contentValues.put(KEY_FAVOTIRE_FLAG, postDTO.getFavoriteFlag());
        contentValues.put(KEY_FLOOR_NUMBER, postDTO.getFloorNumber());
        contentValues.put(KEY_PRIVATE_FLAG, postDTO.getPrivateFlag());
        contentValues.put(KEY_MEDIA_DISPLAY_FLAG, postDTO.getMediaDisplayFlag());
        contentValues.put(KEY_POST_TAG, postDTO.getTag());
        // A DTO without an interact flag is stored with 1.
        contentValues.put(KEY_INTERACT_FLAG, postDTO.getInteractFlag() == null ? (byte) 1 : postDTO.getInteractFlag());

        // The view types are not fields of the DTO. They are taken from a Post made by Post.wrap
        // and stored next to the post's data.
        Post post = Post.wrap(postDTO);
        contentValues.put(KEY_CONTENT_VIEW_TYPE, post.getContentViewType());
        contentValues.put(KEY_EMBED_VIEW_TYPE, post.getEmbedViewType());

        return contentValues;
    }

    /**
     * Refreshes every cached copy of a post, one per apiKey, with the DTO's current data. It
     * returns silently for a null DTO or a null id.
     */
    public synchronized static void updateItem(Context context, PostDTO bulletinDTO) {
        if (null == bulletinDTO || null == bulletinDTO.getId()) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = null;
        String where = null;
        Cursor cursor = null;
        try {
            where = KEY_POST_ID + " = " + bulletinDTO.getId();
            // The first query fetches only api_key, to find each key under which this post id is
            // cached.
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_POST, new String[]{KEY_API_KEY}, where, null, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    // The values are rebuilt for each row with that row's own key, so the update
                    // leaves the api_key column as it was. The where clause then narrows the
                    // update to that single post-and-key pair.
                    values = PostCache.toContentValues(bulletinDTO, cursor.getString(0));
                    where = KEY_POST_ID + " = " + bulletinDTO.getId() + " AND " + KEY_API_KEY + " = '" + cursor.getString(0)+"'";
                    resolver.update(CacheProvider.CacheUri.CONTENT_POST, values, where, null);
                }
            }
        } finally {
            // The cursor is closed in finally, so it is released even if an update throws.
            Utils.close(cursor);
        }
    }

    /**
     * Returns all posts cached under apiKey, newest update time first, or an empty list when there
     * are none.
     */
    public static List<PostDTO> getBulletins(Context context, String apiKey) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        PostDTO postDTO = null;
        List<PostDTO> bulletinDTOs = new ArrayList<>();
        try {
            String where = KEY_API_KEY + " = '" + apiKey + "'";
            // update_time holds Timestamp strings, whose fixed-width year-to-nanosecond layout
            // makes text order follow time order. SQLite treats NULL as smaller than any value, so
            // rows with no update time come last.
            String sortOrder = KEY_UPDATE_TIME + " DESC";
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_POST, PROJECTION, where, null, sortOrder);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    // build cannot return null here because the cursor is non-null. Only the DTO
                    // is kept, so the view types on the Post are dropped.
                    postDTO = PostCache.build(cursor).getPostDTO();
                    bulletinDTOs.add(postDTO);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return bulletinDTOs;
    }

    /**
     * Hands the full list for apiKey to the provider in one batch. A null or empty list instead
     * deletes every row for that key and stops there.
     */
    public synchronized static void updateAll(Context context, String apiKey, List<PostDTO> bulletinDTOs) {
        ContentResolver resolver = context.getContentResolver();
        if (null == bulletinDTOs || 0 == bulletinDTOs.size()) {
            String where = KEY_API_KEY + " = '" + apiKey + "'";
            resolver.delete(CacheProvider.CacheUri.CONTENT_POST, where, null);
            return ;
        }
        //batch insert post
        ContentValues[] contentValues = new ContentValues[bulletinDTOs.size()];
        for(int i=0; i<bulletinDTOs.size(); i++) {
            contentValues[i] = PostCache.toContentValues(bulletinDTOs.get(i), apiKey);
        }
        String whereClause = KEY_API_KEY + " = '" + apiKey + "'";
        // The where clause selecting this key's rows and the new rows travel together in one
        // Bundle to the provider's "function_cache" call. What is done with them is up to the
        // provider's handler.
        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.CONTENT_POST, whereClause, null, contentValues);

        resolver.call(CacheProvider.CacheUri.CONTENT_POST, "function_cache", null, bundle);
    }

    /**
     * Adds rows for apiKey without deleting anything first, so rows already cached for that key
     * stay. A null or empty list does nothing, unlike updateAll, which clears the key's rows.
     */
    public synchronized static void incrementUpdate(Context context, String apiKey, List<PostDTO> bulletinDTOs) {
        if (null == bulletinDTOs || 0 == bulletinDTOs.size()) {
            return ;
        }
        ContentResolver resolver = context.getContentResolver();
        //batch insert post
        ContentValues[] contentValues = new ContentValues[bulletinDTOs.size()];
        for(int i=0; i<bulletinDTOs.size(); i++) {
            contentValues[i] = PostCache.toContentValues(bulletinDTOs.get(i), apiKey);
        }

        resolver.bulkInsert(CacheProvider.CacheUri.CONTENT_POST, contentValues);
    }

    /**
     * Removes a post within a forum under every apiKey and logs how many rows were deleted.
     */
    public static void deleteItem(Context context, long forumId, long postId) {
        ContentResolver resolver = context.getContentResolver();
        String where = PostCache.KEY_FORUM_ID + " = " + forumId + " AND " + PostCache.KEY_POST_ID + " = " + postId;
        int count = resolver.delete(CacheProvider.CacheUri.CONTENT_POST, where, null);
        ELog.d(TAG, "deleteItem, count = " + count);
    }

    /**
     * Removes every cached post of the forum under every apiKey. The log message reuses the
     * deleteItem text.
     */
    public static void deleteByForum(Context context, long forumId) {
        ContentResolver resolver = context.getContentResolver();
        String where = PostCache.KEY_FORUM_ID + " = " + forumId;
        int count = resolver.delete(CacheProvider.CacheUri.CONTENT_POST, where, null);
        ELog.d(TAG, "deleteItem, count = " + count);
    }

    /**
     * Removes only the copy of the post cached under the given apiKey and leaves the copies under
     * other keys.
     */
    public static void deleteItemBySence(Context context, String apiKey, long postId) {
        ContentResolver resolver = context.getContentResolver();
        String where = PostCache.KEY_POST_ID + " = " + postId + " AND " + PostCache.KEY_API_KEY + " = '" + apiKey + "'";
        resolver.delete(CacheProvider.CacheUri.CONTENT_POST, where, null);
    }

    /**
     * Inserts one new row under apiKey. Nothing is checked first, so the same post can end up in
     * several rows.
     */
    public synchronized static void cacheNew(Context context, String apiKey, PostDTO postDTO) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = toContentValues(postDTO, apiKey);
        resolver.insert(CacheProvider.CacheUri.CONTENT_POST, values);
    }

    /**
     * Looks up a post by id under any apiKey. It returns null for a null id or when no row
     * matches.
     */
    public static PostDTO getById(Context context, Long postId) {
        if (postId == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        PostDTO postDTO;
        try {
            String where =  KEY_POST_ID + " = " + postId;
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_POST, PROJECTION, where, null, null);
            // When several keys hold the post, only the first row returned is used, and with no
            // sort order the provider decides which row that is.
            if (null != cursor && cursor.moveToNext()) {
                postDTO = PostCache.build(cursor).getPostDTO();
                return postDTO;
            }
        } finally {
            Utils.close(cursor);
        }
        return null;
    }

    /**
     * 拿到最近的帖子的创建时间
     */
    public static Long getLatest(Context context) {
        // Returns the create time in epoch milliseconds of the row with the greatest create_time,
        // or 0 when the table is empty.
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // LIMIT 1 is added to the sort-order argument, so the provider's query returns a
            // single row.
            String sortOrder = KEY_CREATE_TIME + " DESC LIMIT 1";
            cursor = resolver.query(CacheProvider.CacheUri.CONTENT_POST, PROJECTION, null, null, sortOrder);
            if (null != cursor && cursor.moveToNext()) {
                Post post = PostCache.build(cursor);
                return post.getPostDTO().getCreateTime().getTime();
            }
        } finally {
            Utils.close(cursor);
        }

        return 0l;
    }
}
