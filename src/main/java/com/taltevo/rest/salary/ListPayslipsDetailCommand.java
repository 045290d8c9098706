/*
 * Holds the same two nullable Long ids as ConfirmPayslipCommand, organizationId and
 * payslipDetailId, with plain accessors and no checks on either.
 */
package com.taltevo.rest.salary;

/**
 * Parameters of the list payslips detail request.
 */
public class ListPayslipsDetailCommand {
    public Long organizationId;
    public Long payslipDetailId;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getPayslipDetailId() {
        return payslipDetailId;
    }

    public void setPayslipDetailId(Long payslipDetailId) {
        this.payslipDetailId = payslipDetailId;
    }
}
