/*
 * Describes an attachment sent with AddCommentCommand by its content type and content URI. The
 * field pair mirrors AttachmentDTO, which holds a URL in place of the URI.
 */
package com.taltevo.rest.comment;

/**
 * Attachment descriptor.
 */
public class AttachmentDescriptor {
    public String contentType;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String contentUri;

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }
}
