/*
 * Converts between epoch milliseconds, Timestamp, Calendar and display strings for dates, 12-hour
 * times, validity ranges and relative day labels. The formatters build on one another:
 * getDateTimeValidity and getDateValidity call getDateFromMill, which fills a Calendar and passes
 * it to getDate. getTimeFromMill splits the hour into a 12-hour value and an am/pm text before
 * getTime assembles the result. The amPmTexts array, read from the default locale when the class
 * loads, is the only shared state. Calendar fields use the default time zone, while each
 * SimpleDateFormat names its locale.
 */
package com.taltevo.android.utils;

import android.content.Context;

import com.taltevo.android.R;

import java.sql.Timestamp;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Holds the default locale's am and pm texts, in that order; it is public and not final, so
     * replacing it changes the output of getTime and getTimeFromMill for every caller.
     */
    public static String[] amPmTexts = new DateFormatSymbols().getAmPmStrings();
    public static final String SPACE = " ";

    /**
     * Parsing of the server string is left to DateUtils.changeString2DateDetail; the parsed date
     * is wrapped in a Calendar in the default time zone.
     */
    public static Calendar format4Activity(Context context, String serverTime) {
        Date date = DateUtils.changeString2DateDetail(serverTime);
        Calendar dateTime = Calendar.getInstance();
        dateTime.setTime(date);
        return dateTime;
    }

    public static String format4Post(Timestamp serverTime, Context context) {
        // A null timestamp returns an empty string without reaching DateUtils.formatTime.
        if (null == serverTime) return "";

        long ms = serverTime.getTime();
        return DateUtils.formatTime(ms, context);
    }

    public static int getMonth(Timestamp startTime) {
        if (startTime == null) {
            // Null falls back to 1, so callers get a month in the 1 to 12 range.
            return 1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime.getTime());
        // Calendar.MONTH is zero-based, so the +1 turns 0 into 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(Timestamp startTime) {
        if (startTime == null) {
            // Null falls back to day 1.
            return 1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime.getTime());
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String getDefaultDisplay(long milliSecond) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Zero and negative times give an empty string; the format object is only used for
        // positive values.
        if (milliSecond <= 0) {
            return "";
        }
        return format.format(new Date(milliSecond));
    }

    public static boolean isValidityOk(Context context, long startLong, long endLong) {
        // Equal start and end count as invalid; only an end strictly after the start passes.
        if (endLong <= startLong) return false;
        return true;
    }

    /**
     * 格式化开始和结束的日期时间，分两行显示：2015.11.11 星期三 上午 10:12
     */
    public static String getDateTimeValidity(Context context, long startLong, long endLong) {
        // The start date with its weekday, a space and its am/pm time form the first line; the end
        // follows on a second line after the newline.
        StringBuilder validity = new StringBuilder();
        String startDate = getDateFromMill(context, startLong, true);
        validity.append(startDate)
                .append(SPACE)
                .append(getTimeFromMill(startLong))
                .append("\n")
                .append(getDateFromMill(context, endLong, true))
                .append(SPACE)
                .append(getTimeFromMill(endLong));
        return validity.toString();
    }


    /**
     * 格式日期中的开始结束日期：2015.11.11~2015.12.01
     */
    public static String getDateValidity(Context context, long startLong, long endLong, boolean showWeek) {
        String startDate = getDateFromMill(context, startLong, showWeek);
        String endDate = getDateFromMill(context, endLong, showWeek);
        // The separator is a tilde followed by a newline, so the tilde ends the first line and the
        // end date stands on the second.
        return new StringBuilder().append(startDate).append("~\n").append(endDate).toString();
    }

    public static String getDate(Context context, Calendar radioDownStartTime) {
        return getDate(context, radioDownStartTime, true);
    }

    public static String getDate(Context context, Calendar radioDownStartTime, boolean withWeek) {
        int year = radioDownStartTime.get(Calendar.YEAR);
        int month = radioDownStartTime.get(Calendar.MONTH) + 1;
        int day = radioDownStartTime.get(Calendar.DAY_OF_MONTH);
        StringBuilder dateString = new StringBuilder();
        if (withWeek) {
            // Month and day below 10 get a leading zero through the ".0" prefix, e.g. month 3 and
            // day 7 give ".03.07"; the year is not padded. The weekday text from
            // DateUtils.getWeekOfDate follows after a space.
            dateString.append(year).append(month < 10 ? ".0" : ".").append(month).append(day < 10 ? ".0" : ".").append(day).append(SPACE).append(DateUtils.getWeekOfDate(radioDownStartTime.getTime(), context));
        } else {
            dateString.append(year).append(month < 10 ? ".0" : ".").append(month).append(day < 10 ? ".0" : ".").append(day);
        }
        return dateString.toString();
    }

    /**
     * Current year in the default time zone.
     */
    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public static long getMill(long currMill, int hour, int minute, String amPm) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currMill);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Keeps the calendar date of currMill and replaces hour and minute, with hour taken as
        // HOUR_OF_DAY (0 to 23); this set call does not reset seconds and milliseconds, so they
        // carry over from currMill.
        calendar.set(year, month, day, hour, minute);
        long mill = calendar.getTimeInMillis();
        return mill;
    }

    public static String getTimeFromMill(long currMill) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currMill);
        // Hour 0 prints as 0, because hours from 12 switch to the second am/pm text and only hours
        // above 12 subtract.
        String amPm = amPmTexts[0];
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        if (hourOfDay >= 12) {
            amPm = amPmTexts[1];
        }
        // Example: HOUR_OF_DAY 15 becomes 3 with the second am/pm text; because the hour is
        // already reduced here, getTime's own subtraction does not apply again.
        if (hourOfDay > 12) {
            hourOfDay = hourOfDay - 12;
        }
        return getTime(hourOfDay, calendar.get(Calendar.MINUTE), amPm);
    }

    /**
     * 获取微信显示的信息，显示时分 2:08
     */
    public static String getDisplayWithHourMinutes(Context context, long milliSecond) {
        Calendar currentCalendar = Calendar.getInstance();
        long currentTime = System.currentTimeMillis();
        currentCalendar.setTimeInMillis(currentTime);

        Calendar paramCalendar = Calendar.getInstance();
        paramCalendar.setTimeInMillis(milliSecond);

        // A different year shows the full date; within the same year, paramCalendar is shifted by
        // whole days and its day of year is compared with today's.
        if (currentCalendar.get(Calendar.YEAR) != paramCalendar.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(milliSecond);
        }

        // Shifting the target forward one day lets one comparison separate two or more days ago
        // (today still later) from yesterday (equal). Example: with today at day 100, a target at
        // day 99 becomes 100, so yesterday is shown; a target at day 97 becomes 98, so month and
        // day are shown.
        paramCalendar.add(Calendar.DAY_OF_YEAR, 1);
        /***
         * <- 前天 0:16
         */
        if (currentCalendar.get(Calendar.DAY_OF_YEAR) > paramCalendar.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(milliSecond);
        }
        /***
         * <- 昨天 0:16
         */
        else if (currentCalendar.get(Calendar.DAY_OF_YEAR) == paramCalendar.get(Calendar.DAY_OF_YEAR)) {
            return context.getResources().getString(R.string.date_utils_yesterday) + SPACE + new SimpleDateFormat("HH:mm", Locale.CHINA).format(milliSecond);
        }

        // Two steps back leave the target one day before its own date, so a still-later value is
        // at least two days ahead and an equal one is tomorrow. Example: a target at day 101
        // becomes 100, which equals today's 100.
        paramCalendar.add(Calendar.DAY_OF_YEAR, -1);
        paramCalendar.add(Calendar.DAY_OF_YEAR, -1);
        /***
         * -> 后天 0:18
         */
        if (currentCalendar.get(Calendar.DAY_OF_YEAR) < paramCalendar.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(milliSecond);
        }
        /***
         * -> 明天 0:16
         */
        else if (currentCalendar.get(Calendar.DAY_OF_YEAR) == paramCalendar.get(Calendar.DAY_OF_YEAR)) {
            return context.getResources().getString(R.string.date_utils_tomorrow) + SPACE + new SimpleDateFormat("HH:mm", Locale.CHINA).format(milliSecond);
        }

        // One step forward restores the target's own day; a same-day time then prints hour and
        // minute alone.
        paramCalendar.add(Calendar.DAY_OF_YEAR, 1);
        /***
         * 10:29
         */
        if (currentCalendar.get(Calendar.DAY_OF_YEAR) == paramCalendar.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(milliSecond);
        }
        return "";
    }

    /***
     * 获取微信显示的信息，不显示时分
     */
    public static String getDisplayWithOutHourMinutes(Context context, long milliSecond) {
        Calendar currentCalendar = Calendar.getInstance();
        long currentTime = System.currentTimeMillis();
        currentCalendar.setTimeInMillis(currentTime);
        Calendar paramCalendar = Calendar.getInstance();
        paramCalendar.setTimeInMillis(milliSecond);

        if (currentCalendar.get(Calendar.YEAR) != paramCalendar.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(milliSecond);
        }

        // Same day-shifting sequence as getDisplayWithHourMinutes, but the labels leave out hour
        // and minute.
        paramCalendar.add(Calendar.DAY_OF_YEAR, 1);
        /***
         * <- 前天
         */
        if (currentCalendar.get(Calendar.DAY_OF_YEAR) > paramCalendar.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(milliSecond);
        }
        /***
         * <- 昨天
         */
        else if (currentCalendar.get(Calendar.DAY_OF_YEAR) == paramCalendar.get(Calendar.DAY_OF_YEAR)) {
            return context.getResources().getString(R.string.date_utils_yesterday);
        }

        paramCalendar.add(Calendar.DAY_OF_YEAR, -1);
        paramCalendar.add(Calendar.DAY_OF_YEAR, -1);
        /***
         * -> 后天
         */
        if (currentCalendar.get(Calendar.DAY_OF_YEAR) < paramCalendar.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(milliSecond);
        }
        /***
         * -> 明天
         */
        else if (currentCalendar.get(Calendar.DAY_OF_YEAR) == paramCalendar.get(Calendar.DAY_OF_YEAR)) {
            return context.getResources().getString(R.string.date_utils_tomorrow);
        }

        paramCalendar.add(Calendar.DAY_OF_YEAR, 1);
        /***
         * 1小时
         * 3~5分钟后
         */
        if (currentCalendar.get(Calendar.DAY_OF_YEAR) == paramCalendar.get(Calendar.DAY_OF_YEAR)) {
            long diff, abs;
            // On the same day the label is relative; a positive diff means the time lies ahead and
            // selects the "later" strings.
            diff = milliSecond - currentTime;
            abs = Math.abs(diff);
            if (abs < 60 * 1000) {
                return context.getResources().getString(diff > 0 ? R.string.date_utils_soon : R.string.date_utils_just);
            } else if (abs < 60 * 60 * 1000) {
                // Minutes are truncated: an abs of 150000 ms gives 150000 / 60000 = 2, followed by
                // the minute text.
                return (abs / (60 * 1000))
                        + context.getResources().getString(
                        diff > 0 ? R.string.date_utils_one_minute_later : R.string.date_utils_one_minute
                );
            }
            // From one hour up, whole hours are shown; 7200000 ms gives 2.
            return abs / (60 * 60 * 1000) + context.getResources().getString(
                    diff > 0 ? R.string.date_utils_one_hour_later : R.string.date_utils_one_hour
            );
        }
        return "";
    }

    public static CharSequence getListTime(String time) {
        // Input must match "yyyy/MM/dd HH:mm:ss Z" with a numeric zone offset; the output is the
        // full English month name, the two-digit day and the year, separated by spaces.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.US);
        SimpleDateFormat format = new SimpleDateFormat("MMMM dd yyyy", Locale.US);
        Date date = null;
        try {
            // When parsing fails date stays null and an empty string is returned.
            date = simpleDateFormat.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == date) return "";
        return format.format(date);
    }

    public static String getTime(int hourOfDay, int minute, String amPm) {
        // Only hours above 12 that come with the second am/pm text are reduced, so 14 becomes 2
        // while 12 stays 12.
        if (amPmTexts[1].equals(amPm) && hourOfDay > 12) {
            hourOfDay = hourOfDay - 12;
        }
        // The am/pm text comes first, then a tab, the unpadded hour and the minute padded to two
        // digits; hour 2 and minute 5 give the text, a tab and "2:05".
        return new StringBuilder()
                .append(amPm).append("\t")
                .append(hourOfDay).append(":")
                .append(String.format("%02d", minute)).toString();

    }

    /**
     * Converts in the default time zone before passing the Calendar to getDate.
     */
    public static String getDateFromMill(Context context, long currMill, boolean showWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currMill);
        return getDate(context, calendar, showWeek);
    }

    public static long convertDateToMill(int year, int monthOfYear, int dayOfMonth,
                                         int hourOfDay, int minute, boolean hideDate) {
        Calendar calendar = Calendar.getInstance();
        // monthOfYear is zero-based as in Calendar.MONTH; seconds and milliseconds are kept from
        // the current time because the instance is not cleared before set.
        calendar.set(year, monthOfYear, dayOfMonth, hourOfDay, minute);
        return calendar.getTimeInMillis();
    }
}
