/*
 * Request body for sending a verification code when cancelling, holding an identifier token, a
 * namespace id and a region code. Each is a public, nullable boxed field, also reachable through
 * plain getters and setters, with no validation annotations.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class SendVerificationCodeForCancellationCommand {
    public String identifierToken;
    public Integer namespaceId;
    public Integer regionCode;

    public String getIdentifierToken() {
        return identifierToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so logging the command prints its JSON form
        // instead of the default class-and-hash text.
        return StringHelper.toJsonString(this);
    }
}
