/*
 * Pairs one page of operate log entries with an anchor value; the setter keeps the given list
 * reference itself, so later changes to that list show through getLogs.
 */
package com.taltevo.rest.flow;

import java.util.List;

/**
 * Result of the search flow operate log request.
 */
public class SearchFlowOperateLogResponse {
    public Long nextPageAnchor;
    public List<FlowOperateLogDTO> logs;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<FlowOperateLogDTO> getLogs() {
        return logs;
    }

    public void setLogs(List<FlowOperateLogDTO> logs) {
        this.logs = logs;
    }
}
