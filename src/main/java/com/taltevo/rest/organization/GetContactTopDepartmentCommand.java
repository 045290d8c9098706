package com.taltevo.rest.organization;

/**
 * Parameters of the get contact top department request.
 */
public class GetContactTopDepartmentCommand {
    /**
     * Boxed, so the value is null when the caller omits it.
     */
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
