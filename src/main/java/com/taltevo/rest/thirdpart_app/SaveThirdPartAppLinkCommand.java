/*
 * Request to store links for one app in a namespace: a package name, an iOS scheme, an iOS App
 * Store link and an Android link. It mirrors ThirdPartAppLinkDTO without the id, and toString
 * serializes it through StringHelper.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.util.StringHelper;

public class SaveThirdPartAppLinkCommand {
    public Integer namespaceId;
    public Long appId;
    public String packageName;
    public String iOSScheme;
    public String iOSAppStoreLink;
    public String androidLink;

    public String getAndroidLink() {
        return androidLink;
    }

    public Long getAppId() {
        return appId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Accessors keep a lowercase i after get or set, so bean introspection reads the properties as
     * iOSAppStoreLink and iOSScheme; renaming these methods changes those property names.
     */
    public String getiOSAppStoreLink() {
        return iOSAppStoreLink;
    }

    public String getiOSScheme() {
        return iOSScheme;
    }

    public void setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setiOSAppStoreLink(String iOSAppStoreLink) {
        this.iOSAppStoreLink = iOSAppStoreLink;
    }

    public void setiOSScheme(String iOSScheme) {
        this.iOSScheme = iOSScheme;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
