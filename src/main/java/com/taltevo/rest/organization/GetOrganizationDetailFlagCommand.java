/*
 * Holds a community id and a namespace id as the inputs of the organization detail flag query.
 */
package com.taltevo.rest.organization;

/**
 * Parameters of the get organization detail flag request.
 */
public class GetOrganizationDetailFlagCommand {
    public Long communityId;
    /**
     * An Integer, unlike the Long community id; both are nullable wrappers.
     */
    public Integer namespaceId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
