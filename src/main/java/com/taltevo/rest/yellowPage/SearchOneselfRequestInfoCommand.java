/*
 * Paging parameters, anchor and size, plus a Long type for the search-oneself request info call,
 * whose envelope carries a SearchRequestInfoResponse.
 */
package com.taltevo.rest.yellowPage;

/**
 * Parameters of the search oneself request info request.
 */
public class SearchOneselfRequestInfoCommand {
    /**
     * Same Long type as SearchRequestInfoResponse.nextPageAnchor.
     */
    public Long pageAnchor;
    public Integer pageSize;
    public Long type;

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

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
