/*
 * Flat record of four values, an organization id and display name plus a community id and name,
 * each with a getter and setter and no other logic.
 */
package com.taltevo.rest.openapi;

public class OrganizationCommunityInfoByOrgIdDTO {
    /**
     * Long wrapper, so an unset id stays null rather than zero.
     */
    public Long organizationId;

    /**
     * Sits beside organizationId, but this class does not check that the two belong together.
     */
    public String displayName;

    public Long communityId;

    /**
     * Kept as given; no link to communityId is enforced here.
     */
    public String communityName;

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
