/*
 * Search request with optional keyword, parent, status and paging fields, and since no field has a
 * constraint, any of them may be null.
 */
package com.taltevo.rest.menu;

import com.taltevo.util.StringHelper;

public class SearchMenuItemCommand {
    public String keyword;
    public Long parentId;
    public Byte status;
    /**
     * pageSize and pageAnchor are wrappers, so null must be handled before unboxing, and nothing
     * here bounds pageSize to be positive.
     */
    public Integer pageSize;
    /**
     * pageAnchor has the same Long type as ListMenuItemResponse.nextPageAnchor.
     */
    public Long pageAnchor;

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
