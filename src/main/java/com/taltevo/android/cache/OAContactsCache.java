/*
 * Caches organization member details in a content-provider table keyed by organization id and
 * detail id. Each row keeps the full JSON plus name, token, department and target columns used for
 * filtering. Lookups by detail id, by department (queryChildrens) and by keyword
 * (searchContactsDTO) build SQL selections, query URI and decode only the _json column through
 * buildContact or buildContactList, closing each cursor in a finally block. update writes one
 * member after checking whether its row exists, while updateAll passes a whole organization's rows
 * to the provider's "function_cache" call. The organization column is always filled from the
 * member's top organization id, so reads find a row only when callers pass that same id. Every
 * public read and write is synchronized on the class.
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
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class OAContactsCache {
    public static final String TAG = OAContactsCache.class.getSimpleName();

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ORGANIZATION_ID = "_organizationId";
    public static final String KEY_JSON = "_json";
    public static final String KEY_DETAIL_ID = "detailId";
    public static final String KEY_TOP_ORGANIZATION_ID = "topOrganizationId";
    public static final String KEY_TOP_ORGANIZATION_NAME = "topOrganizationName";
    public static final String KEY_TARGET_TYPE = "targetType";
    public static final String KEY_TARGET_ID = "targetId";
    public static final String KEY_CONTACT_NAME = "contactName";
    public static final String KEY_CONTACT_TOKEN = "contactToken";
    public static final String KEY_INITIAL = "initial";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_DEPARTMENT_ID = "departmentId";
    public static final String KEY_DEPARTMENT_NAME = "departmentName";
    public static final String KEY_FULL_DEPARTMENT_NAME = "fullDepartmentName";

    public static final String KEY_VISIBLE_FLAG = "visibleFlag";
    public static final String KEY_JOB_POSITION_NAMES = "jobPositionNames";
    public static final String KEY_JOB_LEVEL_NAME = "jobLevelName";
    public static final String KEY_CHECK_IN_TIME = "checkInTime";
    public static final String KEY_EMPLOYEE_TIME = "employmentTime";
    public static final String KEY_EMPLOYEE_STATUS = "employeeStatus";
    public static final String KEY_REGION_CODE = "regionCode";
    public static final String KEY_WORK_EMIAL = "workEmail";

    public static final Uri URI = CacheProvider.CacheUri.OA_CONTACTS_CACHE;

    public static final String TABLE_NAME = "table_oa_contact";
    /**
     * Of these columns, only _json is used to rebuild members; the rest can be matched in
     * selections.
     */
    public static final String[] PROJECTION = {
            KEY_MAIN_ID,
            KEY_ORGANIZATION_ID,
            KEY_JSON,
            KEY_DETAIL_ID,
            KEY_TOP_ORGANIZATION_ID,
            KEY_TOP_ORGANIZATION_NAME,
            KEY_TARGET_TYPE,
            KEY_TARGET_ID,
            KEY_CONTACT_NAME,
            KEY_CONTACT_TOKEN,
            KEY_INITIAL,
            KEY_AVATAR,
            KEY_DEPARTMENT_NAME,
            KEY_DEPARTMENT_ID,
            KEY_FULL_DEPARTMENT_NAME,
    };

    /**
     * One row per cached member; the department id column serves queryChildrens, and the name and
     * token columns serve keyword search.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (" + KEY_MAIN_ID
            + " integer primary key autoincrement, "
            + KEY_ORGANIZATION_ID + " bigint, "
            + KEY_JSON + " text, "
            + KEY_DETAIL_ID + " bigint, "
            + KEY_TOP_ORGANIZATION_ID + " bigint, "
            + KEY_TOP_ORGANIZATION_NAME + " text, "
            + KEY_TARGET_TYPE + " text, "
            + KEY_TARGET_ID + " int, "
            + KEY_CONTACT_NAME + " text, "
            + KEY_CONTACT_TOKEN + " text, "
            + KEY_INITIAL + " text, "
            + KEY_AVATAR + " text, "
            + KEY_DEPARTMENT_NAME + " text, "
            + KEY_DEPARTMENT_ID + " bigint, "
            + KEY_FULL_DEPARTMENT_NAME + " text, "
            + "login_account bigint, "
            + "table_version integer); ";

    /**
     * Keeps only the last decoded member among the remaining rows; a null or empty cursor gives
     * null.
     */
    public static OrganizationMemberDetailDTO buildContact(Cursor c){
        OrganizationMemberDetailDTO contact = null;
        if (c != null) {
            int jsonIndex = c.getColumnIndex(OAContactsCache.KEY_JSON);
            while (c.moveToNext()) {
                contact = GsonHelper.fromJson(c.getString(jsonIndex), OrganizationMemberDetailDTO.class);
            }
        }
        return contact;
    }

    /**
     * Decodes each remaining row in cursor order; a null cursor gives an empty list, never null.
     */
    public static List<OrganizationMemberDetailDTO> buildContactList(Cursor cursor){
        List<OrganizationMemberDetailDTO> contacts = new ArrayList<>();
        OrganizationMemberDetailDTO organizationMemberDetailDTO;
        if (cursor != null){
            int jsonIndex = cursor.getColumnIndex(KEY_JSON);
            while (cursor.moveToNext()){
                String json = cursor.getString(jsonIndex);
                organizationMemberDetailDTO = GsonHelper.fromJson(json, OrganizationMemberDetailDTO.class);
                contacts.add(organizationMemberDetailDTO);
            }
        }
        return contacts;
    }

    /**
     * Returns the last match for the organization-and-detail pair, or null when there is none or
     * the cursor is null.
     */
    public static synchronized OrganizationMemberDetailDTO query(Context context, Long organizationId, Long detailId){
        ContentResolver cr = context.getContentResolver();
        Uri uri = URI;
        String selection = KEY_ORGANIZATION_ID + " = " + "'" + organizationId + "'" + " AND " + KEY_DETAIL_ID + " = " + "'" + detailId + "'";
        Cursor cursor = cr.query(uri, PROJECTION, selection, null, null);
        try {
            OrganizationMemberDetailDTO memberDTO = OAContactsCache.buildContact(cursor);
            return memberDTO;
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * Returns the members whose department column equals departmentId within the organization; the
     * cursor is closed before returning.
     */
    public static synchronized List<OrganizationMemberDetailDTO> queryChildrens(Context context, Long organizationId, Long departmentId){
        ContentResolver cr = context.getContentResolver();
        Uri uri = URI;
        String selection = KEY_ORGANIZATION_ID + " = " + "'" + organizationId + "'"
                + " AND " + KEY_DEPARTMENT_ID + " = " + "'" + departmentId + "'";
        Cursor cursor = cr.query(uri, PROJECTION, selection, null, null);
        try {
            List<OrganizationMemberDetailDTO> contacts = OAContactsCache.buildContactList(cursor);
            return contacts;
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * Returns an empty list without querying when context is null or Utils.isNullString rejects
     * the keyword. Otherwise it matches members whose name or token contains the keyword's
     * characters in order, not necessarily adjacent.
     */
    public static synchronized List<OrganizationMemberDetailDTO> searchContactsDTO(Context context, long organizationId, String keyword) {
        List<OrganizationMemberDetailDTO> messageContacts = new ArrayList<>();
        if (context == null || Utils.isNullString(keyword)) {
            return messageContacts;
        }
        StringBuffer likeSql = new StringBuffer("'%");
        // Each character is followed by '%', and a single quote is doubled so it stays inside the
        // SQL string literal. For example, keyword o'k becomes '%o%''%k%', which matches any text
        // with o, then a quote, then k. SQLite's default LIKE ignores case only for ASCII letters.
        for (char word : keyword.toCharArray()) {
            if (String.valueOf(word).equals("'")) {
                likeSql.append("''");
            }
            else {
                likeSql.append(word);
            }

            likeSql.append("%");
        }
        likeSql.append("'");

        //过滤搜索数据库的关键字
        StringBuilder selection = new StringBuilder();

        // The parentheses group the two LIKE tests, so the organization filter that follows
        // applies to a name match and a token match alike.
        selection.append("(").append(OAContactsCache.KEY_CONTACT_NAME).append(" LIKE ").append(likeSql)
                .append(" OR ").append(OAContactsCache.KEY_CONTACT_TOKEN).append(" LIKE ");
        selection.append(likeSql);
        selection.append(")");

        selection.append(" AND ").append(OAContactsCache.KEY_ORGANIZATION_ID).append(" = '").append(organizationId).append("'");
        if (Utils.isNullString(selection.toString())) {
            return messageContacts;
        }
        if (!Utils.isNullString(selection.toString())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(URI, PROJECTION, selection.toString(), null, null);
                // The built list replaces the empty default; buildContactList never returns null,
                // so the method never returns null.
                messageContacts = OAContactsCache.buildContactList(cursor);
            } finally {
                Utils.close(cursor);
            }
        }
        return messageContacts;
    }

    /**
     * The organization column and the top-organization column both take topOrganizationId, while
     * the stored top-organization name comes from getOrganizationName. The _json column keeps the
     * complete object, which is what every read decodes.
     */
    public static ContentValues toContentValues(@NotNull OrganizationMemberDetailDTO contact) {
        Long detailId = contact.getDetailId();
        Long topOrganizationId = contact.getTopOrganizationId();
        String topOrganizationName = contact.getOrganizationName();
        Long targetId = contact.getTargetId();
        String targetType = contact.getTargetType();
        String contactName = contact.getContactName();
        String contactToken = contact.getContactToken();
        String initial = contact.getInitial();
        String avater = contact.getAvatar();
        String departmentName = contact.getDepartmentName();
        Long departmentId = contact.getDepartmentId();

        String fullDepartmentName = contact.getFullDepartmentName();

        String json = GsonHelper.newGson().toJson(contact);
        ContentValues cv = new ContentValues();
        cv.put(KEY_ORGANIZATION_ID, topOrganizationId);
        cv.put(KEY_JSON, json);
        cv.put(KEY_DETAIL_ID, detailId);
        cv.put(KEY_TOP_ORGANIZATION_ID, topOrganizationId);
        cv.put(KEY_TOP_ORGANIZATION_NAME, topOrganizationName);
        cv.put(KEY_TARGET_TYPE, targetType);
        cv.put(KEY_TARGET_ID, targetId);
        cv.put(KEY_CONTACT_NAME, contactName);
        cv.put(KEY_CONTACT_TOKEN, contactToken);
        cv.put(KEY_INITIAL, initial);
        cv.put(KEY_AVATAR, avater);
        cv.put(KEY_DEPARTMENT_NAME, departmentName);
        cv.put(KEY_DEPARTMENT_ID, departmentId);
        cv.put(KEY_FULL_DEPARTMENT_NAME, fullDepartmentName);

        return cv;
    }

    public static synchronized void update(Context context, OrganizationMemberDetailDTO contact) {
        if (contact == null) {
            return;
        }
        long organizationId;
        // Null ids become 0, which the positive check below rejects; a member lacking either id is
        // not cached.
        organizationId = contact.getTopOrganizationId() == null ? 0L : contact.getTopOrganizationId();

        long detailId;
        detailId = contact.getDetailId() == null ? 0L : contact.getDetailId();

        if (organizationId <= 0L || detailId <= 0L) {
            return;
        }
        ContentValues cv = OAContactsCache.toContentValues(contact);
        ContentResolver cr = context.getContentResolver();
        Uri uri = OAContactsCache.URI;
        String selection = KEY_ORGANIZATION_ID + " = " + "'"  + organizationId + "'" + " AND " + KEY_DETAIL_ID + " = " + "'" + detailId + "'";
        Cursor cursor = null;
        try {
            // An existing row for the pair is updated in place; otherwise a new row is inserted.
            cursor = cr.query(uri, OAContactsCache.PROJECTION, selection, null, null);
            if (cursor != null && cursor.moveToNext()) {
                cr.update(uri, cv, selection, null);
            } else {
                cr.insert(uri, cv);
            }
        } finally {
            Utils.close(cursor);
        }

    }

    /**
     * A null organization id returns without writing. The contacts list itself is read directly,
     * so it must be non-null; an empty list sends an empty array with the organization selection.
     */
    public static synchronized void updateAll(Context context, Long organizationId, List<OrganizationMemberDetailDTO> contacts) {
        if(organizationId==null){
            return;
        }
        ContentResolver cr = context.getContentResolver();
        ContentValues[] values = new ContentValues[contacts.size()];
        for (int i = 0; i < contacts.size(); i++) {
            // Each row's organization column comes from the member's own top organization id; the
            // organizationId parameter only scopes the selection passed to the provider.
            values[i] = toContentValues(contacts.get(i));
        }
        String selection = KEY_ORGANIZATION_ID + " = " + "'" + organizationId + "'";
        Bundle b = CacheUtil.toBundle(URI, selection, null, values);
        cr.call(URI, "function_cache", null, b);
    }

    /**
     * Returns the number of rows the provider reports deleted for the pair.
     */
    public static synchronized int delete(Context context, Long organizationId, Long detailId) {
        ContentResolver cr = context.getContentResolver();
        String selection = KEY_ORGANIZATION_ID + " = " + "'"  + organizationId + "'" + " AND " + KEY_DETAIL_ID + " = " + "'" + detailId + "'";
        return cr.delete(URI, selection, null);
    }


    /**
     * Returns how many of the organization's member rows were removed.
     */
    public static synchronized int deleteAll(Context context, Long organizationId) {
        ContentResolver cr = context.getContentResolver();
        String selection = KEY_ORGANIZATION_ID + " = " + "'"  + organizationId + "'";
        return cr.delete(URI, selection, null);
    }

}
