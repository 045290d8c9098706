/*
 * Describes a user's punch state for a day: a punch date and an expiry time, a punch count per day
 * and a punch type, an interval number with its normal punch time, a clock status, the
 * per-interval logs, a status list string, and a list of ExceptionRequestDTO from the approval
 * package. Every field is public and nullable, and each setter keeps lists by reference.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.approval.ExceptionRequestDTO;

import java.util.List;

/**
 * Result of the get punch day status request.
 */
public class GetPunchDayStatusResponse {
    public Long punchDate;
    public Long expiryTime;
    /**
     * A boxed Byte, so the count is limited to -128..127, and null means unset.
     */
    public Byte punchTimesPerDay;
    public Byte punchType;
    /**
     * An Integer rather than a Byte, unlike the other small values here, so an unset interval
     * number is null, not zero.
     */
    public Integer punchIntervalNo;
    public Long punchNormalTime;
    public Byte clockStatus;
    /**
     * The element type is spelled PunchIntevalLogDTO; use that name as it stands.
     */
    public List<PunchIntevalLogDTO> intervals;
    /**
     * A single String rather than a list; this class does not define how the statuses are joined
     * within it.
     */
    public String statusList;
    /**
     * ExceptionRequestDTO is imported from the approval package, so this response depends on that
     * module.
     */
    public List<ExceptionRequestDTO> requestDTOs;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public Long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public Byte getPunchTimesPerDay() {
        return punchTimesPerDay;
    }

    public void setPunchTimesPerDay(Byte punchTimesPerDay) {
        this.punchTimesPerDay = punchTimesPerDay;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public Long getPunchNormalTime() {
        return punchNormalTime;
    }

    public void setPunchNormalTime(Long punchNormalTime) {
        this.punchNormalTime = punchNormalTime;
    }

    public Byte getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(Byte clockStatus) {
        this.clockStatus = clockStatus;
    }

    public List<PunchIntevalLogDTO> getIntervals() {
        return intervals;
    }

    public void setIntervals(List<PunchIntevalLogDTO> intervals) {
        this.intervals = intervals;
    }

    public String getStatusList() {
        return statusList;
    }

    public void setStatusList(String statusList) {
        this.statusList = statusList;
    }

    public List<ExceptionRequestDTO> getRequestDTOs() {
        return requestDTOs;
    }

    public void setRequestDTOs(List<ExceptionRequestDTO> requestDTOs) {
        this.requestDTOs = requestDTOs;
    }
}
