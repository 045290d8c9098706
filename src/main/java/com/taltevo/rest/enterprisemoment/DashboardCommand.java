package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the dashboard request.
 */
public class DashboardCommand {
    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }
}
