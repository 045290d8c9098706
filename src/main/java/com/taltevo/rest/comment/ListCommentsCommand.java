/*
 * Requests one page of comments for an owner token, with a page size and a page anchor. The anchor
 * has the same Long type as the nextPageAnchor that ListCommentsResponse returns.
 */
package com.taltevo.rest.comment;

/**
 * Parameters of the list comments request.
 */
public class ListCommentsCommand {
    public Long pageAnchor;
    public String ownerToken;
    public Integer pageSize;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
