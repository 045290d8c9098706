/*
 * Carries one print template record as public boxed fields, each with a plain getter and setter,
 * so any field may be null and none is validated here. The record holds its contents, id and name,
 * the form and module it belongs to, its namespace, organization, owner and project scope, a
 * status byte, and the creation and update times and users. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class GeneralFormPrintTemplateDTO {

    /**
     * contents is an opaque String; this class neither parses nor limits it.
     */
    public String contents;

    /**
     * java.sql.Timestamp is mutable, and the getter returns the stored object itself, so a caller
     * that changes it also changes this DTO.
     */
    public Timestamp createTime;

    public Long creatorUid;

    public Long formId;

    /**
     * id and the other Long keys are wrappers, so compare them with equals, because == on boxed
     * Long values outside the small cached range compares references.
     */
    public Long id;

    public String lastCommit;

    public Long moduleId;

    public String moduleType;

    public String name;

    /**
     * namespaceId is an Integer, while every other id field here is a Long.
     */
    public Integer namespaceId;

    public Long organizationId;

    public Long ownerId;

    public String ownerType;

    public Long projectId;

    public String projectType;

    /**
     * status is a raw Byte. Read through GeneralFormPrintTemplateStatus.fromCode, 0 gives INVALID,
     * 1 gives VALID and any other value gives null. A null status throws NullPointerException when
     * it is unboxed.
     */
    public Byte status;

    public Timestamp updateTime;

    public Long updateUid;

    public String getContents() {
        return contents;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getFormId() {
        return formId;
    }

    public Long getId() {
        return id;
    }

    public String getLastCommit() {
        return lastCommit;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getName() {
        return name;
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

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public Long getUpdateUid() {
        return updateUid;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastCommit(String lastCommit) {
        this.lastCommit = lastCommit;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUid(Long updateUid) {
        this.updateUid = updateUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
