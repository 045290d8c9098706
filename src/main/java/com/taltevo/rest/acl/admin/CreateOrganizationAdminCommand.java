package com.taltevo.rest.acl.admin;

/**
 * Parameters of the create organization admin request.
 */
public class CreateOrganizationAdminCommand {
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
