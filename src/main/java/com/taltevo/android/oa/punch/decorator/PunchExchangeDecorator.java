/*
 * Draws a day exactly as PunchRecordDecorator does, but also keeps the day's status so callers can
 * read it back.
 */
package com.taltevo.android.oa.punch.decorator;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;

import java.util.Calendar;

/**
 * 换班日历上的一天：画法同打卡记录，并保留当天的班次状态供选择换班
 */
public class PunchExchangeDecorator extends PunchRecordDecorator {

    private MonthDayStatusDTO mMonthDayStatusDTO;

    public PunchExchangeDecorator(Context context, CalendarDay calendarDay) {
        super(context, calendarDay);
    }

    @Override
    public void setMonthDayStatusDTO(MonthDayStatusDTO monthDayStatusDTO) {
        // Kept before delegating, so getMonthDayStatusDTO returns what was last set, null
        // included.
        mMonthDayStatusDTO = monthDayStatusDTO;
        super.setMonthDayStatusDTO(monthDayStatusDTO);
    }

    public MonthDayStatusDTO getMonthDayStatusDTO() {
        return mMonthDayStatusDTO;
    }

    /**
     * 可换班的最早时间：今天零点，之前的日期不能发起换班
     */
    public static long getTimeMillis() {
        // Clears the time fields of now in the default time zone, e.g. 15:42:10.500 today becomes
        // 00:00:00.000 today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
