/*
 * Exposes a SQLite cache database through a content provider. Each registered URI path maps to one
 * table, and each account's rows are kept apart. A static list of URI and table pairs feeds a
 * UriMatcher whose codes carry both the entry index and whether a row id was given; getTableName,
 * getUri and getType decode them. appendUser narrows every read, update and delete to the current
 * login_account, and every write stamps that account and a table_version value into the row.
 * Writes run in a transaction, all but bulkInsert under the instance lock, and notify content
 * observers when rows change; call offers a combined delete-then-insert.
 */
package com.taltevo.android.cache.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.preferences.LocalPreferences;

import java.util.ArrayList;

public class CacheProvider extends ContentProvider {
    /**
     * Authority and path prefix shared by every CacheUri constant; the static block reads the
     * authority back from each parsed URI when registering it with the matcher.
     */
    private static final String URI_HEAD = "content://com.taltevo.android.fcvcpark.phoenix.cacheprovider/";
    /**
     * Registration order matters: the entry at index i gets match codes 2i and 2i+1, so
     * getTableName, getUri and getType find it again by dividing the code by two.
     */
    private static final ArrayList<ProviderItem> sItems = new ArrayList<ProviderItem>();
    /**
     * Built once in the static block from sItems and never changed afterwards; match returns
     * NO_MATCH (-1) for any URI not registered there.
     */
    private static final UriMatcher sUriMatcher;

    /**
     * Assigned in onCreate; every data method opens its database through this helper.
     */
    private CacheDBHelper cacheDBHelper;

    /**
     * Method name accepted by call to run deleteTHENbulkInsert with arguments taken from the
     * extras Bundle.
     */
    public static final String FUNCTION_CACHE = "function_cache";


