/*
 * Holds only an organizationId, a boxed Long with no validation annotation, so it may be null.
 */
package com.taltevo.rest.userauth;

public class GetOrganizationInfoCommand {

    public Long organizationId;

    public GetOrganizationInfoCommand() {
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
