package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the edit tags request.
 */
public class EditTagsCommand {
    public Long appId;
    public Long organizationId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