    static {
        // Each registration pairs a CacheUri path with the table that stores it, for example
        // "neighbor_group" with "table_neighbor_group". A URI declared in CacheUri but not added
        // here gets no match code, and lookups reject it.
        sItems.add(new ProviderItem(CacheUri.CONTENT_NGROUP, "table_neighbor_group"));

        sItems.add(new ProviderItem(CacheUri.CONTENT_DRAFT, "table_draft"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_GROUP_MANAGER_APPLY, "table_group_manager_apply"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_GROUP_MEMBER_APPLY, "table_group_member_apply"));

        sItems.add(new ProviderItem(CacheUri.BASE_MESSAGE, "table_base_message"));
        sItems.add(new ProviderItem(CacheUri.CONVERSATION_MESSAGE, "table_conversation_message"));
        sItems.add(new ProviderItem(CacheUri.SESSION_STORE, "table_session_store"));
        sItems.add(new ProviderItem(CacheUri.MESSAGE_SNAPSHOT, "table_message_snapshot"));
        sItems.add(new ProviderItem(CacheUri.ASSIST_INFO, "table_assist_info"));

        sItems.add(new ProviderItem(CacheUri.CONTENT_POST, "table_post_cache"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_LAUNCHPAD_LAYOUT, "table_launchpad_layout"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, "table_standard_launchpad_layout"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_LAUNCHPAD_ITEMS, "table_launchpad_items"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_BANNER, "table_banners"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_STANDARD_BANNER, "table_standard_banners"));
        sItems.add(new ProviderItem(CacheUri.PATH_REFERENCE, "table_path_config"));

        sItems.add(new ProviderItem(CacheUri.QRCODE, "table_qrcode"));
        sItems.add(new ProviderItem(CacheUri.CONTACT, "table_contact"));

        sItems.add(new ProviderItem(CacheUri.CONTENT_TOPIC_QUERY_FILTER, "table_topic_query_filter"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_TOPIC_SEND_SCOPE, "table_topic_send_scope"));

        sItems.add(new ProviderItem(CacheUri.CONTENT_BULLETIN_FILTER_CACHE, "table_bulletin_filter_cache"));
        sItems.add(new ProviderItem(CacheUri.ACTIVITY, "table_activity"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE, "table_wifi_setting_list_cache"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_NEWS_CACHE, "table_news_cache"));

        sItems.add(new ProviderItem(CacheUri.ACLINK_LOG_CACHE, "table_aclink_log"));

        sItems.add(new ProviderItem(CacheUri.ACTIVITY_CATEGORY_CACHE, "table_activity_category"));

        sItems.add(new ProviderItem(CacheUri.SERVICE_ALLIANCE_CACHE, "table_service_alliance"));
        sItems.add(new ProviderItem(CacheUri.APARTMENT_CACHE, "table_apartment"));

        sItems.add(new ProviderItem(CacheUri.APPROVAL_CACHE, "table_approval"));
        sItems.add(new ProviderItem(CacheUri.GROUP_MEMBERS_CACHE, "table_group_members"));
        sItems.add(new ProviderItem(CacheUri.PROMOTION_ENTITIES_CACHE, "table_promotion_entities"));

        sItems.add(new ProviderItem(CacheUri.COMMUNITY_MAP_CACHE, "table_map"));

        sItems.add(new ProviderItem(CacheUri.PUNCH_MONTH_STATUS_CACHE, "table_punch_month_status"));
        sItems.add(new ProviderItem(CacheUri.PUNCH_DAY_STATUS_CACHE, "table_punch_day_status"));

        sItems.add(new ProviderItem(CacheUri.ORGANIZATION_CACHE, "table_organization"));
        sItems.add(new ProviderItem(CacheUri.SCENCE_CONTACT_V2_CACHE, "table_scene_contact_v2"));

        sItems.add(new ProviderItem(CacheUri.WORKFLOW_SEAERCH, "table_workflow_search"));
        sItems.add(new ProviderItem(CacheUri.ENTERPRISE_DETAIL_CACHE, "table_enterprise"));
        sItems.add(new ProviderItem(CacheUri.LAUNCHPAD_OPPUSH_CACHE, "table_launchpad_oppush"));

        sItems.add(new ProviderItem(CacheUri.LAUNCHPAD_APPS_CACHE, "table_launchpad_apps"));

        sItems.add(new ProviderItem(CacheUri.COMMUNITY, "table_communities"));
        sItems.add(new ProviderItem(CacheUri.ADDRESS, "table_address"));

        sItems.add(new ProviderItem(CacheUri.LAUNCHPAD_MORE_ACTION, "table_launchpad_more_action"));

        sItems.add(new ProviderItem(CacheUri.COMMUNITY_BIZ, "table_community_biz"));

        sItems.add(new ProviderItem(CacheUri.LAUNCHPAD_APP_CATEGORY_CACHE, "table_launchpad_app_category"));

        sItems.add(new ProviderItem(CacheUri.AUTH_COMMUNITY_CACHE, "table_auth_community"));
        sItems.add(new ProviderItem(CacheUri.AUTH_BUILDING_CACHE, "table_auth_building"));
        sItems.add(new ProviderItem(CacheUri.STANDARD_BULLETINS_CACHE, "table_standard_bulletins"));
        sItems.add(new ProviderItem(CacheUri.BULLETIN_CACHE, "table_bulletin_cache"));
        sItems.add(new ProviderItem(CacheUri.ACCOUNT_ORGANIZATION_CACHE, "table_account_organization"));

        sItems.add(new ProviderItem(CacheUri.RESOURCE_RESERVE_CARD_EXT_CACHE, "table_resource_reserve_card_ext_cache"));
        sItems.add(new ProviderItem(CacheUri.SERVICE_ALLIANCE_EXT_CACHE, "table_service_alliance_ext_cache"));
        sItems.add(new ProviderItem(CacheUri.FLOWCASE_CACHE, "table_flow_cases_cache"));
        sItems.add(new ProviderItem(CacheUri.OA_ASSOCIATES_DYNAMIC_CACHE, "table_oa_associates_dynamic"));
        sItems.add(new ProviderItem(CacheUri.AUTH_CITY_CACHE, "table_auth_city"));
        sItems.add(new ProviderItem(CacheUri.CONVERSATION_EDIT_TEXT_CACHE, "table_conversation_edit_cache"));
        sItems.add(new ProviderItem(CacheUri.OA_ASSOCIATES_CARD_CACHE, "table_oa_associates_card"));
        sItems.add(new ProviderItem(CacheUri.OA_CONTACTS_CACHE, "table_oa_contact"));
        sItems.add(new ProviderItem(CacheUri.OA_CONTACT_LABEL_CACHE, "table_oa_contact_label"));
        sItems.add(new ProviderItem(CacheUri.OA_ENTERPRISE_NOTICE_CACHE, "table_oa_enterprise_notice"));
        sItems.add(new ProviderItem(CacheUri.OA_ORGANIZATION_CACHE, "table_oa_organization"));
        sItems.add(new ProviderItem(CacheUri.OA_PUNCH_DAY_STATUS_CACHE, "table_oa_punch_day_status"));
        sItems.add(new ProviderItem(CacheUri.RONGJIANG_USERINFO_CACHE, "table_rongjiang_userinfo"));
        sItems.add(new ProviderItem(CacheUri.SESSION_IDENTIFIER_CACHE, "table_session_identifier_cache"));
        sItems.add(new ProviderItem(CacheUri.TASK, "table_task"));

        // Even codes match the whole table, odd codes a single row by id
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Worked example: CONTENT_DRAFT is entry 1, so ".../draft" matches code 2 and
        // ".../draft/42" matches code 3; both give 3 / 2 = 1 and 2 / 2 = 1, back to table_draft.
        for (int i = 0, size = sItems.size(); i < size; i++) {
            ProviderItem item = sItems.get(i);
            // Only the last path segment is registered, so each CacheUri must have a one-segment
            // path. The "#" wildcard on the next call matches a numeric segment only.
            sUriMatcher.addURI(item.uri.getAuthority(), item.uri.getLastPathSegment(), i * 2);
            sUriMatcher.addURI(item.uri.getAuthority(), item.uri.getLastPathSegment() + "/#",
                    i * 2 + 1);
        }
    }

