/*
 * Carries the inputs of a paged router search: an app id, a page anchor and a page size. All three
 * are boxed, so any of them may be null, and toString renders the command through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.router;

import com.taltevo.util.StringHelper;

public class SearchRouterCommand {

    public Long pageAnchor;

    public Integer pageSize;

    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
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
