package com.taltevo.rest.organization;

/**
 * Parameters of the list all tree organizations request.
 */
public class ListAllTreeOrganizationsCommand {
    /**
     * Boxed, so the value is null when the caller leaves it out.
     */
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
