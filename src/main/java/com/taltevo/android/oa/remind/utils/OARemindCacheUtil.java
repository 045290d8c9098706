/*
 * Caches OA reminder categories and reminders in a local SQLite database so they can be read back
 * without the server. Every row written is stamped with the current user id, a fixed namespace
 * value and the current organization id. Every query and delete filters on those same three
 * columns through getWhereClause and getSelectionArgs, so each user and organization sees only its
 * own rows. The list inserts first delete the whole scope, then write each bean on one shared
 * connection. The single insertRemind deletes the matching id first, so repeated saves replace
 * rather than duplicate. Each public method opens its own OARemindCache helper and closes the
 * database and helper before returning, and reads come back sorted by defaultOrder ascending.
 */
package com.taltevo.android.oa.remind.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.remind.ShareMemberDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缓存工具类：保存或读取OA提醒数据
 */
public class OARemindCacheUtil {

    /**
     * Log tag used only when getWhereClause prints the clause it built.
     */
    private static final String TAG = "OARemindCacheUtil";

    /**
     * Each name below is used as a column in CREATE TABLE, as a ContentValues key and in query
     * column lists, so one spelling must serve all three; renaming one changes the schema that
     * existing databases already hold.
     */
    private static final String ID = "id";//Id
    private static final String NAME = "name";//名称
    private static final String COLOUR = "colour";//颜色
    private static final String DEFAULT_ORDER = "defaultOrder";//默认排序
    private static final String SHARE_TO_MEMBERS = "shareToMembers";//分享至
    private static final String SHARE_SHORT_DISPLAY = "shareShortDisplay";//shortDisplay
    private static final String LOGIN_ACCOUNT = "loginAccount";//登录账户

    private static final String CONTACT_NAME = "contactName";//用户名
    private static final String OWNER_USER_ID = "ownerUserId";//用户Id
    private static final String PLAN_DESCRIPTION = "planDescription";//描述
    private static final String PLAN_DATE = "planDate";//日期
    private static final String PLAN_TIME = "planTime";//时间
    private static final String REPEAT_TYPE = "repeatType";//重复类型
    private static final String REMIND_TYPE_ID = "remindTypeId";//类型Id
    private static final String REMIND_DISPLAY_NAME = "remindDisplayName";//完整描述
    private static final String REMIND_TIME = "remindTime";//提醒时间
    private static final String REMIND_CATEGORY_ID = "remindCategoryId";//提醒分类id
    private static final String DISPLAY_CATEGORY_NAME = "displayCategoryName";//分类名称
    private static final String DISPLAY_COLOUR = "displayColour";//跟随分类显示
    private static final String STATUS = "status";//状态
    private static final String SHARE_COUNT = "shareCount";//分享数量
    private static final String TRACK_STATUS = "trackStatus";//追踪状态
    private static final String TRACK_REMIND_ID = "trackRemindId";//追踪id
    private static final String NAMESPACE = "namespace";//Namespace

    private static final String ORGANIZATION_ID = "organizationId";//OrganizationId

    /**
     * Database file name; onCreate makes three tables in it, and the remind-list and category
     * tables are the ones read and written here.
     */
    private static final String OA_REMIND_DATABASE = "oa_remind_database";
    private static final String OA_REMIND_CATEGORY_TABLE = "oa_remind_category";
    private static final String OA_REMIND_SHARE_LIST = "oa_remind_share";
    private static final String OA_REMIND_LIST = "oa_remind_list";//OA提醒列表

