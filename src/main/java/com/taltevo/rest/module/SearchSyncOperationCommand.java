/*
 * Search input for sync operations: an optional operator name, a time window from startTime to
 * endTime, and anchor-based paging. No field is required or checked in this class.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class SearchSyncOperationCommand {
    /**
     * endTime and startTime are plain Long values. This class enforces no unit or ordering on
     * them, so a start after the end is accepted as set.
     */
    public Long endTime;
    public String operatorName;
    public Long pageAnchor;
    public Integer pageSize;
    public Long startTime;


    public Long getEndTime() {
        return endTime;
    }


    public String getOperatorName() {
        return operatorName;
    }


    public Long getPageAnchor() {
        return pageAnchor;
    }


    public Integer getPageSize() {
        return pageSize;
    }


    public Long getStartTime() {
        return startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }


    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }


    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }


    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }


    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
