/*
 * Request that names one flow case, the supervisor users to put on it as FlowCaseUserDTO entries,
 * and a supervisor version number. It is a plain holder: public fields plus getters and setters
 * that only read or assign, with no validation. toString serializes it to JSON through
 * StringHelper.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <li>flowCaseId: 工单id</li>
 * <li>supervisor: 监管</li>
 * <li>supervisorVersion: 监管版本号</li>
 */
public class UpdateSupervisorInFlowCaseCommand {

    public Long flowCaseId;

    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * up here; null is accepted.
     */
    public List<FlowCaseUserDTO> supervisor;

    public Long supervisorVersion;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public List<FlowCaseUserDTO> getSupervisor() {
        return supervisor;
    }

    public Long getSupervisorVersion() {
        return supervisorVersion;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setSupervisor(List<FlowCaseUserDTO> supervisor) {
        this.supervisor = supervisor;
    }

    public void setSupervisorVersion(Long supervisorVersion) {
        this.supervisorVersion = supervisorVersion;
    }

    /**
     * The JSON form reflects the field values at the moment of the call.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
