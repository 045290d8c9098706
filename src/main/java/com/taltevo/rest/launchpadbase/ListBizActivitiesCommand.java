/*
 * Carries a namespace id and a page size for listing biz activities. Both are boxed Integers, so a
 * missing value is null rather than zero.
 */
package com.taltevo.rest.launchpadbase;

/**
 * Parameters of the list biz activities request.
 */
public class ListBizActivitiesCommand {
    public Integer namespaceId;
    public Integer pageSize;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
