/*
 * Describes one button on a flow case: its name, step type, id, the node it belongs to, flag codes
 * for what pressing it needs, an optional condition node, a parameter string and a list of
 * go-to-process entries. FlowCaseBriefDTO holds lists of these and FireButtonRestResponse returns
 * one. Fields are public with plain accessors.
 */
package com.taltevo.rest.flow;

import java.util.List;

/**
 * Data of a flow button.
 */
public class FlowButtonDTO {
    public String buttonName;
    public String flowStepType;
    /**
     * needProcessor, needSubject, needSelectBranch and subjectRequiredFlag are separate Byte
     * codes; nothing here reads or checks them, and null means unset.
     */
    public Byte needProcessor;
    public Byte needSubject;
    public Byte needSelectBranch;
    public Long id;
    public Byte subjectRequiredFlag;
    /**
     * Boxed and nullable, and set apart from flowNodeId.
     */
    public Long conditionNodeId;
    /**
     * Stored by reference through the setter, so the caller's later changes to the list show here.
     */
    public List<FlowCaseGoToProcessDTO> goToProcessFlowCase;
    /**
     * Opaque text carried as is; this class neither parses nor validates it.
     */
    public String param;
    public Long flowNodeId;

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getFlowStepType() {
        return flowStepType;
    }

    public void setFlowStepType(String flowStepType) {
        this.flowStepType = flowStepType;
    }

    public Byte getNeedProcessor() {
        return needProcessor;
    }

    public void setNeedProcessor(Byte needProcessor) {
        this.needProcessor = needProcessor;
    }

    public Byte getNeedSubject() {
        return needSubject;
    }

    public void setNeedSubject(Byte needSubject) {
        this.needSubject = needSubject;
    }

    public Byte getNeedSelectBranch() {
        return needSelectBranch;
    }

    public void setNeedSelectBranch(Byte needSelectBranch) {
        this.needSelectBranch = needSelectBranch;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getSubjectRequiredFlag() {
        return subjectRequiredFlag;
    }

    public void setSubjectRequiredFlag(Byte subjectRequiredFlag) {
        this.subjectRequiredFlag = subjectRequiredFlag;
    }

    public Long getConditionNodeId() {
        return conditionNodeId;
    }

    public void setConditionNodeId(Long conditionNodeId) {
        this.conditionNodeId = conditionNodeId;
    }

    public List<FlowCaseGoToProcessDTO> getGoToProcessFlowCase() {
        return goToProcessFlowCase;
    }

    public void setGoToProcessFlowCase(List<FlowCaseGoToProcessDTO> goToProcessFlowCase) {
        this.goToProcessFlowCase = goToProcessFlowCase;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public Long getFlowNodeId() {
        return flowNodeId;
    }

    public void setFlowNodeId(Long flowNodeId) {
        this.flowNodeId = flowNodeId;
    }
}
