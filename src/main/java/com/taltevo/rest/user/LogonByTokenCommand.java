/*
 * Carries a login token string and a namespace id for a logon by token request.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the logon by token request.
 */
public class LogonByTokenCommand {
    public String loginToken;
    /**
     * Boxed Integer, so a request that omits it leaves null here rather than zero.
     */
    public Integer namespaceId;

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
