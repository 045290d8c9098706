/*
 * Selects the details of one punch exception request statistics item by organization, month, item
 * type byte, user and detail id. All five fields are public and nullable.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the list punch exception request item detail request.
 */
public class ListPunchExceptionRequestItemDetailCommand {
    public Long organizationId;
    /**
     * The month is a String, not a date type, so its format is set by callers and is not checked
     * here.
     */
    public String statisticsMonth;
    /**
     * Boxed Byte item type; ListPunchExceptionRequestMembersCommand has a field with the same name
     * and type.
     */
    public Byte punchExceptionRequestStatisticsItemType;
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

    public Byte getPunchExceptionRequestStatisticsItemType() {
        return punchExceptionRequestStatisticsItemType;
    }

    public void setPunchExceptionRequestStatisticsItemType(Byte punchExceptionRequestStatisticsItemType) {
        this.punchExceptionRequestStatisticsItemType = punchExceptionRequestStatisticsItemType;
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
