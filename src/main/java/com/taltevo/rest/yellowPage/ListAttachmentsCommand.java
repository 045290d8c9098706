/*
 * Holds the owner whose attachments are listed and the anchor and size of the requested page;
 * boxed fields stay null when unset.
 */
package com.taltevo.rest.yellowPage;

/**
 * Parameters of the list attachments request.
 */
public class ListAttachmentsCommand {
    public Long ownerId;
    /**
     * Same Long type as nextPageAnchor in ListAttachmentsResponse.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
