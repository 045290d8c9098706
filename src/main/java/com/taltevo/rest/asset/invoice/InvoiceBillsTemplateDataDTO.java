/*
 * Holds one row of bill and invoice data entirely as text: every field is a String, including the
 * amounts, the bill id, the received flag, the creation time and the apartments. Values therefore
 * arrive already formatted, and the getters hand them back unchanged with no parsing or number
 * checks. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

public class InvoiceBillsTemplateDataDTO {
    /**
     * This is a single String, unlike the apartment list in InvoiceBillItemDTO, so several
     * apartments must already be joined into one value.
     */
    public String apartments;
    public String dateStr;
    public String billGroupName;
    /**
     * Amounts are text here, so any rounding or number format is fixed before they are set, and a
     * value like "12.50" is stored exactly as given.
     */
    public String amountTotalReceivable;
    public String amountReceived;
    public String amountOwed;
    public String amountToBeInvoiced;
    /**
     * This is text rather than a Byte code, and InvoiceReceivedFlag.fromDesc can map a description
     * string back to a constant, returning null when nothing matches.
     */
    public String invoiceReceivedFlag;
    public String invoiceNum;
    public String invoiceCreateTime;
    /**
     * The bill id is also a String, so it passes through only as text and is never compared as a
     * number here.
     */
    public String billId;
    public String targetName;
    public String invoiceType;

    public String getApartments() {
        return apartments;
    }

    public void setApartments(String apartments) {
        this.apartments = apartments;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public String getAmountTotalReceivable() {
        return amountTotalReceivable;
    }

    public void setAmountTotalReceivable(String amountTotalReceivable) {
        this.amountTotalReceivable = amountTotalReceivable;
    }

    public String getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(String amountReceived) {
        this.amountReceived = amountReceived;
    }

    public String getAmountOwed() {
        return amountOwed;
    }

    public void setAmountOwed(String amountOwed) {
        this.amountOwed = amountOwed;
    }

    public String getAmountToBeInvoiced() {
        return amountToBeInvoiced;
    }

    public void setAmountToBeInvoiced(String amountToBeInvoiced) {
        this.amountToBeInvoiced = amountToBeInvoiced;
    }

    public String getInvoiceReceivedFlag() {
        return invoiceReceivedFlag;
    }

    public void setInvoiceReceivedFlag(String invoiceReceivedFlag) {
        this.invoiceReceivedFlag = invoiceReceivedFlag;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public String getInvoiceCreateTime() {
        return invoiceCreateTime;
    }

    public void setInvoiceCreateTime(String invoiceCreateTime) {
        this.invoiceCreateTime = invoiceCreateTime;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
