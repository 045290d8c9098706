/*
 * Request holder naming an organization id and a system id, both boxed Long values that stay null
 * until set.
 */
package com.taltevo.rest.promotion.member.memberorganization;

public class GetModuleConnectionCommand {
    public Long organizationId;
    public Long systemId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getSystemId() {
        return systemId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }
}
