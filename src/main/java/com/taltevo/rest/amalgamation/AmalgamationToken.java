/*
 * Carries a source user id, an app id, an identifier token string, a source namespace id and a
 * source URL as one value object. Fields are public, nullable wrapper types filled only through
 * setters or direct assignment; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.util.StringHelper;

public class AmalgamationToken {

    public Long sourceUserId;

    public Long appId;

    /**
     * Stored verbatim; this class neither parses nor checks it.
     */
    public String identifierToken;

    public Integer sourceNamespaceId;

    public String sourceUrl;

    public Long getAppId() {
        return appId;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public Integer getSourceNamespaceId() {
        return sourceNamespaceId;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public Long getSourceUserId() {
        return sourceUserId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public void setSourceNamespaceId(Integer sourceNamespaceId) {
        this.sourceNamespaceId = sourceNamespaceId;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSourceUserId(Long sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
