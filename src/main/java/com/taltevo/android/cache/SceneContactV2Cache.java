/*
 * Caches contact cards in the cache provider, each row findable by user id or by detail id. Both
 * query methods share query, which reads the newest row matching one column and parses its JSON
 * back into the DTO. Both update methods share update, which deletes the rows matching that same
 * column and inserts a fresh row. The new row carries both ids, the display fields and the full
 * JSON.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

/**
 * 通讯录里一个人的名片，按用户 id 或通讯录 id 存在 table_scene_contact_v2（全文在 _json）。
 */
public class SceneContactV2Cache {

    private static final String KEY_USER_ID = "_user_id";
    private static final String KEY_DETAIL_ID = "_detail_id";
    private static final String KEY_CONTACT_NAME = "_contact_name";
    private static final String KEY_CONTACT_AVATAR = "_contact_avatar";
    private static final String KEY_ENTERPRISE_NAME = "_enterprise_name";
    private static final String KEY_JSON = "_json";

    public static SceneContactV2DTO queryByUserId(Context context, Long userId) {
        return query(context, KEY_USER_ID, userId);
    }

    public static SceneContactV2DTO queryByDetailId(Context context, Long detailId) {
        return query(context, KEY_DETAIL_ID, detailId);
    }

    public static void updateByUserId(Context context, SceneContactV2DTO dto) {
        // A card with no user id is skipped, since update keys on that column.
        if (dto != null && dto.getUserId() != null) {
            update(context, KEY_USER_ID, dto.getUserId(), dto);
        }
    }

    public static void updateByDetailId(Context context, SceneContactV2DTO dto) {
        if (dto != null && dto.getDetailId() != null) {
            update(context, KEY_DETAIL_ID, dto.getDetailId(), dto);
        }
    }

    private static SceneContactV2DTO query(Context context, String column, Long id) {
        // A null id finds nothing, so no query is made.
        if (id == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheUri.SCENCE_CONTACT_V2_CACHE, new String[]{KEY_JSON},
                    column + " = ?", new String[]{String.valueOf(id)}, "_id desc");
            if (cursor != null && cursor.moveToFirst()) {
                // Only the _json column is read; the name, avatar and enterprise columns are not
                // used to rebuild the card.
                return GsonHelper.fromJson(cursor.getString(0), SceneContactV2DTO.class);
            }
            return null;
        } finally {
            Utils.close(cursor);
        }
    }

    private static synchronized void update(Context context, String column, Long id, SceneContactV2DTO dto) {
        ContentResolver resolver = context.getContentResolver();
        // Only rows matching the chosen column are removed. Updating by user id can leave an older
        // row with the same detail id, but queryByDetailId still returns the new row because it
        // has the higher _id.
        resolver.delete(CacheUri.SCENCE_CONTACT_V2_CACHE, column + " = ?", new String[]{String.valueOf(id)});
        ContentValues values = new ContentValues();
        // Both ids are stored whichever column keyed the update, so either query can find this
        // row.
        values.put(KEY_USER_ID, dto.getUserId());
        values.put(KEY_DETAIL_ID, dto.getDetailId());
        values.put(KEY_CONTACT_NAME, dto.getContactName());
        values.put(KEY_CONTACT_AVATAR, dto.getContactAvatar());
        values.put(KEY_ENTERPRISE_NAME, dto.getEnterpriseName());
        values.put(KEY_JSON, GsonHelper.toJson(dto));
        resolver.insert(CacheUri.SCENCE_CONTACT_V2_CACHE, values);
    }
}
