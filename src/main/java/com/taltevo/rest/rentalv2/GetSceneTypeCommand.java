/*
 * Request carrying five nullable Long ids (community, organization, app, resource type and uid)
 * for the scene type call. Each has a public field and a getter/setter pair that reads or writes
 * it directly, so callers may use either form with the same effect, and nothing checks that any id
 * is set.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the get scene type call.
 */
public class GetSceneTypeCommand {
    public Long communityId;
    public Long organizationId;
    public Long appId;
    public Long resourceTypeId;
    public Long uid;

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

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * The text form comes from StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
