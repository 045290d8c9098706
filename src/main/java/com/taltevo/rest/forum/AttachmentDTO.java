/*
 * Describes one attachment by five string fields: a content type, two content locators, a file
 * name and a metadata string, each stored and returned unchanged with no parsing.
 */
package com.taltevo.rest.forum;

/**
 * Data of a attachment.
 */
public class AttachmentDTO {
    public String contentType;
    public String contentUri;
    public String contentUrl;
    public String fileName;
    /**
     * metadata is kept as one opaque string; this class never parses it, so any structure inside
     * it is up to the code that writes and reads it.
     */
    public String metadata;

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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }
}
