/*
 * Asks for the punch day status of one user in one enterprise at queryTime, a Long. All three
 * fields are public and nullable, and this class fixes no unit or time zone for queryTime.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the get punch day status request.
 */
public class GetPunchDayStatusCommand {
    public Long queryTime;
    public Long enterpriseId;
    public Long userId;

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
}
