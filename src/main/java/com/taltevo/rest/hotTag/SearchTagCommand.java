/*
 * Holds a keyword for a tag search, a service type and a page anchor. The anchor is a Long, the
 * same type as SearchTagResponse.nextPageAnchor.
 */
package com.taltevo.rest.hotTag;

/**
 * Parameters of the search tag request.
 */
public class SearchTagCommand {
    public String keyword;
    public String serviceType;
    /**
     * Boxed, so it may be null.
     */
    public Long pageAnchor;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
