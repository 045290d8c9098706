/*
 * Event holding a single flow case id, set in its constructor and exposed through a getter and
 * setter.
 */
package com.taltevo.android.oa.approval.event;

public class UpdateSupervisorEvent {
    public long flowCaseId;

    public UpdateSupervisorEvent(long flowCaseId){
        this.flowCaseId = flowCaseId;
    }

    public long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}
