/*
 * Holds a detail id and an organization id for a contact info lookup; both are Long wrappers that
 * may be null.
 */
package com.taltevo.rest.ui.user;

/**
 * Parameters of the get relevant contact info request.
 */
public class GetRelevantContactInfoCommand {
    public Long detailId;
    public Long organizationId;

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
