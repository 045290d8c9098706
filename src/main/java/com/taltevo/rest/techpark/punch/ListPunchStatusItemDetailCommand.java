/*
 * Identifies which details to list for one punch status statistic, by organization, month, item
 * type, user and detail id. Each field is a nullable wrapper with no default or check, so a
 * missing value reaches whatever reads the command as null.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the list punch status item detail request.
 */
public class ListPunchStatusItemDetailCommand {
    public Long organizationId;
    public String statisticsMonth;
    /**
     * The item type is a Byte code, so it can only hold values from -128 to 127.
     */
    public Byte punchStatusStatisticsItemType;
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

    public Byte getPunchStatusStatisticsItemType() {
        return punchStatusStatisticsItemType;
    }

    public void setPunchStatusStatisticsItemType(Byte punchStatusStatisticsItemType) {
        this.punchStatusStatisticsItemType = punchStatusStatisticsItemType;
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
