/*
 * Converts between Date, epoch milliseconds and Chinese-locale display strings, builds relative
 * labels such as minutes or hours ago, and compares calendar days, months and years. Every string
 * conversion goes through format or parse, which build a new SimpleDateFormat with Locale.CHINA in
 * the default time zone on each call, so no formatter is shared between calls. The relative
 * formatters rest on isToday and isSameYear, which reduce to Calendar field comparisons.
 */
package com.taltevo.android.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类：服务器时间串与 Date / 毫秒之间的转换，以及列表、评论、任务里的相对时间显示。
 */
public class DateUtils {

    public static final String PATTERN_DETAIL = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DETAIL2 = "yyyy-MM-dd HH:mm";
    public static final String PATTERN_DATE = "yyyy-MM-dd";

    /**
     * Fixed-length units in milliseconds, computed as long, and DAY assumes a 24-hour day.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Blank or unparsable input gives null instead of an exception. SimpleDateFormat matches a
     * leading part and is lenient, so trailing text is ignored and out-of-range fields roll over;
     * month 13, for example, moves into the next year.
     */
    private static Date parse(String time, String pattern) {
        if (time == null || time.trim().length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    // ---- 字符串 -> Date

    /** "yyyy-MM-dd HH:mm:ss"；解析不了时为 null。 */
    public static Date changeString2DateDetail(String time) {
        return parse(time, PATTERN_DETAIL);
    }

    /** "yyyy-MM-dd HH:mm"；解析不了时为 null。 */
    public static Date changeString2DateDetail2(String time) {
        return parse(time, PATTERN_DETAIL2);
    }

    /** "yyyy-MM-dd HH:mm:ss" 带上时分秒，"yyyy-MM-dd" 为当天零点；解析不了时为 null。 */
    public static Date changeStringToDate(String time) {
        Date date = parse(time, PATTERN_DETAIL);
        // The detailed pattern must be tried first, because the date-only pattern would also
        // accept "2024-05-20 18:00:00", read its leading date and drop the time.
        return date != null ? date : parse(time, PATTERN_DATE);
    }

    public static Date changLong2Date(long time) {
        return new Date(time);
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    // ---- Date / 毫秒 -> 字符串

    /** 2024-05-20 */
    public static String changeDate2String1(Date date) {
        return format(date, PATTERN_DATE);
    }

    /** 2024-05-20 18:00 */
    public static String changeDate2String3(Date date) {
        return format(date, PATTERN_DETAIL2);
    }

    /** 05-20 18:00 */
    public static String changeDate2String4(Date date) {
        return format(date, "MM-dd HH:mm");
    }

    /** 2024-05-20 18:00:00 */
    public static String changeDate2StringDetail(Date date) {
        return format(date, PATTERN_DETAIL);
    }

    /** 18:00 */
    public static String changeDate2StringHourMinutes(Date date) {
        return format(date, "HH:mm");
    }

    /** 5月20日 18:00 */
    public static String changeDate2StringCN(Date date) {
        return format(date, "M月d日 HH:mm");
    }

    /** time 按 pattern 格式化；null 为空串。 */
    public static String changeStringTime(Long time, String pattern) {
        return time == null ? "" : format(new Date(time), pattern);
    }

    /** 当前时间，"yyyy-MM-dd HH:mm:ss"，可交给 Timestamp.valueOf。 */
    public static String getCurrentTime() {
        return format(new Date(), PATTERN_DETAIL);
    }

    /** 2024-05-20 18:00 */
    public static String getTime(long time) {
        return format(new Date(time), PATTERN_DETAIL2);
    }

    /** 05-20 18:00；0 或 null 为空串。 */
    public static String getTimeWithOutYearAndMillis(Long time) {
        if (time == null || time <= 0) {
            return "";
        }
        return format(new Date(time), "MM-dd HH:mm");
    }

    /** 2024-05-20 */
    public static String getYearMonthDay(long time) {
        return format(new Date(time), PATTERN_DATE);
    }

    /** 2024年05月 */
    public static String getYearMonthByTime(long time) {
        return format(new Date(time), "yyyy年MM月");
    }

    /** 2024-05，查询与回复里的月份串。 */
    public static String getYearMonthByTime1(long time) {
        return format(new Date(time), "yyyy-MM");
    }

    /** "2024-05" -> 该月第一天零点的毫秒；解析不了时为当前时间。 */
    public static long getTimeByYearMonthStr(String yearMonth) {
        Date date = parse(yearMonth, "yyyy-MM");
        // A parse failure falls back to the current time, not to an error or zero.
        return date == null ? System.currentTimeMillis() : date.getTime();
    }

    /** 2024年05月20日 */
    public static String changeDateStringCN(long time) {
        return format(new Date(time), "yyyy年MM月dd日");
    }

    /** 2024年05月 */
    public static String changeDateStringCN1(long time) {
        return format(new Date(time), "yyyy年MM月");
    }

    /** 2024年 */
    public static String changeYearStringCN(long time) {
        return format(new Date(time), "yyyy年");
    }

    /** 05月 */
    public static String changeMonthStrCN(long time) {
        return format(new Date(time), "MM月");
    }

    /** 05月20日 */
    public static String changeMonthDayStrCN(long time) {
        return format(new Date(time), "MM月dd日");
    }

    /** 当天的时:分，time 为当天零点起的毫秒数，如 34200000 为 09:30。 */
    public static String getHourAndMinTime(long time) {
        // Counts whole minutes, then wraps hours at 24: 90000000 ms is 1500 minutes, so the hour
        // is 25 % 24 = 1 and the minute is 0, giving "01:00".
        long minutes = time / MINUTE;
        long hour = (minutes / 60) % 24;
        long minute = minutes % 60;
        return (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute;
    }

    /** 0 为上午，其余为下午。 */
    public static String getHalfDay(int halfDayCode) {
        return halfDayCode == 0 ? "上午" : "下午";
    }

    /** 半小时序号：0 为 "00"，1 为 "30"。 */
    public static String getHalfHour(int index) {
        return index == 0 ? "00" : "30";
    }

    /** 时间所在这一天零点的毫秒。 */
    public static long getDayMinTimes(long time) {
        // Uses the default time zone, so the result is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** 距结束还剩的毫秒，已过时为 0。 */
    public static long getCountDown(long endTime, long now) {
        // For example, end 10000 and now 12500 give 0 instead of -2500.
        return Math.max(0, endTime - now);
    }

    /** 如 "GMT+08:00"。 */
    public static String getTimeZome() {
        TimeZone timeZone = TimeZone.getDefault();
        // The raw offset leaves out daylight saving. It is turned into minutes and split into
        // hours and minutes, so -19800000 ms becomes -330 and then "GMT-05:30".
        int offset = timeZone.getRawOffset() / (int) MINUTE;
        char sign = offset < 0 ? '-' : '+';
        offset = Math.abs(offset);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offset / 60, offset % 60);
    }

    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekOfDate(Date date, Context context) {
        return getWeekOfDate(date);
    }

    // ---- 相对时间

    /**
     * 刚刚、N分钟前、N小时前、昨天 HH:mm，今年内 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm。
     */
    public static String formatTime(long time, Context context) {
        long now = System.currentTimeMillis();
        // delta is positive for past times, and a future time fails the first two range checks and
        // falls through to the calendar checks.
        long delta = now - time;
        if (delta >= 0 && delta < MINUTE) {
            return "刚刚";
        }
        // Checked before the calendar tests, so 23:50 yesterday seen at 00:05 today still reads
        // "15分钟前".
        if (delta >= 0 && delta < HOUR) {
            return delta / MINUTE + "分钟前";
        }
        if (isToday(time)) {
            // Integer division truncates, so 2.5 hours ago shows as 2.
            return delta / HOUR + "小时前";
        }
        // Moving time forward by one day lands on today when time falls on the previous calendar
        // day.
        if (isToday(time + DAY)) {
            return "昨天 " + format(new Date(time), "HH:mm");
        }
        if (isSameYear(new Date(time), new Date(now))) {
            return format(new Date(time), "MM-dd HH:mm");
        }
        // Reached only for a year other than now's, so the year is shown.
        return format(new Date(time), PATTERN_DETAIL2);
    }

    public static String formatTimeForComment(long time, Context context) {
        return formatTime(time, context);
    }

    public static String formatTime2String(long time, Context context) {
        return formatTime(time, context);
    }

    /** 今天为 HH:mm，今年内 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm；null 为空串。 */
    public static String formatTimeForTask(Long time, Context context) {
        if (time == null) {
            return "";
        }
        // Unlike formatTime, today shows a clock time with no relative wording.
        if (isToday(time)) {
            return format(new Date(time), "HH:mm");
        }
        if (isSameYear(new Date(time), new Date())) {
            return format(new Date(time), "MM-dd HH:mm");
        }
        return format(new Date(time), PATTERN_DETAIL2);
    }

    // ---- 比较

    public static boolean isToday(long time) {
        // Compares against the clock at call time in the default time zone.
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(time);
        return isSameDay(now, other);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        // A null on either side means "not the same day" rather than an exception.
        if (date1 == null || date2 == null) {
            return false;
        }
        return isSameDay(toCalendar(date1), toCalendar(date2));
    }

    public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        // Day of year only matches within the same year, so the year is checked first; isSameYear
        // also gives false for a null calendar.
        return isSameYear(calendar1, calendar2)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(Calendar calendar1, Calendar calendar2) {
        return isSameYear(calendar1, calendar2)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
    }

    public static boolean isSameYear(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        return isSameYear(toCalendar(date1), toCalendar(date2));
    }

    public static boolean isSameYear(Calendar calendar1, Calendar calendar2) {
        return calendar1 != null && calendar2 != null
                && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    /** 两天之间相隔的天数（按日历日算），endDay 在前时为负。 */
    public static int daysBetween(Calendar startDay, Calendar endDay) {
        // Both ends are cut to local midnight, so time of day doesn't count: May 20 18:00 to May
        // 22 08:00 gives 2. Rounding absorbs days that are not exactly 24 hours long, such as
        // across a daylight-saving change.
        long start = getDayMinTimes(startDay.getTimeInMillis());
        long end = getDayMinTimes(endDay.getTimeInMillis());
        return (int) Math.round((end - start) / (double) DAY);
    }

    /** month 为 1..12。 */
    public static int getMaxDayByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets the day of month. Without it, a calendar made on Jan 31 and set to
        // February would roll into early March and report 31. After clearing, (2024, 2) gives 29.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 取串里的数字，如 "05月" 为 5；没有数字时为 0。 */
    public static int getIntegerFromString(String s) {
        if (s == null) {
            return 0;
        }
        // All digits are joined, so "2024年05月" gives 202405, not 2024.
        String digits = s.replaceAll("[^0-9]", "");
        if (digits.length() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
