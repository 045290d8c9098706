/*
 * Caches punch-clock status in a local SQLite database with two tables: month summary rows, one
 * per day, and day detail rows. Every read, write and delete is scoped to the current user id, a
 * fixed namespace value and the current organization id. These three values are written into each
 * row and also bound into every WHERE clause. Writes replace rather than update, because each
 * insert method first deletes the matching month or day and then inserts fresh rows. Queries build
 * the WHERE text and its arguments from the same key array, so the key order decides which
 * argument binds to which placeholder.
 */
package com.taltevo.android.oa.punch.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class PunchCacheUtil {
    private static final String TAG = "PunchCacheUtil";
    /**
     * This is the database file name given to the open helper, which uses schema version 1.
     */
    private static final String PUNCH_DATABASE = "punch";
    /**
     * 表名
     */
    private static final String PUNCH_MONTH_STATUS_TABLE = "punch_month_status";
    private static final String PUNCH_DAY_STATUS_TABLE = "punch_day_status";
    /**
     * 列名
     */
    private static final String ID = "id";
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";
    private static final String PUNCH_DATE = "punchDate";
    private static final String RULE_TYPE = "ruleType";
    private static final String TIME_RULE_ID = "timeRuleId";
    private static final String TIME_RULE_NAME = "timeRuleName";
    private static final String EXCEPTION_STATUS = "exceptionStatus";
    private static final String EXPIRY_TIME = "expiryTime";
    private static final String PUNCH_TIMES_PER_DAY = "punchTimesPerDay";
    private static final String PUNCH_TYPE = "punchType";
    private static final String PUNCH_INTERVAL_NO = "punchIntervalNo";
    private static final String PUNCH_NORMAL_TIME = "punchNormalTime";
    private static final String CLOCK_STATUS = "clockStatus";
    private static final String INTERVALS = "intervals";
    private static final String STATUS_LIST = "statusList";
    private static final String LOGIN_ACCOUNT = "loginAccount";
    private static final String NAMESPACE = "namespace";
    private static final String ORGANIZATION_ID = "organizationId";

    private PunchCacheUtil() {
    }

    /**
     * Opened once when the singleton is built. The first open runs PunchCache.onCreate to create
     * both tables, and this one handle serves every later call.
     */
    private final SQLiteDatabase writableDatabase = new PunchCache(TaltevoApp.getContext()).getWritableDatabase();

    /**
     * The instance is created lazily on the first call, because the JVM initializes the holder
     * class only on first access and only once.
     */
    public static PunchCacheUtil getInstance() {
        return PunchCacheClass.PUNCH_CACHE_UTIL;

    }

    private static class PunchCacheClass {
        private static final PunchCacheUtil PUNCH_CACHE_UTIL = new PunchCacheUtil();
    }

    /*********************** 月列表 ***************************************************/

    /**
     * 插入月统计列表
     * @param year
     * @param month
     * @return 影响行数
     */
    public int insertMonthStatusList(int year, int month, List<MonthDayStatusDTO> statusList){
        // The call is a full replacement: the month is deleted first, so a null or empty list
        // still clears it. The count includes only inserts that did not return -1, so 31 days with
        // one failed insert returns 30.
        int rows = 0;
        //先删除当月所有数据
        deleteMonthStaus(year, month);
        if (statusList != null && statusList.size() > 0) {
            for (MonthDayStatusDTO dto : statusList) {
                long insertRows = insertMonthStatus(dto,writableDatabase);
                //insert返回-1表示插入失败，成功则计数
                if (insertRows != -1) {
                    rows++;
                }
            }
        }
        return rows;
    }

    /**
     * 插入每天的状态
     * @param monthDayStatusDTO
     * @return ContentValues.id
     */
    private long insertMonthStatus(MonthDayStatusDTO monthDayStatusDTO, SQLiteDatabase writableDatabase){
        ContentValues contentValues = transMonthStatus2ContentValues(monthDayStatusDTO);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, which the caller uses to
        // count successes.
        return writableDatabase.insert(PUNCH_MONTH_STATUS_TABLE,null,contentValues);
    }

    /**
     * 月统计列表数据
     * @param year
     * @param month
     */
    public List<MonthDayStatusDTO> queryMonthStatusList(int year, int month) {
        // The last three keys are never looked up in keyValuesMap, because getSelectionArgs fills
        // them from the current user, namespace and organization, so only year and month come from
        // the caller.
        String[] selectionKeys = {YEAR, MONTH, LOGIN_ACCOUNT,NAMESPACE ,ORGANIZATION_ID};
        Map<String, String> keyValuesMap = new HashMap<>();
        // The month must use the same base as stored rows. Insertion derives it from
        // Calendar.MONTH, which counts from 0, so a March punchDate is stored as 2 and is found
        // only when 2 is passed here.
        keyValuesMap.put(YEAR, String.valueOf(year));
        keyValuesMap.put(MONTH, String.valueOf(month));

        String whereClause = getWhereClause(selectionKeys);
        String[] whereArgs = getSelectionArgs(selectionKeys, keyValuesMap);
        // Columns are read back by position in this order: 0 punchDate, 1 ruleType, 2 timeRuleId,
        // 3 timeRuleName, 4 exceptionStatus. Reordering the array means changing every index
        // below.
        String[] selectColumn = {
                PUNCH_DATE,
                RULE_TYPE,
                TIME_RULE_ID,
                TIME_RULE_NAME,
                EXCEPTION_STATUS,
        };
        // 按day升序查询
        Cursor query = writableDatabase.query(PUNCH_MONTH_STATUS_TABLE, selectColumn, whereClause, whereArgs, null, null, " " + DAY + " ASC");
        // When nothing matches, the result is an empty list, not null; otherwise rows come sorted
        // by day ascending.
        List<MonthDayStatusDTO> result = new ArrayList<>();
        MonthDayStatusDTO monthDayStatusDTO;

        if (query != null) {
            while (query.moveToNext()) {
                monthDayStatusDTO = new MonthDayStatusDTO();
                monthDayStatusDTO.setPunchDate(query.getLong(0));

                // TINYINT columns are read as short and narrowed to byte for the DTO setters.
                Short ruleType = query.getShort(1);
                monthDayStatusDTO.setRuleType(ruleType == null ? (byte) 0 : ruleType.byteValue());

                monthDayStatusDTO.setTimeRuleId(query.getLong(2));
                monthDayStatusDTO.setTimeRuleName(query.getString(3));

                Short exceptionStatus = query.getShort(4);
                monthDayStatusDTO.setExceptionStatus(exceptionStatus == null ? (byte) 0 : exceptionStatus.byteValue());

                result.add(monthDayStatusDTO);
            }
            query.close();
        }
        return result;
    }

    /**
     * 删除该月的数据
     * @param year
     * @param month
     * @return 影响行数
     */
    public int deleteMonthStaus(int year, int month) {
        // Uses the same five keys as queryMonthStatusList, so it removes exactly the rows that
        // query would return for this user, organization and month.
        String[] selectionKeys = {YEAR, MONTH, LOGIN_ACCOUNT,NAMESPACE ,ORGANIZATION_ID};
        Map<String, String> keyValuesMap = new HashMap<>();
        keyValuesMap.put(YEAR, String.valueOf(year));
        keyValuesMap.put(MONTH, String.valueOf(month));

        String whereClause = getWhereClause(selectionKeys);
        String[] whereArgs = getSelectionArgs(selectionKeys, keyValuesMap);
        // The count is 0 when the month was not cached.
        int rows = writableDatabase.delete(PUNCH_MONTH_STATUS_TABLE, whereClause, whereArgs);
        return rows;
    }

    /**
     * 将月状态数据转成ContentValues
     * @param monthDayStatusDTO
     * @return ContentValues
     */
    private ContentValues transMonthStatus2ContentValues(MonthDayStatusDTO monthDayStatusDTO) {
        ContentValues contentValues = new ContentValues();
        // Year, month and day come from punchDate in the device's default time zone. For example,
        // a punchDate on 5 March is stored with month 2 and day 5, because Calendar.MONTH starts
        // at 0 and DAY_OF_MONTH at 1.
        Calendar punchCalendar = Calendar.getInstance();
        punchCalendar.setTimeInMillis(monthDayStatusDTO.getPunchDate());
        contentValues.put(YEAR, punchCalendar.get(Calendar.YEAR));
        contentValues.put(MONTH, punchCalendar.get(Calendar.MONTH));
        contentValues.put(DAY, punchCalendar.get(Calendar.DAY_OF_MONTH));

        contentValues.put(PUNCH_DATE, monthDayStatusDTO.getPunchDate());
        contentValues.put(RULE_TYPE, monthDayStatusDTO.getRuleType());
        contentValues.put(TIME_RULE_ID, monthDayStatusDTO.getTimeRuleId());
        contentValues.put(TIME_RULE_NAME, monthDayStatusDTO.getTimeRuleName());
        contentValues.put(EXCEPTION_STATUS, monthDayStatusDTO.getExceptionStatus());

        // These scope columns hold the same values getSelectionArgs later matches. Rows saved
        // under another account or organization stay in the table but are not returned by these
        // queries.
        contentValues.put(LOGIN_ACCOUNT, UserCacheSupport.get(TaltevoApp.getContext()).getId());
        contentValues.put(NAMESPACE, 999918);
        contentValues.put(ORGANIZATION_ID, WorkbenchHelper.getOrgId());
        return contentValues;
    }

    /*********************** 日列表 ***************************************************/

    /**
     * 插入详情数据
     * @param getPunchDayStatusResponse
     * @return ContentValues.id
     */
    public long insertDayStatus(int year,int month,int day,GetPunchDayStatusResponse getPunchDayStatusResponse){
        // A null response leaves any cached row untouched and returns 0, which differs from -1 for
        // a failed insert; otherwise the result is the new row id.
        if (getPunchDayStatusResponse == null) {
            return 0;
        }
        // Deleting the day's existing row first means repeated saves of the same date do not pile
        // up rows.
        deleteDayStatus(year,month,day);

        // Unlike the month table, year, month and day are stored exactly as passed, not derived
        // from punchDate, so reads must use the same values the writer used.
        ContentValues contentValues = transDayStatus2ContentValues(year,month,day,getPunchDayStatusResponse);
        return writableDatabase.insert(PUNCH_DAY_STATUS_TABLE,null,contentValues);
    }

    /**
     * 查询日考勤状态
     * @param year
     * @param month
     * @param day
     * @return GetPunchDayStatusResponse
     */
    public GetPunchDayStatusResponse queryDayStatus(int year,int month,int day){
        String[] selectionKeys = {YEAR, MONTH, DAY, LOGIN_ACCOUNT,NAMESPACE ,ORGANIZATION_ID};
        Map<String, String> keyValuesMap = new HashMap<>();
        keyValuesMap.put(YEAR, String.valueOf(year));
        keyValuesMap.put(MONTH, String.valueOf(month));
        keyValuesMap.put(DAY, String.valueOf(day));

        String whereClause = getWhereClause(selectionKeys);
        String[] whereArgs = getSelectionArgs(selectionKeys, keyValuesMap);
        String[] selectColumn = {
                PUNCH_DATE,
                EXPIRY_TIME,
                PUNCH_TIMES_PER_DAY,
                PUNCH_TYPE,
                PUNCH_INTERVAL_NO,
                PUNCH_NORMAL_TIME,
                CLOCK_STATUS,
                INTERVALS,
                STATUS_LIST,
        };
        // There is no ORDER BY here, and columns are read back by their position in selectColumn.
        Cursor query = writableDatabase.query(PUNCH_DAY_STATUS_TABLE, selectColumn, whereClause, whereArgs, null, null, null);
        // Stays null when nothing is cached for that date. If several rows match, each pass
        // overwrites it and the last row read is returned.
        GetPunchDayStatusResponse getPunchDayStatusResponse = null;
        if (query != null) {
            while (query.moveToNext()) {
                getPunchDayStatusResponse = new GetPunchDayStatusResponse();

                getPunchDayStatusResponse.setPunchDate(query.getLong(0));
                getPunchDayStatusResponse.setExpiryTime(query.getLong(1));
                Short punchTimesPerDay = query.getShort(2);
                getPunchDayStatusResponse.setPunchTimesPerDay(punchTimesPerDay == null ? (byte) 0 : punchTimesPerDay.byteValue());
                Short punchType = query.getShort(3);
                getPunchDayStatusResponse.setPunchType(punchType == null ? (byte) 0 : punchType.byteValue());
                getPunchDayStatusResponse.setPunchIntervalNo(query.getInt(4));
                getPunchDayStatusResponse.setPunchNormalTime(query.getLong(5));
                Short clockStatus = query.getShort(6);
                getPunchDayStatusResponse.setClockStatus(clockStatus == null ? (byte) 0 : clockStatus.byteValue());
                // Intervals are stored as JSON text. When Utils.isNullString rejects the stored
                // text, the list stays null; otherwise Gson parses it into a list of
                // PunchIntevalLogDTO.
                String intervals = query.getString(7);
                List<PunchIntevalLogDTO> punchIntevalLogDTO = Utils.isNullString(intervals) ? null : (List<PunchIntevalLogDTO>) GsonHelper.fromJson(intervals, new TypeToken<List<PunchIntevalLogDTO>>(){}.getType());
                getPunchDayStatusResponse.setIntervals(punchIntevalLogDTO);
                // statusList is stored and returned as the same plain string, with no conversion.
                getPunchDayStatusResponse.setStatusList(query.getString(8));
            }
            query.close();
        }
        return getPunchDayStatusResponse;
    }

    /**
     * 删除该日的打卡详情数据
     * @param year
     * @param month
     * @param day
     * @return 影响行数
     */
    public int deleteDayStatus(int year,int month,int day){
        // Uses the same six keys as queryDayStatus, so it removes exactly the row or rows that
        // query would read.
        String[] selectionKeys = {YEAR, MONTH, DAY, LOGIN_ACCOUNT,NAMESPACE ,ORGANIZATION_ID};
        Map<String, String> keyValuesMap = new HashMap<>();
        keyValuesMap.put(YEAR, String.valueOf(year));
        keyValuesMap.put(MONTH, String.valueOf(month));
        keyValuesMap.put(DAY, String.valueOf(day));

        String whereClause = getWhereClause(selectionKeys);
        String[] whereArgs = getSelectionArgs(selectionKeys, keyValuesMap);
        int rows = writableDatabase.delete(PUNCH_DAY_STATUS_TABLE, whereClause, whereArgs);
        return rows;
    }

    /**
     * 将日详情数据转成ContentValues
     * @param getPunchDayStatusResponse
     * @return ContentValues
     */
    private ContentValues transDayStatus2ContentValues(int year,int month,int day, GetPunchDayStatusResponse getPunchDayStatusResponse){
        ContentValues contentValues = new ContentValues();
        contentValues.put(YEAR,year);
        contentValues.put(MONTH,month);
        contentValues.put(DAY,day);

        contentValues.put(PUNCH_DATE, getPunchDayStatusResponse.getPunchDate());
        contentValues.put(EXPIRY_TIME, getPunchDayStatusResponse.getExpiryTime());
        contentValues.put(PUNCH_TIMES_PER_DAY, getPunchDayStatusResponse.getPunchTimesPerDay());
        contentValues.put(PUNCH_TYPE, getPunchDayStatusResponse.getPunchType());
        contentValues.put(PUNCH_INTERVAL_NO, getPunchDayStatusResponse.getPunchIntervalNo());
        contentValues.put(PUNCH_NORMAL_TIME, getPunchDayStatusResponse.getPunchNormalTime());
        contentValues.put(CLOCK_STATUS, getPunchDayStatusResponse.getClockStatus());
        // A null intervals list is stored as an empty string, otherwise as its Gson JSON text,
        // which queryDayStatus parses back.
        contentValues.put(INTERVALS, getPunchDayStatusResponse.getIntervals() == null ? "" : GsonHelper.toJson(getPunchDayStatusResponse.getIntervals()));
        contentValues.put(STATUS_LIST,getPunchDayStatusResponse.getStatusList());

        contentValues.put(LOGIN_ACCOUNT, UserCacheSupport.get(TaltevoApp.getContext()).getId());
        contentValues.put(NAMESPACE,999918);
        contentValues.put(ORGANIZATION_ID,WorkbenchHelper.getOrgId());
        return contentValues;
    }

    /**
     * Open helper for the punch database file at version 1, whose onCreate builds both tables on
     * first open.
     */
    private static class PunchCache extends SQLiteOpenHelper {

        public PunchCache(Context context) {
            super(context, PUNCH_DATABASE, null, 1);
        }

        /**
         * Both tables share id, year, month, day and the three scope columns. Byte fields are
         * TINYINT, times and ids BIGINT, and intervals TEXT. IF NOT EXISTS keeps the statements
         * harmless when the tables already exist.
         */
        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // 创建SQLite——月状态表
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "
                    + PUNCH_MONTH_STATUS_TABLE
                    + " ("
                    + ID + " INTEGER primary key autoincrement, "
                    + YEAR + " INTEGER, "
                    + MONTH + " INTEGER, "
                    + DAY + " INTEGER, "
                    + PUNCH_DATE + " BIGINT, "
                    + RULE_TYPE + " TINYINT, "
                    + TIME_RULE_ID + " BIGINT, "
                    + TIME_RULE_NAME + " VARCHAR(255),"
                    + EXCEPTION_STATUS + " TINYINT, "
                    + LOGIN_ACCOUNT + " BIGINT, "
                    + NAMESPACE + " BIGINT, "
                    + ORGANIZATION_ID + " BIGINT)");
            // 创建SQLite——日状态表
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "
                    + PUNCH_DAY_STATUS_TABLE
                    + " ("
                    + ID + " INTEGER primary key autoincrement, "
                    + YEAR + " INTEGER, "
                    + MONTH + " INTEGER, "
                    + DAY + " INTEGER, "
                    + PUNCH_DATE + " BIGINT, "
                    + EXPIRY_TIME + " BIGINT, "
                    + PUNCH_TIMES_PER_DAY + " TINYINT,"
                    + PUNCH_TYPE + " TINYINT, "
                    + PUNCH_INTERVAL_NO + " INTEGER, "
                    + PUNCH_NORMAL_TIME + " BIGINT, "
                    + CLOCK_STATUS + " TINYINT, "
                    + INTERVALS + " TEXT, "
                    + STATUS_LIST + " VARCHAR(255), "
                    + LOGIN_ACCOUNT + " BIGINT, "
                    + NAMESPACE + " BIGINT, "
                    + ORGANIZATION_ID + " BIGINT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }

    }

    /*********************** SQLite 查询条件 ***************************************************/

    /**
     * sql query参数selection
     * @param selectionKeys
     * @return where clause
     */
    private static String getWhereClause(String[] selectionKeys){
        // Returns null for null or empty keys, which Android's query and delete treat as no
        // filter, matching every row.
        String whereClause = null;
        if (selectionKeys == null || selectionKeys.length == 0) {
            return whereClause;
        }
        // The index starts at 1, so only the last key, where index equals length, gets no trailing
        // AND. For example, {year, month, day} gives "year= ? AND month= ? AND day= ?".
        int index = 1;
        StringBuilder builder = new StringBuilder();
        int length = selectionKeys.length;
        for (String key : selectionKeys) {
            if (index < length) {
                builder.append(key).append("= ?").append(" AND ");
            }else {
                builder.append(key).append("= ?");
            }
            index++;
        }
        whereClause = builder.toString();
        ELog.d(2, TAG,whereClause);
        return whereClause;
    }

    /**
     * 账号、域空间、组织取当前值，其余取keyValuesMap中的值
     * @param selectionKeys
     * @param keyValuesMap
     * @return where args
     */
    private static String[] getSelectionArgs(String[] selectionKeys,Map<String,String> keyValuesMap){
        // Returns null for null or empty keys, pairing with the null WHERE text from
        // getWhereClause.
        String[] selectionArgs = null;
        if (selectionKeys == null || selectionKeys.length == 0) {
            return selectionArgs;
        }
        // Each argument takes the same position as its key, so the i-th ? in the WHERE text binds
        // to selectionArgs[i].
        selectionArgs = new String[selectionKeys.length];
        for (int index = 0,length = selectionKeys.length;index<length;index++){
            switch (selectionKeys[index]) {
                // Scope keys ignore the map and read live values, so a query made after switching
                // account or organization sees only rows written under the new ones.
                case LOGIN_ACCOUNT:
                    selectionArgs[index] = String.valueOf(UserCacheSupport.get(TaltevoApp.getContext()).getId());
                    break;
                case NAMESPACE:
                    selectionArgs[index] = String.valueOf(999918);
                    break;
                case ORGANIZATION_ID:
                    selectionArgs[index] = String.valueOf(WorkbenchHelper.getOrgId());
                    break;
                default:
                    // Any other key comes from the map. A null map gives "", and a key absent from
                    // the map gives null.
                    selectionArgs[index] = keyValuesMap == null ? "" : keyValuesMap.get(selectionKeys[index]);
                    break;
            }
        }
        // The values are copied into a list only so the debug log prints them rather than the
        // array's identity string.
        List<String> wrapper = new ArrayList<>();
        CollectionUtils.addAll(wrapper,selectionArgs);
        ELog.d(2, TAG, wrapper.toString());
        return selectionArgs;
    }
}
