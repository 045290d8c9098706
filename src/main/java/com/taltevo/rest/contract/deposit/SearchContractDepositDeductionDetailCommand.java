/*
 * Search request for the deduction details of one deposit, scoped by namespace, organization and
 * category. It has optional filters for customer name, charging item, contract number or id and an
 * end day, plus paging controls. The @NotNull fields mark what must be present, while ownerId, the
 * filters and the paging size may be left null. Like the other commands, it is a plain holder with
 * pass-through accessors.
 */
package com.taltevo.rest.contract.deposit;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class SearchContractDepositDeductionDetailCommand {
    /**
     * These javax.validation constraints apply only when a validator runs on the object. Assigning
     * a public field or calling a setter with null is not rejected here.
     */
    @NotNull
    public Integer namespaceId;
    @NotNull
    public Long depositId;
    @NotNull
    public Long orgId;
    public Long ownerId;
    @NotNull
    public Long categoryId;

    /**
     * customerName and contractNumber are free Strings, and contractId is a separate field from
     * contractNumber. This class does not decide how these filters combine when several are set.
     */
    public String customerName;
    public Long chargingItemId;
    public String contractNumber;
    public Long contractId;
    /**
     * endTimeByDay is a bare Long; this class fixes no unit or range for it.
     */
    public Long endTimeByDay;

    public Long pageNum;
    public Integer pageSize;
    public SearchContractDepositDeductionDetailCommand() {
        // As in GetContractDepositApprovalCommand, pageNum defaults to 1 and pageSize stays null
        // until set.
        this.pageNum = 1L;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Long getDepositId() {
        return depositId;
    }

    public Long getEndTimeByDay() {
        return endTimeByDay;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public void setEndTimeByDay(Long endTimeByDay) {
        this.endTimeByDay = endTimeByDay;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPageNum(Long pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Rendering is delegated to StringHelper.toJsonString, so new fields need no change here.
        return StringHelper.toJsonString(this);
    }
}
