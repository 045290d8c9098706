/*
 * Holds the same content type and two content locator strings as AttachmentDTO but without its
 * file name and metadata; nothing here converts between the two classes, so values must be copied
 * field by field.
 */
package com.taltevo.rest.forum;

/**
 * Attachment descriptor.
 */
public class AttachmentDescriptor {
    public String contentType;
    public String contentUri;
    public String contentUrl;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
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
}
