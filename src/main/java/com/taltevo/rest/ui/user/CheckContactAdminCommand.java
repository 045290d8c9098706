package com.taltevo.rest.ui.user;

/**
 * Parameters of the check contact admin request.
 */
public class CheckContactAdminCommand {
    /**
     * Boxed, so an absent organization id stays null.
     */
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
