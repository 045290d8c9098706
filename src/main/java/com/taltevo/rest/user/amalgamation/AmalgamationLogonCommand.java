/*
 * Carries the same five fields as AmalgamationAuthCommand plus a userInfoStr string, which has the
 * same name as the only field of AmalgamationConfirmResponse. The fields are public and nullable,
 * and the getters and setters touch them directly without validation, so callers may mix direct
 * access with the accessors. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.user.amalgamation;

import com.taltevo.util.StringHelper;

public class AmalgamationLogonCommand {
    public String identifierToken;
    public Integer namespaceId;
    public String integrateUrl;
    public Long communityId;
    public String extraInfo;
    public String userInfoStr;

    /**
     * Nothing is initialised here, so a newly built command has all six values null.
     */
    public AmalgamationLogonCommand() {

    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public String getIntegrateUrl() {
        return integrateUrl;
    }

    public Integer getNamespaceId() { return namespaceId; }

    public String getUserInfoStr() {
        return userInfoStr;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setIdentifierToken(String identifierToken) { this.identifierToken = identifierToken; }

    public void setIntegrateUrl(String integrateUrl) { this.integrateUrl = integrateUrl; }

    public void setNamespaceId(Integer namespaceId) { this.namespaceId = namespaceId; }

    public void setUserInfoStr(String userInfoStr) {
        this.userInfoStr = userInfoStr;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
