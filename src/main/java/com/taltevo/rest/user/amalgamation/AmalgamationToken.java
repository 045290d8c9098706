/*
 * Records an identifier token together with a source namespace id, a source user id and a source
 * URL. All four are public nullable fields with unchecked getters and setters. toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.user.amalgamation;

import com.taltevo.util.StringHelper;

public class AmalgamationToken {
    public String identifierToken;
    /**
     * The three source fields are independent: setting one does not fill or clear the others, so a
     * caller must set each one it needs.
     */
    public Integer sourceNamespaceId;
    public Long sourceUserId;
    public String sourceUrl;

    public AmalgamationToken() {

    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public Integer getSourceNamespaceId() { return sourceNamespaceId; }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public Long getSourceUserId() {
        return sourceUserId;
    }

    public void setIdentifierToken(String identifierToken) { this.identifierToken = identifierToken; }

    public void setSourceNamespaceId(Integer sourceNamespaceId) { this.sourceNamespaceId = sourceNamespaceId; }

    public void setSourceUrl(String sourceUrl) { this.sourceUrl = sourceUrl; }

    public void setSourceUserId(Long sourceUserId) { this.sourceUserId = sourceUserId; }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
