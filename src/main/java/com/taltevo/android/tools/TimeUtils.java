/*
 * Formats and converts times for display. Some helpers turn a millisecond time or a Calendar into
 * date text of the form year.MM.dd with an optional weekday, and others into AM/PM time text.
 * getDateTimeValidity and getDateValidity join two such values into a range. The AM and PM labels
 * come from the default locale's DateFormatSymbols, read once when the class loads, and
 * getTimeFromMill converts the 24-hour clock to 12-hour before handing off to getTime.
 */
package com.taltevo.android.tools;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;

import java.sql.Timestamp;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Index 0 is the AM label and index 1 the PM label, in the order getAmPmStrings returns them.
     */
    static String[] amPmTexts                = new DateFormatSymbols().getAmPmStrings();

    public static final String SPACE                 = " ";


    /**
     * 列表时间格式
     */
    public static CharSequence getListTime(String date) {
        Date dt = null;
        // Input must match this pattern, including a numeric zone offset. Output is the English
        // month name, a two-digit day and a four-digit year.
        SimpleDateFormat sdf1 = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss Z", Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat("MMMM dd yyyy",
                Locale.US);
        try {

            dt = sdf1.parse(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unparseable or null input gives an empty string instead of an exception.
        if (dt == null) {
            return "";
        }
        return sdf2.format(dt);
    }

    /**
     * 获取年份
     */
    public static int getYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);

    }

    /**
     * 获取日期，包含星期
     * 
     * @param c
     */
    public static String getDate(Calendar c) {
        return getDate(c, true);
    }

    /**
     * 获取日期
     * 
     * @param c
     * @param hasInWeek
     *            日期是否包含星期
     */
    public static String getDate(Calendar c, boolean hasInWeek) {
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added for display.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        StringBuilder sb = new StringBuilder();
        sb.append(year);
        // Pads month and day to two digits: month 3 and day 7 give ".03.07" after the year.
        sb.append(month < 10 ? ".0" : ".");
        sb.append(month);
        sb.append(day < 10 ? ".0" : ".");
        sb.append(day);
        if (hasInWeek) {
            sb.append(" ");
            // The weekday text comes from DateUtils and follows the date after one space.
            sb.append(DateUtils.getWeekOfDate(c.getTime()));
        }

        return sb.toString();

    }

    /**
     * 获取时间
     * 
     * @param hour
     * @param minute
     * @param amOrPm
     */
    public static String getTime(int hour, int minute, String amOrPm) {
        StringBuilder sb = new StringBuilder();
        sb.append(amOrPm);
        sb.append("\t");
        // The hour is reduced only when the label is the PM text and the hour is above 12. Hour 15
        // with the PM label and minute 5 gives the label, a tab, then "3:05". Callers passing a
        // 12-hour value are left as is.
        if (amPmTexts[1].equals(amOrPm) && hour > 12) {
            hour -= 12;
        }
        sb.append(hour);
        sb.append(":");
        // Minutes are always two digits; hours are not padded.
        sb.append(String.format("%02d", minute));

        return sb.toString();
    }

    /**
     * 获取时间，包含日期信息
     * 
     * @param beginTime
     * @param endTime
     */
    public static String getDateTimeValidity(long beginTime, long endTime) {
        StringBuilder sb = new StringBuilder();
        // Begin and end each render as a date with weekday, a space, then the AM/PM time, one per
        // line.
        sb.append(getDateFromMill(beginTime, true));
        sb.append(SPACE);
        sb.append(getTimeFromMill(beginTime));
        sb.append("\n");
        sb.append(getDateFromMill(endTime, true));
        sb.append(SPACE);
        sb.append(getTimeFromMill(endTime));

        return sb.toString();
    }

    /**
     * 获取日期区间
     * 
     * @param beginTime
     * @param endTime
     * @param hasInWeek
     */
    public static String getDateValidity(long beginTime, long endTime, boolean hasInWeek) {
        StringBuilder sb = new StringBuilder();
        // Joined with "~" and a line break, so begin and end sit on separate lines.
        sb.append(getDateFromMill(beginTime, hasInWeek)).append("~\n")
                .append(getDateFromMill(endTime, hasInWeek));
        return sb.toString();
    }

    /**
     * 获取时间毫秒数, Calendar.MONTH 从0-11的，需要在传递过来的时候将参数减去1
     * 
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param hasCurrentTime
     *            未使用
     */
    public static long convertDateToMill(int year, int month, int day,
            int hour, int minute, boolean hasCurrentTime) {

        // Starts from the current moment, and set changes only year through minute. The seconds
        // and milliseconds of the current time therefore stay in the result.
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, hour, minute);
        return c.getTimeInMillis();
    }

    /**
     * get mills time according to the beginTime
     * 
     * @param millySeconds
     * @param hour
     * @param minute
     * @param amOrpm
     */
    public static long getMill(long millySeconds, int hour, int minute, String amOrpm) {
        Calendar beginCal = Calendar.getInstance();
        beginCal.setTimeInMillis(millySeconds);
        int year = beginCal.get(Calendar.YEAR);
        int month = beginCal.get(Calendar.MONTH);
        int day = beginCal.get(Calendar.DAY_OF_MONTH);
        // Keeps the year, month and day of millySeconds and replaces the time of day, with hour
        // read on the 24-hour clock. The input's seconds and milliseconds remain.
        beginCal.set(year, month, day, hour, minute);
        return beginCal.getTimeInMillis();
    }

    /**
     * 获取月份, Calendar.MONTH 从0-11的，所以需要在给予的值上加上1
     */
    public static int getMonth(Timestamp itemTime) {
        // A null timestamp yields 1 instead of throwing.
        if (null == itemTime)
            return 1;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(itemTime.getTime());

        return c.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取日期月第n日
     * 
     * @param itemTime
     */
    public static int getDayOfMonth(Timestamp itemTime) {
        // Same null fallback as getMonth.
        if (null == itemTime)
            return 1;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(itemTime.getTime());

        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断所选时间，endTime不能早于beginTime，二者不能相等
     * 
     * @param beginTime
     * @param endTime
     */
    public static boolean isValidityOk(long beginTime, long endTime) {
        // Equal times are rejected, as is an end before the begin.
        return (endTime > beginTime);
    }

    /**
     * get date from millySeconds like yyyy.MM.dd
     */
    public static String getDateFromMill(long millySeconds, boolean hasInWeek) {
        Calendar beginCal = Calendar.getInstance();
        beginCal.setTimeInMillis(millySeconds);
        return TimeUtils.getDate(beginCal, hasInWeek);
    }

    /**
     * get time from millySeconds
     * 
     * @param millySeconds
     */
    public static String getTimeFromMill(long millySeconds) {
        // For example, 18:40 gives the PM label with 6:40, 12:15 gives the PM label with 12:15,
        // and 0:30 keeps the AM label with 0:30.
        Calendar beginCal = Calendar.getInstance();
        beginCal.setTimeInMillis(millySeconds);
        String AM = amPmTexts[0];
        int hourOfDay = beginCal.get(Calendar.HOUR_OF_DAY);
        // Hours 12 to 23 use the PM text, and hours 13 to 23 become 1 to 11. All other hours keep the AM text.
        if (hourOfDay >= 12) {
            if (hourOfDay > 12) {
                hourOfDay -= 12;
            }
            AM = amPmTexts[1];
        }
        // The hour passed is already at most 12, so the reduction inside getTime does not apply a
        // second time.
        return TimeUtils.getTime(hourOfDay, beginCal.get(Calendar.MINUTE), AM);
    }

    public static String format4Activity(String datetime) {
        // DateUtils parses the string, and DateTimePickerDialog formats the resulting Calendar
        // using the application context.
        Date date = DateUtils.changeString2DateDetail(datetime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Context context = TaltevoApp.getContext();
        return DateTimePickerDialog.getDateAndTimeString(context, cal);
    }

    public static String format4Post(Timestamp date){
        String create_at = "";
        // A null timestamp gives an empty string; otherwise DateUtils formats the millisecond
        // value.
        if(null == date){
            return create_at;
        }else{
            create_at = DateUtils.formatTime(date.getTime(), TaltevoApp.getContext());
        }
        return create_at;
    }
}
