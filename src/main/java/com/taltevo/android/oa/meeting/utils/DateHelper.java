/*
 * Static date helpers for the meeting screens. They compare days and months, map a date to a day
 * row relative to a start date, and build lists of consecutive daily Calendars padded to whole
 * weeks or whole months. They also format meeting time ranges with a weekday label, and describe a
 * past time relative to now, using the shared formatters and string resources. All calendar
 * arithmetic uses the default time zone and locale of Calendar.getInstance.
 */
package com.taltevo.android.oa.meeting.utils;

import android.content.res.Resources;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateHelper {

    private static final Calendar TMP_CALENDAR = Calendar.getInstance();
    private static final SimpleDateFormat MMDD = new SimpleDateFormat("MM月dd日");
    private static final SimpleDateFormat HHMM = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat YYYYMM = new SimpleDateFormat("yyyy年MM月");
    private static final SimpleDateFormat MMDDHHMM = new SimpleDateFormat("MM-dd HH:mm");
    private static final SimpleDateFormat YYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat YYYYMMDD2 = new SimpleDateFormat("yyyy年MM月dd日");
    private static final SimpleDateFormat YYYYMMDDHHMM = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    /**
     * Same value as ONE_MINUTE; formatTime2String uses it for its "just now" and "minutes ago"
     * thresholds.
     */
    public static final long JUST_MINUTE = 60 * 1000L;//一分钟
    public static final long ONE_DAY = 24 * 60 * 60 * 1000L;//一天
    public static final long ONE_HOUR = 60 * 60 * 1000L;//一小时
    public static final long ONE_MINUTE = 60 * 1000L;//一分钟
    public static final long ONE_SECOND = 1000L;//一秒钟

    public static Calendar getCalendarByLong(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * True when both instants fall on the same year, month and day of month in the default time
     * zone, regardless of time of day.
     */
    public static boolean isSampleday(long time, long otherTime) {
        Calendar cal = getCalendarByLong(time);
        Calendar cal1 = getCalendarByLong(otherTime);
        return cal.get(Calendar.YEAR) == cal1.get(Calendar.YEAR) &&
                cal.get(Calendar.MONTH) == cal1.get(Calendar.MONTH) &&
                cal.get(Calendar.DAY_OF_MONTH) == cal1.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSampleMonth(long time, long otherTime) {
        Calendar cal = getCalendarByLong(time);
        Calendar cal1 = getCalendarByLong(otherTime);
        return cal.get(Calendar.YEAR) == cal1.get(Calendar.YEAR) &&
                cal.get(Calendar.MONTH) == cal1.get(Calendar.MONTH);
    }

    /**
     * Adding the start's time since midnight measures the gap from the start day's midnight, so
     * rows change at midnight. For example, a start at 10:00 on day 0 and a date at 09:00 on day 1
     * differ by 23h; adding 10h gives 33h, which is row 1. Without the offset the result would be
     * row 0.
     */
    public static int getRowByDate(long date, long mStartDate) {
        long minusTime = date - mStartDate + getHhmmssByTime(mStartDate);
        return (int) (minusTime / ONE_DAY);
    }

    /**
     * Milliseconds since local midnight, with milliseconds dropped. For example, 14:30:15 gives
     * 14·3,600,000 + 30·60,000 + 15·1,000 = 52,215,000.
     */
    public static long getHhmmssByTime(long time) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        int hours = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minutes = mCalendar.get(Calendar.MINUTE);
        int seconds = mCalendar.get(Calendar.SECOND);
        return seconds * ONE_SECOND + minutes * ONE_MINUTE + hours * ONE_HOUR;
    }

    public static Calendar getCurrentCalendar() {
        return getCalendarByLong(System.currentTimeMillis());
    }

    /**
     * Moves by month months, then sets the day to the last day of the resulting month, keeping the
     * time of day. Calendar.add clamps first, so January 31 plus one month lands in February, and
     * the date is then set to February's last day.
     */
    public static Calendar getMaximumCalendar(long time, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.MONTH, month);
        int maxDay = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DATE, maxDay);
        return calendar;
    }

    /**
     * 从起始日期到结束日期逐日列出，并补齐到整周
     */
    public static List<Calendar> getWeeklyCalendarList(Calendar sampleCalendar, Calendar nextCalendar) {
        long startTime = sampleCalendar.getTimeInMillis();
        long endTime = nextCalendar.getTimeInMillis();
        long minusTime = endTime - startTime;
        // Counts whole days between the two instants, inclusive, then rounds up to a multiple of
        // 7. For example, 10 days gives mods 3, so 4 days are added, for 14 entries. The padding
        // is added after the end date, and each entry keeps the start's time of day.
        long days = (minusTime / (1000 * 60 * 60 * 24) + 1);
        long mods = (days % 7);
        long mod = mods != 0 ? (7 - mods) : 0;//补上
        days = days + mod;//最终的
        List<Calendar> calendarList = new ArrayList<>();//初始空列表
        Calendar cal;
        for (int i = 0; i < days; i++) {
            cal = Calendar.getInstance();
            cal.setTimeInMillis(startTime + (i * ONE_DAY));
            calendarList.add(cal);
        }
        return calendarList;
    }

    /**
     * 从起始日期所在月的第一天到结束日期所在月的最后一天逐日列出
     */
    public static List<Calendar> getMonthlyCalendarList(Calendar sampleCalendar, Calendar nextCalendar) {
        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        // set(year, month, day) leaves the hour and minute fields from getInstance. Both endpoints
        // therefore share the current time of day, and their difference is a whole number of days.
        cal.set(sampleCalendar.get(Calendar.YEAR), sampleCalendar.get(Calendar.MONTH), sampleCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        cal2.set(nextCalendar.get(Calendar.YEAR), nextCalendar.get(Calendar.MONTH), nextCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        long startTime = cal.getTimeInMillis();
        long endTime = cal2.getTimeInMillis();
        long minusTime = endTime - startTime;
        // The first to the last day inclusive. For example, January and February 2024 give 59 days
        // of difference plus 1, which is 60 entries.
        long days = (minusTime / (1000 * 60 * 60 * 24) + 1);//补全
        List<Calendar> calendarList = new ArrayList<>();//初始空列表
        Calendar cal1;
        for (int i = 0; i < days; i++) {
            cal1 = Calendar.getInstance();
            cal1.setTimeInMillis(startTime + (i * ONE_DAY));
            calendarList.add(cal1);
        }
        return calendarList;
    }

    public static Calendar getMaximumCalendar(int month) {
        return getMaximumCalendar(System.currentTimeMillis(), month);
    }

    public static Calendar getMaximumCalendar() {
        // By default, the last day of the month two months from now.
        return getMaximumCalendar(2);
    }

    public static String getStrByDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        return sdf.format(date);
    }

    public static String getStrByLong1(long date) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年M月d日");
        Date date1 = new Date(date);
        return sdf1.format(date1);
    }

    public static String getStrByLong2(long date) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("M月d日");
        Date date1 = new Date(date);
        return sdf1.format(date1);
    }

    /**
     * Treats time as a duration from midnight, and hours are not wrapped at 24. For example,
     * 34,200,000 ms gives "09:30". An epoch timestamp would give a huge hour count, so callers
     * pass offsets since midnight.
     */
    public static String getTimeStrByLong(long time) {
        long hours = (time / (1000 * 60 * 60));//时
        long minutes = ((time % (1000 * 60 * 60)) / (1000 * 60));//分
        return decimalFormat1(hours) + ":" + decimalFormat1(minutes);
    }

    public static String decimalFormat1(long date) {
        // Pads to at least two digits: 5 gives "05", and 123 stays "123".
        DecimalFormat df = new DecimalFormat("00");
        return df.format(date);
    }

    /**
     * 我的会议
     */
    public static String getMyMeetingDate(long monday, long longStart, long longEnd) {
        // Full date with year, then the weekday and the time range. longStart and longEnd are
        // formatted as given, so they must already be offsets from midnight.
        return getStrByLong1(monday) + " " + getWeekOfDate(new Date(monday)) + " " + getTimeStrByLong(longStart) + " ~ " + getTimeStrByLong(longEnd);
    }

    /**
     * 会议室详情
     */
    public static String getMeetingRoomDtlDate(long monday, long longStart, long longEnd) {
        // Converts the absolute timestamps to offsets since midnight before formatting, unlike the
        // two sibling methods.
        longStart = getHhmmssByTime(longStart);
        longEnd = getHhmmssByTime(longEnd);
        return getStrByLong2(monday) + " " + getWeekOfDate(new Date(monday)) + " " + getTimeStrByLong(longStart) + " ~ " + getTimeStrByLong(longEnd);
    }

    /**
     * 会议室Pop
     */
    public static String getMeetingRoomPopDate(long monday, long longStart, long longEnd) {
        // Month and day without year, then the weekday. The times are formatted as given, like
        // getMyMeetingDate.
        return getStrByLong2(monday) + " " + getWeekOfDate(new Date(monday)) + " " + getTimeStrByLong(longStart) + " ~ " + getTimeStrByLong(longEnd);
    }

    /**
     * 将时间格式化为相对当前时间的描述
     */
    public static String formatTime2String(long time) {
        // Despite their names, cal holds the current moment and now holds the given time. The
        // checks go in order: same day, then yesterday, then within the past week, then older.
        Resources resources = TaltevoApp.getContext().getResources();
        String resulString = "";
        long currentTimeMillis = System.currentTimeMillis();
        long delta = currentTimeMillis - time;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(currentTimeMillis);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(time);
        boolean isSameDay = (cal.get(Calendar.YEAR) == now.get(Calendar.YEAR))
                && (cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR));
        // On the same day, delta under a minute (including a later time today, where delta is
        // negative) gives the "just" string. Under an hour gives whole minutes plus the resource
        // suffix, so 5.5 minutes gives "5" plus the suffix. Anything else gives HH:mm.
        if (isSameDay) {
            //今天
            if (delta < JUST_MINUTE) {
                //1分钟以内
                resulString = resources.getString(R.string.date_utils_just);
            } else if (delta >= JUST_MINUTE && delta < JUST_MINUTE * 60) {
                //一小时内
                resulString = (delta / JUST_MINUTE) + resources.getString(R.string.date_utils_one_minute);
            } else {
                //今天其他
                resulString = HHMM.format(time);
            }

        } else {
            //昨天
            now.add(Calendar.DAY_OF_MONTH, 1);
            // Moving the given time forward one day and landing on today means it was yesterday.
            // The output is the yesterday string plus the zero-padded hour and minute.
            boolean isSameDay1 = (cal.get(Calendar.YEAR) == now.get(Calendar.YEAR))
                    && (cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR));
            if (isSameDay1) {
                String hh = "";
                if (now.get(Calendar.HOUR_OF_DAY) < 10) {
                    hh += "0";
                }
                hh += now.get(Calendar.HOUR_OF_DAY);
                String mm = "";
                if (now.get(Calendar.MINUTE) < 10) {
                    mm += "0";
                }
                mm += now.get(Calendar.MINUTE);
                resulString = resources.getString(R.string.date_utils_yesterday) + " " + hh + ":" + mm;
            } else {

                // Undoes the one-day shift, then tests whether the current moment is earlier than
                // the given time plus 7 days. If so, the time is within a week and shows as the
                // weekday plus HH:mm.
                now.add(Calendar.DAY_OF_MONTH, -1);
                now.add(Calendar.DAY_OF_MONTH, 7);
                //一周以内
                if (cal.getTimeInMillis() < now.getTimeInMillis()) {
                    now.add(Calendar.DAY_OF_MONTH, -7);
                    resulString = getWeekOfDate(now.getTime()) + " " + HHMM.format(now.getTime());
                } else {
                    now.add(Calendar.DAY_OF_MONTH, -7);

                    // Older times keep only the date with year if they are in a different year,
                    // for example "2023-12-30". Otherwise they show month, day and time, such as
                    // "05-14 09:20".
                    if (cal.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                        resulString = YYYYMMDD.format(now.getTime());
                    } else {
                        resulString = MMDDHHMM.format(now.getTime());
                    }

                }
            }
        }
        return resulString;
    }

    /**
     * 根据一个日期，返回是星期几的字符串
     *
     * @param date 日期时间
     */
    public static String getWeekOfDate(Date date) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // array, which starts with Sunday. The clamp keeps the index from going below 0.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

}
