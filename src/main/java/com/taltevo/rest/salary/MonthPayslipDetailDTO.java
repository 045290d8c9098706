/*
 * Summarises one payslip entry inside PayslipYearDTO with its payslip detail id, a salary period
 * kept as a String and a Long create time.
 */
package com.taltevo.rest.salary;

/**
 * Data of a month payslip detail.
 */
public class MonthPayslipDetailDTO {
    /**
     * Same name and type as the id field in ConfirmPayslipCommand and ListPayslipsDetailCommand.
     */
    public Long payslipDetailId;
    public String salaryPeriod;
    public Long createTime;

    public Long getPayslipDetailId() {
        return payslipDetailId;
    }

    public void setPayslipDetailId(Long payslipDetailId) {
        this.payslipDetailId = payslipDetailId;
    }

    public String getSalaryPeriod() {
        return salaryPeriod;
    }

    public void setSalaryPeriod(String salaryPeriod) {
        this.salaryPeriod = salaryPeriod;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
