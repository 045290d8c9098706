/*
 * Result bean holding one page of attachment entries and the anchor for the following page;
 * ListActivityAttachmentsRestResponse wraps it as its response field.
 */
package com.taltevo.rest.activity;

import java.util.List;

/**
 * Result of the list activity attachments request.
 */
public class ListActivityAttachmentsResponse {
    /**
     * Boxed Long, so it can be null when no anchor is set.
     */
    public Long nextPageAnchor;
    public List<ActivityAttachmentDTO> attachments;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<ActivityAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<ActivityAttachmentDTO> attachments) {
        this.attachments = attachments;
    }
}
