/*
 * Requests one page of a conversation's records, identified by id. It carries an isClient flag and
 * both anchor and page-number paging fields, all boxed, so values that are not sent stay null.
 */
package com.taltevo.rest.servicehotline;

public class ListConversationRecordsCommand {

    public Long id;

    // 是否是客户端
    public Integer isClient;

    /**
     * Has the same type as nextPageAnchor in ListConversationRecordsResponse, so a returned anchor
     * can be sent back here as is.
     */
    public Long pageAnchor;

    public Integer pageNo;

    public Integer pageSize;

    public Long getId() {
        return id;
    }

    public Integer getIsClient() {
        return isClient;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsClient(Integer isClient) {
        this.isClient = isClient;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
