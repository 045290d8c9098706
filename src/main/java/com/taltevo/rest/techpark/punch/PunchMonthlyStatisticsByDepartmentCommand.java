/*
 * Holds the inputs of a monthly punch statistics query for one department within an organization,
 * as nullable public fields with plain accessors.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the punch monthly statistics by department request.
 */
public class PunchMonthlyStatisticsByDepartmentCommand {
    public Long departmentId;
    public Long organizationId;
    /**
     * The month is kept as free text; this class neither parses nor validates it.
     */
    public String statisticsMonth;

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

    public String getStatisticsMonth() {
        return statisticsMonth;
    }

    public void setStatisticsMonth(String statisticsMonth) {
        this.statisticsMonth = statisticsMonth;
    }
}
