/*
 * Carries a query time, an enterprise id, a user id and a time zone name for a month status query.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the list punch month status request.
 */
public class ListPunchMonthStatusCommand {
    public Long queryTime;
    public Long enterpriseId;
    public Long userId;
    /**
     * timeZone is free text; this class neither parses nor checks it, so an unknown zone name
     * passes through unchanged.
     */
    public String timeZone;

    public Long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(Long queryTime) {
        this.queryTime = queryTime;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
