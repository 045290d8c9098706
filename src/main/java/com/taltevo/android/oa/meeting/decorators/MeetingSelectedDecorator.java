/*
 * Calendar decorator that turns the text of one chosen day white, matched by CalendarDay equality.
 */
package com.taltevo.android.oa.meeting.decorators;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

/**
 * 选中的日期在实心圆上用白字显示；调用setDate后需invalidateDecorators
 */
public class MeetingSelectedDecorator implements DayViewDecorator {

    private CalendarDay mDate;

    /**
     * Null clears the choice, so shouldDecorate then returns false for every day.
     */
    public void setDate(Date date) {
        mDate = date == null ? null : CalendarDay.from(date);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // With mDate null the comparison is skipped and no day is decorated.
        return mDate != null && mDate.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
    }
}
