/*
 * Parses salary period strings in "yyyyMM" form and turns them into Chinese year and month labels;
 * for example, "202403" becomes "2024年" and "3月", and together "2024年3月".
 */
package com.taltevo.android.oa.salary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 *
 */
public class SalaryDateUtils {

    public static Date getDateByStr(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        try {
            if (!TextUtils.isEmpty(dateStr)) {
                return sdf.parse(dateStr);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null or empty input returns null, and so does text that does not parse; every caller
        // below then falls back to "".
        return null;
    }

    public static String getMonthStr(String dateStr) {
        Date date = getDateByStr(dateStr);
        if (null != date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH counts from zero, so "202403" yields 2 here, and adding 1 gives "3月".
            return (calendar.get(Calendar.MONTH) + 1) + "月";
        }
        return "";
    }

    public static String getYearStr(String dateStr) {
        Date date = getDateByStr(dateStr);
        if (null != date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.get(Calendar.YEAR) + "年";
        }
        return "";
    }

    public static String getYearMonthStr(String dateStr) {
        // Each half parses the string on its own, so bad input gives "" for both halves and an
        // empty result.
        return getYearStr(dateStr) + getMonthStr(dateStr);
    }
}
