/*
 * Query bean for listing SMS templates in a namespace, narrowed by an optional keyword and paged
 * by an anchor plus a page size; toString renders it through StringHelper.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.util.StringHelper;

public class ListAllActiveAndVisibleSmsCommand {

    public Integer namespaceId;
    public String keyword;
    /**
     * Position the page starts from, the same Long type as nextPageAnchor in SMSTemplatesDTO; it
     * is null when unset.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public ListAllActiveAndVisibleSmsCommand(){

    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
