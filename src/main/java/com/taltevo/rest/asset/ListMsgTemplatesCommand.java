/*
 * Holds the filters and paging inputs for listing message templates: a key and a message type,
 * plus an anchor, a size and a pagination type that select a page. There are only plain getters
 * and setters over public fields, with no defaults or checks, so any unset value stays null.
 */
package com.taltevo.rest.asset;

public class ListMsgTemplatesCommand {

    public String key;

    public Byte msgType;

    public Long pageAnchor;

    public Integer pageSize;

    public String paginationType;


    public String getKey() {
        return key;
    }

    public Byte getMsgType() {
        return msgType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPaginationType() {
        return paginationType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMsgType(Byte msgType) {
        this.msgType = msgType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPaginationType(String paginationType) {
        this.paginationType = paginationType;
    }
}
