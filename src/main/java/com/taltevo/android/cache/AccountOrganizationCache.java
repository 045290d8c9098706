/*
 * Caches organization records per api key in a content-provider table, storing each DTO both as a
 * few searchable columns and as its full JSON. Every write builds its row through toContentValues,
 * while reads rebuild DTOs only from the JSON column via buildOrganization, so the other columns
 * act purely as filters. updateAll hands one key's whole list to the provider's "function_cache"
 * call, or deletes that key's rows when the list is empty. updateItem rewrites one organization
 * under every key that holds it. The synchronized writers share the class lock, so they never
 * interleave with each other in this process.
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
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

public class AccountOrganizationCache {

    private static final String TAG = AccountOrganizationCache.class.getSimpleName();

    public static final String TABLE_NAME = "table_account_organization";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_API_KEY = "_api_key";
    public static final String KEY_ORGANIZATION_ID = "_organization_id";
    public static final String KEY_ORGANIZATION_NAME = "_organization_name";
    public static final String KEY_PARENT_ID = "_parent_id";
    public static final String KEY_PARENT_NAME = "_parent_name";
    public static final String KEY_ORGANIZATION_TYPE = "_organization_type";
    public static final String KEY_MEMBER_STATUS = "_member_status";
    public static final String KEY_STATUS = "_status";
    public static final String KEY_JSON = "_json";

    /**
     * The order here fixes the column indexes below; reordering this array without updating them
     * makes buildOrganization read the wrong column.
     */
    public static final String[] PROJECTION = {KEY_MAIN_ID,
            KEY_API_KEY,
            KEY_ORGANIZATION_ID,
            KEY_ORGANIZATION_NAME,
            KEY_PARENT_ID,
            KEY_PARENT_NAME,
            KEY_ORGANIZATION_TYPE,
            KEY_MEMBER_STATUS,
            KEY_STATUS,
            KEY_JSON,
    };

    /**
     * Positions within PROJECTION; only _JSON is read in this class.
     */
    static final private int _MAIN_ID = 0;
    static final private int _API_KEY = 1;
    static final private int _ORGANIZATION_ID = 2;
    static final private int _ORGANIZATION_NAME = 3;
    static final private int _PARENT_ID = 4;
    static final private int _PARENT_NAME = 5;
    static final private int _ORGANIZATION_TYPE = 6;
    static final private int _MEMBER_STATUS = 7;
    static final private int _STATUS = 8;
    static final private int _JSON = 9;

    private static final Uri URI = CacheProvider.CacheUri.ACCOUNT_ORGANIZATION_CACHE;

    /**
     * login_account and table_version have no key constant and toContentValues never sets them.
     */
    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_ORGANIZATION_ID + " bigint, "
            + KEY_ORGANIZATION_NAME + " text, "
            + KEY_PARENT_ID + " bigint, "
            + KEY_PARENT_NAME + " text, "
            + KEY_ORGANIZATION_TYPE + " text, "
            + KEY_MEMBER_STATUS + " bigint, "
            + KEY_STATUS + " bigint, "
            + KEY_JSON + " text, "
            + "login_account bigint, "
            + "table_version integer); ";

    /**
     * Null ids are stored as 0, so a DTO with no parent gets _parent_id 0 rather than a missing
     * value. The JSON column keeps the full DTO, and it is the only part read back.
     */
    private static ContentValues toContentValues(OrganizationDTO dto, String apiKey) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_API_KEY, apiKey);
        contentValues.put(KEY_ORGANIZATION_ID, dto.getId() == null ? 0 : dto.getId());
        contentValues.put(KEY_ORGANIZATION_NAME, dto.getName());
        contentValues.put(KEY_PARENT_ID, dto.getParentId() == null ? 0 : dto.getParentId());
        contentValues.put(KEY_PARENT_NAME, dto.getParentName());
        contentValues.put(KEY_ORGANIZATION_TYPE, dto.getOrganizationType());
        contentValues.put(KEY_MEMBER_STATUS, dto.getMemberStatus());
        contentValues.put(KEY_STATUS, dto.getStatus());

        contentValues.put(KEY_JSON, GsonHelper.toJson(dto));

        return contentValues;
    }
    
    /**
     * The cursor must already be positioned on a row and carry _json at index 9, which holds for
     * cursors queried with PROJECTION. A null cursor yields null.
     */
    public static OrganizationDTO buildOrganization(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        return GsonHelper.fromJson(cursor.getString(_JSON), OrganizationDTO.class);
    }

    /**
     * A non-empty list becomes one ContentValues per DTO, all tagged with apiKey, and is passed to
     * the provider together with a selection matching that key. A null or empty list instead
     * deletes every row for the key.
     */
    public synchronized static void updateAll(Context context, String apiKey, List<OrganizationDTO> list) {
        ContentResolver contentResolver = context.getContentResolver();
        if (list != null && list.size() != 0) {
            final ContentValues values[] = new ContentValues[list.size()];
            for (int i = 0; i < list.size(); i++) {
                values[i] = toContentValues(list.get(i), apiKey);
            }
            // The key is compared as quoted text because _api_key is a text column.
            String countSelection = KEY_API_KEY + " = '" + apiKey + "'";
            Bundle args = CacheUtil.toBundle(URI, countSelection, null, values);
            contentResolver.call(URI, "function_cache", null, args);
        } else {
            String deleteSelection = KEY_API_KEY + " = '" + apiKey + "'";
            contentResolver.delete(URI, deleteSelection, null);
        }
    }

    /**
     * DTOs without an id are ignored. The first query only fetches the api key of each row holding
     * this organization id. Each row is then updated with values built for its own key, so every
     * account's copy receives the new data but keeps its api key. For example, organization 42
     * cached under keys A and B produces two updates.
     */
    public synchronized static void updateItem(Context context, OrganizationDTO dto) {
        if (dto == null || dto.getId() == null) {
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Cursor c = null;
        String selection = KEY_ORGANIZATION_ID + " = " + dto.getId();
        try {
            c = contentResolver.query(URI, new String[]{KEY_API_KEY}, selection, null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    ContentValues values = toContentValues(dto, c.getString(0));
                    String where = KEY_ORGANIZATION_ID + " = " + dto.getId() + " AND "
                            + KEY_API_KEY + " = '" + c.getString(0) + "'";
                    contentResolver.update(URI, values, where, null);
                }
            }
        } finally {
            Utils.close(c);
        }
    }

    /**
     * Returns an empty list, never null, when the cursor is null or has no rows; the cursor is
     * closed even if decoding throws.
     */
    public static List<OrganizationDTO> getAll(Context context, String apiKey) {
        List<OrganizationDTO> list = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        String selection = KEY_API_KEY + " = '" + apiKey + "'";
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(URI, PROJECTION, selection, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(AccountOrganizationCache.buildOrganization(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }
    /**
     * Same as getAll, but keeps only rows whose _member_status equals the ACTIVE code of
     * GroupMemberStatus, written here as a quoted literal.
     */
    public static List<OrganizationDTO> getAllActive(Context context, String apiKey) {
        List<OrganizationDTO> list = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        String selection = KEY_API_KEY + " = '" + apiKey + "' AND " + KEY_MEMBER_STATUS + " = '" + GroupMemberStatus.ACTIVE.getCode() + "'";
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(URI, PROJECTION, selection, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(AccountOrganizationCache.buildOrganization(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return list;
    }

}
