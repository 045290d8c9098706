/*
 * Request keyed by an identifier token within a namespace, with nonce, timestamp, signature and
 * appKey fields. It has the same fields as CreateUserForThirdPartCommand minus region code,
 * nickname and gender. toString serializes all six through StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class GetUserInfoForThirdPartCommand {
    public Integer namespaceId;
    public String identifierToken;
    public String nonce;
    /**
     * No unit is fixed by this class; it is a nullable Long.
     */
    public Long timestamp;
    /**
     * Held as given; nothing here computes or checks it against the other fields.
     */
    public String signature;
    public String appKey;
    public Integer getNamespaceId() {
        return namespaceId;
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
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