    /**
     * 插入缓存之前先删除登录用户在此企业下的所有个人提醒的类型
     *
     * @param remindCategoryBeans 要保存的提醒类型列表
     * @return 成功插入的条数
     */
    public static int insertCategories(final List<OARemindCategoryBean> remindCategoryBeans) {
        // deleteCategories runs before the null check, so passing null or an empty list still
        // clears the cached categories and returns 0. Rows whose insert returns -1 are not
        // counted; for example, five beans with one failed insert return 4.
        int count = 0;
        deleteCategories();
        if (remindCategoryBeans != null && remindCategoryBeans.size() > 0) {
            OARemindCache helper = new OARemindCache(TaltevoApp.getContext());
            // One writable connection is shared by the whole loop rather than opened per bean.
            SQLiteDatabase database = helper.getWritableDatabase();
            for (OARemindCategoryBean bean : remindCategoryBeans) {
                long row = insertCategory(bean, database);
                if (row != -1) {
                    count++;
                }
            }
            database.close();
            helper.close();
        }
        return count;
    }

    /**
     * shareToMembers is stored as a JSON string in a text column; queryCategories turns it back
     * into a List<ShareMemberDTO> with the same GsonHelper.
     */
    private static ContentValues toContentView(OARemindCategoryBean categoryBean) {
        ContentValues contentView = new ContentValues();
        contentView.put(ID, categoryBean.getId());
        contentView.put(NAME, categoryBean.getName());
        contentView.put(COLOUR, categoryBean.getColour());
        contentView.put(DEFAULT_ORDER, categoryBean.getDefaultOrder());
        contentView.put(SHARE_TO_MEMBERS, GsonHelper.toJson(categoryBean.getShareToMembers()));
        contentView.put(SHARE_SHORT_DISPLAY, categoryBean.getShareShortDisplay());
        // 写入与查询条件一致的用户、域空间和企业，否则查询和删除无法命中
        contentView.put(LOGIN_ACCOUNT, String.valueOf(UserCacheSupport.get(TaltevoApp.getContext()).getId()));
        // This namespace literal is repeated in the remind ContentValues and in getSelectionArgs,
        // and all three must stay equal for cached rows to be found.
        contentView.put(NAMESPACE, String.valueOf(999918));
        contentView.put(ORGANIZATION_ID, String.valueOf(WorkbenchHelper.getOrgId()));
        return contentView;
    }

    /**
     * The caller owns the database and closes it; this overload only inserts and returns the new
     * row id, or -1 on error.
     */
    private static long insertCategory(OARemindCategoryBean bean, SQLiteDatabase database) {
        return database.insert(OA_REMIND_CATEGORY_TABLE, null, toContentView(bean));
    }

