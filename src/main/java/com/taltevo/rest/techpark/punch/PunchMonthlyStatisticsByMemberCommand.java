/*
 * Holds the inputs of one member's monthly punch statistics query: the organization, the month as
 * text and two member identifiers.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the punch monthly statistics by member request.
 */
public class PunchMonthlyStatisticsByMemberCommand {
    public Long organizationId;
    public String statisticsMonth;
    /**
     * userId and detailId are both optional wrappers; this class requires neither and does not
     * check that they match.
     */
    public Long userId;
    public Long detailId;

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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }
}
