/*
 * Keeps organization records in a content-provider table, with a few columns for lookups and the
 * whole record stored as JSON. Writes go through toContentValues, and reads rebuild each record
 * from the JSON column only. update saves a record and then each of its children, recursing down
 * the tree. deleteAll and updateAll pick out a whole subtree by matching the organization id
 * between slashes in the path column. updateAll does not write rows itself; it packs the subtree
 * selection and the new rows into a Bundle and hands them to the provider's call method.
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

public class OrganizationCache {

    private static final String TAG = OrganizationCache.class.getSimpleName();
    public static final String TABLE_NAME = "table_organization";
    private static final Uri URI = CacheProvider.CacheUri.ORGANIZATION_CACHE;

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ORGANIZATION_ID = "_organization_id";
    public static final String KEY_ORGANIZATION_NAME = "_organization_name";
    public static final String KEY_PARENT_ID = "_parent_id";
    public static final String KEY_PARENT_NAME = "_parent_name";
    public static final String KEY_PATH = "_path";
    public static final String KEY_LEVEL = "_level";
    public static final String KEY_ORGANIZATION_TYPE = "_organization_type";
    public static final String KEY_DESCRIPTION = "_description";

    public static final String KEY_JSON = "_json";

    /**
     * The login_account and table_version columns are created here, but they are not in PROJECTION
     * and toContentValues never fills them.
     */
    public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + KEY_MAIN_ID + " integer primary key autoincrement" +
            ", " + KEY_ORGANIZATION_ID + " bigint" +
            ", " + KEY_ORGANIZATION_NAME + " text" +
            ", " + KEY_PARENT_ID + " bigint" +
            ", " + KEY_PARENT_NAME + " text" +
            ", " + KEY_PATH + " text" +
            ", " + KEY_LEVEL + " int" +
            ", " + KEY_ORGANIZATION_TYPE + " text" +
            ", " + KEY_DESCRIPTION + " text" +
            ", " + KEY_JSON + " text" +
            ", " + "login_account" + " bigint" +
            ", " + "table_version" + " integer" +
            "); ";

    private static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_ORGANIZATION_ID,
            KEY_ORGANIZATION_NAME,
            KEY_PARENT_ID,
            KEY_PARENT_NAME,
            KEY_PATH,
            KEY_LEVEL,
            KEY_ORGANIZATION_TYPE,
            KEY_DESCRIPTION,
            KEY_JSON
    };
    /**
     * These indexes follow the order of PROJECTION and must change with it; only _JSON is read by
     * the builders below.
     */
    private static final int _MAIN_ID = 0;
    private static final int _ORGANIZATION_ID = 1;
    private static final int _ORGANIZATION_NAME = 2;
    private static final int _PARENT_ID = 3;
    private static final int _PARENT_NAME = 4;
    private static final int _PATH = 5;
    private static final int _LEVEL = 6;
    private static final int _ORGANIZATION_TYPE = 7;
    private static final int _DESCRIPTION = 8;
    private static final int _JSON = 9;

    private static ContentValues toContentValues(OrganizationDTO organization) {
        ContentValues values = new ContentValues();
        // A null id is stored as 0, and so is a null parent id two lines down, because the columns
        // hold primitive longs.
        long organizationId = null == organization.getId() ? 0 : organization.getId();
        values.put(KEY_ORGANIZATION_ID, organizationId);
        values.put(KEY_ORGANIZATION_NAME, organization.getName());
        long parentId = null == organization.getParentId() ? 0 : organization.getParentId();
        values.put(KEY_PARENT_ID, parentId);
        values.put(KEY_PARENT_NAME, organization.getParentName());
        values.put(KEY_PATH, organization.getPath());
        values.put(KEY_LEVEL, organization.getLevel());
        values.put(KEY_ORGANIZATION_TYPE, organization.getOrganizationType());
        values.put(KEY_DESCRIPTION,organization.getDescription());
        // The whole DTO is serialized, children included if it has any. Reads rebuild objects from
        // this column alone, so the other columns only serve row selection.
        String json = GsonHelper.toJson(organization);
        values.put(KEY_JSON, json);
        return values;
    }

    private static OrganizationDTO buildOrganization(Cursor cursor) {
        OrganizationDTO organization = null;
        // When several rows match, each one replaces the last, so the final row's JSON wins; with
        // no rows the result stays null.
        while (cursor.moveToNext()) {
            String json = cursor.getString(_JSON);
            organization = GsonHelper.fromJson(json, OrganizationDTO.class);
        }
        return organization;
    }

    /**
     * Returns one DTO per row in cursor order, and an empty list when nothing matches.
     */
    private static List<OrganizationDTO> buildOrganizationList(Context context, Cursor cursor) {
        List<OrganizationDTO> organizations = new ArrayList<>();
        while(cursor.moveToNext()) {
            String json = cursor.getString(_JSON);
            OrganizationDTO organization = GsonHelper.fromJson(json, OrganizationDTO.class);
            organizations.add(organization);
        }
        return organizations;
    }

    public static void update(Context context, OrganizationDTO organization) {
        if (organization == null) {
            return;
        }
        ContentValues values = toContentValues(organization);
        ContentResolver resolver = context.getContentResolver();
        // The id is compared as a quoted literal. SQLite applies the column's numeric affinity, so
        // an id of 42 matches the stored integer 42.
        String selection = KEY_ORGANIZATION_ID + " = '" + organization.getId() + "'";
        Cursor cursor = null;
        try{
            cursor = resolver.query(URI, PROJECTION, selection, null, null);
            // This is an upsert: any existing row for the id is updated, otherwise a new row is
            // inserted.
            if (null != cursor && cursor.moveToNext())
                resolver.update(URI, values, selection, null);
            else
                resolver.insert(URI, values);
        }finally {
            // The cursor is closed before recursing into children, so only one query cursor is
            // open at a time.
            Utils.close(cursor);
        }

        // Children are saved depth-first, one update call each, so grandchildren and deeper levels
        // are stored too.
        if (organization.getChildrens() != null) {
            for (OrganizationDTO dto : organization.getChildrens()) {
                update(context, dto);
            }
        }
    }

    public static int delete(Context context, Long organizationId) {
        ContentResolver resolver = context.getContentResolver();
        String selection = KEY_ORGANIZATION_ID + " = '" + organizationId + "'";
        // Returns the number of rows the provider reports as deleted.
        return resolver.delete(URI, selection, null);
    }

    //
    // 按照组织id删除这个组织及其子组织
    //
    public static int deleteAll(Context context, Long organizationId) {
        ContentResolver resolver = context.getContentResolver();
        // Paths that contain "/<id>/" anywhere match here, so descendants at any depth are
        // removed; the OR clause also removes the organization's own row.
        String selection = KEY_PATH + " LIKE  '%/" + organizationId + "/%'" + "  OR " + KEY_ORGANIZATION_ID + " = '" + organizationId + "'";
        // For id 12, a path such as /1/12/30/ matches, while /1/120/ does not, because the id must
        // sit between two slashes.
        return resolver.delete(URI, selection, null);
    }

    /**
     * Returns null when no row has this id; see buildOrganization for multiple matches.
     */
    public static OrganizationDTO query(Context context, Long organizationId) {
        ContentResolver resolver = context.getContentResolver();
        String selection = KEY_ORGANIZATION_ID + " = '" + organizationId + "'";
        Cursor cursor = resolver.query(URI, PROJECTION, selection, null, null);
        try {
            return buildOrganization(cursor);
        } finally {
            Utils.close(cursor);
        }
    }

    //
    // 按照父组织id查询子组织
    //
    public static List<OrganizationDTO> queryChildrens(Context context, Long parentId, long login_account) {
        ContentResolver resolver = context.getContentResolver();
        // parentId is a Long that is unboxed for the comparison below, so a null value throws
        // NullPointerException.
        String selection = KEY_PARENT_ID + " = " +parentId;
        // A parent id of 0 is treated as a request for the top level and returns the row whose
        // organization id equals login_account, not rows whose parent id is 0.
        if(parentId == 0){
            selection = KEY_ORGANIZATION_ID + " = " +login_account;
        }
        Cursor cursor = resolver.query(URI, PROJECTION, selection, null, null);
        try {
            return buildOrganizationList(context, cursor);
        } finally {
            Utils.close(cursor);
        }
    }

    public static void updateAll(Context context, Long organizationId, List<OrganizationDTO> organizations) {
        // A null id returns without doing anything. organizations itself must not be null, since
        // its size is read at once.
        if (null == organizationId) {
            return;
        }

        ContentResolver resolver = context.getContentResolver();
        ContentValues[] organizationValues = new ContentValues[organizations.size()];
        for (int i = 0; i < organizations.size(); i++) {
            organizationValues[i] = toContentValues(organizations.get(i));
        }
        // This is the same subtree selection as deleteAll: every row with the id between slashes
        // in its path, plus the organization's own row.
        String selection = KEY_PATH + " LIKE  '%/" +organizationId + "/%'" + "  OR " + KEY_ORGANIZATION_ID + " = '" + organizationId + "'";
        Bundle bundle = CacheUtil.toBundle(CacheProvider.CacheUri.ORGANIZATION_CACHE, selection, null, organizationValues);
        // The provider's call method receives the method name "function_cache" and the bundle
        // holding the URI, selection and rows; what is done with them depends on the provider.
        resolver.call(CacheProvider.CacheUri.ORGANIZATION_CACHE, "function_cache", null, bundle);
    }

}
