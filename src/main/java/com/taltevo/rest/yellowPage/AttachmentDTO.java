/*
 * Describes one attachment by name, content type, size and two address strings, a URL and a URI,
 * held separately with neither derived from the other. Size is an Integer, unlike the Long
 * fileSize of ExtraEventAttachmentDTO, so its largest value is Integer.MAX_VALUE.
 */
package com.taltevo.rest.yellowPage;

/**
 * Data of an attachment.
 */
public class AttachmentDTO {
    public String contentUrl;
    public Integer fileSize;
    public String name;
    public String contentUri;
    public String contentType;

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
