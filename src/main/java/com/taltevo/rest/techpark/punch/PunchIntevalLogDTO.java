/*
 * Groups the punch logs of one punch interval with that interval's number, its status text and a
 * Byte smart alignment code.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * Data of a punch inteval log.
 */
public class PunchIntevalLogDTO {
    /**
     * This group's punchIntervalNo and the punchIntervalNo of each PunchLogDTO are set
     * independently, and nothing here checks that they match.
     */
    public List<PunchLogDTO> punchLogs;
    /**
     * status and statusString are two separate String fields, each set on its own.
     */
    public String status;
    public Byte smartAlignment;
    public Integer punchIntervalNo;
    public String statusString;

    public List<PunchLogDTO> getPunchLogs() {
        return punchLogs;
    }

    public void setPunchLogs(List<PunchLogDTO> punchLogs) {
        this.punchLogs = punchLogs;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Byte getSmartAlignment() {
        return smartAlignment;
    }

    public void setSmartAlignment(Byte smartAlignment) {
        this.smartAlignment = smartAlignment;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }
}
