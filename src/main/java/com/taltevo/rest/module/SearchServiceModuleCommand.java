/*
 * Search input for service modules: an optional keyword, the fields appType, parentId and status,
 * and pageAnchor and pageSize for paging. No field is required or given a default here, so any of
 * them may arrive as null.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class SearchServiceModuleCommand {
    public Byte appType;
    public String keyword;
    /**
     * A Long, the same type as the nextPageAnchor in SearchServiceModuleResponse, so that value
     * fits this field on a later request. pageSize is a separate Integer count with no bound
     * enforced here.
     */
    public Long pageAnchor;
    public Integer pageSize;
    public Long parentId;
    public Byte status;

    public Byte getAppType() {
        return appType;
    }


    public String getKeyword() {
        return keyword;
    }


    public Long getPageAnchor() {
        return pageAnchor;
    }


    public Integer getPageSize() {
        return pageSize;
    }


    public Long getParentId() {
        return parentId;
    }


    public Byte getStatus() {
        return status;
    }

    public void setAppType(Byte appType) {
        this.appType = appType;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }


    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }


    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }


    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
