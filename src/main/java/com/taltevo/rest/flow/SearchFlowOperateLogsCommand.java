/*
 * Holds the filter and paging values of an operate log search as boxed fields, settable directly
 * or through setters, with no checks or defaults applied.
 */
package com.taltevo.rest.flow;

/**
 * Parameters of the search flow operate logs request.
 */
public class SearchFlowOperateLogsCommand {
    /**
     * Every field begins null; an omitted filter therefore reads back as null, not zero or an
     * empty string, and readers must tell those apart.
     */
    public Long userId;
    public Long pageAnchor;
    /**
     * pageSize is an Integer with no bound; zero, negative or very large values are kept
     * unchanged.
     */
    public Integer pageSize;
    public String keyword;
    public String serviceType;
    public Long moduleId;
    public Long organizationId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
