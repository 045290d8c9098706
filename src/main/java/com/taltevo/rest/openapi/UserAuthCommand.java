/*
 * Request with two inputs, a namespace id and a user id, each behind plain accessors and neither
 * checked here.
 */
package com.taltevo.rest.openapi;

public class UserAuthCommand {
    /**
     * Integer wrapper, so an absent value is null rather than zero.
     */
    public Integer namespaceId;

    public Long userId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
