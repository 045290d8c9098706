/*
 * Request inputs made of a namespace id and an optional page anchor, both boxed so that null means
 * not supplied.
 */
package com.taltevo.rest.namespace;

/**
 * Parameters of the list community by namespace request.
 */
public class ListCommunityByNamespaceCommand {
    public Integer namespaceId;
    /**
     * The same Long type as nextPageAnchor in ListCommunityByNamespaceResponse.
     */
    public Long pageAnchor;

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
