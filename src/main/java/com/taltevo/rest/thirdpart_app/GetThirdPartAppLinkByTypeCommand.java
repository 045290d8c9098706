/*
 * Request naming an app within a namespace together with an OS type byte. Fields are public and
 * also exposed through getters and setters. toString renders the object as JSON through
 * StringHelper.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.util.StringHelper;

public class GetThirdPartAppLinkByTypeCommand {
    public Integer namespaceId;
    public Long appId;
    /**
     * A raw Byte rather than the OSType enum, so nothing here limits it to OSType's codes, and
     * null is accepted.
     */
    public Byte osType;

    public Long getAppId() {
        return appId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getOsType() {
        return osType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOsType(Byte osType) {
        this.osType = osType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
