/*
 * One attachment of a moment, given as a content type string and the URL of its content.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Data of a momment attachment.
 */
public class MommentAttachmentDTO {
    /**
     * A String, like MomentDTO.contentType, not a ContentType constant.
     */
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
