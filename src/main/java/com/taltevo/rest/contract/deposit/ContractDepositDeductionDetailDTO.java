/*
 * Describes one deduction line against a contract deposit: the customer, the apartments and
 * billing cycle it covers, the bill charge item it settles, and the receivable, owed and deducted
 * amounts. A row points back to its approval record through contractDepositApprovalId. Rows travel
 * inside ContractDepositApprovalDTO and ListContractDepositDeductionDetailResponse. Like its
 * siblings it is a plain holder, with public fields, pass-through getters and setters, and a
 * toString delegated to StringHelper.
 */
package com.taltevo.rest.contract.deposit;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ContractDepositDeductionDetailDTO {
    public Long id;
    public Integer namespaceId;
    public Long orgId;
    public Long communityId;

    /**
     * These scoping ids mirror those on ContractDepositApprovalDTO. Nothing here checks that a
     * row's ids match the approval it is attached to or listed under.
     */
    public Long categoryId;
    /**
     * 关联的押金审批记录 id
     * */
    public Long contractDepositApprovalId;

    /**
     * targetId is read together with targetType, which is a free String, so this class enforces no
     * set of allowed customer types.
     */
    public Long targetId;
    /**
     * 客户类型
     * */
    public String targetType;
    /**
     * customerName is a separate stored string; no link to targetId is checked here.
     */
    public String customerName;

    public List<BuildingApartmentDTO> apartments;
    /**
     * 计费周期
     * */
    public String billingCycle;
    /**
     * 账单收费项 id
     * */
    public Long billItemId;
    /**
     * 收费项名称
     * */
    public String chargingItemName;
    /**
     * 应收金额
     * */
    public BigDecimal amountReceivable;
    /**
     * 欠款金额
     * */
    public BigDecimal amountOwed;
    /**
     * 扣款金额
     * */
    public BigDecimal deductionAmount;

    /**
     * amountReceivable, amountOwed and deductionAmount are independent. The class neither derives
     * one from another nor limits deductionAmount to amountOwed.
     */
    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getBillItemId() {
        return billItemId;
    }

    public String getBillingCycle() {
        return billingCycle;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getContractDepositApprovalId() {
        return contractDepositApprovalId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public BigDecimal getDeductionAmount() {
        return deductionAmount;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    /**
     * Setters assign directly and accept null, negative or any other BigDecimal value.
     */
    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public void setBillingCycle(String billingCycle) {
        this.billingCycle = billingCycle;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContractDepositApprovalId(Long contractDepositApprovalId) {
        this.contractDepositApprovalId = contractDepositApprovalId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeductionAmount(BigDecimal deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        // Rendering is left wholly to StringHelper.toJsonString, as in the other classes here.
        return StringHelper.toJsonString(this);
    }
}
