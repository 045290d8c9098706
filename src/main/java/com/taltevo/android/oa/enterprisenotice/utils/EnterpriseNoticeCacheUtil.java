/*
 * Keeps a local SQLite cache of enterprise notices in two tables of identical shape, one for list
 * entries and one for details. Every row holds the notice id, a few plain columns and the whole
 * DTO as a Gson JSON string, plus three scope columns: the current user id, the fixed namespace
 * value 999918 and the organization id from WorkbenchHelper. Writes replace a row by deleting the
 * row with the same id in the current scope, then inserting. Reads select only the JSON column and
 * rebuild DTOs from it. getWhereClause and getSelectionArgs turn one array of column names into a
 * matching clause and argument list, so the scope is applied to every lookup and delete.
 */
package com.taltevo.android.oa.enterprisenotice.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.notice.EnterpriseNoticeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseNoticeCacheUtil {

    private static final String TAG = EnterpriseNoticeCacheUtil.class.getSimpleName();

    /**
     * Database file name, then the two table names created in EnterpriseNoticeCache.onCreate.
     */
    private static final String ENTERPRISE_NOTICE_DATABASE = "enterprise_notice";
    private static final String ENTERPRISE_NOTICE_LIST_TABLE = "enterprise_notice_list";
    private static final String ENTERPRISE_NOTICE_DETAIL_TABLE = "enterprise_notice_detail";

    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String SUMMARY = "summary";
    private static final String CONTENT = "content";
    private static final String CREATE_TIME = "createTime";
    private static final String PUBLISHER = "publisher";
    private static final String SECRET_FLAG = "secretFlag";
    private static final String STATUS = "status";
    /**
     * Column with the full notice serialized by GsonHelper; queries return only this column, so
     * any DTO field not in the plain columns survives the round trip through it.
     */
    private static final String JSON_STRING = "jsonString";
    /**
     * These three scope columns are written on each insert and matched on each query and delete,
     * so rows written under another user or organization are not returned.
     */
    private static final String LOGIN_ACCOUNT = "loginAccount";
    private static final String NAMESPACE = "namespace";
    private static final String ORGANIZATION_ID = "organizationId";

    /**
     * The single open helper is created when the class loads, with the application context, and
     * every method gets its database through it.
     */
    private static final EnterpriseNoticeCache mEnterpriseNoticeCache = new EnterpriseNoticeCache(TaltevoApp.getContext());

    /**
     * Returns how many notices were inserted; a null or empty list returns 0 without opening the
     * database. Example: three notices where one insert fails gives 2.
     */
    public static int insertEnterpriseNoticeList(List<EnterpriseNoticeDTO> entities) {
        if (entities == null || entities.size() <= 0) return 0;

        int result = 0;
        // One writable handle serves all the per-notice inserts and is closed once after the loop.
        SQLiteDatabase sqLiteDatabase = mEnterpriseNoticeCache.getWritableDatabase();
        for (EnterpriseNoticeDTO notice : entities) {
            result += insertEnterpriseNotice(notice, sqLiteDatabase);
        }
        sqLiteDatabase.close();

        return result;
    }

    /**
     * Replaces one list row on the caller's open database: deletes the row with this id in the
     * current scope, then inserts. Returns 1 when insert gives a positive row id and 0 otherwise,
     * since insert reports failure as -1.
     */
    private static int insertEnterpriseNotice(EnterpriseNoticeDTO notice, SQLiteDatabase sqLiteDatabase){
        ContentValues cv = transEnterpriseNotice2ContentValues(notice);

        // The order of this array fixes the order of the ? placeholders and of their arguments, so
        // both helpers must get the same array.
        String[] where = {ID, LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        Map<String,String> whereMap = new HashMap<>();
        whereMap.put(ID, String.valueOf(notice.getId()));
        sqLiteDatabase.delete(ENTERPRISE_NOTICE_LIST_TABLE, getWhereClause(where), getSelectionArgs(where, whereMap));

        long flag = sqLiteDatabase.insert(ENTERPRISE_NOTICE_LIST_TABLE, null, cv);
        return flag <= 0 ? 0 : 1;
    }

    /**
     * Removes every list row of the current scope and returns how many were deleted.
     */
    public static int deleteEnterpriseNoticeList(){
        SQLiteDatabase sqLiteDatabase = mEnterpriseNoticeCache.getWritableDatabase();
        String[] where = {LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        return sqLiteDatabase.delete(ENTERPRISE_NOTICE_LIST_TABLE, getWhereClause(where), getSelectionArgs(where, null));
    }

    /**
     * pageOffset is a row offset, not a page number: both values go into SQLite's "offset,count"
     * limit form, and rows come newest first by createTime. Example: offset 20 and size 10 give
     * "20,10", which is rows 21 to 30.
     */
    public static List<EnterpriseNoticeDTO> queryEnterpriseNoticeList(int pageOffset, int pageSize) {
        SQLiteDatabase sqLiteDatabase = mEnterpriseNoticeCache.getReadableDatabase();

        String[] where = {LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        Cursor cursor = sqLiteDatabase.query(ENTERPRISE_NOTICE_LIST_TABLE, new String[]{JSON_STRING},
                getWhereClause(where), getSelectionArgs(where, null), null, null, CREATE_TIME + " DESC", pageOffset + "," + pageSize);

        List<EnterpriseNoticeDTO> entities = new ArrayList<>();
        if (cursor != null) {
            String jsonString;
            EnterpriseNoticeDTO entity;
            while (cursor.moveToNext()) {
                jsonString = cursor.getString(0);
                // Rows for which fromJson returns null are skipped, so the list can be shorter
                // than pageSize.
                entity = GsonHelper.fromJson(jsonString, EnterpriseNoticeDTO.class);
                if (entity != null) {
                    entities.add(entity);
                }
            }
            cursor.close();
        }
        sqLiteDatabase.close();

        return entities;
    }

    /**
     * A null notice or null id returns 0 without any database access. Otherwise the existing
     * detail row is removed and the notice inserted, giving 1 on success and 0 if the insert
     * fails.
     */
    public static int insertEnterpriseNoticeDetail(EnterpriseNoticeDTO notice) {
        if(notice == null || notice.getId() == null){
            return 0;
        }

        int result;
        ContentValues cv = transEnterpriseNotice2ContentValues(notice);

        // deleteEnterpriseNoticeDetail opens and closes its own handle, so it runs before this
        // method opens the one used for the insert.
        deleteEnterpriseNoticeDetail(notice.getId());
        SQLiteDatabase sqLiteDatabase = mEnterpriseNoticeCache.getWritableDatabase();
        long flag = sqLiteDatabase.insert(ENTERPRISE_NOTICE_DETAIL_TABLE, null, cv);
        sqLiteDatabase.close();

        result = flag <= 0 ? 0 : 1;
        return result;
    }

    /**
     * Deletes the detail row with this id in the current scope and returns the number of rows
     * removed. That is at most 1, because id is the table's primary key.
     */
    public static int deleteEnterpriseNoticeDetail(long noticeId) {
        SQLiteDatabase sqLiteDatabase = mEnterpriseNoticeCache.getWritableDatabase();
        String[] where = {ID, LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        Map<String, String> whereMap = new HashMap<>();
        whereMap.put(ID, String.valueOf(noticeId));
        int result = sqLiteDatabase.delete(ENTERPRISE_NOTICE_DETAIL_TABLE, getWhereClause(where), getSelectionArgs(where, whereMap));
        sqLiteDatabase.close();
        return result;
    }

    /**
     * Returns the DTO parsed from the first matching detail row whose JSON parses, or null when no
     * row matches or none parses.
     */
    public static EnterpriseNoticeDTO queryEnterpriseNoticeDetail(long noticeId) {
        EnterpriseNoticeDTO entity = null;
        SQLiteDatabase sqLiteDatabase = mEnterpriseNoticeCache.getWritableDatabase();

        String[] where = {ID, LOGIN_ACCOUNT, NAMESPACE, ORGANIZATION_ID};
        Map<String, String> whereMap = new HashMap<>();
        whereMap.put(ID, String.valueOf(noticeId));
        Cursor cursor = sqLiteDatabase.query(ENTERPRISE_NOTICE_DETAIL_TABLE, new String[]{JSON_STRING},
                getWhereClause(where), getSelectionArgs(where, whereMap),
                null, null, null, null);

        if (cursor != null) {
            String jsonString;
            // The loop stops at the first non-null parse; a null result moves on to the next row.
            while (cursor.moveToNext()) {
                jsonString = cursor.getString(0);
                entity = GsonHelper.fromJson(jsonString, EnterpriseNoticeDTO.class);
                if (entity != null) {
                    break;
                }
            }
            cursor.close();
        }
        sqLiteDatabase.close();

        return entity;
    }

    /**
     * Builds the column values for either table. createTime is stored as epoch milliseconds from
     * getTime(), or null when absent, and the scope columns come from the current session.
     */
    private static ContentValues transEnterpriseNotice2ContentValues(EnterpriseNoticeDTO notice) {
        ContentValues cv = new ContentValues();
        cv.put(ID, notice.getId());
        cv.put(TITLE, notice.getTitle());
        cv.put(SUMMARY, notice.getSummary());
        cv.put(CONTENT, notice.getContent());
        cv.put(CREATE_TIME, notice.getCreateTime() == null ? null : notice.getCreateTime().getTime());
        cv.put(PUBLISHER, notice.getPublisher());
        cv.put(SECRET_FLAG, notice.getSecretFlag());
        cv.put(STATUS, notice.getStatus());
        cv.put(JSON_STRING, GsonHelper.toJson(notice));
        // These are the same values getSelectionArgs supplies for lookups, so a row written here
        // matches later queries only while the same user and organization are active.
        cv.put(LOGIN_ACCOUNT, UserCacheSupport.get(TaltevoApp.getContext()).getId());
        cv.put(NAMESPACE, 999918);
        cv.put(ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        return cv;
    }

    /**
     * Joins the names as "col= ? AND col= ?"; a null or empty array gives null, which the
     * SQLiteDatabase methods treat as no WHERE clause. Example: {ID, LOGIN_ACCOUNT} gives "id= ?
     * AND loginAccount= ?".
     */
    private static String getWhereClause(String[] where){
        if (where == null || where.length == 0) return null;

        int i = 1;
        StringBuffer sb = new StringBuffer();
        int len = where.length;
        for (String whe : where) {
            if (i < len) {
                sb.append(whe).append("= ?").append(" AND ");
            } else {
                sb.append(whe).append("= ?");
            }
            i += 1;
        }
        String whereClause = sb.toString();
        ELog.d(2, TAG, whereClause);
        return whereClause;
    }

    /**
     * Builds the arguments in the same order as getWhereClause. Scope columns are filled from the
     * session and any other column from whereMap, or "" when the map is null. Example: {ID,
     * LOGIN_ACCOUNT} with id 7 gives {"7", current user id}.
     */
    private static String[] getSelectionArgs(String[] where, Map<String, String> whereMap){
        if (where == null || where.length == 0) return null;

        String[] selectionArgs = new String[where.length];
        int i = 0;
        int len = where.length;
        String key;
        while (i < len) {
            key = where[i];
            switch (key){
                case LOGIN_ACCOUNT:
                    selectionArgs[i] = String.valueOf(UserCacheSupport.get(TaltevoApp.getContext()).getId());
                    break;
                case NAMESPACE:
                    selectionArgs[i] = String.valueOf(999918);
                    break;
                case ORGANIZATION_ID:
                    selectionArgs[i] = String.valueOf(WorkbenchHelper.getOrgId());
                    break;
                default:
                    // A key missing from a non-null map yields a null argument, which Android's
                    // string binding rejects.
                    selectionArgs[i] = whereMap != null ? whereMap.get(key) : "";
                    break;
            }
            i++;
        }
        return selectionArgs;
    }

    /**
     * Open helper at schema version 1; onCreate runs only when the database file is first created
     * and builds both tables.
     */
    private static class EnterpriseNoticeCache extends SQLiteOpenHelper {
        private static final String TAG = EnterpriseNoticeCache.class.getSimpleName();
        public EnterpriseNoticeCache(Context context) {
            super(context, ENTERPRISE_NOTICE_DATABASE, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // id is the primary key, so each table holds at most one row per notice id across all
            // scopes.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + ENTERPRISE_NOTICE_LIST_TABLE
                    + " ("
                    + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + TITLE + " VARCHAR(255), "
                    + SUMMARY + " TEXT, "
                    + CONTENT + " TEXT, "
                    + CREATE_TIME + " BIGINT, "
                    + PUBLISHER + " VARCHAR(255), "
                    + SECRET_FLAG + " TINYINT, "
                    + STATUS + " TINYINT, "
                    + JSON_STRING + " TEXT, "
                    + LOGIN_ACCOUNT + " BIGINT, "
                    + NAMESPACE + " BIGINT, "
                    + ORGANIZATION_ID + " BIGINT"
                    + ")");

            db.execSQL("CREATE TABLE IF NOT EXISTS " + ENTERPRISE_NOTICE_DETAIL_TABLE
                    + " ("
                    + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + TITLE + " VARCHAR(255),"
                    + SUMMARY + " TEXT, "
                    + CONTENT + " TEXT, "
                    + CREATE_TIME + " BIGINT, "
                    + PUBLISHER + " VARCHAR(255), "
                    + SECRET_FLAG + " TINYINT, "
                    + STATUS + " TINYINT, "
                    + JSON_STRING + " TEXT, "
                    + LOGIN_ACCOUNT + " BIGINT, "
                    + NAMESPACE + " BIGINT, "
                    + ORGANIZATION_ID + " BIGINT"
                    + ")");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

}
