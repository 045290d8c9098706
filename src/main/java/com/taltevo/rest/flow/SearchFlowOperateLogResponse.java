package com.taltevo.rest.flow;

/**
 * Result of the search flow operate log request.
 */
public class SearchFlowOperateLogResponse {
    public Long nextPageAnchor;
    public String logs;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public String getLogs() {
        return logs;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }
}
