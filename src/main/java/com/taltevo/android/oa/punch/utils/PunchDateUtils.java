/*
 * Compares two millisecond timestamps field by field through Calendar in the default time zone. It
 * also formats a timestamp's hour and minute as two-digit strings. isSimpleDate chains the year,
 * month and day checks, and each of those compares one field on its own.
 */
package com.taltevo.android.oa.punch.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PunchDateUtils {

    /**
     * HH gives the 24-hour hour and mm the minutes, both zero-padded, so 9:05 gives "09" and "05"
     * in the default time zone.
     */
    private static final SimpleDateFormat HH_FORMAT = new SimpleDateFormat("HH", Locale.CHINA);
    private static final SimpleDateFormat MM_FORMAT = new SimpleDateFormat("mm", Locale.CHINA);

    /**
     * 是否为同一年同一月
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isSimpleYearMonth(long time1,long time2){
        // Both fields must match, so the same month in different years gives false here, even
        // though isSimpleMonth alone returns true.
        return isSimpleYear(time1,time2) && isSimpleMonth(time1,time2);
    }

    /**
     * 是否为同一年同一月同一天
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isSimpleDate(long time1,long time2){
        return isSimpleYearMonth(time1,time2) && isSimpleDay(time1,time2);
    }

    /**
     * 是否为同一天
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isSimpleDay(long time1,long time2){
        // Compares only the day of month, so 5 January and 5 February give true; isSimpleDate adds
        // the year and month checks.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time1);
        int simpleDay1 = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(time2);
        int simpleDay2 = calendar.get(Calendar.DAY_OF_MONTH);
        return simpleDay1 == simpleDay2;
    }

    /**
     * 是否为同一月
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isSimpleMonth(long time1,long time2){
        // Compares the month field alone, so March of two different years gives true.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time1);
        int simpleMonth1 = calendar.get(Calendar.MONTH);
        calendar.setTimeInMillis(time2);
        int simpleMonth2 = calendar.get(Calendar.MONTH);
        return simpleMonth1 == simpleMonth2;
    }

    /**
     * 是否为同一年
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isSimpleYear(long time1,long time2){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time1);
        int simpleYear1 = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(time2);
        int simpleYear2 = calendar.get(Calendar.YEAR);
        return simpleYear1 == simpleYear2;
    }

    public static String getHourStrByTime(long time){
        return HH_FORMAT.format(new Date(time));
    }

    public static String getMinuteStrByTime(long time){
        return MM_FORMAT.format(new Date(time));
    }
}
