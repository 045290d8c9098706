/*
 * Holds a business trip's start and end times as Strings and its duration as a Double, each with a
 * plain getter and setter.
 */
package com.taltevo.rest.enterpriseApproval;

/**
 * Component business trip value.
 */
public class ComponentBusinessTripValue {
    public String startTime;
    public String endTime;
    /**
     * Not derived from the two times; callers set it separately.
     */
    public Double duration;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }
}
