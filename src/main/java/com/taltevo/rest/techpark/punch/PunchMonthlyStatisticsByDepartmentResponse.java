/*
 * Holds a department's monthly result: the month as text, a list of per-status count items, a list
 * of exception request items and a last update time.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * Result of the punch monthly statistics by department request.
 */
public class PunchMonthlyStatisticsByDepartmentResponse {
    public String statisticsMonth;
    /**
     * Both lists are stored by reference and may be null; the setters do not copy, so later
     * changes to a passed list show through the getter.
     */
    public List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList;
    public List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList;
    /**
     * lastUpdateTime is a Long with no unit defined here; it is stored and returned unchanged.
     */
    public Long lastUpdateTime;

    public String getStatisticsMonth() {
        return statisticsMonth;
    }

    public void setStatisticsMonth(String statisticsMonth) {
        this.statisticsMonth = statisticsMonth;
    }

    public List<PunchStatusStatisticsItemDTO> getPunchStatusStatisticsList() {
        return punchStatusStatisticsList;
    }

    public void setPunchStatusStatisticsList(List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList) {
        this.punchStatusStatisticsList = punchStatusStatisticsList;
    }

    public List<PunchExceptionRequestStatisticsItemDTO> getExceptionRequestStatisticsList() {
        return exceptionRequestStatisticsList;
    }

    public void setExceptionRequestStatisticsList(List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList) {
        this.exceptionRequestStatisticsList = exceptionRequestStatisticsList;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
