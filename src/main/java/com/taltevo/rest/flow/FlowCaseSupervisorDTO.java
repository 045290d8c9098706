/*
 * Carries a flow case's supervisors as a list of FlowCaseUserDTO, together with a version id and a
 * modify flag. The bean only holds these values, checks none of them and renders itself as JSON in
 * toString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 *
 * supervisor: 用户身份数组
 * supervisorVersion:用户版本id
 * supervisorModifyFlag:用户修改标识
 */
public class FlowCaseSupervisorDTO {

    public List<FlowCaseUserDTO> supervisor;
    /**
     * A Long wrapper, so an absent version stays null.
     */
    public Long supervisorVersion;
    /**
     * A Byte wrapper; this class gives no meaning to its values.
     */
    public Byte supervisorModifyFlag;

    public List<FlowCaseUserDTO> getSupervisor() {
        return supervisor;
    }

    public Byte getSupervisorModifyFlag() {
        return supervisorModifyFlag;
    }

    public Long getSupervisorVersion() {
        return supervisorVersion;
    }

    public void setSupervisor(List<FlowCaseUserDTO> supervisor) {
        this.supervisor = supervisor;
    }

    public void setSupervisorModifyFlag(Byte supervisorModifyFlag) {
        this.supervisorModifyFlag = supervisorModifyFlag;
    }

    public void setSupervisorVersion(Long supervisorVersion) {
        this.supervisorVersion = supervisorVersion;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
