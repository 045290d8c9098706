/*
 * Request holder for a display setting and a namespace id, both boxed so either can be absent as
 * null.
 */
package com.taltevo.rest.banner.admin;

public class BannerVersionCommand {
    /**
     * Read it through BannerDisplaySettingStatus.fromCode to get OLD or NEW.
     */
    public Byte displaySetting;

    public Integer namespaceId;

    public Byte getDisplaySetting() {
        return displaySetting;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setDisplaySetting(Byte displaySetting) {
        this.displaySetting = displaySetting;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
