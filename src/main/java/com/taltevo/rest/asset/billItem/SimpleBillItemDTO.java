/*
 * Carries one bill item row: project, customer, charging item, contract and apartment details, the
 * receivable, tax, received, owed, reduction, exemption and invoicing amounts, and status,
 * permission and source fields. It is a plain mutable bean with one exception. getAmountReceivable
 * and getAmountReceivableWithoutTax return Strings, turning null into an empty string, while their
 * setters take BigDecimal. Every other amount getter returns its BigDecimal as is. toString passes
 * the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public class SimpleBillItemDTO {
    public Long ownerId;
    public String projectName;
    public Long customerId;
    public String customerType;
    public String customerName;
    public String billDateStr;
    public String chargingItemType;
    public String chargingItemName;
    public String billGroupName;
    public String contractNumber;
    @ItemType(BuildingApartmentDTO.class)
    public List<BuildingApartmentDTO> apartments;
    /**
     * The amount fields are independent BigDecimal values, and no getter or setter derives one
     * from another. For example, taxAmount is not recomputed from amountReceivable and taxRate,
     * and amountOwed is not kept equal to receivable minus received.
     */
    public BigDecimal amountReceivable;
    public BigDecimal amountReceivableWithoutTax;
    public BigDecimal taxRate;
    public BigDecimal taxAmount;
    public BigDecimal amountReceived;
    public BigDecimal amountOwed;
    public BigDecimal amountReduction;
    public BigDecimal amountExemption;
    /**
     * paymentTime is a list of strings, so one item can hold several payment times, in whatever
     * text form the filler used.
     */
    public List<String> paymentTime;
    public String remark;
    public Long billItemId;
    /**
     * updateTime is a java.sql.Timestamp here, whereas QueryBillItemsCondition carries its
     * updateTime as a Long.
     */
    public Timestamp updateTime;
    /**
     * status, canDelete and canModify are Byte codes; this class defines no values for them.
     */
    public Byte status;
    public String sourceType;
    public Long contractId;
    public Byte canDelete;
    public Byte canModify;
    public Long chargingItemId;
    public Long billId;
    /**
     * The period and generation dates are held as strings and are never parsed or compared in this
     * class.
     */
    public String dateStrBegin;
    public String dateStrEnd;
    public BigDecimal invoicedAmount;
    public BigDecimal amountToBeInvoiced;
    public Long sourceId;
    public String sourceName;
    /**
     * energyConsume is kept as a String, so no numeric checks or arithmetic apply to it here.
     */
    public String energyConsume;
    public String dateStrGeneration;

    public BigDecimal getAmountExemption() {
        return amountExemption;
    }

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    /**
     * The receivable is returned as text, and a null amount yields "" instead of null.
     * BigDecimal.toString keeps the scale, so 12.50 gives "12.50", and a negative scale gives
     * exponent form, such as "1E+3".
     */
    public String getAmountReceivable() {
        return amountReceivable != null ? amountReceivable.toString() : "";
    }

    /**
     * Same null-to-empty rule and toString formatting as getAmountReceivable, applied to the
     * amount without tax.
     */
    public String getAmountReceivableWithoutTax() {
        return amountReceivableWithoutTax != null ? amountReceivableWithoutTax.toString() : "";
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public BigDecimal getAmountReduction() {
        return amountReduction;
    }

    public BigDecimal getAmountToBeInvoiced() {
        return amountToBeInvoiced;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public String getBillDateStr() {
        return billDateStr;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public Long getBillId() {
        return billId;
    }

    public Long getBillItemId() {
        return billItemId;
    }

    public Byte getCanDelete() {
        return canDelete;
    }

    public Byte getCanModify() {
        return canModify;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public String getChargingItemType() {
        return chargingItemType;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public String getDateStrGeneration() {
        return dateStrGeneration;
    }

    public String getEnergyConsume() {
        return energyConsume;
    }

    public BigDecimal getInvoicedAmount() {
        return invoicedAmount;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public List<String> getPaymentTime() {
        return paymentTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRemark() {
        return remark;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Byte getStatus() {
        return status;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setAmountExemption(BigDecimal amountExemption) {
        this.amountExemption = amountExemption;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    /**
     * Takes a BigDecimal although the matching getter returns a String. The stored field stays
     * BigDecimal, so direct field access gets the value unconverted.
     */
    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setAmountReceivableWithoutTax(BigDecimal amountReceivableWithoutTax) {
        this.amountReceivableWithoutTax = amountReceivableWithoutTax;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setAmountReduction(BigDecimal amountReduction) {
        this.amountReduction = amountReduction;
    }

    public void setAmountToBeInvoiced(BigDecimal amountToBeInvoiced) {
        this.amountToBeInvoiced = amountToBeInvoiced;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setBillDateStr(String billDateStr) {
        this.billDateStr = billDateStr;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public void setCanDelete(Byte canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanModify(Byte canModify) {
        this.canModify = canModify;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public void setChargingItemType(String chargingItemType) {
        this.chargingItemType = chargingItemType;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setDateStrGeneration(String dateStrGeneration) {
        this.dateStrGeneration = dateStrGeneration;
    }

    public void setEnergyConsume(String energyConsume) {
        this.energyConsume = energyConsume;
    }

    public void setInvoicedAmount(BigDecimal invoicedAmount) {
        this.invoicedAmount = invoicedAmount;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPaymentTime(List<String> paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
