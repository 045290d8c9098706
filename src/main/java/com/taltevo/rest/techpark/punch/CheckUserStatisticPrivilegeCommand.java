/*
 * Asks about a user's statistic privilege within one organization and one app, given as orgId and
 * appId; both are nullable Long fields.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the check user statistic privilege request.
 */
public class CheckUserStatisticPrivilegeCommand {
    public Long orgId;
    public Long appId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }
}
