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
}
