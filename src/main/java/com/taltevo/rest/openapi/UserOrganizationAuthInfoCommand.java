/*
 * Request with a Long identifierToken and an Integer namespace id, neither checked at this level.
 */
package com.taltevo.rest.openapi;

public class UserOrganizationAuthInfoCommand {
    /**
     * token
     */
    public Long identifierToken;
    /**
     * 命名空间id
     */
    public Integer namespaceId;

    /**
     * Typed as Long, so the token is numeric; null when unset.
     */
    public Long getIdentifierToken() {
        return identifierToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setIdentifierToken(Long identifierToken) {
        this.identifierToken = identifierToken;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
