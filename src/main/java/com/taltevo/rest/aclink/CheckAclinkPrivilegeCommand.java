/*
 * Carries the input for checking a user's door-access menu privilege: an app id, an owner id and
 * type, an organization id, a community id and a privilege type string. No field is validated
 * here, so every wrapper stays null until set, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * <p>检查用户客户端的门禁菜单项权限</p>
 */
public class CheckAclinkPrivilegeCommand {
    public Long appId;
    public Long ownerId;
    /**
     * A free string; nothing in this class maps it to any enum or rejects unknown values.
     */
    public String privilegeType;
    public Long organizationId;
    public Long communityId;
    /**
     * Like every field here, this is a nullable wrapper, so an omitted owner type stays null
     * rather than 0.
     */
    public Byte ownerType;

    public Long getAppId() {
        return appId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public String getPrivilegeType() {
        return privilegeType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setPrivilegeType(String privilegeType) {
        this.privilegeType = privilegeType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }


}
