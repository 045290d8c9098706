/*
 * Caches organization records in a content-provider table, keeping each record's full JSON plus
 * copies of selected fields as columns that the selections filter on. Every row is scoped by an
 * owner organization id. Single writes go through update, which queries first and then updates or
 * inserts. Bulk writes go through updateAll, which hands all rows and an owner-scoped selection to
 * the provider's "function_cache" call. Reads filter by owner plus id, parent id, the isMine flag
 * or a name pattern, and rebuild DTOs from the JSON column alone.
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
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

public class OAOrganizationCache {

    public static final String TAG = OAOrganizationCache.class.getSimpleName();

    //key
    public static final String KEY_MAIN_ID = "_id";
    /**
     * Owner/scope column: every selection built in this class includes it, so rows cached for one
     * owner are never read or deleted through another owner's id.
     */
    public static final String KEY_ORGANIZATION_ID = "_organization_id";
    public static final String KEY_JSON = "_json";

    /**
     * Id of the cached organization itself, as opposed to the owner id above; together they form
     * the match key used by update, query and delete.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_PARENT_ID = "parent_id";
    public static final String KEY_PARENT_NAME = "parent_name";
    public static final String KEY_NAME = "name";
    public static final String KEY_PATH = "path";
    public static final String KEY_LEVEL = "level";

    public static final String KEY_ORGANIZATION_TYPE = "organization_type";
    public static final String KEY_DESCRIPTION = "description";
    /**
     * Stored as an int flag; the overloads without an isMine argument write 0, and query(Context,
     * Long, int) selects on it.
     */
    public static final String KEY_IS_MINE = "isMine";

    public static final String TABLE_NAME = "table_oa_organization";
    /**
     * Omits the login_account and table_version columns, so nothing read through this projection
     * carries them.
     */
    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_ORGANIZATION_ID,
            KEY_JSON,

            KEY_ID,
            KEY_PARENT_ID,
            KEY_PARENT_NAME,
            KEY_NAME,
            KEY_PATH,
            KEY_LEVEL,

            KEY_ORGANIZATION_TYPE,
            KEY_DESCRIPTION,
            KEY_IS_MINE
    };
    /**
     * Besides the columns listed in PROJECTION, the table has login_account and table_version
     * columns, which no method in this class writes or reads.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (" +
            KEY_MAIN_ID + " integer primary key autoincrement, " +
            KEY_ORGANIZATION_ID + " bigint, " +
            KEY_JSON + " text, " +

            KEY_ID + " bigint, " +
            KEY_PARENT_ID + " bigint, " +
            KEY_PARENT_NAME + " text, " +
            KEY_NAME + " text, " +
            KEY_PATH + " text, " +
            KEY_LEVEL + " int, " +

            KEY_ORGANIZATION_TYPE + " text, " +
            KEY_DESCRIPTION + " text, " +
            KEY_IS_MINE + " int, " +

            "login_account bigint, " +
            "table_version integer); ";
    public static final Uri URI = CacheProvider.CacheUri.OA_ORGANIZATION_CACHE;

    /**
     * Walks every row and overwrites the result each time, so it returns the DTO from the last
     * row, or null when the cursor is null or empty. For example, two matching rows yield the
     * second. The caller stays responsible for closing the cursor.
     */
    public static OrganizationDTO buildOrganization(Cursor cursor) {
        OrganizationDTO organizationDTO = null;
        if (null != cursor) {
            while (cursor.moveToNext()) {
                organizationDTO = GsonHelper.fromJson(cursor.getString(cursor.getColumnIndex(KEY_JSON)), OrganizationDTO.class);
            }
        }
        return organizationDTO;
    }

    /**
     * Parses the JSON column of each remaining row in cursor order; a null cursor gives an empty
     * list, never null.
     */
    public static List<OrganizationDTO> buildOrganizationList(Cursor cursor) {
        List<OrganizationDTO> organizationDTOs = new ArrayList<>();
        OrganizationDTO organizationDTO;
        if (null != cursor) {
            while (cursor.moveToNext()) {
                organizationDTO = GsonHelper.fromJson(cursor.getString(cursor.getColumnIndex(KEY_JSON)), OrganizationDTO.class);
                organizationDTOs.add(organizationDTO);
            }
        }
        return organizationDTOs;
    }

    /**
     * Values are embedded as quoted literals; because both columns are declared bigint, SQLite
     * applies numeric affinity to the quoted text before comparing, so '42' matches a stored 42.
     * Returns the provider's deleted-row count.
     */
    public static synchronized int delete(Context context, Long organizationId, Long id) {
        ContentResolver cr = context.getContentResolver();
        StringBuilder sb = new StringBuilder();
        sb.append(KEY_ORGANIZATION_ID).append(" = ").append("'").append(organizationId).append("'");
        sb.append(" AND ");
        sb.append(KEY_ID).append(" = ").append("'").append(id).append("'");
        return cr.delete(URI, sb.toString(), null);
    }

    /**
     * Removes every cached organization under the given owner, whatever its id or isMine flag.
     */
    public static synchronized int deleteAll(Context context, Long organizationId) {
        ContentResolver cr = context.getContentResolver();
        StringBuilder sb = new StringBuilder();
        sb.append(KEY_ORGANIZATION_ID).append(" = ").append("'").append(organizationId).append("'");
        return cr.delete(URI, sb.toString(), null);
    }

    /**
     * Returns the last matching row's DTO, or null if none. The finally block closes the cursor
     * even when parsing throws.
     */
    public static synchronized OrganizationDTO query(Context context, Long organizationId, Long id) {
        ContentResolver cr = context.getContentResolver();
        StringBuilder sb = new StringBuilder();
        sb.append(KEY_ORGANIZATION_ID).append(" = ").append("'").append(organizationId).append("'");
        sb.append(" AND ");
        sb.append(KEY_ID).append(" = ").append("'").append(id).append("'");
        final Cursor cursor = cr.query(URI, PROJECTION, sb.toString(), null, null);
        try {
            return buildOrganization(cursor);
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * A null parentId is turned into 0, the same value toContentValues stores when a DTO has no
     * parent. A null parent therefore finds the top-level organizations, for example rows written
     * with parent_id 0.
     */
    public static synchronized List<OrganizationDTO> queryChildrens(Context context, Long parentId, long organizationId) {
        ContentResolver cr = context.getContentResolver();
        StringBuilder sb = new StringBuilder();
        sb.append(KEY_ORGANIZATION_ID).append(" = ").append("'").append(organizationId).append("'");
        sb.append(" AND ");
        sb.append(KEY_PARENT_ID).append(" = ").append("'").append(null==parentId?0:parentId).append("'");
        final Cursor cursor = cr.query(URI, PROJECTION, sb.toString(), null, null);
        try {
            return buildOrganizationList(cursor);
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * Returns an empty list without querying when context is null or the key is null/empty, and
     * also when the provider returns no cursor.
     */
    public static synchronized List<OrganizationDTO> searchOrganizationDTO(Context context, long ownerId, String searchKey) {
        List<OrganizationDTO> organizationDTOs = new ArrayList<>();

        if (null == context || Utils.isNullString(searchKey)) {
            return organizationDTOs;
        }

        StringBuffer sb = new StringBuffer();

        java.lang.StringBuilder sb1 = new java.lang.StringBuilder();
        sb1.append("'");
        // Trace for key "ab": the pattern becomes '%a%b%', matching any name containing a and then
        // b with anything between; "a'b" becomes '%a%''%b%'.
        sb1.append("%");
        // Each character is followed by a wildcard; single quotes are doubled for SQL
        for (char ch : searchKey.toCharArray()) {
            if (String.valueOf(ch).equals("'")) {
                sb1.append("'");
                sb1.append("'");
            } else {
                sb1.append(ch);
            }
            sb1.append("%");
        }
        sb1.append("'");
        sb.append(KEY_NAME).append(" LIKE ").append(sb1);
        sb.append(" AND ");
        // The name match is combined with the owner id, so a search never crosses owners.
        sb.append(KEY_ORGANIZATION_ID).append(" = ").append("'").append(ownerId).append("'");
        if (Utils.isNullString(sb.toString())) {
            return organizationDTOs;
        }

        final String selection = sb.toString();
        if (!Utils.isNullString(selection)) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(URI, PROJECTION, selection, null, null);
                if (null != cursor) {
                    organizationDTOs = buildOrganizationList(cursor);
                }
            } finally {
                Utils.close(cursor);
            }
        }

        return organizationDTOs;
    }

    /**
     * Same as the three-argument overload with isMine 0.
     */
    public static ContentValues toContentValues(Long organizationId, OrganizationDTO organizationDTO) {
        return toContentValues(organizationId, organizationDTO, 0);
    }

    /**
     * Writes isMine 0, so calling this on a row that was stored with isMine 1 resets its flag to
     * 0.
     */
    public static synchronized void update(Context context, Long organizationId, OrganizationDTO organizationDTO) {
        update(context, organizationId, organizationDTO, 0);
    }

    /**
     * A null owner id makes this a no-op. Each DTO becomes a row with isMine 0. The rows and a
     * selection for this owner are packed by CacheUtil.toBundle and passed in a single provider
     * call, so the owner scope travels with the batch. Unlike update, this path does not skip DTOs
     * whose id is null.
     */
    public static synchronized void updateAll(Context context, Long organizationId, List<OrganizationDTO> organizationDTOs) {
        if (null == organizationId) {
            return;
        }

        ContentResolver cr = context.getContentResolver();

        ContentValues[] valuesArray = new ContentValues[organizationDTOs.size()];
        for (int i = 0; i < organizationDTOs.size(); i++) {
            valuesArray[i] = toContentValues(organizationId, organizationDTOs.get(i));
        }

        StringBuilder sb = new StringBuilder();
        sb.append(KEY_ORGANIZATION_ID).append(" = ").append("'").append(organizationId).append("'");
        Bundle extras = CacheUtil.toBundle(URI, sb.toString(), null, valuesArray);
        cr.call(URI, "function_cache", null, extras);
    }

    /**
     * Only the JSON column is read back by this class; the other columns exist so that selections
     * can filter without parsing JSON. A missing parent id is stored as 0, which is what
     * queryChildrens looks for when given a null parent.
     */
    public static ContentValues toContentValues(Long organizationId, OrganizationDTO organizationDTO, int isMine) {
        ContentValues values = new ContentValues();
        values.put(KEY_ORGANIZATION_ID, organizationId);
        values.put(KEY_JSON, GsonHelper.toJson(organizationDTO));

        values.put(KEY_ID, organizationDTO.getId());
        values.put(KEY_PARENT_ID, null!=organizationDTO.getParentId()?organizationDTO.getParentId():0);
        values.put(KEY_PARENT_NAME, organizationDTO.getParentName());
        values.put(KEY_NAME, organizationDTO.getName());
        values.put(KEY_PATH, organizationDTO.getPath());
        values.put(KEY_LEVEL, organizationDTO.getLevel());

        values.put(KEY_ORGANIZATION_TYPE, organizationDTO.getOrganizationType());
        values.put(KEY_DESCRIPTION, organizationDTO.getDescription());
        values.put(KEY_IS_MINE, isMine);
        return values;
    }

    /**
     * Skips a null DTO or one with a null id, since the id is half of the match key. The lookup
     * decides between update and insert. When rows already match, every one of them is overwritten
     * with the same values. Because the method is synchronized on the class, two calls from this
     * process cannot both miss the lookup and insert duplicates.
     */
    public static synchronized void update(Context context, Long organizationId, OrganizationDTO organizationDTO, int isMine) {
        if (null == organizationDTO || null == organizationDTO.getId()) {
            return;
        }
        ContentValues values = toContentValues(organizationId, organizationDTO, isMine);
        ContentResolver cr = context.getContentResolver();

        StringBuilder sb = new StringBuilder();
        sb.append(KEY_ORGANIZATION_ID).append(" = ").append("'").append(organizationId).append("'");
        sb.append(" AND ");
        sb.append(KEY_ID).append(" = ").append("'").append(organizationDTO.getId()).append("'");
        Cursor cursor = null;
        try{
            cursor = cr.query(URI, PROJECTION, sb.toString(), null, null);
            // moveToNext on a fresh cursor is true only if at least one row matched.
            if (null != cursor && cursor.moveToNext()) {
                cr.update(URI, values, sb.toString(), null);
            } else {
                cr.insert(URI, values);
            }
        }finally {
            Utils.close(cursor);
        }
    }

    /**
     * Looks up the owner's organization by isMine flag. If several rows carry the flag,
     * buildOrganization returns the last one.
     */
    public static synchronized OrganizationDTO query(Context context, Long organizationId, int isMine) {
        ContentResolver cr = context.getContentResolver();
        StringBuilder sb = new StringBuilder();
        sb.append(KEY_ORGANIZATION_ID).append(" = ").append("'").append(organizationId).append("'");
        sb.append(" AND ");
        sb.append(KEY_IS_MINE).append(" = ").append("'").append(isMine).append("'");
        final Cursor cursor = cr.query(URI, PROJECTION, sb.toString(), null, null);
        try {
            return buildOrganization(cursor);
        } finally {
            Utils.close(cursor);
        }
    }

}
