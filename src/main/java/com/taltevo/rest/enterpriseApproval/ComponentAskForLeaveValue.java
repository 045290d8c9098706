/*
 * Describes one leave request with start and end times as text, a numeric duration with a unit, a
 * rest id and name, and a display string, all public fields with plain accessors.
 */
package com.taltevo.rest.enterpriseApproval;

/**
 * Component ask for leave value.
 */
public class ComponentAskForLeaveValue {
    public String startTime;
    public String endTime;
    /**
     * Double, so fractional durations are possible; this class does not tie it to timeUnit or to
     * durationDisplay, which are set separately.
     */
    public Double duration;
    public String timeUnit;
    public Long restId;
    public String restName;
    /**
     * Set independently of duration; nothing here recomputes one from the other.
     */
    public String durationDisplay;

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

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public Long getRestId() {
        return restId;
    }

    public void setRestId(Long restId) {
        this.restId = restId;
    }

    public String getRestName() {
        return restName;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    public String getDurationDisplay() {
        return durationDisplay;
    }

    public void setDurationDisplay(String durationDisplay) {
        this.durationDisplay = durationDisplay;
    }
}
