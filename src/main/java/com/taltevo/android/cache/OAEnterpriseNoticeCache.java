/*
 * Caches enterprise notices per api key in a content-provider table. Each notice is stored as JSON
 * plus separate id, title, summary, content, time, publisher, flag and read columns. Reads filter
 * on api key, plus notice id for single lookups, and rebuild notices from _json; queryUnReadCount
 * counts rows whose read flag is 0. incrementUpdate bulk-inserts rows, update queries then updates
 * or inserts one notice, and updateAll sends a full list to the provider's "function_cache" call
 * or deletes the key's rows when the list is empty. delete removes by notice id alone, whatever
 * the api key. Every public read and write is synchronized on the class.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.notice.MyEnterpriseNoticeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class OAEnterpriseNoticeCache {
    public static final String TAG = "OAAssociatesCache";

    public static final String _ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUMMARY = "summary";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_CREATE_TIME = "createTime";
    public static final String KEY_PUBLISHER = "publisher";
    public static final String KEY_SECRET_FLAG = "secretFlag";
    public static final String KEY_STATUS = "status";
    public static final String KEY_READ_FLAG = "readFlag";
    public static final String KEY_JSON = "_json";

    public static final Uri URI = CacheProvider.CacheUri.OA_ENTERPRISE_NOTICE_CACHE;

    public static final String TABLE_NAME = "table_oa_enterprise_notice";
    /**
     * Includes the read-flag column so the unread count can filter on it, and the _json column
     * that every read decodes.
     */
    public static final String[] PROJECTION = {
            KEY_API_KEY,
            KEY_ID,
            KEY_TITLE,
            KEY_SUMMARY,
            KEY_CONTENT,
            KEY_CREATE_TIME,
            KEY_PUBLISHER,
            KEY_SECRET_FLAG,
            KEY_STATUS,
            KEY_READ_FLAG,
            KEY_JSON
    };

    public static final String SQL_CRATE_TABLE = "create table if not exists " + TABLE_NAME + " (" + _ID
            + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_ID + " bigint, "
            + KEY_TITLE + " text, "
            + KEY_SUMMARY + " text, "
            + KEY_CONTENT + " text, "
            + KEY_CREATE_TIME + " bitint, "
            + KEY_PUBLISHER + " text, "
            + KEY_SECRET_FLAG + " integer, "
            + KEY_STATUS + " integer, "
            + KEY_READ_FLAG + " integer, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer); ";

    /**
     * Decodes the current row's _json; an empty or null string gives null, which queryAll drops.
     */
    public static MyEnterpriseNoticeDTO build(Cursor c) {
        MyEnterpriseNoticeDTO oaBaseInfo = null;
        int nUserInfoIndex = c.getColumnIndex(KEY_JSON);

        String json = c.getString(nUserInfoIndex);
        if (!TextUtils.isEmpty(json)) {
            oaBaseInfo = GsonHelper.newGson().fromJson(json, MyEnterpriseNoticeDTO.class);
        }
        return oaBaseInfo;
    }

    /**
     * The selection uses only the notice id, so rows with that id are removed under every api key;
     * returns the deleted count.
     */
    public static synchronized int delete(Context context, long targetId) {
        ContentResolver cr = context.getContentResolver();
        String selection = KEY_ID + " = " + "'"  + targetId + "'";
        return cr.delete(URI, selection, null);
    }

    /**
     * A null or empty list does nothing. Otherwise every notice is converted and handed to
     * bulkInsert at once; unlike update, no existing-row check is made here.
     */
    public static synchronized void incrementUpdate(Context context, String apiKey, List<MyEnterpriseNoticeDTO> oaEnterpriseNoticeDTOs){
        if (oaEnterpriseNoticeDTOs == null || oaEnterpriseNoticeDTOs.size() == 0) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues[] values = new ContentValues[oaEnterpriseNoticeDTOs.size()];
        for (int i = 0; i < oaEnterpriseNoticeDTOs.size(); i++) {
            values[i] = toContentValues(oaEnterpriseNoticeDTOs.get(i), apiKey);
        }
        resolver.bulkInsert(URI, values);
    }

    /**
     * A null target id returns null without querying; otherwise only the first row matching both
     * id and api key is decoded.
     */
    public static synchronized MyEnterpriseNoticeDTO query(Context context, Long targetId, String apiKey) {
        if(targetId==null){
            return null;
        }
        ContentResolver cr = context.getContentResolver();
        Uri uri = URI;
        String selection = KEY_ID + " = " + "'"  + targetId + "'" + " AND " + KEY_API_KEY + " = " + "'" + apiKey + "'";
        Cursor cursor = null;
        MyEnterpriseNoticeDTO dto = null;
        try {
            cursor = cr.query(uri, PROJECTION, selection, null, null);
            if (cursor != null && cursor.moveToNext()) {
                dto = GsonHelper.fromJson(cursor.getString(cursor.getColumnIndex(KEY_JSON)), MyEnterpriseNoticeDTO.class);
            }
        } finally {
            Utils.close(cursor);
        }
        return dto;
    }

    /**
     * Rows whose JSON is empty decode to null and are skipped, so the list holds only real notices
     * and is empty when nothing matches.
     */
    public static synchronized List<MyEnterpriseNoticeDTO> queryAll(@NotNull Context context, @NotNull String apiKey) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = URI;
        String selection = "api_key = " + "'" + apiKey + "'";
        List<MyEnterpriseNoticeDTO> oaBaseInfoDTOS = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = cr.query(uri, PROJECTION, selection, null, null);
            while (cursor != null && cursor.moveToNext()) {
                MyEnterpriseNoticeDTO m = OAEnterpriseNoticeCache.build(cursor);
                if (m != null) {
                    oaBaseInfoDTOS.add(m);
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return oaBaseInfoDTOS;
    }

    /**
     * The count is the cursor's row count for the key's rows with read flag 0; a null cursor
     * leaves it at 0.
     */
    public static synchronized long queryUnReadCount(Context context, String apiKey) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = URI;
        String selection = KEY_API_KEY + " = " + "'" + apiKey + "'" + " AND " + KEY_READ_FLAG + " = " + "'0'";
        Cursor cursor = null;
        long unReadCount = 0;
        try {
            cursor = cr.query(uri, PROJECTION, selection, null, null);
            if (cursor != null) {
                unReadCount = cursor.getCount();
            }
        } finally {
            Utils.close(cursor);
        }
        return unReadCount;
    }

    /**
     * The notice must be non-null, since its getters are called directly. The creation time is
     * stored as the millisecond value from getTime(), or null when absent.
     */
    public static ContentValues toContentValues(MyEnterpriseNoticeDTO oaBaseInfo, @NotNull String apiKey) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_API_KEY, apiKey);
        cv.put(KEY_ID, oaBaseInfo.getId());
        cv.put(KEY_TITLE, oaBaseInfo.getTitle());
        cv.put(KEY_SUMMARY, oaBaseInfo.getSummary());
        cv.put(KEY_CONTENT, oaBaseInfo.getContent());
        cv.put(KEY_CREATE_TIME, oaBaseInfo.getCreateTime() == null ? null : oaBaseInfo.getCreateTime().getTime());
        cv.put(KEY_PUBLISHER, oaBaseInfo.getPublisher());
        cv.put(KEY_SECRET_FLAG, oaBaseInfo.getSecretFlag());
        cv.put(KEY_STATUS, oaBaseInfo.getStatus());
        // A missing read flag is stored as 1. A notice without a flag therefore counts as read and
        // is left out of queryUnReadCount.
        cv.put(KEY_READ_FLAG, Byte.valueOf(oaBaseInfo.getReadFlag() == null ? (byte) 1 : oaBaseInfo.getReadFlag().byteValue()));
        cv.put(KEY_JSON, GsonHelper.toJson(oaBaseInfo));
        return cv;
    }

    public static synchronized void update(Context context, MyEnterpriseNoticeDTO oaBaseInfo, @NotNull String apiKey) {
        if (oaBaseInfo == null) {
            return;
        }

        // A missing id becomes 0, and the notice is still written, matched and stored under id 0.
        Long targetId = oaBaseInfo.getId() == null ? 0L : oaBaseInfo.getId();

        ContentResolver cr = context.getContentResolver();
        ContentValues cv = toContentValues(oaBaseInfo, apiKey);

        String selection = KEY_ID + " = " + "'"  + targetId + "'" + " AND " + KEY_API_KEY + " = " + "'" + apiKey + "'";
        Cursor cursor = null;
        try {
            cursor = cr.query(URI, PROJECTION, selection, null, null);
            // An existing row for the id and key is updated in place; otherwise a new row is
            // inserted.
            if (cursor != null && cursor.moveToNext()) {
                cr.update(OAEnterpriseNoticeCache.URI, cv, selection, null);
            } else {
                cr.insert(OAEnterpriseNoticeCache.URI, cv);
            }
        } finally {
            Utils.close(cursor);
        }
    }

    public static synchronized void updateAll(Context context, String apiKey, List<MyEnterpriseNoticeDTO> oaBaseInfos) {
        ContentResolver cr = context.getContentResolver();

        // A null or empty list clears every cached notice for the api key.
        if (oaBaseInfos == null || oaBaseInfos.size() == 0) {
            cr.delete(URI, KEY_API_KEY + " = " + "'" + apiKey + "'", null);
            return;
        }

        ContentValues[] values = new ContentValues[oaBaseInfos.size()];
        for (int i = 0; i < oaBaseInfos.size(); i++) {
            values[i] = toContentValues(oaBaseInfos.get(i), apiKey);
        }
        String selection = KEY_API_KEY + " = " + "'" + apiKey + "'";
        // The api-key selection and all converted rows go to the provider in one "function_cache"
        // call.
        Bundle b = CacheUtil.toBundle(URI, selection, null, values);
        cr.call(URI, "function_cache", null, b);
    }
}
