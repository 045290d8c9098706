/*
 * Describes one attachment by name, size, icon and content location, using public fields with
 * matching accessors.
 */
package com.taltevo.rest.notice;

/**
 * Data of a enterprise notice attachment.
 */
public class EnterpriseNoticeAttachmentDTO {
    /**
     * A boxed Long, so null means unknown, and this class sets no unit for it.
     */
    public Long size;
    public String iconUrl;
    /**
     * contentUri and contentUrl are independent strings, so setting one leaves the other
     * unchanged.
     */
    public String contentUri;
    public String contentUrl;
    public String name;

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
