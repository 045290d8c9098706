/*
 * Request bean for a page of moment messages in one organization, with a boxed Byte flag, a page
 * size and a page anchor.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the list moment messages request.
 */
public class ListMomentMessagesCommand {
    /**
     * Kept as a Byte with no allowed values fixed in this class; it is null when never set.
     */
    public Byte newMessageFlag;
    public Long organizationId;
    /**
     * Pairs with ListMomentMessagesResponse.nextPageAnchor, which has the same Long type, to fetch
     * the following page.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Byte getNewMessageFlag() {
        return newMessageFlag;
    }

    public void setNewMessageFlag(Byte newMessageFlag) {
        this.newMessageFlag = newMessageFlag;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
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
