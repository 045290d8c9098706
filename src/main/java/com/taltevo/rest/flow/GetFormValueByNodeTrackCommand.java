/*
 * Request bean that names a single flow event log entry by its id, and it carries no other filter;
 * toString renders it as JSON.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class GetFormValueByNodeTrackCommand {
    public Long flowEventLogId;

    public Long getFlowEventLogId() {
        return flowEventLogId;
    }

    public void setFlowEventLogId(Long flowEventLogId) {
        this.flowEventLogId = flowEventLogId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
