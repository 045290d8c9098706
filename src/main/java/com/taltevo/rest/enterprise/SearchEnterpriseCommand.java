/*
 * Carries a keyword, a namespace id and a page anchor for an enterprise search as public fields
 * with plain getters and setters.
 */
package com.taltevo.rest.enterprise;

/**
 * Parameters of the search enterprise request.
 */
public class SearchEnterpriseCommand {
    public String keyword;
    public Integer namespaceId;
    /**
     * Same Long type as ListEnterpriseResponse.nextPageAnchor; null when no anchor is given.
     */
    public Long pageAnchor;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
