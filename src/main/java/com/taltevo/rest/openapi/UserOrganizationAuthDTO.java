/*
 * Record of one organization membership: the member's name and two String tokens, the organization
 * id and display name, and a community id and name. All seven fields are public with plain
 * accessors and no checks. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

public class UserOrganizationAuthDTO {
    /**
     * 用户姓名
     */
    public String organizationMemberName;
    /**
     * 用户手机号
     */
    public String contactToken;
    /**
     * 公司通讯录中用户id
     */
    public String extensionToken;
    /**
     * 组织id
     */
    public Long organizationId;
    /**
     * 小区id
     */
    public Long communityId;
    /**
     * 小区名称
     */
    public String communityName;
    /**
     * 组织名
     */
    public String displayName;

    /**
     * Null when unset; it is not checked against communityName.
     */
    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    /**
     * Returns the String as stored; the setter does no format check.
     */
    public String getContactToken() {
        return contactToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Kept as a String with no parsing or validation, unlike the Long organizationId.
     */
    public String getExtensionToken() {
        return extensionToken;
    }

    /**
     * Long wrapper; returns null when the id was never set.
     */
    public Long getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationMemberName() {
        return organizationMemberName;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExtensionToken(String extensionToken) {
        this.extensionToken = extensionToken;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizationMemberName(String organizationMemberName) {
        this.organizationMemberName = organizationMemberName;
    }

    /**
     * Text comes from StringHelper.toJsonString on this object; no fields are listed here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
