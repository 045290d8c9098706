/*
 * Asks for one page of a club's broadcasts, given by a starting anchor and a page size.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the list broadcasts request: the club, and the page.
 */
public class ListBroadcastsCommand {
    public Long groupId;
    /**
     * Pairs with ListBroadcastsResponse.nextPageAnchor, which is absent after the last page.
     */
    public Long pageAnchor;
    /**
     * Integer page size, with no default or bound set here.
     */
    public Integer pageSize;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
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
