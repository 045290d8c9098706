/*
 * Caches announcements per api key in a content-provider table, one row per announcement and
 * account. The announcement's ids are copied into columns for selection, and the whole
 * AnnouncementDTO is kept as JSON. Writes come through updateAll for full replacement,
 * incrementUpdate for appending, updateItem for rewriting one announcement in every account that
 * holds it, and several deletes by id, community or key. Reads go through build, which parses the
 * JSON column into an AnnouncementDTO wrapped in a Bulletin.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.forum.bulletin.Bulletin;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.announcement.AnnouncementDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * bulletin cache
 */
public class BulletinCache {

    private static final String TAG = BulletinCache.class.getName();

    public static final String TABLE_NAME = "table_bulletin_cache";

    public static final String KEY_MAIN_ID = "_id"; // sql 主键 自增量
    public static final String KEY_API_KEY = "api_key"; // api_key
    public static final String KEY_BULLETIN_ID = "bulletin_id";   // bulletin_id
    public static final String KEY_BULLETIN_UUID = "bulletin_uuid";   // bulletin_uuid
    public static final String KEY_CREATOR_UID = "creator_uid";   // creator_uid
    public static final String KEY_COMMUNITY_ID = "community_id";    // community_id
    public static final String KEY_JSON = "json";

    /**
     * These positions follow PROJECTION; build and getBulletinId need a cursor from a query using
     * that projection, already positioned on a row.
     */
    private static final int _MAIN_ID = 0;
    private static final int _API_KEY = 1;
    private static final int _BULLETIN_ID = 2;
    private static final int _BULLETIN_UUID = 3;
    private static final int _CREATOR_ID = 4;
    private static final int _COMMUNITY_ID = 5;
    private static final int _JSON = 6;

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_BULLETIN_ID,
            KEY_BULLETIN_UUID,
            KEY_CREATOR_UID,
            KEY_COMMUNITY_ID,
            KEY_JSON,
    };

    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME
            + " (" + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_BULLETIN_ID + " bigint, " + KEY_BULLETIN_UUID + " bigint, "
            + KEY_CREATOR_UID + " bigint, " + KEY_COMMUNITY_ID + " bigint, "
            + KEY_JSON + " text, "
            + "login_account" + " bigint, " + "table_version" + " integer); ";

    /**
     * Returns 0 for a null cursor; otherwise reads the bulletin_id column of the current row.
     */
    public static long getBulletinId(Cursor cursor) {
        if (cursor == null) {
            return 0L;
        }
        return cursor.getLong(_BULLETIN_ID);
    }

    /**
     * cursor为null时返回null
     */
    public static Bulletin build(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        // Only the JSON column is used here; the id columns exist for selections.
        return Bulletin.wrap(GsonHelper.fromJson(cursor.getString(_JSON), AnnouncementDTO.class));
    }

    /**
     * Copies id, uuid, creator and community into their own columns so deletes and lookups can
     * select on them, and serializes the full DTO into the JSON column.
     */
    public static ContentValues toContentValues(AnnouncementDTO dto, String apiKey) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(KEY_API_KEY, apiKey);
        contentValues.put(KEY_BULLETIN_ID, dto.getId());
        contentValues.put(KEY_BULLETIN_UUID, dto.getUuid());
        contentValues.put(KEY_CREATOR_UID, dto.getCreatorUid());
        contentValues.put(KEY_COMMUNITY_ID, dto.getCommunityId());
        contentValues.put(KEY_JSON, GsonHelper.toJson(dto));

        return contentValues;
    }

    /**
     * 刷新明细内容
     */
    public static synchronized void updateItem(Context context, AnnouncementDTO dto) {
        // Without an id there is no row to match, so nothing is written.
        if (dto == null || dto.getId() == null) {
            return;
        }

        ContentResolver contentResolver = context.getContentResolver();

        String selection = KEY_BULLETIN_ID + " = " + dto.getId();
        Cursor cursor = null;
        try {
            // Only api_key is projected, so getString(0) is that key. One announcement can be
            // cached once per account, and each matching row is rewritten under its own key.
            cursor = contentResolver.query(CacheProvider.CacheUri.BULLETIN_CACHE, new String[]{KEY_API_KEY}, selection, null, null);
            if (cursor == null)
                return;

            while (cursor.moveToNext()) {

                ContentValues contentValues = toContentValues(dto, cursor.getString(0));
                String where = KEY_BULLETIN_ID + " = " + dto.getId() + " AND " + KEY_API_KEY + " = ?";

                contentResolver.update(CacheProvider.CacheUri.BULLETIN_CACHE, contentValues, where, new String[]{String.valueOf(cursor.getString(0))});
            }
        }finally {
            Utils.close(cursor);
        }
    }

    /**
     * 全量更新公告缓存
     */
    public static synchronized void updateAll(Context context, String apiKey, List<AnnouncementDTO> items) {

        ContentResolver contentResolver = context.getContentResolver();
        // An empty or null list clears the account's cached announcements directly.
        if (items == null || items.size() == 0) {
            contentResolver.delete(CacheProvider.CacheUri.BULLETIN_CACHE,KEY_API_KEY + " = ?",new String[]{String.valueOf(apiKey)});
        } else {
            ContentValues[] values = new ContentValues[items.size()];

            for (int i = 0; i < items.size(); i++) {
                values[i] = toContentValues(items.get(i), apiKey);
            }

            String selection = KEY_API_KEY + " = ?";
            // Otherwise CacheUtil.toBundle packs the account's selection and the new rows, which
            // go to the provider's function_cache method in one call.
            Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.BULLETIN_CACHE, selection, new String[]{String.valueOf(apiKey)}, values);
            contentResolver.call(CacheProvider.CacheUri.BULLETIN_CACHE, "function_cache", null, bundle);
        }
    }

    /**
     * 增量更新，直接向数据库增加
     */

    public static synchronized void incrementUpdate(Context context, String apiKey, List<AnnouncementDTO> items) {

        // Nothing is removed before the bulk insert here, so an announcement already cached for
        // this key gains another row.
        if (items == null || items.size() == 0) {
            return;
        }

        ContentResolver contentResolver = context.getContentResolver();

        ContentValues[] contentValues = new ContentValues[items.size()];
        for (int i = 0; i < items.size(); i++) {
            contentValues[i] = toContentValues(items.get(i), apiKey);
        }

        contentResolver.bulkInsert(CacheProvider.CacheUri.BULLETIN_CACHE, contentValues);
    }

    /**
     * 删除明细内容
     * @param bulletinId
     * @param communityId
     */
    public static void deleteItem(Context context, long bulletinId, long communityId) {
        ContentResolver contentResolver = context.getContentResolver();
        // Matches the id and community across every api key; both ids are numbers concatenated
        // into the selection.
        String selection = KEY_BULLETIN_ID + " = " + bulletinId + " AND " + KEY_COMMUNITY_ID + " = " + communityId;
        int count = contentResolver.delete(CacheProvider.CacheUri.BULLETIN_CACHE, selection, null);
        ELog.d(TAG, "deleteItem, count = " + count);
    }

    public static void deleteByBulletinId(Context context, long bulletinId) {
        ContentResolver contentResolver = context.getContentResolver();
        // Removes the announcement from every account's cache.
        String selection = KEY_BULLETIN_ID + " = " + bulletinId;
        int count = contentResolver.delete(CacheProvider.CacheUri.BULLETIN_CACHE, selection, null);
        ELog.d(TAG, "deleteItem, count = " + count);
    }

    public static void deleteItemByApiKey(Context context, String apiKey, long bulletinId) {
        ContentResolver contentResolver = context.getContentResolver();
        // Limits the delete to one account and binds the key as an argument.
        String selection = KEY_BULLETIN_ID + " = " + bulletinId + " AND " + KEY_API_KEY + " = ?";
        contentResolver.delete(CacheProvider.CacheUri.BULLETIN_CACHE, selection, new String[]{String.valueOf(apiKey)});
    }

    /**
     * 根据bulletinId从缓存中获取,只返回一条
     */
    public static AnnouncementDTO getByBulletinId(Context context, Long bulletinId) {
        if (bulletinId == null) {
            return null;
        }

        ContentResolver contentResolver = context.getContentResolver();

        // The selection has no api key, so the first row for this id from any account is returned.
        String selection = KEY_BULLETIN_ID + " = " + bulletinId;

        Cursor cursor  = null;
        try {
            cursor = contentResolver.query(CacheProvider.CacheUri.BULLETIN_CACHE, PROJECTION, selection, null, null);
            if (cursor == null)
                return null;
            // The loop returns during its first pass, so it acts as a single check for a row.
            while (cursor.moveToNext()) {
                Bulletin bulletin = build(cursor);
                //由于bulletinId唯一,在缓存中找到,就直接返回,不继续查找
                return bulletin.getAnnouncementDTO();
            }
        }finally {
            Utils.close(cursor);
        }
        return null;
    }

    /**
     * 获取此apiKey对应用户的所有缓存数据
     */
    public static List<AnnouncementDTO> getAllByApiKey(Context context, String apiKey) {
        ContentResolver contentResolver = context.getContentResolver();

        List<AnnouncementDTO> list = new ArrayList<>();

        Cursor cursor = null;
        try {
            String selection = KEY_API_KEY + " = ?";

            cursor = contentResolver.query(
                    CacheProvider.CacheUri.BULLETIN_CACHE,
                    PROJECTION,
                    selection,
                    new String[]{String.valueOf(apiKey)},
                    null);
            // No sort order is passed, so rows come back in the provider's default order; a null
            // cursor gives an empty list.
            if (cursor == null)
                return list;

            Bulletin bulletin = null;
            while (cursor.moveToNext()) {
                bulletin = build(cursor);
                list.add(bulletin.getAnnouncementDTO());
            }
        }finally {
            Utils.close(cursor);
        }
        return list;
    }

}
