/*
 * Query parameters for listing opportunities: scope by namespace, organization, project, module
 * and owner, plus a keyword, a filter code, a sort code, and paging by pageSize and pageAnchor.
 * filterFlag holds a byte that SearchOpportunityFilterType.fromCode(Byte) turns into a filter
 * constant, from 0 for all opportunities to 4 for those without a tracker; null or unknown codes
 * give null. formFields carries form field definitions alongside the query. Accessors are plain
 * pass-throughs, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * @description: 查询商机列表
 **/
public class SearchOpportunityValuesCommand {

    /** 所属域空间id */
    public Integer namespaceId;

    /** 组织id */
    public Long organizationId;

    /** 所属项目id */
    public Long projectId;

    /** 所属项目类型 */
    public String projectType;

    /** 所属模块id */
    public Long moduleId;

    /** 所属模块类型 */
    public String moduleType;

    /** 属于某个组织id */
    public Long ownerId;

    /** 属于某个组织类型 */
    public String ownerType;

    /**
     * 关键字
     */
    public String keyword;

    /**
     * 筛选条件 {@link com.taltevo.rest.opportunity.SearchOpportunityFilterType}
     */
    public Byte filterFlag;

    /**
     * 排序方式
     */
    public Byte sortFlag;

    /** 分页加载 */
    public Integer pageSize;

    /** 起始页面 */
    public Long pageAnchor;

    /**
     * 用于请求表单接口获取表单字段，最终用于处理前端返回的数据；
     * 同时处理后台请求类型固定的数据
     */
    public List<GeneralFormFieldDTO> formFields;

    /**
     * filterFlag stays a raw Byte and is not checked against SearchOpportunityFilterType here, so
     * any byte or null can arrive. For example, 3 resolves to REMINDED_OPPORTUNITY and 9 resolves
     * to null.
     */
    public Byte getFilterFlag() {
        return filterFlag;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public String getKeyword() {
        return keyword;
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

    /**
     * pageAnchor is a nullable Long and pageSize a nullable Integer, so code reading them must
     * supply its own values when they are absent.
     */
    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    /**
     * sortFlag is a bare Byte, and this class defines no mapping from its values to sort orders.
     */
    public Byte getSortFlag() {
        return sortFlag;
    }

    public void setFilterFlag(Byte filterFlag) {
        this.filterFlag = filterFlag;
    }

    /**
     * Stores the list reference as given, so edits the caller later makes to that list show
     * through getFormFields.
     */
    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setSortFlag(Byte sortFlag) {
        this.sortFlag = sortFlag;
    }

    @Override
    public String toString() {
        // The text form comes from StringHelper.toJsonString over the whole command, including
        // formFields.
        return StringHelper.toJsonString(this);
    }
}
