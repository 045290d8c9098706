/*
 * Describes one announcement attachment as a content type string and a URL to its content;
 * AnnouncementDTO holds a list of these. Both fields are unchecked strings.
 */
package com.taltevo.rest.announcement;

/**
 * Data of a attachment.
 */
public class AttachmentDTO {
    public String contentType;
    public String contentUrl;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
