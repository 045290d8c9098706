/*
 * Input for an app-info lookup: a namespace id and an OS type code, both boxed so that an omitted
 * value stays null.
 */
package com.taltevo.rest.appurl;

/**
 * Parameters of the get app info request.
 */
public class GetAppInfoCommand {
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte osType;

    public Byte getOsType() {
        return osType;
    }

    public void setOsType(Byte osType) {
        this.osType = osType;
    }
}
