package com.taltevo.rest.salary;

/**
 * Parameters of the list user payslips request.
 */
public class ListUserPayslipsCommand {
    /**
     * The id is boxed and unchecked here, so it may arrive null.
     */
    public Long organizationId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
}
