/*
 * Holds the three values an unbind request needs, userId, identifyToken and namespaceId. Each one
 * is marked @NotNull, so Bean Validation rejects the command if any one is missing.
 */
package com.taltevo.rest.user.user.app_bind_wx;

import javax.validation.constraints.NotNull;

public class AppUnbindWxAccountCommand {

    @NotNull
    public Long userId;

    @NotNull
    public String identifyToken;
    @NotNull
    public Integer namespaceId;

    public String getIdentifyToken() {
        return identifyToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setIdentifyToken(String identifyToken) {
        this.identifyToken = identifyToken;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
