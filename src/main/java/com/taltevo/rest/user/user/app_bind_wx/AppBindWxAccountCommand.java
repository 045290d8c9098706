/*
 * Groups the inputs a bind request needs: a userId, a code, app credentials, an identify token and
 * a namespace. It is a plain holder with public fields and accessor pairs, and its constraints are
 * declarative @NotNull annotations that only take effect when a Bean Validation step checks the
 * object.
 */
package com.taltevo.rest.user.user.app_bind_wx;

import javax.validation.constraints.NotNull;

public class AppBindWxAccountCommand {

    @NotNull
    public Long userId;

    public String appId;

    @NotNull
    public String appSecret;

    @NotNull
    public String code;

    @NotNull
    public String identifyToken;
    @NotNull
    public Integer namespaceId;

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getCode() {
        return code;
    }

    public String getIdentifyToken() {
        return identifyToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setCode(String code) {
        this.code = code;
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
