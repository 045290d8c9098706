/*
 * Request bean naming the moment to like by enterpriseMomentId within an organization;
 * UnlikeMomentCommand has exactly the same two fields, so the same values can build either
 * request.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the like moment request.
 */
public class LikeMomentCommand {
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
