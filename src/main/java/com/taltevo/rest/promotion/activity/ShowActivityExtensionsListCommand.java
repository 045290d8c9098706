/*
 * Paging input for showing activity extensions within one namespace.
 */
package com.taltevo.rest.promotion.activity;

public class ShowActivityExtensionsListCommand {

    private Long pageAnchor;
    private Integer pageSize;
    /**
     * namespaceId is a primitive int, so it reads 0 when unset, while pageAnchor and pageSize are
     * boxed and read null.
     */
    private int namespaceId;

    public int getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setNamespaceId(int namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
