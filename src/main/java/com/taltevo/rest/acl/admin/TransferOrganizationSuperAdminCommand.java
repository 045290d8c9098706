package com.taltevo.rest.acl.admin;

/**
 * Parameters of the transfer organization super admin request.
 */
public class TransferOrganizationSuperAdminCommand {
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
