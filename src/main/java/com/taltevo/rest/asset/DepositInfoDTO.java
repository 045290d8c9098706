/*
 * Carries one deposit record between layers: who owns it, what it is charged against, and the
 * contract, bill and charging item it came from. It also holds a set of money figures and Byte
 * status codes. Every field is public and also has a plain getter and setter, so values can be
 * read or written either way. No member checks, derives or links any value to another. The two
 * lists hold nested apartment and deposit-event objects, and toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class DepositInfoDTO {
    /**
     * Wrapper types throughout, so every id, amount and code starts as null and stays null until
     * something assigns it; read them with null checks.
     */
    public Long id;
    /**
     * Kind and id of the owner are kept as two separate fields; nothing here keeps them consistent
     * with each other.
     */
    public String ownerType;
    public Long ownerId;
    /**
     * Same pairing for the target, with targetName held alongside as free text that nothing checks
     * against targetId.
     */
    public String targetType;
    public Long targetId;
    public String targetName;
    /**
     * Date kept as a String, so its format is whatever the writer put in; no parsing or validation
     * happens here.
     */
    public String dateStr;
    /**
     * Contract, bill group and charging item each come as an id plus a name or number, while
     * billId has no name partner.
     */
    public Long contractId;
    public String contractNum;
    public Long billGroupId;
    public String billGroupName;
    public Long billId;
    public Long chargingItemId;
    public String chargingItemName;
    public Long flowCaseId;
    /**
     * Amounts are BigDecimal; compare them with compareTo rather than equals, since equals also
     * compares scale, so 5.0 and 5.00 are not equal while compareTo returns 0.
     */
    public BigDecimal totalAmount;
    public BigDecimal amountReceivable; // 应收
    public BigDecimal amountReceived; // 已收
    public BigDecimal amountToSettle; // 待结算
    public BigDecimal settlementAmount; // 结算金额
    public BigDecimal amountToRefund; // 应退金额
    public BigDecimal refundAmount; // 已退金额
    public BigDecimal amountCanRefund; // 可退金额
    public BigDecimal depositBalance; // 押金余额
    public BigDecimal amountOwed; // 欠费金额
    public BigDecimal amountToDeduct; // 待缴（抵扣后）
    public BigDecimal deductionAmount; // 已抵扣
    /**
     * Status fields are raw Byte codes with no enum type attached here; DepositStatus and
     * DepositOperateType offer fromCode lookups for Byte codes, but this class does not call them.
     */
    public Byte chargingStatus; // 收款状态
    public Byte approvalStatus; // 审批状态
    public Byte status;

    /**
     * ItemType names the list element class; Java erases generic element types at runtime, so
     * reflection on this field alone sees only List.
     */
    @ItemType(BuildingApartmentDTO.class)
    public List<BuildingApartmentDTO> apartments;

    @ItemType(DepositEventDTO.class)
    public List<DepositEventDTO> depositEvents;

    public BigDecimal getAmountCanRefund() {
        return amountCanRefund;
    }

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public BigDecimal getAmountToDeduct() {
        return amountToDeduct;
    }

    public BigDecimal getAmountToRefund() {
        return amountToRefund;
    }

    public BigDecimal getAmountToSettle() {
        return amountToSettle;
    }

    /**
     * Returns the stored list itself, so a caller that changes its contents changes what this
     * object holds.
     */
    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Byte getApprovalStatus() {
        return approvalStatus;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public Long getBillId() {
        return billId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public Byte getChargingStatus() {
        return chargingStatus;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public String getDateStr() {
        return dateStr;
    }

    public BigDecimal getDeductionAmount() {
        return deductionAmount;
    }

    public BigDecimal getDepositBalance() {
        return depositBalance;
    }

    public List<DepositEventDTO> getDepositEvents() {
        return depositEvents;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Long getId() {
        return id;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetType() {
        return targetType;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * Setters store the argument unchanged, null included, with no range or sign check, so a
     * negative or null amount is accepted.
     */
    public void setAmountCanRefund(BigDecimal amountCanRefund) {
        this.amountCanRefund = amountCanRefund;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setAmountToDeduct(BigDecimal amountToDeduct) {
        this.amountToDeduct = amountToDeduct;
    }

    public void setAmountToRefund(BigDecimal amountToRefund) {
        this.amountToRefund = amountToRefund;
    }

    public void setAmountToSettle(BigDecimal amountToSettle) {
        this.amountToSettle = amountToSettle;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setApprovalStatus(Byte approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public void setChargingStatus(Byte chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDeductionAmount(BigDecimal deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public void setDepositBalance(BigDecimal depositBalance) {
        this.depositBalance = depositBalance;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setDepositEvents(List<DepositEventDTO> depositEvents) {
        this.depositEvents = depositEvents;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Builds the text form by passing this whole object to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
