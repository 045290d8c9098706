/*
 * Holds the inputs for listing the punch members of a department: identifying ids, a date or month
 * to query by, and paging. Nothing here validates or defaults a value. Every field is a nullable
 * wrapper, and each setter stores exactly what it is given.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the list punch members request.
 */
public class ListPunchMembersCommand {
    public Long organizationId;
    public Long appId;
    public Long departmentId;
    /**
     * queryByDate is a Long while queryByMonth is a String; both may be set at once, and this
     * class does not choose between them.
     */
    public Long queryByDate;
    public String queryByMonth;
    public Integer pageSize;
    public Integer pageOffset;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public Long getQueryByDate() {
        return queryByDate;
    }

    public void setQueryByDate(Long queryByDate) {
        this.queryByDate = queryByDate;
    }

    public String getQueryByMonth() {
        return queryByMonth;
    }

    public void setQueryByMonth(String queryByMonth) {
        this.queryByMonth = queryByMonth;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }
}
