/*
 * Request bean carrying the app and organization ids for the dashboard call; both are boxed Longs,
 * so either may arrive as null.
 */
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

    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
