/*
 * Holds one payslip in full. It has a Byte status, the salary period as text, Long create and
 * confirm times, a name and contact, creator ids, and payslipContent as a list of
 * SalaryPeriodEmployeeEntityDTO name and value pairs. ListPayslipsDetailResponse carries one of
 * these, and the content list is stored and returned by reference without copying.
 */
package com.taltevo.rest.salary;

import java.util.List;

/**
 * Data of a payslip detail.
 */
public class PayslipDetailDTO {
    public Byte status;
    /**
     * Each entry pairs a groupEntityName with a salaryValue String, and the list keeps the order
     * it was given in.
     */
    public List<SalaryPeriodEmployeeEntityDTO> payslipContent;
    public String salaryPeriod;
    public Long createTime;
    /**
     * confirmTime is a nullable Long kept apart from createTime, and nothing here ties it to
     * status.
     */
    public Long confirmTime;
    public String name;
    public String userContact;
    public Long creatorDetailId;
    public Long creatorUid;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public List<SalaryPeriodEmployeeEntityDTO> getPayslipContent() {
        return payslipContent;
    }

    public void setPayslipContent(List<SalaryPeriodEmployeeEntityDTO> payslipContent) {
        this.payslipContent = payslipContent;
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

    public Long getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(Long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserContact() {
        return userContact;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public Long getCreatorDetailId() {
        return creatorDetailId;
    }

    public void setCreatorDetailId(Long creatorDetailId) {
        this.creatorDetailId = creatorDetailId;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }
}
