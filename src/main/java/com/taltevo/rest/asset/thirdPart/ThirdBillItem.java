/*
 * Models one line of a ThirdBill: its name, description, amounts, tax figures, date strings, scope
 * ids and apartments. Per-line fields are public and have getter and setter pairs that assign
 * directly. The two permission flags are different: they are static constants shared by all items,
 * with getters but no setters. toString renders through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.thirdPart;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ThirdBillItem{
    /**
     * canDelete is static final and set to 0, so every item sees the same value and it cannot be
     * reassigned. This contrasts with ThirdBill, where canDelete starts at 1 per instance and can
     * be changed.
     */
    public static final Byte canDelete = 0;
    /**
     * canModify is initialised from canDelete, so it is also 0. Autoboxing goes through
     * Byte.valueOf, which caches every byte value, so both constants refer to the same Byte
     * object. Changing canDelete's initialiser changes canModify with it.
     */
    public static final Byte canModify = canDelete;
    public String targetName;

    public String description;

    /**
     * billId and billItemId are stored as given; no code here links billId to a ThirdBill instance
     * or checks it.
     */
    public Long billId;

    /**
     * The amount and tax fields are independent BigDecimals with no arithmetic between them. For
     * example, amountReceivable 106 with taxAmount 6 does not set amountReceivableWithoutTax to
     * 100.
     */
    public BigDecimal amountReceivable;

    public String sourceId;

    /**
     * Dates are unparsed strings, so neither their format nor the order of dateStrBegin,
     * dateStrEnd and dateStrDue is checked.
     */
    public String dateStr;

    public Byte status;

    public String billItemName;

    public Byte deleteFlag;

    public BigDecimal amountOwn;

    public BigDecimal taxAmount;

    public Long targetId;

    public Long categoryId;

    public BigDecimal taxRate;

    public Long ownerId;

    public BigDecimal amountReceived;

    public Long billItemId;

    public BigDecimal amountReceivableWithoutTax;

    public Integer namespaceId;

    /**
     * The list is held by reference through setApartments and getApartments, so changes the caller
     * makes after setting it show up in this item.
     */
    public List<BuildingApartmentDTO> apartments;

    public String dateStrBegin;

    public String dateStrDue;

    public String dateStrEnd;

    /**
     * Call this on the class, as ThirdBillItem.getCanDelete(), because it reads the shared
     * constant rather than a per-item value.
     */
    public static Byte getCanDelete() {
        return canDelete;
    }

    public static Byte getCanModify() {
        return canModify;
    }

    public BigDecimal getAmountOwn() {
        return amountOwn;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public BigDecimal getAmountReceivableWithoutTax() {
        return amountReceivableWithoutTax;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getBillId() {
        return billId;
    }

    public Long getBillItemId() {
        return billItemId;
    }

    public String getBillItemName() {
        return billItemName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrDue() {
        return dateStrDue;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public String getDescription() {
        return description;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getSourceId() {
        return sourceId;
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

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setAmountOwn(BigDecimal amountOwn) {
        this.amountOwn = amountOwn;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setAmountReceivableWithoutTax(BigDecimal amountReceivableWithoutTax) {
        this.amountReceivableWithoutTax = amountReceivableWithoutTax;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public void setBillItemName(String billItemName) {
        this.billItemName = billItemName;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrDue(String dateStrDue) {
        this.dateStrDue = dateStrDue;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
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

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    @Override
    public String toString() {
        // Passes the instance to StringHelper.toJsonString; that helper decides whether the static
        // flags appear in the output.
        return StringHelper.toJsonString(this);
    }
}
