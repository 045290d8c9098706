/*
 * Describes one general form as a flat record: ids for the form, its origin, version, value and
 * field identity, owner, module, project and organisation scope, audit times and user ids, status
 * flags, and its field definitions as a list of GeneralFormFieldDTO. Every field is public and
 * also has a getter and setter, so both routes share one state. Nothing in the class sets
 * defaults, validates values or links fields to each other, so callers fill what they need;
 * toString emits JSON through StringHelper.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class GeneralFormDTO {

    /**
     * java.sql.Timestamp matches SQL TIMESTAMP columns and keeps nanoseconds; neither createTime
     * nor updateTime is filled in automatically by this class.
     */
    public Timestamp createTime;

    public Long createUid;

    /**
     * Flags are boxed Byte, so an unset flag stays null and differs from 0; their meanings are not
     * interpreted in this class.
     */
    public Byte deleteFlag;

    public Byte editLayoutType;

    public Long fieldIdentityId;

    public String formAttribute;

    /**
     * ItemType gives the element class because the List's type argument is erased at runtime.
     */
    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> formFields;

    public String formName;

    /**
     * formOriginId, formVersion and id are independent values; nothing here keeps a version
     * consistent with its origin.
     */
    public Long formOriginId;

    public Long formValueId;

    public Long formVersion;

    public Long id;

    public Byte modifyFlag;

    public Long moduleId;

    public String moduleType;

    /**
     * namespaceId is an Integer while the other ids are Long;
     * Integer.valueOf(1).equals(Long.valueOf(1)) is false, so compare these by numeric value, not
     * equals.
     */
    public Integer namespaceId;

    public Long organizationId;

    public Long ownerId;

    public String ownerType;

    public Long projectId;

    public String projectType;

    public Byte status;

    public Byte supportDraftType;

    public String templateType;

    public Timestamp updateTime;

    public Long updateUid;

    /**
     * Leaves every field null; no other constructor exists, so all state is set afterwards through
     * the fields or setters.
     */
    public GeneralFormDTO() {
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreateUid() {
        return createUid;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public Byte getEditLayoutType() {
        return editLayoutType;
    }

    public Long getFieldIdentityId() {
        return fieldIdentityId;
    }

    public String getFormAttribute() {
        return formAttribute;
    }

    /**
     * Returns the stored list itself, so changes made through the result reach this form.
     */
    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public String getFormName() {
        return formName;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public Long getFormVersion() {
        return formVersion;
    }

    public Long getId() {
        return id;
    }

    public Byte getModifyFlag() {
        return modifyFlag;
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

    public Long getOrganizationId() {
        return organizationId;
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

    public Byte getStatus() {
        return status;
    }

    public Byte getSupportDraftType() {
        return supportDraftType;
    }

    public String getTemplateType() {
        return templateType;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public Long getUpdateUid() {
        return updateUid;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreateUid(Long createUid) {
        this.createUid = createUid;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setEditLayoutType(Byte editLayoutType) {
        this.editLayoutType = editLayoutType;
    }

    public void setFieldIdentityId(Long fieldIdentityId) {
        this.fieldIdentityId = fieldIdentityId;
    }

    public void setFormAttribute(String formAttribute) {
        this.formAttribute = formAttribute;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * this form.
     */
    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModifyFlag(Byte modifyFlag) {
        this.modifyFlag = modifyFlag;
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

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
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

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setSupportDraftType(Byte supportDraftType) {
        this.supportDraftType = supportDraftType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUid(Long updateUid) {
        this.updateUid = updateUid;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the text follows whatever values the public
     * fields hold at call time.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
