/*
 * Holds a display-setting record's id, namespace id and setting byte, all boxed and null until
 * set.
 */
package com.taltevo.rest.banner.admin;

public class BannerVersionSettingResponse {
    /**
     * Decode with BannerDisplaySettingStatus.fromCode; unboxing a null here throws
     * NullPointerException.
     */
    public Byte displaySetting;

    public Long id;

    public Integer namespaceId;

    public Byte getDisplaySetting() {
        return displaySetting;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setDisplaySetting(Byte displaySetting) {
        this.displaySetting = displaySetting;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
