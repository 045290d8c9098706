/*
 * Carries the parameters of a request that passes a code together with app, device, push and
 * namespace identifiers. It holds no logic beyond accessors and a string form.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class WxAuthCallBackCommand {

    public String appId;
    @NotNull
    public String code;
    public String deviceIdentifier;
    @NotNull
    public Integer namespaceId;
    public String pusherIdentify;
    public String secret;

    public String getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPusherIdentify() {
        return pusherIdentify;
    }

    public String getSecret() {
        return secret;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPusherIdentify(String pusherIdentify) {
        this.pusherIdentify = pusherIdentify;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * The string form comes from StringHelper.toJsonString applied to the whole object rather than
     * from the fields one by one.
     */
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
