/*
 * Pairs a schedule event and its cell key with a RectF. The constructor leaves the four separate
 * float edges at 0 until callers assign them.
 */
package com.taltevo.android.oa.meeting.schedule.model;

import android.graphics.RectF;

public class ScheduleEventRect {
    public String key;
    public ScheduleEvent event;
    public RectF rectF;
    public float left;
    public float right;
    public float bottom;
    public float top;


    public ScheduleEventRect(String key, ScheduleEvent event, RectF rectF) {
        this.key = key;
        this.event = event;
        this.rectF = rectF;

    }
}
