/*
 * Turns reminder times into display text relative to today. The public formatters add the day
 * start and the in-day offset into one millisecond instant, and two of them share formatDay.
 * formatDay compares that instant with the current day through a year-weighted day index and picks
 * 今天, 明天 or 昨天 within the same year, else a month-day or full date.
 */
package com.taltevo.android.oa.remind.utils;

import com.taltevo.android.oa.meeting.utils.DateHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 提醒的日期显示；planDate为当天零点的毫秒数，planTime为当天内的毫秒偏移
 */
public class OARemindDateUtil {

    /**
     * 列表中的提醒时间，例：今天 09:00、明天 09:00、3月5日 09:00、2020年3月5日 09:00
     */
    public static String formatRemindTime(long planDate, long planTime) {
        // The sum is the absolute instant, e.g. a day start plus 32400000 ms gives 09:00 that day.
        long time = planDate + planTime;
        return formatDay(time, false) + " " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * 分享详情中的提醒时间，例：2019年3月5日 周二 09:00
     */
    public static String formatShareDate(long planDate, long planTime) {
        long time = planDate + planTime;
        Date date = new Date(time);
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date) + " "
                + DateHelper.getWeekOfDate(date) + " "
                + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /**
     * 选择器中的日期，例：今天、3月5日 周二
     */
    public static String formatDateString(long date) {
        return formatDay(date, true);
    }

    private static String formatDay(long time, boolean withWeek) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        // Each year gets 400 index slots, more than the 366 days any year has, so days of
        // different years never share an index; e.g. 5 March 2020 is 2020*400+65 = 808065.
        int days = dayIndex(target) - dayIndex(today);
        // The relative words only apply within the current year: 31 December shown on 1 January
        // gives an index gap of -36 and a differing year, so it falls through to the dated form.
        if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            if (days == 0) {
                return "今天";
            } else if (days == 1) {
                return "明天";
            } else if (days == -1) {
                return "昨天";
            }
        }
        Date date = target.getTime();
        // The year is printed only when the target year differs from the current one.
        String pattern = target.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "M月d日" : "yyyy年M月d日";
        String text = new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        return withWeek ? text + " " + DateHelper.getWeekOfDate(date) : text;
    }

    private static int dayIndex(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 400 + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
