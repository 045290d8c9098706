/*
 * Holds the two nullable Long inputs of a delete request, a record id and an organization id;
 * nothing here checks that either is set.
 */
package com.taltevo.rest.workReport;

/**
 * Parameters of the delete user report template request.
 */
public class DeleteUserReportTemplateCommand {
    public Long id;
    public Long organizationId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
