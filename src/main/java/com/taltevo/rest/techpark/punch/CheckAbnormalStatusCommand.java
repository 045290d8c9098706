package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the check abnormal status request.
 */
public class CheckAbnormalStatusCommand {
    /**
     * Boxed Long; null when the organization id is not supplied.
     */
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
