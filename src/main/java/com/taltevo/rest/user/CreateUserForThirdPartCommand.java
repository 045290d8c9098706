/*
 * Request to create a user, carrying a namespace, region code, identifier token, nickname and
 * gender. It also has nonce, timestamp, signature and appKey fields. The class only holds the
 * values; toString serializes all of them, signature included, through StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class CreateUserForThirdPartCommand {
    public Integer namespaceId;
    public Integer regionCode;
    public String identifierToken;
    public String nonce;
    /**
     * A Long whose unit this class does not fix.
     */
    public Long timestamp;
    /**
     * Stored as given; nothing in this class computes or verifies it.
     */
    public String signature;
    public String appKey;
    public String nickName;
    public Byte gender;
    public Integer getNamespaceId() {
        return namespaceId;
    }
    public Integer getRegionCode() {
        return regionCode;
    }
    public String getIdentifierToken() {
        return identifierToken;
    }
    public String getNonce() {
        return nonce;
    }
    public Long getTimestamp() {
        return timestamp;
    }
    public String getSignature() {
        return signature;
    }
    public String getAppKey() {
        return appKey;
    }
    public String getNickName() {
        return nickName;
    }
    public Byte getGender() {
        return gender;
    }
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }
    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }
    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
    public void setSignature(String signature) {
        this.signature = signature;
    }
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public void setGender(Byte gender) {
        this.gender = gender;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
