/*
 * Request bean naming the moment to unlike by enterpriseMomentId within an organization; it
 * mirrors LikeMomentCommand field for field, so callers can build either from the same two ids.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the unlike moment request.
 */
public class UnlikeMomentCommand {
    public Long organizationId;
    public Long enterpriseMomentId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getEnterpriseMomentId() {
        return enterpriseMomentId;
    }

    public void setEnterpriseMomentId(Long enterpriseMomentId) {
        this.enterpriseMomentId = enterpriseMomentId;
    }
}
