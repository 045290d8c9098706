package com.taltevo.rest.workReport;

/**
 * Parameters of the work report org id request.
 */
public class WorkReportOrgIdCommand {
    /**
     * Null when the request omits it; nothing here checks it.
     */
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
