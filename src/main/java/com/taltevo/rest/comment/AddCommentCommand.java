/*
 * Input for posting a comment. It holds an owner token (also carried by ListCommentsCommand and
 * DeleteCommonCommentCommand), a parent comment id, the content with its content type, and a list
 * of AttachmentDescriptor entries.
 */
package com.taltevo.rest.comment;

import java.util.List;

/**
 * Parameters of the add comment request.
 */
public class AddCommentCommand {
    public List<AttachmentDescriptor> attachments;
    public String ownerToken;
    /**
     * Boxed Long that is null when the request names no parent comment.
     */
    public Long parentCommentId;
    public String content;
    /**
     * The codes ContentType.fromCode recognises are text, image and audio; any other string maps
     * to null there.
     */
    public String contentType;

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public Long getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(Long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
