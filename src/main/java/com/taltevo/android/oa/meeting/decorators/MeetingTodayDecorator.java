/*
 * Calendar decorator that draws the day equal to today in bold.
 */
package com.taltevo.android.oa.meeting.decorators;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 今天的日期加粗显示
 */
public class MeetingTodayDecorator implements DayViewDecorator {

    /**
     * Captured once when the decorator is built, so the bold day stays on the same date past
     * midnight until a new decorator is made.
     */
    private final CalendarDay mToday = CalendarDay.today();

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mToday.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}
