/*
 * Names an owner, organization, app, user and module for a project listing, as a plain holder with
 * public fields and matching accessors that performs no validation.
 */
package com.taltevo.rest.module;

/**
 * Parameters of the list user related project by module request.
 */
public class ListUserRelatedProjectByModuleCommand {
    /**
     * ownerType is free text and ownerId a separate number, and nothing here checks that they
     * agree or that either is set.
     */
    public String ownerType;
    public Long ownerId;
    public Long organizationId;
    public Long appId;
    public Long userId;
    /**
     * A Byte whose allowed values this class does not define, and because it is boxed, null stays
     * distinct from zero.
     */
    public Byte communityFetchType;
    public Long moduleId;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Byte getCommunityFetchType() {
        return communityFetchType;
    }

    public void setCommunityFetchType(Byte communityFetchType) {
        this.communityFetchType = communityFetchType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }
}
