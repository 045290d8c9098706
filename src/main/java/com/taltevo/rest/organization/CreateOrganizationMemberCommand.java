package com.taltevo.rest.organization;

/**
 * Parameters of the create organization member request.
 */
public class CreateOrganizationMemberCommand {
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
