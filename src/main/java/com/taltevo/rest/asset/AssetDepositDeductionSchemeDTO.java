/*
 * Describes one deposit's refund and deduction figures: the received and refundable amounts, the
 * contract and customer it belongs to, the amount to refund, whether and how much to deduct, the
 * remaining balance, and per-bill deduction lines of type AssetDepositDeductionDetailDTO. Amounts
 * are BigDecimal for exact money values. The class only stores them and performs no arithmetic, so
 * any relation among received, refundable, refund, deduction and balance must be kept by the code
 * that fills it. toString serializes via StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class AssetDepositDeductionSchemeDTO {
    public Long depositId;
    public BigDecimal amountReceived;
    public BigDecimal amountCanRefund;
    public String contractNum;
    public String customerName;
    public String customerType;
    public String chargingItemName;
    public BigDecimal amountToRefund;
    /**
     * A boxed Byte that goes with amountToDeduct; this class defines none of its codes, and it may
     * be null.
     */
    public Byte deductFlag;
    public BigDecimal amountToDeduct;

    /**
     * Sits between field declarations, but the fields below are ordinary bean properties with
     * accessors like the ones above.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public BigDecimal depositBalance;
    public Long contractId;
    /**
     * The setter stores the caller's list reference; the list may be null or empty, and nothing
     * here derives amountToDeduct or depositBalance from its entries.
     */
    public List<AssetDepositDeductionDetailDTO> deductionDetailList;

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

    public String getChargingItemName() {
        return chargingItemName;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public Byte getDeductFlag() {
        return deductFlag;
    }

    public List<AssetDepositDeductionDetailDTO> getDeductionDetailList() {
        return deductionDetailList;
    }

    public BigDecimal getDepositBalance() {
        return depositBalance;
    }

    public Long getDepositId() {
        return depositId;
    }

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

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDeductFlag(Byte deductFlag) {
        this.deductFlag = deductFlag;
    }

    public void setDeductionDetailList(List<AssetDepositDeductionDetailDTO> deductionDetailList) {
        this.deductionDetailList = deductionDetailList;
    }

    public void setDepositBalance(BigDecimal depositBalance) {
        this.depositBalance = depositBalance;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }
}
