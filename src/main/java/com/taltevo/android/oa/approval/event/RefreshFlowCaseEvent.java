/*
 * Carries the id of a flow case to refresh; unlike the other events, the id can be changed after
 * construction.
 */
package com.taltevo.android.oa.approval.event;

public class RefreshFlowCaseEvent {
    private long flowCaseId;

    public RefreshFlowCaseEvent(long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
