/*
 * Carries one contract approval flow record: its scope keys (namespace, category, owner, module,
 * project, org), the linked flow and form ids, an enabled flag, last-update audit fields, and
 * optionally the full GeneralFormDTO. Every field is public with a matching getter and setter, and
 * the no-arg constructor leaves all of them null, so any field a producer does not fill stays null
 * for consumers. toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.util.StringHelper;

public class ContractApprovalFlowDTO {

    /**
     * Boxed Long, so an unset id is null rather than zero.
     */
    public Long id;
    public Integer namespaceId;
    public Long categoryId;
    public String ownerType;
    public Long ownerId;
    public String moduleType;
    public Long moduleId;
    public String projectType;
    public Long projectId;
    public Long orgId;
    /**
     * flowId and formId are independent ids; nothing in the class requires both to be set
     * together.
     */
    public Long flowId;
    public Long formId;
    /**
     * Kept boxed so a null flag is distinguishable from any explicit value; the class fixes no set
     * of allowed values.
     */
    public Byte enabledFlag;
    public Long updateUid;
    /**
     * Held as a String, not a Timestamp as in the other DTOs of this package, so its format is
     * whatever the producer wrote and no date parsing happens here.
     */
    public String updateTime;
    public String updateName;
    /**
     * Type and name are free strings with no link to flowId enforced here.
     */
    public String approvalFlowType;
    public String approvalFlowName;
    /**
     * Full form object, separate from formId and formOriginId; it may be null even when those ids
     * are set, since nothing here derives one from the other.
     */
    public GeneralFormDTO form;
    /**
     * Stored apart from formId; the class neither copies nor compares the two.
     */
    public Long formOriginId;
    /**
     * Empty body: every field, including form, starts null.
     */
    public ContractApprovalFlowDTO() {
    }

    public String getApprovalFlowName() {
        return approvalFlowName;
    }

    public String getApprovalFlowType() {
        return approvalFlowType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Byte getEnabledFlag() {
        return enabledFlag;
    }

    public Long getFlowId() {
        return flowId;
    }

    public GeneralFormDTO getForm() {
        return form;
    }

    public Long getFormId() {
        return formId;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public Long getId() {
        return id;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getUpdateName() {
        return updateName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Long getUpdateUid() {
        return updateUid;
    }

    public void setApprovalFlowName(String approvalFlowName) {
        this.approvalFlowName = approvalFlowName;
    }

    public void setApprovalFlowType(String approvalFlowType) {
        this.approvalFlowType = approvalFlowType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setEnabledFlag(Byte enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public void setForm(GeneralFormDTO form) {
        this.form = form;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUid(Long updateUid) {
        this.updateUid = updateUid;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the nested form is included in whatever that
     * helper renders for this object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
