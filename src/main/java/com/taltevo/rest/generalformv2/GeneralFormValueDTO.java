/*
 * Holds one stored form value: its id, the scope it belongs to (namespace, organization, module,
 * owner, project, business), the formId it was filled against, three byte flags, audit user ids
 * and times, and the list of field DTOs. Every field is public and boxed, so it starts as null and
 * can be read or written directly as well as through the getters and setters, which do no checks.
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class GeneralFormValueDTO {
    public Long id;
    /**
     * namespaceId is the only Integer id here; the other ids are Long, so copying it into a Long
     * field needs an explicit conversion.
     */
    public Integer namespaceId;
    public Long organizationId;
    public String moduleType;
    public Long moduleId;
    public String ownerType;
    public Long ownerId;
    public String projectType;
    public Long projectId;
    public String businessType;
    public Long businessId;
    public Long formId;
    /**
     * formReplaceType, editLayoutType and status are Byte wrappers, so null means unset and is
     * distinct from the value 0.
     */
    public Byte formReplaceType;
    public Byte editLayoutType;
    /**
     * Passing status to GeneralFormValueStatus.fromCode unboxes it, which throws
     * NullPointerException when status is null; a value outside 0 to 2 maps to null there.
     */
    public Byte status;
    public Long createUid;
    /**
     * createTime and updateTime are mutable java.sql.Timestamp objects stored by reference, so a
     * caller that changes one after setting it also changes this DTO.
     */
    public Timestamp createTime;
    public Long updateUid;
    public Timestamp updateTime;

    /**
     * The annotation names GeneralFormFieldDTO as the element class of formFields.
     */
    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> formFields;

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getProjectType() {
        return projectType;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public Long getFormId() {
        return formId;
    }

    public Byte getFormReplaceType() {
        return formReplaceType;
    }

    public Byte getEditLayoutType() {
        return editLayoutType;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getCreateUid() {
        return createUid;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getUpdateUid() {
        return updateUid;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing fields through it edits
     * this value.
     */
    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setFormReplaceType(Byte formReplaceType) {
        this.formReplaceType = formReplaceType;
    }

    public void setEditLayoutType(Byte editLayoutType) {
        this.editLayoutType = editLayoutType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setCreateUid(Long createUid) {
        this.createUid = createUid;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setUpdateUid(Long updateUid) {
        this.updateUid = updateUid;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
