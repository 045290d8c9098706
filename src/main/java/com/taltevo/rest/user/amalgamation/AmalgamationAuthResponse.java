/*
 * Holds the result of an auth request. It repeats the five fields of AmalgamationAuthCommand and
 * adds a logon status, a token, a time, a nonce and a signature. Every field is public and boxed,
 * so each can be null, and the accessors only read or assign without checks. toString hands the
 * object to StringHelper.toJsonString.
 */
package com.taltevo.rest.user.amalgamation;

import com.taltevo.util.StringHelper;

public class AmalgamationAuthResponse {
    public String identifierToken;
    public Integer namespaceId;
    public String integrateUrl;
    public Long communityId;
    public String extraInfo;
    /**
     * The status is a boxed Byte rather than a byte, so an unset status stays null instead of
     * defaulting to zero.
     */
    public Byte logonStatus;
    public String thirdPartToken;
    /**
     * The time, nonce and signature strings have the same names as three of the four fields in
     * AmalgamationSignatureCommand, which carries them with a namespace id.
     */
    public String time;
    public String nonce;
    public String signature;

    public AmalgamationAuthResponse() {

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

    public Byte getLogonStatus() { return logonStatus; }

    public Integer getNamespaceId() { return namespaceId; }

    public String getNonce() { return nonce; }

    public String getSignature() { return signature; }

    public String getThirdPartToken() { return thirdPartToken; }

    public String getTime() {
        return time;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }

    public void setIdentifierToken(String identifierToken) { this.identifierToken = identifierToken; }

    public void setIntegrateUrl(String integrateUrl) { this.integrateUrl = integrateUrl; }

    public void setLogonStatus(Byte logonStatus) { this.logonStatus = logonStatus; }

    public void setNamespaceId(Integer namespaceId) { this.namespaceId = namespaceId; }

    public void setNonce(String nonce) { this.nonce = nonce; }

    public void setSignature(String signature) { this.signature = signature; }

    public void setThirdPartToken(String thirdPartToken) { this.thirdPartToken = thirdPartToken; }

    public void setTime(String time) { this.time = time; }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
