/*
 * Request for a paged search over form values. organizationId, moduleId, moduleType and pageSize
 * are annotated @NotNull. Field filters arrive in formFields and business-data filters in
 * businessConditions, and sortFieldName with ascFlag controls ordering. pageAnchor selects the
 * page, and its Long type matches nextPageAnchor in SearchGeneralFormValuesResponse. Fields are
 * public with unchecked setters, so any value validation beyond the @NotNull checks happens
 * outside this class.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 *  <li>organizationId: 域空间id</li>
 *  <li>moduleId: 业务模块id(必传)</li>
 *  <li>moduleType: 业务模块类型(必传)</li>
 *  <li>formFields: 查询字段名-字段值</li>
 *  <li>pageSize: 页大小，不能为空</li>
 *  <li>pageAnchor: 页码</li>
 *  <li>projectId: 业务域空间id</li>
 *  <li>projectType: 域空间类型</li>
 *  <li>namespaceId: 域空间id</li>
 *  <li>ownerId: 表单所属的id</li>
 *  <li>ownerType: 表单所属的类型</li>
 *  <li>businessConditions: 查询业务数据的条件</li>
 *  <li>sortFieldName: 排序的字段</li>
 *  <li>ascFlag: 0-desc, 1-asc</li>
 * </ul>
 */
public class SearchGeneralFormValuesCommand {
    /**
     * Bean Validation reports a null here only when the object is validated; the setter itself
     * accepts null.
     */
    @NotNull
    public Long organizationId;

    @NotNull
    public Long moduleId;
    @NotNull
    public String moduleType;

    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> formFields;

    /**
     * Only null is covered by validation: nothing here bounds the value, so 0 or a negative size
     * passes this class unchanged.
     */
    @NotNull
    public Integer pageSize;
    /**
     * Nullable Long; no default page is applied here when it is absent.
     */
    public Long pageAnchor;

    /**
     * projectId and projectIds are independent fields, and nothing here reconciles a single id
     * with the list.
     */
    public Long    projectId;
    public String  projectType;
    public List<Long>  projectIds;
    /**
     * An Integer, unlike the Long ids around it, so code that compares ids across fields must not
     * mix the two types.
     */
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;

    /**
     * Stored by reference like the other lists; null and empty are both accepted.
     */
    public List<SearchGeneralFormValuesBusinessCondition> businessConditions;
    /**
     * Plain String; nothing here checks that it names a field in formFields.
     */
    public String sortFieldName;
    //0-desc, 1-asc
    public Byte ascFlag;

    public Byte getAscFlag() {
        return ascFlag;
    }

    public List<SearchGeneralFormValuesBusinessCondition> getBusinessConditions() {
        return businessConditions;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getProjectId() {
        return projectId;
    }

    public List<Long> getProjectIds() {
        return projectIds;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getSortFieldName() {
        return sortFieldName;
    }

    public void setAscFlag(Byte ascFlag) {
        this.ascFlag = ascFlag;
    }

    public void setBusinessConditions(List<SearchGeneralFormValuesBusinessCondition> businessConditions) {
        this.businessConditions = businessConditions;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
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

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits to that list reach this
     * command.
     */
    public void setProjectIds(List<Long> projectIds) {
        this.projectIds = projectIds;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setSortFieldName(String sortFieldName) {
        this.sortFieldName = sortFieldName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
