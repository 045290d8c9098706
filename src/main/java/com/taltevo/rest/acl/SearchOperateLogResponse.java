/*
 * One page of operate-log search results: the entries, a total count, and an anchor for asking for
 * the next page.
 */
package com.taltevo.rest.acl;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchOperateLogResponse {
    /**
     * Nothing here derives nextPageAnchor or totalNum from operateLogs, so whoever builds the
     * response must set all three consistently.
     */
    public Long nextPageAnchor;
    public Long totalNum;
    @ItemType(OperateLogDto.class)
    public List<OperateLogDto> operateLogs;

    public SearchOperateLogResponse() {
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<OperateLogDto> getOperateLogs() {
        return operateLogs;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setOperateLogs(List<OperateLogDto> operateLogs) {
        this.operateLogs = operateLogs;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
