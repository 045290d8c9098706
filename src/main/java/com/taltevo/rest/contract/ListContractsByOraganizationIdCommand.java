/*
 * Holds a community id and an organization id for a contract listing, each a public Long declared
 * just before its own getter and setter.
 */
package com.taltevo.rest.contract;

/**
 * Parameters of the list contracts by oraganization id request.
 */
public class ListContractsByOraganizationIdCommand {

    public Long communityId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    /**
     * Null until set; the setter stores the argument as given.
     */
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
