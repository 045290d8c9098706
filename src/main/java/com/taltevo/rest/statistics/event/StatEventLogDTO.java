/*
 * Describes one logged statistics event: session and log ids, device time, event name, version and
 * a string-to-string parameter map, all nullable and passed through the accessors as stored.
 */
package com.taltevo.rest.statistics.event;

import java.util.Map;

/**
 * Data of a stat event log.
 */
public class StatEventLogDTO {
    public String sessionId;
    public Long logId;
    public Long deviceTime;
    public String eventName;
    public String version;
    /**
     * getParam returns the stored map itself and setParam keeps the caller's map, so edits on
     * either side are shared; no copy or null guard is made.
     */
    public Map<String,String> param;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Long getLogId() {
        return logId;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public Long getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(Long deviceTime) {
        this.deviceTime = deviceTime;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Map<String,String> getParam() {
        return param;
    }

    public void setParam(Map<String,String> param) {
        this.param = param;
    }
}
