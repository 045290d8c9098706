/*
 * Records one punch with its timing, Byte type and status codes, a request token, its interval
 * number, and free-text location details. PunchIntevalLogDTO holds lists of these, and every field
 * is a nullable wrapper or String that the setters store unchecked.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Data of a punch log.
 */
public class PunchLogDTO {
    public Byte punchType;
    public Byte clockStatus;
    /**
     * punchTime and ruleTime are both Long values stored separately; this class neither compares
     * them nor derives a difference between them.
     */
    public Long punchTime;
    /**
     * requestToken is kept as an opaque String and is returned unchanged.
     */
    public String requestToken;
    public Byte approvalStatus;
    public Long ruleTime;
    public Integer punchIntervalNo;
    /**
     * locationInfo and wifiInfo are free text, unlike the Double coordinates and the MAC string
     * that PunchClockCommand carries.
     */
    public String locationInfo;
    public String wifiInfo;
    public String statusString;

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public Byte getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(Byte clockStatus) {
        this.clockStatus = clockStatus;
    }

    public Long getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(Long punchTime) {
        this.punchTime = punchTime;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public Byte getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Byte approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public Long getRuleTime() {
        return ruleTime;
    }

    public void setRuleTime(Long ruleTime) {
        this.ruleTime = ruleTime;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(String wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }
}
