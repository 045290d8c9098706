/*
 * Scopes an app request by up to three boxed Long ids: community, organization and family. Any of
 * them may be null, and the class neither requires nor checks any combination.
 */
package com.taltevo.rest.launchpadbase;

/**
 * App context.
 */
public class AppContext {
    public Long communityId;
    public Long organizationId;
    public Long familyId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }
}
