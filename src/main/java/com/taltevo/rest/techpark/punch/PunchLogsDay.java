/*
 * Wraps one list of PunchLogDTO; the setter stores the given reference as is, with no copy or null
 * check.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

public class PunchLogsDay {
    public List<PunchLogDTO> punchLogs;

    public List<PunchLogDTO> getPunchLogs() {
        return punchLogs;
    }

    public void setPunchLogs(List<PunchLogDTO> punchLogs) {
        this.punchLogs = punchLogs;
    }
}
