/*
 * Describes one request tied to a flow case: its title, a Byte status, begin and end times, and
 * the flow case id. The times are Longs, and nothing here checks that beginTime precedes endTime
 * or that any field is set.
 */
package com.taltevo.rest.approval;

/**
 * Data of a exception request.
 */
public class ExceptionRequestDTO {
    public String requestTitle;
    /**
     * A raw Byte that this class does not tie to any enum.
     */
    public Byte status;
    public Long beginTime;
    public Long endTime;
    public Long flowCaseId;

    public String getRequestTitle() {
        return requestTitle;
    }

    public void setRequestTitle(String requestTitle) {
        this.requestTitle = requestTitle;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
