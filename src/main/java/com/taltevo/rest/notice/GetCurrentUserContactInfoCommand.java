package com.taltevo.rest.notice;

/**
 * Parameters of the get current user contact info request.
 */
public class GetCurrentUserContactInfoCommand {
    /**
     * Boxed, so an omitted organization id stays null rather than 0.
     */
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
