/*
 * Output form of an attachment, holding a content URL and a content type. AttachmentDescriptor is
 * the input form and carries a content URI instead.
 */
package com.taltevo.rest.comment;

/**
 * Data of a attachment.
 */
public class AttachmentDTO {
    public String contentUrl;
    public String contentType;

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
