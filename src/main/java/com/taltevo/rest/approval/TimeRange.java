/*
 * Holds a time span as two boxed Long bounds, fromTime and endTime, either of which stays null
 * when it is not set.
 */
package com.taltevo.rest.approval;

/**
 * Time range.
 */
public class TimeRange {
    public Long fromTime;
    public Long endTime;

    public Long getFromTime() {
        return fromTime;
    }

    public void setFromTime(Long fromTime) {
        this.fromTime = fromTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
