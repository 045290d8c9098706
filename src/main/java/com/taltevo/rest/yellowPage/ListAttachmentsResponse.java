/*
 * One page of AttachmentDTO entries plus the anchor of the next page; both are plain public fields
 * that Gson fills, and either stays null if absent from the JSON.
 */
package com.taltevo.rest.yellowPage;

import java.util.List;

/**
 * Result of the list attachments request.
 */
public class ListAttachmentsResponse {
    public List<AttachmentDTO> attachments;
    public Long nextPageAnchor;

    public List<AttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