    /**
     * Replaces one category: deleteCategory removes any cached row with the same id in the current
     * scope, then a fresh connection inserts the bean.
     */
    private static long insertCategory(OARemindCategoryBean bean) {
        deleteCategory(bean.getId());
        OARemindCache helper = new OARemindCache(TaltevoApp.getContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        long rowId = insertCategory(bean, database);
        database.close();
        helper.close();
        return rowId;
    }

    /**
     * 删除登录用户在此企业下的所有个人提醒的类型
     */
    public  static int deleteCategories() {
        // These three columns yield the clause "loginAccount= ? AND namespace= ? AND
        // organizationId= ?". The param map stays empty because getSelectionArgs fills all three
        // from the session.
        String[] column = new String[]{
                LOGIN_ACCOUNT,//登录账户
                NAMESPACE,
                ORGANIZATION_ID//公司ID
        };

        Map<String, String> param = new HashMap<>();

        String whereClause = getWhereClause(column);
        String[] selectionArgs = getSelectionArgs(column, param);

        OARemindCache helper = new OARemindCache(TaltevoApp.getContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        // Returns the number of rows removed; 0 when nothing was cached for this user and
        // organization.
        int rows = database.delete(OA_REMIND_CATEGORY_TABLE, whereClause, selectionArgs);
        database.close();
        helper.close();
        return rows;
    }

    /**
     * 删除登录用户在此企业下的指定Id的个人提醒的类型
     * @param id 提醒类型id
     */
    public  static int deleteCategory(long id) {
        // ID comes first, so its value is the first selection argument, taken from param. The
        // scope columns follow and are filled from the session.
        String[] column = new String[]{
                ID,
                LOGIN_ACCOUNT,//登录账户
                NAMESPACE,
                ORGANIZATION_ID//公司ID
        };

        Map<String, String> param = new HashMap<>();
        // The id is bound as text and compared against the int id column.
        param.put(ID, String.valueOf(id));

        String whereClause = getWhereClause(column);
        String[] selectionArgs = getSelectionArgs(column, param);

        OARemindCache helper = new OARemindCache(TaltevoApp.getContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = database.delete(OA_REMIND_CATEGORY_TABLE, whereClause, selectionArgs);
        database.close();
        helper.close();
        return rows;
    }

    /**
     * 查询登录用户在此企业下的所有个人提醒的类型
     * @return 个人的提醒类型
     */
    public static List<OARemindCategoryBean> queryCategories() {
        OARemindCache helper = new OARemindCache(TaltevoApp.getContext());
        SQLiteDatabase database = helper.getReadableDatabase();

        // The cursor below is read by position 0 to 5, so the order of this array must match the
        // getters; moving a column here means changing those indexes too.
        String[] columns = new String[]{
                ID,
                NAME,//名称
                COLOUR,//颜色
                DEFAULT_ORDER,//默认排序
                SHARE_TO_MEMBERS,//分享至
                SHARE_SHORT_DISPLAY
        };

        String[] column = new String[]{
                LOGIN_ACCOUNT,//登录账户
                NAMESPACE,
                ORGANIZATION_ID//公司ID
        };

        Map<String, String> param = new HashMap<>();

        String selection = getWhereClause(column);

        String selectionArgs[] = getSelectionArgs(column, param);

        String groupBy = null;

        String having = null;

        // Ascending defaultOrder gives the display order; rows with equal defaultOrder come back
        // in no guaranteed order.
        String orderBy = " " + DEFAULT_ORDER + " ASC";

        Cursor cursor = database.query(
                OA_REMIND_CATEGORY_TABLE,
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy);

        List<OARemindCategoryBean> categories = new ArrayList<>();
        OARemindCategoryBean categoryData;
        // When the cursor is null, an empty list is returned, so callers never get null.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                categoryData = new OARemindCategoryBean();
                categoryData.setId(cursor.getLong(0));
                categoryData.setName(cursor.getString(1));
                categoryData.setColour(cursor.getString(2));
                categoryData.setDefaultOrder(cursor.getInt(3));
                // Column 4 holds the JSON written by toContentView and is parsed back into share
                // members.
                categoryData.setShareToMembers(GsonHelper.fromJson(cursor.getString(4), new TypeToken<List<ShareMemberDTO>>() {
                }.getType()));
                categoryData.setShareShortDisplay(cursor.getString(5));
                categories.add(categoryData);
            }
            cursor.close();
        }
        database.close();
        helper.close();
        return categories;
    }

    /**
     * 插入缓存之前先删除登录用户在此企业下的所有的提醒列表
     *
     * @param remindBeans 要保存的提醒列表
     * @return 成功插入的条数
     */
    public static int insertRemindList(final List<OARemindBean> remindBeans) {
        // Same replace-all rule as insertCategories: the current scope's reminds are deleted even
        // when remindBeans is null or empty, in which case 0 is returned.
        int count = 0;
        deleteReminds();
        if (remindBeans != null && remindBeans.size() > 0) {
            OARemindCache helper = new OARemindCache(TaltevoApp.getContext());
            SQLiteDatabase database = helper.getWritableDatabase();
            for (OARemindBean bean : remindBeans) {
                long row = insertRemind(bean, database);
                if (row != -1) {
                    count++;
                }
            }
            database.close();
            helper.close();
        }
        return count;
    }

    private static long insertRemind(OARemindBean bean, SQLiteDatabase database) {
        // Uses the caller's connection and returns the row id, or -1 if the insert fails.
        return database.insert(OA_REMIND_LIST, null, toContentView(bean));
    }

    private static ContentValues toContentView(OARemindBean mailBox) {
        ContentValues contentView = new ContentValues();
        contentView.put(ID, mailBox.getId());
        contentView.put(CONTACT_NAME, mailBox.getContactName());
        contentView.put(OWNER_USER_ID, mailBox.getOwnerUserId());
        contentView.put(PLAN_DESCRIPTION, mailBox.getPlanDescription());
        // planDate and planTime are stored as separate bigint columns; planTime is the column
        // onUpgrade adds to databases created at version 1.
        contentView.put(PLAN_DATE, mailBox.getPlanDate());
        contentView.put(PLAN_TIME, mailBox.getPlanTime());
        contentView.put(REPEAT_TYPE, mailBox.getRepeatType());
        contentView.put(REMIND_TYPE_ID, mailBox.getRemindTypeId());
        contentView.put(REMIND_DISPLAY_NAME, mailBox.getRemindDisplayName());
        contentView.put(REMIND_TIME, mailBox.getRemindTime());
        contentView.put(REMIND_CATEGORY_ID, mailBox.getRemindCategoryId());
        contentView.put(DISPLAY_CATEGORY_NAME, mailBox.getDisplayCategoryName());
        contentView.put(DISPLAY_COLOUR, mailBox.getDisplayColour());
        contentView.put(STATUS, mailBox.getStatus());
        // shareToMembers is serialized to JSON text here and parsed back in queryReminds with the
        // same element type.
        contentView.put(SHARE_TO_MEMBERS, GsonHelper.toJson(mailBox.getShareToMembers()));
        contentView.put(SHARE_COUNT, mailBox.getShareCount());
        contentView.put(SHARE_SHORT_DISPLAY, mailBox.getShareShortDisplay());
        contentView.put(TRACK_STATUS, mailBox.getTrackStatus());
        contentView.put(TRACK_REMIND_ID, mailBox.getTrackRemindId());
        contentView.put(DEFAULT_ORDER, mailBox.getDefaultOrder());
        // 写入与查询条件一致的用户、域空间和企业，否则查询和删除无法命中
        contentView.put(LOGIN_ACCOUNT, String.valueOf(UserCacheSupport.get(TaltevoApp.getContext()).getId()));
        // Must stay equal to the namespace literal in getSelectionArgs, or queryReminds and
        // deleteReminds will not match these rows.
        contentView.put(NAMESPACE, String.valueOf(999918));
        contentView.put(ORGANIZATION_ID, String.valueOf(WorkbenchHelper.getOrgId()));
        return contentView;
    }

    /**
     * Deletes any cached remind with this id in the current scope, then inserts the bean on a new
     * connection. Returns the new row id, or -1 on failure.
     */
    public static long insertRemind(OARemindBean bean) {
        deleteRemind(bean.getId());
        OARemindCache helper = new OARemindCache(TaltevoApp.getContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        long rowId = insertRemind(bean, database);
        database.close();
        helper.close();
        return rowId;
    }

    /**
     * 删除登录用户在此企业下的所有的提醒列表
     */
    public static int deleteReminds() {
        // Clears all cached reminds of the current user, namespace and organization; rows of other
        // users or organizations are kept.
        String[] column = new String[]{
                LOGIN_ACCOUNT,//登录账户
                NAMESPACE,
                ORGANIZATION_ID//公司ID
        };

        Map<String, String> param = new HashMap<>();

        String whereClause = getWhereClause(column);
        String[] selectionArgs = getSelectionArgs(column, param);

        OARemindCache helper = new OARemindCache(TaltevoApp.getContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = database.delete(OA_REMIND_LIST, whereClause, selectionArgs);
        database.close();
        helper.close();
        return rows;
    }

    /**
     * 删除登录用户在此企业下指定Id的提醒
     * @param id 提醒id
     */
    public static int deleteRemind(long id) {
        // Deletes only the remind with this id in the current scope and returns how many rows
        // matched, normally 0 or 1.
        String[] column = new String[]{
                ID,
                LOGIN_ACCOUNT,//登录账户
                NAMESPACE,
                ORGANIZATION_ID
        };

        Map<String, String> param = new HashMap<>();
        param.put(ID, String.valueOf(id));

        String whereClause = getWhereClause(column);
        String[] selectionArgs = getSelectionArgs(column, param);

        OARemindCache helper = new OARemindCache(TaltevoApp.getContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        int rows = database.delete(OA_REMIND_LIST, whereClause, selectionArgs);
        database.close();
        helper.close();
        return rows;
    }

    /**
     * 查询登录用户在此企业下的所有提醒
     * @return 提醒列表
     */
    public static List<OARemindBean> queryReminds() {
        OARemindCache helper = new OARemindCache(TaltevoApp.getContext());
        SQLiteDatabase database = helper.getReadableDatabase();

        // Values are read back by column name through getColumnIndex, so the order here is free,
        // but every column read below must appear in this array.
        String[] columns = new String[]{
                ID,
                CONTACT_NAME,
                OWNER_USER_ID,
                PLAN_DESCRIPTION,
                PLAN_DATE,
                PLAN_TIME,
                REPEAT_TYPE,
                REMIND_TYPE_ID,
                REMIND_DISPLAY_NAME,
                REMIND_TIME,
                REMIND_CATEGORY_ID,
                DISPLAY_CATEGORY_NAME,
                DISPLAY_COLOUR,
                STATUS,
                SHARE_TO_MEMBERS,
                SHARE_COUNT,
                SHARE_SHORT_DISPLAY,
                TRACK_STATUS,
                TRACK_REMIND_ID,
                DEFAULT_ORDER
        };

        String[] column = new String[]{
                LOGIN_ACCOUNT,//登录账户
                NAMESPACE,
                ORGANIZATION_ID//公司ID
        };

        Map<String, String> param = new HashMap<>();

        String selection = getWhereClause(column);

        String selectionArgs[] = getSelectionArgs(column, param);

        String groupBy = null;

        String having = null;

        String orderBy = " " + DEFAULT_ORDER + " ASC";

        Cursor cursor = database.query(
                OA_REMIND_LIST,
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy);

        List<OARemindBean> remindList = new ArrayList<>();
        OARemindBean remindBean;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                remindBean = new OARemindBean();
                remindBean.setId(cursor.getLong(cursor.getColumnIndex(OARemindCacheUtil.ID)));//Id
                remindBean.setContactName(cursor.getString(cursor.getColumnIndex(OARemindCacheUtil.CONTACT_NAME)));//用户名
                remindBean.setOwnerUserId(cursor.getLong(cursor.getColumnIndex(OARemindCacheUtil.OWNER_USER_ID)));//用户Id
                remindBean.setPlanDescription(cursor.getString(cursor.getColumnIndex(OARemindCacheUtil.PLAN_DESCRIPTION)));//描述
                remindBean.setPlanDate(cursor.getLong(cursor.getColumnIndex(OARemindCacheUtil.PLAN_DATE)));//日期
                remindBean.setPlanTime(cursor.getLong(cursor.getColumnIndex(OARemindCacheUtil.PLAN_TIME)));//时间
                // The stored int is narrowed to byte; a value outside -128 to 127 wraps, for
                // example 200 is read back as -56.
                remindBean.setRepeatType((byte) cursor.getInt(cursor.getColumnIndex(OARemindCacheUtil.REPEAT_TYPE)));//重复类型;
                remindBean.setRemindTypeId(cursor.getInt(cursor.getColumnIndex(OARemindCacheUtil.REMIND_TYPE_ID)));//类型Id
                remindBean.setRemindDisplayName(cursor.getString(cursor.getColumnIndex(OARemindCacheUtil.REMIND_DISPLAY_NAME)));//完整描述
                remindBean.setRemindTime(cursor.getLong(cursor.getColumnIndex(OARemindCacheUtil.REMIND_TIME)));//提醒时间
                remindBean.setRemindCategoryId(cursor.getLong(cursor.getColumnIndex(OARemindCacheUtil.REMIND_CATEGORY_ID)));//提醒分类id
                remindBean.setDisplayCategoryName(cursor.getString(cursor.getColumnIndex(OARemindCacheUtil.DISPLAY_CATEGORY_NAME)));//分类名称
                remindBean.setDisplayColour(cursor.getString(cursor.getColumnIndex(OARemindCacheUtil.DISPLAY_COLOUR)));//跟随分类显示
                remindBean.setStatus((byte) cursor.getInt(cursor.getColumnIndex(OARemindCacheUtil.STATUS)));//状态
                // Parses the JSON text written by toContentView back into share members.
                remindBean.setShareToMembers(GsonHelper.fromJson(cursor.getString(cursor.getColumnIndex(OARemindCacheUtil.SHARE_TO_MEMBERS)), new TypeToken<List<ShareMemberDTO>>() {
                }.getType()));//分享至
                remindBean.setShareCount(cursor.getInt(cursor.getColumnIndex(OARemindCacheUtil.SHARE_COUNT)));//分享数量
                remindBean.setShareShortDisplay(cursor.getString(cursor.getColumnIndex(OARemindCacheUtil.SHARE_SHORT_DISPLAY)));//shortDisplay
                remindBean.setTrackStatus((byte) cursor.getInt(cursor.getColumnIndex(OARemindCacheUtil.TRACK_STATUS)));//追踪状态
                remindBean.setTrackRemindId(cursor.getLong(cursor.getColumnIndex(OARemindCacheUtil.TRACK_REMIND_ID)));//追踪id
                // Read last, but order within the array does not matter since lookup is by name.
                remindBean.setDefaultOrder(cursor.getInt(cursor.getColumnIndex(OARemindCacheUtil.DEFAULT_ORDER)));//默认排序

                remindList.add(remindBean);
            }
            cursor.close();
        }
        database.close();
        helper.close();
        return remindList;
    }

    /**
     * Schema helper at version 2. onCreate builds the current schema when the database file does
     * not exist yet, and onUpgrade migrates older files.
     */
    private static class OARemindCache extends SQLiteOpenHelper {
        private static final String TAG = "FileManagerCache";

        public OARemindCache(Context context) {
            // The version number must be raised, with a matching onUpgrade case, whenever the
            // table definitions change, or existing installs keep their old columns.
            super(context, OA_REMIND_DATABASE, null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {

            {//OA提醒类型
                // idNum is a surrogate autoincrement key and id is not unique, so duplicate ids
                // are avoided only by the delete-before-insert steps above.
                String sql = "CREATE TABLE IF NOT EXISTS " + OA_REMIND_CATEGORY_TABLE + " ("
                        + "idNum integer primary key autoincrement,"
                        + ID + " int, "
                        + NAME + " varchar(20), "
                        + COLOUR + " VARCHAR(50), "
                        + DEFAULT_ORDER + " int, "
                        + SHARE_TO_MEMBERS + " text, "
                        + SHARE_SHORT_DISPLAY + " text, "
                        + LOGIN_ACCOUNT + " bigint, "
                        + NAMESPACE + " bigint, "
                        + ORGANIZATION_ID + " bigint"
                        + ")";
                database.execSQL(sql);
            }

            {//分享至
                String sql = "CREATE TABLE IF NOT EXISTS " + OA_REMIND_SHARE_LIST + " ("
                        + "idNum integer primary key autoincrement, "
                        + ID + " int, "
                        + "sourceType text, "
                        + "sourceName text,"
                        + "contactAvatar text, "
                        + LOGIN_ACCOUNT + " bigint, "
                        + NAMESPACE + " bigint, "
                        + ORGANIZATION_ID + " bigint"
                        + ")";
                database.execSQL(sql);
            }

            {//OA 提醒列表
                // Full remind schema including planTime; new installs get it here, while version 1
                // files get planTime through onUpgrade.
                String sql = "CREATE TABLE IF NOT EXISTS " + OA_REMIND_LIST + " ("
                        + "idNum integer primary key autoincrement, "
                        + ID + " int, "
                        + CONTACT_NAME + " text, "
                        + OWNER_USER_ID + " bigint,"
                        + PLAN_DESCRIPTION + " text, "
                        + PLAN_DATE + " bigint, "
                        + PLAN_TIME + " bigint, "
                        + REPEAT_TYPE + " tinyint, "
                        + REMIND_TYPE_ID + " int, "
                        + REMIND_DISPLAY_NAME + " varchar(255), "
                        + REMIND_TIME + " bigint, "
                        + REMIND_CATEGORY_ID + " bigint, "
                        + DISPLAY_CATEGORY_NAME + " varchar(255),"
                        + DISPLAY_COLOUR + " varchar(50), "
                        + STATUS + " tinyint, "
                        + SHARE_TO_MEMBERS + " text, "
                        + SHARE_COUNT + " int, "
                        + SHARE_SHORT_DISPLAY + " text,"
                        + TRACK_STATUS + " tinyint,"
                        + TRACK_REMIND_ID + " bigint, "
                        + DEFAULT_ORDER + " int, "
                        + LOGIN_ACCOUNT + " bigint, "
                        + NAMESPACE + " bigint, "
                        + ORGANIZATION_ID + " bigint"
                        + ")";
                database.execSQL(sql);
            }

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only oldVersion 1 is handled: it gains the planTime column.
            switch (oldVersion)
            {
                case 1:
                    // Adds the planTime column to the remind list; existing rows have no value in
                    // it until the list is rewritten.
                    db.execSQL("ALTER TABLE " + OA_REMIND_LIST + " ADD " + PLAN_TIME + " BIGINT ");
                    break;
            }
        }
    }


    /**
     * Joins the columns as equality tests with " AND ", the last one without it; for example {id,
     * loginAccount} gives "id= ? AND loginAccount= ?". Null or empty input returns null, and a
     * null clause makes delete or query act on every row of the table.
     */
    private static String getWhereClause(String[] columns) {
        if (columns != null && columns.length != 0) {
            StringBuilder buffer = new StringBuilder();
            for (int i = 1, n = columns.length; i <= n; i++) {
                if (i < n) {
                    buffer.append(columns[i - 1]).append("= ?").append(" AND ");
                } else {
                    buffer.append(columns[i - 1]).append("= ?");
                }
            }
            ELog.d(2, TAG, buffer.toString());
            return buffer.toString();
        }
        return null;
    }

    /**
     * Builds positional arguments in the same order as the columns, so they line up with
     * getWhereClause. Scope columns are computed from the current session, and any other key comes
     * from param; a key missing from param yields a null entry.
     */
    private static String[] getSelectionArgs(String[] columns, Map<String, String> param) {
        if (columns != null && columns.length != 0) {
            String[] args = new String[columns.length];
            for (int i = 0, n = columns.length; i < n; i++) {
                String key = columns[i];
                String value;
                switch (key) {
                    case LOGIN_ACCOUNT:
                        // The user id is read at call time, so rows written under another login
                        // stay in the table but no longer match.
                        value = String.valueOf(UserCacheSupport.get(TaltevoApp.getContext()).getId());
                        break;
                    case NAMESPACE:
                        value = String.valueOf(999918);
                        break;
                    case ORGANIZATION_ID:
                        value = String.valueOf(WorkbenchHelper.getOrgId());
                        break;
                    default:
                        // With a null param map, non-scope columns are compared against an empty
                        // string.
                        value = param != null ? param.get(key) : "";
                        break;
                }
                args[i] = value;
            }
            return args;
        }
        return null;
    }
}
