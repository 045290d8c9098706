/*
 * Query bean for listing SMS templates in a namespace, filtered by enable and verify status bytes
 * and an optional keyword, and paged by anchor and page size; toString delegates to StringHelper.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.util.StringHelper;

public class ListAllActiveSmsCommand {

    public Integer namespaceId;
    /**
     * Raw Byte with no range check here; an unset filter stays null rather than defaulting to any
     * code.
     */
    public Byte enableStatus;
    /**
     * As with enableStatus, any Byte is accepted and the value is null when unset.
     */
    public Byte verifyStatus;
    public String keyword;
    public Long pageAnchor;
    public Integer pageSize;

    public ListAllActiveSmsCommand(){

    }

    public Byte getEnableStatus() {
        return enableStatus;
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

    public Byte getVerifyStatus() {
        return verifyStatus;
    }

    public void setEnableStatus(Byte enableStatus) {
        this.enableStatus = enableStatus;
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

    public void setVerifyStatus(Byte verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
