/*
 * Request bean carrying only the organization id whose banner is asked for; GetBannerResponse
 * returns its URL.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the get banner request.
 */
public class GetBannerCommand {
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
