/*
 * Holds pageAnchor, pageSize and keyword for the /aclink/listDoorAccessPasswords request, with
 * unchecked getters and setters and a toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListDoorAccessPasswordsCommand {
    public Long pageAnchor;

    /**
     * pageSize is an Integer, so null is possible and is a different value from 0.
     */
    public Integer pageSize;
    public String keyword;

    public String getKeyword() {
        return keyword;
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
