/*
 * Caches contact labels per organization id in a content-provider table. Each label is stored both
 * as whole JSON and as separate id, group id, name, member-list and is-mine columns. query and
 * queryAll filter on the organization id, plus the label id for single lookups, and rebuild labels
 * only from the _json column through buildContact or buildContactList. update writes row by row,
 * querying first and then updating or inserting. updateAll sends a whole organization's rows to
 * the provider's "function_cache" call, and an empty list deletes that organization's rows
 * instead. Every public read and write is synchronized on the class.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.neworganization.LabelDTO;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class OAContactLabelCache {

    public static final String TAG = OAContactLabelCache.class.getSimpleName();

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ORGANIZATION_ID = "_organizationId";
    public static final String KEY_JSON = "_json";
    public static final String KEY_IS_MINE = "keyIsMine";

    public static final String KEY_ID = "id";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_NAME = "name";
    public static final String KEY_MEMBER = "members";

    public static final Uri URI = CacheProvider.CacheUri.OA_CONTACT_LABEL_CACHE;

    public static final String TABLE_NAME = "table_oa_contact_label";
    public static final String[] PROJECTION = { KEY_MAIN_ID, KEY_ORGANIZATION_ID, KEY_JSON, KEY_ID, KEY_GROUP_ID, KEY_NAME, KEY_MEMBER, KEY_IS_MINE };

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (" + KEY_MAIN_ID
            + " integer primary key autoincrement, "
            + KEY_ORGANIZATION_ID + " bigint, "
            + KEY_JSON + " text, "
            + KEY_ID + " bigint, "
            + KEY_GROUP_ID + " bigint, "
            + KEY_NAME + " text, "
            + KEY_MEMBER + " text, "
            + KEY_IS_MINE + " int, "
            + "login_account bigint, "
            + "table_version integer); ";

    /**
     * Walks every remaining row and keeps only the last decoded label, so with duplicate rows for
     * one key the last in cursor order wins; a null or empty cursor gives null.
     */
    public static LabelDTO buildContact(Cursor c){
        LabelDTO label = null;
        if (c != null) {
            int jsonIndex = c.getColumnIndex(OAContactLabelCache.KEY_JSON);
            while (c.moveToNext()) {
                label = GsonHelper.fromJson(c.getString(jsonIndex), LabelDTO.class);
            }
        }
        return label;
    }

    /**
     * Decodes each remaining row in cursor order; a null cursor yields an empty list, never null.
     */
    public static List<LabelDTO> buildContactList(Cursor cursor){
        List<LabelDTO> list = new ArrayList<>();
        LabelDTO label;
        if (cursor != null){
            int jsonIndex = cursor.getColumnIndex(KEY_JSON);
            while (cursor.moveToNext()){
                String json = cursor.getString(jsonIndex);
                label = GsonHelper.fromJson(json, LabelDTO.class);
                list.add(label);
            }
        }
        return list;
    }

    public static synchronized LabelDTO query(Context context, Long organizationId, Long id){
        ContentResolver cr = context.getContentResolver();
        Uri uri = URI;
        String selection = KEY_ORGANIZATION_ID + " = " + "'" + organizationId + "'" + " AND " + KEY_ID + " = " + "'" + id + "'";
        // The cursor returned here is closed once the label is built.
        Cursor cursor = cr.query(uri, PROJECTION, selection, null, null);
        // The finally block closes the cursor even when decoding throws.
        try {
            LabelDTO label = OAContactLabelCache.buildContact(cursor);
            return label;
        } finally {
            Utils.close(cursor);
        }
    }

    public static synchronized List<LabelDTO> queryAll(Context context, Long organizationId){
        ContentResolver cr = context.getContentResolver();
        Uri uri = URI;
        String selection = KEY_ORGANIZATION_ID + " = " + "'" + organizationId + "'";
        Cursor cursor = cr.query(uri, PROJECTION, selection, null, null);
        try {
            List<LabelDTO> list = OAContactLabelCache.buildContactList(cursor);
            return list;
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * Stores the row with is-mine set to 0.
     */
    public static ContentValues toContentValues(@NotNull LabelDTO contact, long organizationId) {
        return toContentValues(contact, organizationId, 0);
    }

    public static ContentValues toContentValues(@NotNull LabelDTO label, long organizationId, int isMine) {
        Long id = label.getId();
        Long groupId = label.getGroupId();
        String name = label.getName();

        // A null member list is written to the members column as "[]", while the _json column
        // still holds the label exactly as it was given.
        List list = label.getMembers();
        if (list == null){
            list = new ArrayList<>();
        }

        String json = GsonHelper.newGson().toJson(label);
        ContentValues cv = new ContentValues();
        cv.put(KEY_ORGANIZATION_ID, organizationId);
        cv.put(KEY_JSON, json);
        cv.put(KEY_ID, id);
        cv.put(KEY_GROUP_ID, groupId);
        cv.put(KEY_NAME, name);
        cv.put(KEY_MEMBER, GsonHelper.newGson().toJson(list));
        cv.put(KEY_IS_MINE, isMine);
        return cv;
    }

    /**
     * Delegates with is-mine 0, so updating an existing row overwrites its stored flag with 0.
     */
    public static synchronized void update(Context context, LabelDTO label, long organizationId){
        update(context, label, organizationId, 0);
    }

    public static synchronized void update(Context context, LabelDTO label, long organizationId, int isMine) {
        if (label == null) {
            return;
        }
        long id;
        // A missing label id counts as 0, and the next check rejects it. For example, a null id
        // becomes 0 and the method returns without writing, so only labels with a positive
        // organization id and a positive id are cached.
        id = label.getId() == null ? 0 : label.getId();
        if (organizationId <= 0L || id <= 0L){
            return;
        }
        ContentValues cv = OAContactLabelCache.toContentValues(label, organizationId, isMine);

        ContentResolver cr = context.getContentResolver();
        Uri uri = OAContactLabelCache.URI;
        String selection = KEY_ORGANIZATION_ID + " = " + "'"  + organizationId + "'" + " AND " + KEY_ID + " = " + "'" + id + "'";
        Cursor cursor = null;
        try {
            // Whether a matching row exists decides between update, which rewrites every row
            // matching the organization-and-id pair, and insert of a new row.
            cursor = cr.query(uri, OAContactLabelCache.PROJECTION, selection, null, null);
            if (cursor != null && cursor.moveToNext()) {
                cr.update(uri, cv, selection, null);
            } else {
                cr.insert(uri, cv);
            }
        } finally {
            Utils.close(cursor);
        }
    }

    public static synchronized void updateAll(Context context, Long organizationId, List<LabelDTO> labels) {
        if (labels == null || labels.isEmpty()){//清空该组织的缓存
            deleteAll(context, organizationId);
            return;
        }
        ContentResolver cr = context.getContentResolver();
        // Every label goes through the two-argument toContentValues, so every row sent carries
        // is-mine 0.
        ContentValues[] values = new ContentValues[labels.size()];
        for (int i = 0; i < labels.size(); i++) {
            values[i] = toContentValues(labels.get(i), organizationId);
        }
        String selection = KEY_ORGANIZATION_ID + " = " + "'" + organizationId + "'";
        // The organization selection and the converted rows travel together in one bundle to the
        // provider's "function_cache" method.
        Bundle b = CacheUtil.toBundle(URI, selection, null, values);
        cr.call(URI, "function_cache", null, b);
    }
    /**
     * Returns the number of rows the provider reports deleted for this organization and label id.
     */
    public static synchronized int delete(Context context, Long organizationId, Long id) {
        ContentResolver cr = context.getContentResolver();
        String selection = KEY_ORGANIZATION_ID + " = " + "'"  + organizationId + "'" + " AND " + KEY_ID + " = " + "'" + id + "'";
        return cr.delete(URI, selection, null);
    }

    /**
     * Removes every cached label of the organization; updateAll relies on this for an empty or
     * null list.
     */
    public static synchronized void deleteAll(Context context, Long organizationId) {
        ContentResolver cr = context.getContentResolver();
        String selection = KEY_ORGANIZATION_ID + " = " + "'"  + organizationId + "'";
        cr.delete(URI, selection, null);
    }

}
