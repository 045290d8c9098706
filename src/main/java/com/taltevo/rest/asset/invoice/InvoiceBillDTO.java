/*
 * Carries one bill's invoice record between layers: ids for the invoice link, the invoice and the
 * bill, the bill's line items, two amounts, the invoice number, several byte flags and the
 * creator's name. Every field is public and also has a plain getter and setter, so both routes
 * read and write the same state with no checks or copying. toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class InvoiceBillDTO {
    public Long invoiceBillId;
    public Long invoiceId;
    public Long billId;
    public Byte invoiceType;
    /**
     * InvoiceSourceType.fromCode maps 1 and 2 to its constants, and 0, any other code or null
     * yields null.
     */
    public Byte invoiceSourceType;
    /**
     * The annotation names the element class of this list, and the setter stores the caller's list
     * reference, so later changes to that list show through this object.
     */
    @ItemType(InvoiceBillItemDTO.class)
    public List<InvoiceBillItemDTO> invoiceBillItems;
    /**
     * BigDecimal keeps decimal amounts exact, and no rule here ties amountToBeInvoiced to
     * invoicedAmount.
     */
    public BigDecimal amountToBeInvoiced;
    public BigDecimal invoicedAmount;
    public String invoiceNum;
    /**
     * InvoiceReceivedFlag.fromCode maps 0 and 1 to its constants and gives null for any other
     * value or for null.
     */
    public Byte invoiceReceivedFlag;
    /**
     * A Long value, unlike InvoiceBillsTemplateDataDTO, where the field with the same name is a
     * String.
     */
    public Long invoiceCreateTime;
    public String creatorName;
    public Byte invoiceStatus;

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public Long getInvoiceBillId() {
        return invoiceBillId;
    }

    public void setInvoiceBillId(Long invoiceBillId) {
        this.invoiceBillId = invoiceBillId;
    }

    public BigDecimal getAmountToBeInvoiced() {
        return amountToBeInvoiced;
    }

    public void setAmountToBeInvoiced(BigDecimal amountToBeInvoiced) {
        this.amountToBeInvoiced = amountToBeInvoiced;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Byte getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Byte getInvoiceSourceType() {
        return invoiceSourceType;
    }

    public void setInvoiceSourceType(Byte invoiceSourceType) {
        this.invoiceSourceType = invoiceSourceType;
    }

    public List<InvoiceBillItemDTO> getInvoiceBillItems() {
        return invoiceBillItems;
    }

    public void setInvoiceBillItems(List<InvoiceBillItemDTO> invoiceBillItems) {
        this.invoiceBillItems = invoiceBillItems;
    }

    public BigDecimal getInvoicedAmount() {
        return invoicedAmount;
    }

    public void setInvoicedAmount(BigDecimal invoicedAmount) {
        this.invoicedAmount = invoicedAmount;
    }

    public Long getInvoiceCreateTime() {
        return invoiceCreateTime;
    }

    public void setInvoiceCreateTime(Long invoiceCreateTime) {
        this.invoiceCreateTime = invoiceCreateTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Byte getInvoiceReceivedFlag() {
        return invoiceReceivedFlag;
    }

    public void setInvoiceReceivedFlag(Byte invoiceReceivedFlag) {
        this.invoiceReceivedFlag = invoiceReceivedFlag;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public Byte getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Byte invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
