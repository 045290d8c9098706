/*
 * Describes an overtime entry with start and end times, a Double duration, a minute count, two
 * display strings and a custom edit flag, all public fields with plain accessors.
 */
package com.taltevo.rest.enterpriseApproval;

/**
 * Component over time value.
 */
public class ComponentOverTimeValue {
    public String startTime;
    public String endTime;
    public Double duration;
    /**
     * A Long count held apart from duration; nothing here converts between them, so setting one
     * leaves the other unchanged.
     */
    public Long durationInMinute;
    public String durationInMinuteDisplay;
    /**
     * A Byte flag; any byte value can be stored.
     */
    public Byte customEditFlag;
    /**
     * Spelled durationDisPlay, with a capital P, in both the field and its accessors, so code
     * reaching it by name must use that exact spelling.
     */
    public String durationDisPlay;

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

    public Long getDurationInMinute() {
        return durationInMinute;
    }

    public void setDurationInMinute(Long durationInMinute) {
        this.durationInMinute = durationInMinute;
    }

    public String getDurationInMinuteDisplay() {
        return durationInMinuteDisplay;
    }

    public void setDurationInMinuteDisplay(String durationInMinuteDisplay) {
        this.durationInMinuteDisplay = durationInMinuteDisplay;
    }

    public Byte getCustomEditFlag() {
        return customEditFlag;
    }

    public void setCustomEditFlag(Byte customEditFlag) {
        this.customEditFlag = customEditFlag;
    }

    public String getDurationDisPlay() {
        return durationDisPlay;
    }

    public void setDurationDisPlay(String durationDisPlay) {
        this.durationDisPlay = durationDisPlay;
    }
}
