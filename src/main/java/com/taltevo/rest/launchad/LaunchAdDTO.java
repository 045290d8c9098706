/*
 * Holds the settings of a launch ad as ten fields: display counts and intervals, a status, the
 * content kind and location, an action with its data, a duration and a skip flag. Every field is
 * boxed or a string, so any may be null, and the accessors only read and write their fields.
 */
package com.taltevo.rest.launchad;

/**
 * Data of a launch ad.
 */
public class LaunchAdDTO {
    public Integer timesPerDay;
    public Integer displayInterval;
    public Byte status;
    /**
     * Byte code that LaunchAdType.fromCode can map: 1 gives IMAGE, 2 gives VIDEO, and any other
     * value, null included, gives null.
     */
    public Byte contentType;
    /**
     * contentUrl and contentUri are separate strings, and neither setter touches the other.
     */
    public String contentUrl;
    public String contentUri;
    /**
     * Raw Byte that ActionType.fromCode can map, for example 12 to PHONE_CALL; codes outside 1 to
     * 64 give null.
     */
    public Byte actionType;
    public String actionData;
    public Integer durationTime;
    public Byte skipFlag;

    /**
     * Unboxing a null result into an int throws NullPointerException.
     */
    public Integer getTimesPerDay() {
        return timesPerDay;
    }

    public void setTimesPerDay(Integer timesPerDay) {
        this.timesPerDay = timesPerDay;
    }

    public Integer getDisplayInterval() {
        return displayInterval;
    }

    public void setDisplayInterval(Integer displayInterval) {
        this.displayInterval = displayInterval;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getContentType() {
        return contentType;
    }

    public void setContentType(Byte contentType) {
        this.contentType = contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public Byte getActionType() {
        return actionType;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public Integer getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(Integer durationTime) {
        this.durationTime = durationTime;
    }

    public Byte getSkipFlag() {
        return skipFlag;
    }

    public void setSkipFlag(Byte skipFlag) {
        this.skipFlag = skipFlag;
    }
}
