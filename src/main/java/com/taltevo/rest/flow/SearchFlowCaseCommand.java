/*
 * Holds the filter and paging fields of a flow case search as plain boxed values that a caller
 * fills through the setters or the public fields directly. Nothing here validates, defaults or
 * combines them: every field starts null and each getter returns exactly what was last stored, so
 * any rule about required fields or allowed codes lives with the code that reads this object.
 */
package com.taltevo.rest.flow;

/**
 * Parameters of the search flow case request.
 */
public class SearchFlowCaseCommand {
    /**
     * Byte and Integer fields are boxed, so an unset value reads back as null rather than zero;
     * unboxing one without a null check throws NullPointerException.
     */
    public Byte flowCaseSearchType;
    public Integer namespaceId;
    /**
     * pageAnchor and pageSize are stored side by side but never related here; a page size of zero
     * or a negative anchor is accepted as is.
     */
    public Long pageAnchor;
    public Integer pageSize;
    public Long userId;
    public Byte flowCaseStatus;
    public String keyword;
    public Long moduleId;
    public Long ownerId;
    public String ownerType;
    public String serviceType;
    public Long organizationId;

    public Byte getFlowCaseSearchType() {
        return flowCaseSearchType;
    }

    public void setFlowCaseSearchType(Byte flowCaseSearchType) {
        this.flowCaseSearchType = flowCaseSearchType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Byte getFlowCaseStatus() {
        return flowCaseStatus;
    }

    public void setFlowCaseStatus(Byte flowCaseStatus) {
        this.flowCaseStatus = flowCaseStatus;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
