/*
 * Request naming an app id and a namespace id, both nullable; with no toString override it prints
 * in the default Object form.
 */
package com.taltevo.rest.amalgamation;

public class ListAmalgamationCommunityCommand {

    public Long appId;

    public Integer namespaceId;

    public Long getAppId() {
        return appId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
