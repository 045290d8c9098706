/*
 * Requests one page of report templates for an organization id, using a page offset and a page
 * size.
 */
package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>organizationId: 部门id</li>
 *     <li>pageOffset: pageOffset</li>
 *     <li>pageSize: pageSize</li>
 * </ul>
 */
public class ListUserReportTemplatesCommand {

    /**
     * All three are boxed Longs, so an unset paging value is null rather than 0; the one-argument
     * constructor sets only organizationId and leaves both paging fields null.
     */
    public Long pageOffset;
    public Long pageSize;
    public Long organizationId;

    public ListUserReportTemplatesCommand() {
    }

    public ListUserReportTemplatesCommand(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPageOffset() {
        return pageOffset;
    }

    public Long getPageSize() {
        return pageSize;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageOffset(Long pageOffset) {
        this.pageOffset = pageOffset;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
