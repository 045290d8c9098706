/*
 * Serializable holder for one flow case action: ids of the case, flow, current, condition and
 * target nodes, module and organization, plus step type, flags and owner. Every field is public
 * and each getter just returns it. Most setters take boxed values and turn null into a default: -1
 * for buttonId, flowCaseId, flowMainId, organizationId, stepCount, needProcessor and needSubject,
 * and 0 for node ids, moduleId, flowVersion, needSelectBranch and subjectRequiredFlag.
 * setFlowStepType, setGotoNodeType, setOwnerId, setReferId and the String setters store their
 * argument as given, null included.
 */
package com.taltevo.android.vendor.modual.workflow.module;

import com.taltevo.rest.flow.FlowStepType;

import java.io.Serializable;

public class FlowCaseFireBean implements Serializable {
    public long buttonId;
    public long conditionNodeId;
    public long currentNodeId;
    public long flowCaseId;
    public long flowMainId;
    public FlowStepType flowStepType;
    public String flowUserType;
    public int flowVersion;
    public String gotoNodeName;
    public Byte gotoNodeType;
    public long moduleId;
    public String moduleType;
    public Byte needProcessor;
    public byte needSelectBranch;
    public Byte needSubject;
    public long organizationId;
    public Long ownerId;
    public String ownerType;
    public Long referId;
    public Long stepCount;
    public byte subjectRequiredFlag;
    /**
     * The fixed value keeps the serialized form stable across builds; changing it makes instances
     * serialized earlier fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 4007013941818777215L;

    public long getButtonId() {
        return buttonId;
    }

    public long getConditionNodeId() {
        return conditionNodeId;
    }

    public long getCurrentNodeId() {
        return currentNodeId;
    }

    public long getFlowCaseId() {
        return flowCaseId;
    }

    public long getFlowMainId() {
        return flowMainId;
    }

    public FlowStepType getFlowStepType() {
        return flowStepType;
    }

    public String getFlowUserType() {
        return flowUserType;
    }

    public int getFlowVersion() {
        return flowVersion;
    }

    public String getGotoNodeName() {
        return gotoNodeName;
    }

    public Byte getGotoNodeType() {
        return gotoNodeType;
    }

    public long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Byte getNeedProcessor() {
        return needProcessor;
    }

    public byte getNeedSelectBranch() {
        return needSelectBranch;
    }

    public Byte getNeedSubject() {
        return needSubject;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getReferId() {
        return referId;
    }

    public Long getStepCount() {
        return stepCount;
    }

    public byte getSubjectRequiredFlag() {
        return subjectRequiredFlag;
    }

    /**
     * A null id becomes -1 here; a non-null one is unboxed into the primitive field.
     */
    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId == null ? -1 : buttonId;
    }

    /**
     * Null becomes 0, not the -1 used by setButtonId, so getConditionNodeId returns 0 both after
     * setConditionNodeId(null) and after setConditionNodeId(0L).
     */
    public void setConditionNodeId(Long conditionNodeId) {
        this.conditionNodeId = conditionNodeId == null ? 0 : conditionNodeId;
    }

    public void setCurrentNodeId(Long currentNodeId) {
        this.currentNodeId = currentNodeId == null ? 0 : currentNodeId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId == null ? -1 : flowCaseId;
    }

    public void setFlowMainId(Long flowMainId) {
        this.flowMainId = flowMainId == null ? -1 : flowMainId;
    }

    public void setFlowStepType(FlowStepType flowStepType) {
        this.flowStepType = flowStepType;
    }

    public void setFlowUserType(String flowUserType) {
        this.flowUserType = flowUserType;
    }

    public void setFlowVersion(Integer flowVersion) {
        this.flowVersion = flowVersion == null ? 0 : flowVersion;
    }

    public void setGotoNodeName(String gotoNodeName) {
        this.gotoNodeName = gotoNodeName;
    }

    public void setGotoNodeType(Byte gotoNodeType) {
        this.gotoNodeType = gotoNodeType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId == null ? 0 : moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * The (byte) cast gives the conditional the type byte, which then boxes to Byte; a bare -1
     * would be an int and could not be assigned. After this call the field is non-null, though a
     * direct write to the public field can still set null.
     */
    public void setNeedProcessor(Byte needProcessor) {
        this.needProcessor = needProcessor == null ? (byte) -1 : needProcessor;
    }

    /**
     * The field is a primitive byte, so null has to map to 0 before unboxing.
     */
    public void setNeedSelectBranch(Byte needSelectBranch) {
        this.needSelectBranch = needSelectBranch == null ? (byte) 0 : needSelectBranch;
    }

    public void setNeedSubject(Byte needSubject) {
        this.needSubject = needSubject == null ? (byte) -1 : needSubject;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId == null ? -1 : organizationId;
    }

    /**
     * No default here: a null owner id stays null, so getOwnerId may return null.
     */
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setReferId(Long referId) {
        this.referId = referId;
    }

    /**
     * Null maps to -1, widened to long and boxed, so setStepCount(null) makes getStepCount return
     * -1L rather than null.
     */
    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount == null ? -1 : stepCount;
    }

    public void setSubjectRequiredFlag(Byte subjectRequiredFlag) {
        this.subjectRequiredFlag = subjectRequiredFlag == null ? (byte) 0 : subjectRequiredFlag;
    }
}
