package com.taltevo.rest.user;

/**
 * Parameters of the list posted activity by owner id request.
 */
public class ListPostedActivityByOwnerIdCommand {
    /**
     * Both fields are boxed, so a missing pageAnchor or ownerUid reaches handlers as null, not
     * zero.
     */
    public Long pageAnchor;
    public Long ownerUid;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(Long ownerUid) {
        this.ownerUid = ownerUid;
    }
}
