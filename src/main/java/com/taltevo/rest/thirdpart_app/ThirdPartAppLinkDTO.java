/*
 * Stored link record for one app in a namespace. It has its own id plus the package name, iOS
 * scheme, iOS App Store link and Android link fields that SaveThirdPartAppLinkCommand carries. It
 * travels inside GetThirdPartAppLinkResponse.
 */
package com.taltevo.rest.thirdpart_app;

import com.taltevo.util.StringHelper;

public class ThirdPartAppLinkDTO {
    /**
     * Record id, distinct from appId. The save command has no counterpart, so a save cannot set
     * it.
     */
    public Long id;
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

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Same lowercase-i accessor naming as the save command, so bean-style property names line up
     * across the two classes.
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

    public void setId(Long id) {
        this.id = id;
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
