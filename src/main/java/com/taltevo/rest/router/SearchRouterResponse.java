/*
 * Returns one page of router search results: the routers on that page, an anchor for the next page
 * and a total count. toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.router;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchRouterResponse {

    /**
     * Boxed, so it can stay null; it has the same Long type as SearchRouterCommand.pageAnchor.
     */
    public Long nextPageAnchor;

    public List<RouterDTO> routerList;

    /**
     * A boxed Long, so the total can be left unset as null rather than zero.
     */
    public Long totalNum;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<RouterDTO> getRouterList() {
        return routerList;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setRouterList(List<RouterDTO> routerList) {
        this.routerList = routerList;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