    /**
     * The database is not opened here; each operation calls getWritableDatabase on the helper when
     * it needs it.
     */
    @Override
    public boolean onCreate() {
        // Create cache db
        cacheDBHelper = CacheDBHelper.getInstance(getContext());
        return true;
    }

    /**
     * Passing a null observer notifies every observer registered for this URI or, by the
     * resolver's descendant rules, its ancestors.
     */
    private void notifyUriChange(Uri uri) {
        getContext().getContentResolver()
                .notifyChange(uri, null);
    }


    /**
     * The row form (odd code) and the table form (even code) resolve to the same entry, so both
     * get the same MIME string from ProviderItem.
     */
    @Override
    public String getType(Uri uri) {
        int match = sUriMatcher.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unsupported URI " + uri);
        } else {
            return sItems.get(match / 2).getMimeType();
        }
    }

    /**
     * Reads go through SQLiteQueryBuilder so that the row-id filter from appendWhere and the
     * account filter from appendUser combine with the caller's selection using AND.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = cacheDBHelper.getWritableDatabase();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        int match = sUriMatcher.match(uri);
        // For ".../draft/42" the path segments are ["draft", "42"], so get(1) yields "42". The
        // matcher's "#" wildcard only let digits through.
        if (match % 2 != 0) {
            // 匹配到的是单行的URI
            String rowId = uri.getPathSegments()
                    .get(1);
            qb.appendWhere("_id" + "=" + rowId);
        }
         // getTableName matches the URI again and throws IllegalArgumentException for unregistered
         // paths.
         qb.setTables(getTableName(uri));
        // An optional "?limit=20" query parameter is passed straight to SQL; without it the value
        // is null and no LIMIT clause is added.
        String limit = uri.getQueryParameter("limit");
        // With uid 7 and selection "type=?", the WHERE becomes "_id=42 AND (login_account=7 AND
        // (type=?))" for a row URI, so other accounts' rows are never returned.
        return qb.query(db, projection, appendUser(selection), selectionArgs, null, null, sortOrder, limit);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteDatabase db = cacheDBHelper.getWritableDatabase();
        int affected = 0;
        try {
            db.beginTransaction();

            // Resolved inside the try, so an unsupported URI throws after beginTransaction and the
            // finally block still ends the transaction.
            String tableName = getTableName(uri);
            String where = selection;

            int match = sUriMatcher.match(uri);
            // For ".../draft/42" with selection "a=?", the clause becomes "_id=42 AND (a=?)". The
            // caller's selection is wrapped so that an OR inside it cannot widen the row filter.
            if (match % 2 != 0) {
                // 匹配到的是单行的URI
                String rowId = uri.getPathSegments()
                        .get(1);
                where = "_id" + "=" + rowId
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
            }
            // A null selection becomes the always-true "1", and appendUser turns it into
            // "login_account=7 AND (1)", which deletes all of the current account's rows in the
            // table.
            if (where == null)
                where = "1";

            affected = db.delete(tableName, appendUser(where), selectionArgs);

            db.setTransactionSuccessful();

            // Observers are told only when at least one row was removed.
            if (affected > 0) {
                notifyUriChange(uri);
            }
        } finally {
            // Ending without setTransactionSuccessful, as when delete throws, rolls the
            // transaction back.
            db.endTransaction();
        }
        return affected;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = cacheDBHelper.getWritableDatabase();
        if (db == null) {
            throw new IllegalStateException("Couldn't open database for " + uri);
        }

        String tableName = getTableName(uri);

        db.beginTransaction();

        long uid = LocalPreferences.getUid(getContext());
        int insertCount = -1;
        try {
            // The return value is the array length, including null slots that are skipped and rows
            // whose insert returns -1. It is not the number of rows written.
            insertCount = values.length;
            for (int i = 0; i < insertCount; i++) {
                if (values[i] != null) {
                    // put changes the caller's ContentValues objects in place, adding these two
                    // columns to each.
                    values[i].put("login_account", uid);
                    values[i].put("table_version", 106);
                    db.insert(tableName, null, values[i]);
                }
            }
            db.setTransactionSuccessful();

            // An empty array makes no change and sends no notification.
            if (insertCount > 0) {
                notifyUriChange(uri);
            }
        } finally {
            db.endTransaction();
        }
        return insertCount;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (FUNCTION_CACHE.equals(method)) {
            deleteTHENbulkInsert((Uri) extras.getParcelable("uri"), extras.getString("selection"),
                    extras.getStringArray("selectionArgs"),
                    (ContentValues[]) extras.getParcelableArray("contentValues"));
            return null;
        }
        return super.call(method, arg, extras);
    }

    /**
     * Replaces the matching cached rows in one transaction: the account-scoped delete and all
     * inserts commit together. If any step throws, endTransaction rolls back the delete as well.
     */
    public synchronized void deleteTHENbulkInsert(Uri uri, String whereClause,
                                                  String[] whereArgs, ContentValues[] values) {
        SQLiteDatabase db = cacheDBHelper.getWritableDatabase();

        if (db == null) {
            throw new IllegalStateException("Couldn't open db for " + uri);
        }

        String tableName = getTableName(uri);
        long uid = LocalPreferences.getUid(getContext());

        try {
            db.beginTransaction();

            String where = whereClause;
            int match = sUriMatcher.match(uri);
            // Builds the row-id filter the same way as delete, so a row URI removes at most that
            // row before the new values are inserted.
            if (match % 2 != 0) {
                // 匹配到的是单行的URI
                String rowId = uri.getPathSegments()
                        .get(1);
                where = "_id" + "=" + rowId
                        + (!TextUtils.isEmpty(whereClause) ? " AND (" + whereClause + ')' : "");
            }
            if (where == null)
                where = "1";

            int affected = db.delete(tableName, appendUser(where), whereArgs);

            // A null values array throws here, inside the transaction, so the delete above is
            // rolled back.
            int insertCount = values.length;
            for (int i = 0; i < insertCount; i++) {
                if (values[i] != null) {
                    values[i].put("login_account", uid);
                    values[i].put("table_version", 106);
                    db.insert(tableName, null, values[i]);
                }
            }

            db.setTransactionSuccessful();

            // The delete count and array length are added only to decide whether to notify.
            // Example: 0 rows deleted and 3 values gives 3, so observers hear of the refresh.
            affected += insertCount;

            if (affected > 0)
                notifyUriChange(uri);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Uri insUri = null;

        SQLiteDatabase db = cacheDBHelper.getWritableDatabase();

        long affectId = -1;
        try {
            db.beginTransaction();

            String tableName = getTableName(uri);

            values.put("login_account",
                    LocalPreferences.getUid(getContext()));
            values.put("table_version", 106);
            // SQLiteDatabase.insert returns -1 on failure instead of throwing, which is why -1 is
            // the sentinel for affectId.
            affectId = db.insert(tableName, null, values);

            db.setTransactionSuccessful();

            if (affectId > -1) {
                // getUri gives the registered table URI, so inserting through ".../draft/5" with
                // new row id 12 still produces ".../draft/12".
                insUri = ContentUris.withAppendedId(getUri(uri), affectId);
                notifyUriChange(insUri);
            }
        } finally {
            db.endTransaction();
        }
        return insUri;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String whereClause,
                                   String[] whereArgs) {
        SQLiteDatabase db = cacheDBHelper.getWritableDatabase();
        int affectedCount = 0;
        try {
            db.beginTransaction();
            String tableName = getTableName(uri);

            int match = sUriMatcher.match(uri);
            // For a row URI the id is ANDed in front of the caller's clause. appendUser then
            // prefixes the account filter, so the clause becomes "login_account=7 AND (_id=42 AND
            // (a=?))".
            if (match % 2 != 0) {
                // 匹配到的是单行的URI
                String rowId = uri.getPathSegments()
                        .get(1);
                whereClause = "_id" + "=" + rowId
                        + (!TextUtils.isEmpty(whereClause) ? " AND (" + whereClause + ')' : "");
            }

            String where = appendUser(whereClause);

            // Every update also rewrites login_account to the current uid and table_version to the
            // fixed value, on top of the caller's columns.
            values.put("login_account",
                    LocalPreferences.getUid(getContext()));
            values.put("table_version", 106);
            affectedCount = db.update(tableName, values, where, whereArgs);

            // The notification is sent while the transaction is still open; the change is
            // committed by endTransaction after setTransactionSuccessful.
            if (affectedCount > 0)
                notifyUriChange(uri);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return affectedCount;
    }

    // Restricts the selection to rows of the currently logged-in account
    private String appendUser(String where) {
        // Example: uid 7 and where "a=1 OR b=2" give "login_account=7 AND (a=1 OR b=2)". The
        // parentheses keep the OR from escaping the account filter. A null or empty where gives
        // just "login_account=7".
        StringBuilder sb = new StringBuilder();

        sb.append("login_account");
        sb.append('=');
        sb.append(LocalPreferences.getUid(getContext()));

        if (where != null && where.length() > 0) {
            sb.append(" AND ");
            sb.append('(');
            sb.append(where);
            sb.append(')');
        }
        return sb.toString();
    }

    /**
     * The single-row and whole-table codes of one entry both divide down to the same index.
     */
    private String getTableName(Uri uri) {
        int match = sUriMatcher.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unsupported URI " + uri);
        } else {
            return sItems.get(match / 2).tableName;
        }
    }

    /**
     * Strips any row id by returning the registered base URI of the matched entry; insert relies
     * on this to build the new row's URI.
     */
    private Uri getUri(Uri uri) {
        int match = sUriMatcher.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unsupported URI " + uri);
        } else {
            return sItems.get(match / 2).uri;
        }
    }

    /**
     * The constants are parsed from URI_HEAD plus a single path segment, which the matcher
     * registers by its last segment.
     */
    public interface CacheUri {
        public final static Uri CONTENT_USER_URI = Uri.parse(URI_HEAD + "user");

        public final static Uri CONTENT_NGROUP = Uri.parse(URI_HEAD + "neighbor_group");

        public final static Uri CONTENT_DRAFT = Uri.parse(URI_HEAD + "draft");

        public final static Uri BASE_MESSAGE = Uri.parse(URI_HEAD + "base_message");

        public final static Uri CONVERSATION_MESSAGE = Uri.parse(URI_HEAD + "conversation_message");

        public final static Uri SESSION_STORE = Uri.parse(URI_HEAD + "session_store");

        public final static Uri MESSAGE_SNAPSHOT = Uri.parse(URI_HEAD + "message_snapshot");

        public final static Uri ASSIST_INFO = Uri.parse(URI_HEAD + "assist_info");

        public final static Uri CONTENT_POST = Uri.parse(URI_HEAD + "post");

        public final static Uri CONTENT_GROUP_MANAGER_APPLY = Uri
                .parse(URI_HEAD + "group_manager_apply");

        public final static Uri CONTENT_GROUP_MEMBER_APPLY = Uri
                .parse(URI_HEAD + "group_member_apply");

        public final static Uri CONTENT_LAUNCHPAD_LAYOUT = Uri
                .parse(URI_HEAD + "launchpad_layout");

        public final static Uri CONTENT_STANDARD_LAUNCHPAD_LAYOUT = Uri
                .parse(URI_HEAD + "standard_launchpad_layout");

        public final static Uri CONTENT_LAUNCHPAD_ITEMS = Uri
                .parse(URI_HEAD + "launchpad_items");

        public final static Uri CONTENT_BANNER = Uri
                .parse(URI_HEAD + "banner");
        public final static Uri CONTENT_STANDARD_BANNER = Uri
                .parse(URI_HEAD + "standard_banner");

        public final static Uri PATH_REFERENCE = Uri.parse(URI_HEAD + "path_reference");

        public final static Uri QRCODE = Uri.parse(URI_HEAD + "qrcode");

        public final static Uri CONTACT = Uri.parse(URI_HEAD + "contact");

        public final static Uri CONTENT_TOPIC_QUERY_FILTER = Uri.parse(URI_HEAD + "topic_query_filter");
        public final static Uri CONTENT_TOPIC_SEND_SCOPE = Uri.parse(URI_HEAD + "topic_send_scope");

        public final static Uri CONTENT_BULLETIN_FILTER_CACHE = Uri.parse(URI_HEAD + "bulletin_filter_cache");

        public final static Uri ACTIVITY = Uri.parse(URI_HEAD + "activity");

        public final static Uri CONTENT_WIFI_SETTING_LIST_CACHE = Uri.parse(URI_HEAD + "wifi_setting_list_cache");
        public final static Uri CONTENT_NEWS_CACHE = Uri.parse(URI_HEAD + "news_cache");

        public final static Uri ACLINK_LOG_CACHE = Uri.parse(URI_HEAD + "aclink_log_cache");

        public final static Uri ACTIVITY_CATEGORY_CACHE = Uri.parse(URI_HEAD + "activity_category_cache");

        public final static Uri SERVICE_ALLIANCE_CACHE = Uri.parse(URI_HEAD + "service_alliance_cache");
        public final static Uri APARTMENT_CACHE = Uri.parse(URI_HEAD + "apartment_cache");

        public final static Uri APPROVAL_CACHE = Uri.parse(URI_HEAD + "approval_cache");
        public final static Uri GROUP_MEMBERS_CACHE = Uri.parse(URI_HEAD + "group_members");

        public final static Uri PROMOTION_ENTITIES_CACHE = Uri.parse(URI_HEAD + "promotion_entities_cache");

        public final static Uri COMMUNITY_MAP_CACHE = Uri.parse(URI_HEAD + "community_map_cache");

        public final static Uri PUNCH_MONTH_STATUS_CACHE = Uri.parse(URI_HEAD + "punch_month_status_cache");
        public final static Uri PUNCH_DAY_STATUS_CACHE = Uri.parse(URI_HEAD + "punch_day_status_cache");

        public final static Uri WORKFLOW_SEAERCH = Uri.parse(URI_HEAD + "workflow_search");
        public final static Uri ORGANIZATION_CACHE = Uri.parse(URI_HEAD + "organization");
        public final static Uri SCENCE_CONTACT_V2_CACHE = Uri.parse(URI_HEAD + "scene_contact_v2");
        public final static Uri ENTERPRISE_DETAIL_CACHE = Uri.parse(URI_HEAD + "enterprise_detail_cache");

        public final static Uri LAUNCHPAD_OPPUSH_CACHE = Uri.parse(URI_HEAD + "launchpad_oppush");
        public final static Uri LAUNCHPAD_APPS_CACHE = Uri.parse(URI_HEAD + "launchpad_apps");
        public final static Uri LAUNCHPAD_APP_CATEGORY_CACHE = Uri.parse(URI_HEAD + "launchpad_app_category_cache");

        public final static Uri COMMUNITY = Uri.parse(URI_HEAD + "community");
        public final static Uri ADDRESS = Uri.parse(URI_HEAD + "address");

        public final static Uri LAUNCHPAD_MORE_ACTION = Uri.parse(URI_HEAD + "launchpad_more_action");

        public final static Uri COMMUNITY_BIZ = Uri.parse(URI_HEAD + "community_biz");

        public final static Uri AUTH_COMMUNITY_CACHE = Uri.parse(URI_HEAD + "auth_community_cache");
        public final static Uri AUTH_BUILDING_CACHE = Uri.parse(URI_HEAD + "auth_building_cache");
        public final static Uri STANDARD_BULLETINS_CACHE = Uri.parse(URI_HEAD + "standard_bulletins_cache");
        public final static Uri BULLETIN_CACHE = Uri.parse(URI_HEAD + "bulletin_cache");
        public final static Uri ACCOUNT_ORGANIZATION_CACHE = Uri.parse(URI_HEAD + "account_organization");
        public final static Uri RESOURCE_RESERVE_CARD_EXT_CACHE = Uri.parse(URI_HEAD + "resource_reserve_card_ext_cache");
        public final static Uri SERVICE_ALLIANCE_EXT_CACHE = Uri.parse(URI_HEAD + "service_alliance_ext_cache");
        public final static Uri FLOWCASE_CACHE = Uri.parse(URI_HEAD + "flow_case_cache");
        public final static Uri OA_ASSOCIATES_DYNAMIC_CACHE = Uri.parse(URI_HEAD + "oa_associates_dynamic_cache");
        public final static Uri AUTH_CITY_CACHE = Uri.parse(URI_HEAD + "auth_city_cache");
        public final static Uri CONVERSATION_EDIT_TEXT_CACHE = Uri.parse(URI_HEAD + "conversation_edit_text_cache");
        public final static Uri OA_ASSOCIATES_CARD_CACHE = Uri.parse(URI_HEAD + "oa_associates_card_cache");
        public final static Uri OA_CONTACTS_CACHE = Uri.parse(URI_HEAD + "oa_contacts_cache");
        public final static Uri OA_CONTACT_LABEL_CACHE = Uri.parse(URI_HEAD + "oa_contact_label_cache");
        public final static Uri OA_ENTERPRISE_NOTICE_CACHE = Uri.parse(URI_HEAD + "oa_enterprise_notice_cache");
        public final static Uri OA_ORGANIZATION_CACHE = Uri.parse(URI_HEAD + "oa_organization_cache");
        public final static Uri OA_PUNCH_DAY_STATUS_CACHE = Uri.parse(URI_HEAD + "oa_punch_day_status_cache");
        public final static Uri RONGJIANG_USERINFO_CACHE = Uri.parse(URI_HEAD + "rongjiang_userinfo_cache");
        public final static Uri SESSION_IDENTIFIER_CACHE = Uri.parse(URI_HEAD + "session_identifier_cache");
        public final static Uri TASK = Uri.parse(URI_HEAD + "task");
    }

    /**
     * Holds one registration from the static block: the URI clients use and the SQLite table it
     * reads and writes. Its position in sItems defines its match codes.
     */
    private static class ProviderItem {
        String tableName;
        Uri uri;

        public ProviderItem(Uri uri, String tableName) {
            this.tableName = tableName;
            this.uri = uri;
        }

        public String getMimeType() {
            // The MIME type is always the directory form, built from the last path segment, even
            // for single-row URIs. For CONTENT_POST this gives
            // "vnd.android.cursor.dir/vnd.taltevo.phenix.post".
            return "vnd.android.cursor.dir/vnd.taltevo.phenix." + uri.getLastPathSegment();
        }

    }
}
