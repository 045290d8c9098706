/*
 * Carries two extra facts about an organization, a type string and a community count, as public
 * fields with plain accessors that neither check nor convert their values.
 */
package com.taltevo.rest.community;

/**
 * Organization extra info.
 */
public class OrganizationExtraInfo {
    public String organizationType;
    /**
     * Boxed Integer, so it may be null as well as zero; callers that unbox it must check for null
     * first.
     */
    public Integer communityCount;

    public String getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public Integer getCommunityCount() {
        return communityCount;
    }

    public void setCommunityCount(Integer communityCount) {
        this.communityCount = communityCount;
    }
}
