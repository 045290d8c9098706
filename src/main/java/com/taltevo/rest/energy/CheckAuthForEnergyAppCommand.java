/*
 * Carries the inputs for an authorization check on the energy app. These are the user, the app and
 * module, the organization, an owner given by id and type, and the privilege ids in question.
 * Fields are public and nullable with plain accessors, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CheckAuthForEnergyAppCommand {
    public Long appId;
    /**
     * communityFetchType is free text, and this class defines no allowed values for it.
     */
    public String communityFetchType;
    public Long moduleId;
    public Long organizationId;
    public Long ownerId;
    /**
     * ownerType is a String that goes with ownerId; the id alone does not say what kind of owner
     * it names.
     */
    public String ownerType;
    /**
     * privilegeIds is passed as given, so an empty, null or duplicate-holding list arrives
     * unchanged.
     */
    public List<Long> privilegeIds;
    public Long userId;

    public Long getAppId() {
        return appId;
    }

    public String getCommunityFetchType() {
        return communityFetchType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public List<Long> getPrivilegeIds() {
        return privilegeIds;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCommunityFetchType(String communityFetchType) {
        this.communityFetchType = communityFetchType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPrivilegeIds(List<Long> privilegeIds) {
        this.privilegeIds = privilegeIds;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
