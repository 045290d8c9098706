/*
 * Holds three nullable Long inputs of a lookup request: a record id, a report id and an
 * organization id. No defaults or checks exist here, so an unset field reads as null through both
 * the field and its getter.
 */
package com.taltevo.rest.workReport;

/**
 * Parameters of the get user report template page info request.
 */
public class GetUserReportTemplatePageInfoCommand {
    public Long id;
    public Long reportId;
    public Long organizationId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
