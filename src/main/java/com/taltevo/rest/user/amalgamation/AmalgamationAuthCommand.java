/*
 * Carries the input of an auth request as five nullable fields. Each field is public and also has
 * a getter and setter, so direct access and the accessors read and write the same state. No setter
 * validates or converts its argument, and toString delegates the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.user.amalgamation;

import com.taltevo.util.StringHelper;

public class AmalgamationAuthCommand {
    public String identifierToken;
    public Integer namespaceId;
    public String integrateUrl;
    public Long communityId;
    public String extraInfo;

    /**
     * The empty constructor leaves every field null until a setter or a direct assignment fills
     * it.
     */
    public AmalgamationAuthCommand() {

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

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }

    public void setIdentifierToken(String identifierToken) { this.identifierToken = identifierToken; }

    public void setIntegrateUrl(String integrateUrl) { this.integrateUrl = integrateUrl; }

    public void setNamespaceId(Integer namespaceId) { this.namespaceId = namespaceId; }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
