/*
 * Caches one punch-status response per year, month, day and organization id, storing the whole
 * response as JSON next to individual columns. update builds row values, forces the organization
 * id to the caller's value, then updates rows matching that four-part key or inserts a new row.
 * query parses the first matching row's JSON, and delete removes matching rows. The key selection
 * is built the same way in all three methods, so a row is found again only with the same year,
 * month, day and organization id it was written with.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;

public class OAPunchDayStatusCache {
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "_json";
    public static final String TABLE_NAME = "table_oa_punch_day_status";
    public static final String _ID = "id";//自增ID
    public static final String YEAR = "year";//年
    public static final String MONTH = "month";//月
    public static final String DAY = "day";//日
    public static final String PUNCH_DATE = "punchDate";
    public static final String EXPIRY_TIME = "expiryTime";//到期时间
    public static final String PUNCH_TIMES_PER_DAY = "punchTimesPerDay";//每天打卡次数
    public static final String PUNCH_TYPE = "punchType";
    public static final String PUNCH_INTERVAL_NO = "punchIntervalNo";//打卡间隔号
    public static final String PUNCH_NORMAL_TIME = "punchNormalTime";//正常打卡时间
    public static final String CLOCK_STATUS = "clockStatus";//打卡状态
    public static final String INTERVALS = "intervals";//上下班间隔
    public static final String STATUS_LIST = "statusList";//打卡间隔打卡状态
    public static final String EXCEPTION_STATUS = "exceptionStatus";//异常状态
    public static final String RULE_TYPE = "ruleType";//规则类型
    public static final String TIME_RULE_ID = "timeRuleId";
    public static final String TIME_RULE_NAME = "timeRuleName";
    /**
     * Filled from the app's base config at write time; it is not part of the match key.
     */
    public static final String NAMESPACE = "namespace";
    /**
     * Fourth part of the match key used by query, update and delete.
     */
    public static final String ORGANIZATION_ID = "organizationId";


    /**
     * Most columns are numeric; intervals is stored as JSON text. The response as a whole goes
     * into KEY_JSON.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (" +
            _ID + " integer primary key autoincrement, " +
            KEY_API_KEY + " text, " +

            YEAR + " integer, " +
            MONTH + " integer, " +
            DAY + " integer, " +
            PUNCH_DATE + " bigint, " +

            EXPIRY_TIME + " bigint, " +
            PUNCH_TIMES_PER_DAY + " integer, " +
            PUNCH_TYPE + " integer, " +
            PUNCH_INTERVAL_NO + " integer, " +
            PUNCH_NORMAL_TIME + " bigint, " +

            CLOCK_STATUS + " integer, " +
            INTERVALS + " text, " +
            STATUS_LIST + " text, " +
            NAMESPACE + " bigint, " +
            ORGANIZATION_ID + " bigint, " +

            KEY_JSON + " text, " +

            "login_account bigint, " +
            "table_version integer); ";


    /**
     * Only KEY_JSON from this projection is read back, by query and build.
     */
    public static final String[] PROJECTION = {
            _ID,
            YEAR,
            MONTH,
            DAY,
            PUNCH_DATE,

            EXPIRY_TIME,
            PUNCH_TIMES_PER_DAY,
            PUNCH_TYPE,
            PUNCH_INTERVAL_NO,
            PUNCH_NORMAL_TIME,

            CLOCK_STATUS,
            INTERVALS,
            STATUS_LIST,
            NAMESPACE,
            ORGANIZATION_ID,
            KEY_JSON,
    };

    public static final Uri URI = CacheProvider.CacheUri.OA_PUNCH_DAY_STATUS_CACHE;

    /**
     * The cursor must already be positioned on a row. Returns null when the JSON column is null or
     * empty, which TextUtils.isEmpty covers in both cases. Parses with a Gson from
     * GsonHelper.newGson, whereas query uses GsonHelper.fromJson.
     */
    public static GetPunchDayStatusResponse build(Cursor cursor) {
        GetPunchDayStatusResponse getPunchDayStatusResponse = null;
        String json = cursor.getString(cursor.getColumnIndex(KEY_JSON));
        if (!TextUtils.isEmpty(json)) {
            getPunchDayStatusResponse = GsonHelper.newGson().fromJson(json, GetPunchDayStatusResponse.class);
        }

        return getPunchDayStatusResponse;
    }

    /**
     * Values are quoted literals compared against integer/bigint columns, where SQLite's numeric
     * affinity makes '3' equal 3. Returns the provider's count of removed rows.
     */
    public static synchronized int delete(Context context, int year, int month, int day, long organizationId) {
        ContentResolver cr = context.getContentResolver();
        StringBuilder sb = new StringBuilder();
        sb.append(YEAR).append(" = ").append("'").append(year).append("'");
        sb.append(" AND ");
        sb.append(MONTH).append(" = ").append("'").append(month).append("'");
        sb.append(" AND ");
        sb.append(DAY).append(" = ").append("'").append(day).append("'");
        sb.append(" AND ");
        sb.append(ORGANIZATION_ID).append(" = ").append("'").append(organizationId).append("'");
        sb.append(" ");
        return cr.delete(URI, sb.toString(), null);
    }

    /**
     * Reads only the first matching row. Returns null when there is no match or the provider gives
     * no cursor, and closes the cursor in all cases.
     */
    public static synchronized GetPunchDayStatusResponse query(Context context, int year, int month, int day, long organizationId) {
        ContentResolver cr = context.getContentResolver();
        StringBuilder sb = new StringBuilder();
        sb.append(YEAR).append(" = ").append("'").append(year).append("'");
        sb.append(" AND ");
        sb.append(MONTH).append(" = ").append("'").append(month).append("'");
        sb.append(" AND ");
        sb.append(DAY).append(" = ").append("'").append(day).append("'");
        sb.append(" AND ");
        sb.append(ORGANIZATION_ID).append(" = ").append("'").append(organizationId).append("'");
        sb.append(" ");
        Cursor cursor = null;
        try {
            cursor = cr.query(URI, PROJECTION, sb.toString(), null, null);
            GetPunchDayStatusResponse punchDayStatus = null;
            if (null != cursor && cursor.moveToNext()) {
                punchDayStatus = GsonHelper.fromJson(cursor.getString(cursor.getColumnIndex(KEY_JSON)), GetPunchDayStatusResponse.class);
            }
            return punchDayStatus;
        } finally {
            Utils.close(cursor);
        }
    }

    /**
     * Flattens the response into columns for the given date. A null intervals list is stored as an
     * empty string rather than JSON.
     */
    public static ContentValues toContentValues(int year, int month, int day, GetPunchDayStatusResponse punchDayStatus) {
        ContentValues values = new ContentValues();
        values.put(YEAR, year);
        values.put(MONTH, month);
        values.put(DAY, day);
        values.put(PUNCH_DATE, punchDayStatus.getPunchDate());

        values.put(EXPIRY_TIME, punchDayStatus.getExpiryTime());
        values.put(PUNCH_TIMES_PER_DAY, punchDayStatus.getPunchTimesPerDay());
        values.put(PUNCH_TYPE, punchDayStatus.getPunchType());
        values.put(PUNCH_INTERVAL_NO, punchDayStatus.getPunchIntervalNo());
        values.put(PUNCH_NORMAL_TIME, punchDayStatus.getPunchNormalTime());
        values.put(CLOCK_STATUS, punchDayStatus.getClockStatus());
        values.put(INTERVALS, punchDayStatus.getIntervals() == null ? "" : GsonHelper.toJson(punchDayStatus.getIntervals()));
        values.put(STATUS_LIST, punchDayStatus.getStatusList());
        values.put(NAMESPACE, TaltevoApp.getBaseConfig().getNamespace());
        // The organization id here comes from WorkbenchHelper; update replaces it with the
        // organizationId it uses for matching, so the row is stored under that id.
        values.put(ORGANIZATION_ID, WorkbenchHelper.getOrgId());

        // The full response is serialized as well; this JSON is what query and build parse back,
        // so fields without their own column survive a round trip only here.
        values.put(KEY_JSON, GsonHelper.newGson().toJson(punchDayStatus));
        return values;
    }

    /**
     * A null response is ignored. The selection doubles as the update's where clause, so every
     * existing row for that day and organization is overwritten; when none exists, a single row is
     * inserted.
     */
    public static synchronized void update(Context context, int year, int month, int day, GetPunchDayStatusResponse punchDayStatus, long organizationId) {
        if (null == punchDayStatus) {
            return;
        }
        ContentValues values = toContentValues(year, month, day, punchDayStatus);
        values.put(ORGANIZATION_ID, organizationId);
        ContentResolver cr = context.getContentResolver();
        StringBuilder sb = new StringBuilder();
        sb.append(YEAR).append(" = ").append("'").append(year).append("'");
        sb.append(" AND ");
        sb.append(MONTH).append(" = ").append("'").append(month).append("'");
        sb.append(" AND ");
        sb.append(DAY).append(" = ").append("'").append(day).append("'");
        sb.append(" AND ");
        sb.append(ORGANIZATION_ID).append(" = ").append("'").append(organizationId).append("'");
        sb.append(" ");
        Cursor cursor = null;
        try {
            cursor = cr.query(URI, PROJECTION, sb.toString(), null, null);
            if (null != cursor && cursor.moveToNext()) {
                cr.update(URI, values, sb.toString(), null);
            } else {
                cr.insert(URI, values);
            }
        } finally {
            Utils.close(cursor);
        }
    }

}
