/*
 * Gathers a department's daily punch statistics for one date: headline counts, a list of punch
 * status items, a list of exception request items and an attendance rate.
 * PunchDailyStatisticsByDepartmentRestResponse carries it as its payload. The headline counts
 * reuse PunchStatusStatisticsItemDTO rather than plain numbers, so each one holds whatever that
 * item type holds.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * Result of the punch daily statistics by department request.
 */
public class PunchDailyStatisticsByDepartmentResponse {
    public Long statisticsDate;
    /**
     * restMemberCount, shouldArrivedMemberCount and arrivedMemberCount are independent fields;
     * nothing in this class derives one from another or checks that they add up.
     */
    public PunchStatusStatisticsItemDTO restMemberCount;
    public PunchStatusStatisticsItemDTO shouldArrivedMemberCount;
    public PunchStatusStatisticsItemDTO arrivedMemberCount;
    /**
     * Status items and exception request items are kept in two lists with different element types,
     * and either list may be null.
     */
    public List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList;
    public List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList;
    /**
     * rateOfAttendance is an Integer supplied from outside; it is not computed from the counts
     * above, and it may be null.
     */
    public Integer rateOfAttendance;

    public Long getStatisticsDate() {
        return statisticsDate;
    }

    public void setStatisticsDate(Long statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    public PunchStatusStatisticsItemDTO getRestMemberCount() {
        return restMemberCount;
    }

    public void setRestMemberCount(PunchStatusStatisticsItemDTO restMemberCount) {
        this.restMemberCount = restMemberCount;
    }

    public PunchStatusStatisticsItemDTO getShouldArrivedMemberCount() {
        return shouldArrivedMemberCount;
    }

    public void setShouldArrivedMemberCount(PunchStatusStatisticsItemDTO shouldArrivedMemberCount) {
        this.shouldArrivedMemberCount = shouldArrivedMemberCount;
    }

    public PunchStatusStatisticsItemDTO getArrivedMemberCount() {
        return arrivedMemberCount;
    }

    public void setArrivedMemberCount(PunchStatusStatisticsItemDTO arrivedMemberCount) {
        this.arrivedMemberCount = arrivedMemberCount;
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

    public Integer getRateOfAttendance() {
        return rateOfAttendance;
    }

    public void setRateOfAttendance(Integer rateOfAttendance) {
        this.rateOfAttendance = rateOfAttendance;
    }
}
