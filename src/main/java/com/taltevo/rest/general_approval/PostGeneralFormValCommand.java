/*
 * Carries a request to post general form values: the form items as PostApprovalFormItem entries,
 * plus the keys that place them, namely owner, source, organization, namespace, flow case and form
 * fields config ids. Fields are public and boxed, so each unset key reads as null, and the
 * accessors do nothing but read and write. The values list is kept by reference, so the caller's
 * later edits to it show through getValues.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

/**
 * Parameters of the post general form val request.
 */
public class PostGeneralFormValCommand {
    public String ownerType;
    public Long sourceId;
    public Long ownerId;
    /**
     * orgId and currentOrganizationId are two separate fields; nothing here copies one into the
     * other or checks that they match.
     */
    public Long orgId;
    public Integer namespaceId;
    public String sourceType;
    public Long currentOrganizationId;
    public Long flowCaseId;
    public Long formFieldsConfigId;
    /**
     * Each item holds its value as a String, so values that are not text arrive in encoded form
     * and must be parsed by the reader.
     */
    public List<PostApprovalFormItem> values;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getCurrentOrganizationId() {
        return currentOrganizationId;
    }

    public void setCurrentOrganizationId(Long currentOrganizationId) {
        this.currentOrganizationId = currentOrganizationId;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getFormFieldsConfigId() {
        return formFieldsConfigId;
    }

    public void setFormFieldsConfigId(Long formFieldsConfigId) {
        this.formFieldsConfigId = formFieldsConfigId;
    }

    public List<PostApprovalFormItem> getValues() {
        return values;
    }

    public void setValues(List<PostApprovalFormItem> values) {
        this.values = values;
    }
}
