/*
 * Request for a page of door-access QR keys, optionally narrowed by a keyword; pageAnchor and
 * pageSize page through the results.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListDoorAccessQRKeyNewCommand {
    public String keyword;
    public Long pageAnchor;
    public Integer pageSize;
    
    /**
     * An explicit no-argument constructor lets the object be created empty and filled later
     * through its setters or public fields.
     */
    public ListDoorAccessQRKeyNewCommand() {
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
