package com.taltevo.rest.yellowPage;

import java.util.List;

public class ListAttachmentsResponse {
    public List<Object> attachments;
    public Long nextPageAnchor;

    public List<Object> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Object> attachments) {
        this.attachments = attachments;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
