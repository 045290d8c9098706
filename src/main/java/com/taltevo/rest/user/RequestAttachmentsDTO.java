/*
 * Describes one attachment of a request: its file name, the request field it targets, a content
 * URI and a content type.
 */
package com.taltevo.rest.user;

/**
 * Data of a request attachments.
 */
public class RequestAttachmentsDTO {
    public String fileName;
    /**
     * Ties the attachment to a field by name; nothing here checks that such a field exists.
     */
    public String targetFieldName;
    /**
     * Plain strings with no format check; the class only stores and returns them.
     */
    public String contentUri;
    public String contentType;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTargetFieldName() {
        return targetFieldName;
    }

    public void setTargetFieldName(String targetFieldName) {
        this.targetFieldName = targetFieldName;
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
