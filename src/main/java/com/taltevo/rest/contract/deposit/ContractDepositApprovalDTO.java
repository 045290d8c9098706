/*
 * Carries one deposit approval record for a contract between the REST layer and its callers. It
 * holds ids that scope it to a namespace, organization, community, category, contract, deposit and
 * form value, along with four money amounts, three documented yes/no flags and a list of deduction
 * detail rows. Every field is public and also has a plain getter and setter, so reading or writing
 * either way has the same effect. The class holds no logic: it computes no amount and checks no
 * value, and toString hands the whole object to StringHelper.
 */
package com.taltevo.rest.contract.deposit;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ContractDepositApprovalDTO {
    /**
     * The ids are boxed Longs, so null means unset, and this class fills none of them in.
     */
    public Long id;
    public Integer namespaceId;
    public Long orgId;
    public Long communityId;

    public Long categoryId;
    public Long contractId;
    public Long depositId;
    public Long formValueId;

    /**
     * The four amounts are independent BigDecimal values, and nothing here keeps one in line with
     * another. For example, it does not ensure that amountToDeduct plus amountToRefund equals
     * amountCanRefund, so any such rule must hold where the values are set. BigDecimal keeps
     * scale, so equals treats 10.0 and 10.00 as different, and compareTo is the way to compare
     * amounts.
     */
    public BigDecimal amountCanRefund;
    public BigDecimal amountReceived;
    public BigDecimal amountToDeduct;
    public BigDecimal amountToRefund;

    public String chargingItemName;
    /**
     * The list's element type is erased at runtime, so the annotation names
     * ContractDepositDeductionDetailDTO explicitly. Keep the annotation and the generic type in
     * step if either changes.
     */
    @ItemType(ContractDepositDeductionDetailDTO.class)
    public List<ContractDepositDeductionDetailDTO> contractDepositDeductionDetails;

    /**
     * deductContent is free text stored as given, with no tie to the detail rows or to
     * amountToDeduct.
     */
    public String deductContent;

    /**
     * 审批标识
     * 0-否
     * 1-是
     * */
    public Byte approvalFlag;
    /**
     * 扣款标识
     *
     * 0-否
     * 1-是
     *
     * */
    public Byte deductFlag;
    /**
     * 退费标识
     * 0-否
     * 1-是
     */
    public Byte refundFlag;

    public Long flowCaseId;

    /**
     * updateTime is held as a String, so its format is whatever the producer writes; this class
     * neither parses nor checks it.
     */
    public String updateTime;

    /**
     * Each getter returns the matching public field as it stands, with no copy. The list from
     * getContractDepositDeductionDetails is therefore the stored instance, and changing it changes
     * this object.
     */
    public BigDecimal getAmountCanRefund() {
        return amountCanRefund;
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

    public Byte getApprovalFlag() {
        return approvalFlag;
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

    public List<ContractDepositDeductionDetailDTO> getContractDepositDeductionDetails() {
        return contractDepositDeductionDetails;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getDeductContent() {
        return deductContent;
    }

    public Byte getDeductFlag() {
        return deductFlag;
    }

    public Long getDepositId() {
        return depositId;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Long getFormValueId() {
        return formValueId;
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

    public Byte getRefundFlag() {
        return refundFlag;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters assign the field directly and accept null or any value, with no range or sign check
     * on the amounts.
     */
    public void setAmountCanRefund(BigDecimal amountCanRefund) {
        this.amountCanRefund = amountCanRefund;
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

    /**
     * The flags are boxed Bytes, so null can occur besides the documented 0 and 1, and no setter
     * rejects other values.
     */
    public void setApprovalFlag(Byte approvalFlag) {
        this.approvalFlag = approvalFlag;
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

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here.
     */
    public void setContractDepositDeductionDetails(List<ContractDepositDeductionDetailDTO> contractDepositDeductionDetails) {
        this.contractDepositDeductionDetails = contractDepositDeductionDetails;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setDeductContent(String deductContent) {
        this.deductContent = deductContent;
    }

    public void setDeductFlag(Byte deductFlag) {
        this.deductFlag = deductFlag;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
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

    public void setRefundFlag(Byte refundFlag) {
        this.refundFlag = refundFlag;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // The string form comes entirely from StringHelper.toJsonString(this), so no field list
        // here needs updating when fields are added.
        return StringHelper.toJsonString(this);
    }
}
