/*
 * Request to attach an identifier, a token with a type byte, to a user in a namespace, along with
 * an extraInfo string. toString serializes all five fields through StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class CreateIdentifierCommand {
    public Integer namespaceId;
    public Long userId;
    /**
     * Free-form string; this class imposes no format.
     */
    public String extraInfo;
    public String identifierToken;
    /**
     * Byte code; this class neither defines nor checks its values.
     */
    public Byte identifierType;
    public Integer getNamespaceId() {
        return namespaceId;
    }
    public Long getUserId() {
        return userId;
    }
    public String getExtraInfo() {
        return extraInfo;
    }
    public String getIdentifierToken() {
        return identifierToken;
    }
    public Byte getIdentifierType() {
        return identifierType;
    }
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    public void setUserId(Long userId) {
        this.userId = userId;
    }
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }
    public void setIdentifierType(Byte identifierType) {
        this.identifierType = identifierType;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
