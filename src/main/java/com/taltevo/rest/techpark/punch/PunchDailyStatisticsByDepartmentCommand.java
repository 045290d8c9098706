/*
 * Selects one department of an organization and a statistics date for the daily punch statistics
 * query.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the punch daily statistics by department request.
 */
public class PunchDailyStatisticsByDepartmentCommand {
    public Long departmentId;
    public Long organizationId;
    /**
     * statisticsDate is a Long, the same type as the statisticsDate field of
     * PunchDailyStatisticsByDepartmentResponse.
     */
    public Long statisticsDate;

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getStatisticsDate() {
        return statisticsDate;
    }

    public void setStatisticsDate(Long statisticsDate) {
        this.statisticsDate = statisticsDate;
    }
}
