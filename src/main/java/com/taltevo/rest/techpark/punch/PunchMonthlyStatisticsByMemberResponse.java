/*
 * Holds one member's monthly result: workday and rest-day counts, the same status and exception
 * item lists the department response uses, the month text and an update time.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * Result of the punch monthly statistics by member request.
 */
public class PunchMonthlyStatisticsByMemberResponse {
    /**
     * Both counts are nullable Integers; nothing here checks that they are non-negative or that
     * their sum fits the days in the month.
     */
    public Integer workDayCount;
    public Integer restDayCount;
    /**
     * Both lists are stored by reference without copying and may be null.
     */
    public List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList;
    public List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList;
    public String statisticsMonth;
    /**
     * lastUpdateTime has no unit defined here and is passed through unchanged.
     */
    public Long lastUpdateTime;

    public Integer getWorkDayCount() {
        return workDayCount;
    }

    public void setWorkDayCount(Integer workDayCount) {
        this.workDayCount = workDayCount;
    }

    public Integer getRestDayCount() {
        return restDayCount;
    }

    public void setRestDayCount(Integer restDayCount) {
        this.restDayCount = restDayCount;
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

    public String getStatisticsMonth() {
        return statisticsMonth;
    }

    public void setStatisticsMonth(String statisticsMonth) {
        this.statisticsMonth = statisticsMonth;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
