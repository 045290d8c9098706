/*
 * Request object for changing invoice details already recorded for a bill, addressed by
 * invoiceBillId and scoped by organization, community, category and namespace. Its payload mirrors
 * RegisterInvoiceForBillCommand (items, amount, received flag, number, creation time and type) but
 * has no billId and no invoiceStatus. Fields are public with pass-through accessors, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class UpdateInvoiceInfoForBillCommand {
    public Long organizationId;
    public Long communityId;
    public Long categoryId;
    public Integer namespaceId;
    /**
     * A Long, matching the field of the same name in InvoiceBillDTO.
     */
    public Long invoiceBillId;
    /**
     * The setter stores the given list as is, and an empty or null list is accepted here. No total
     * is checked against amountToBeInvoiced.
     */
    @ItemType(InvoiceBillItemDTO.class)
    public List<InvoiceBillItemDTO> invoiceBillItems;
    public BigDecimal amountToBeInvoiced;
    /**
     * InvoiceReceivedFlag.fromCode maps this byte to a constant and returns null for codes other
     * than 0 and 1.
     */
    public Byte invoiceReceivedFlag;
    public String invoiceNum;
    /**
     * All payload fields are wrapper types, so each can be left null, and this class does not tell
     * an unset field from one meant to be cleared.
     */
    public Long invoiceCreateTime;
    public Byte invoiceType;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getInvoiceBillId() {
        return invoiceBillId;
    }

    public void setInvoiceBillId(Long invoiceBillId) {
        this.invoiceBillId = invoiceBillId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public List<InvoiceBillItemDTO> getInvoiceBillItems() {
        return invoiceBillItems;
    }

    public void setInvoiceBillItems(List<InvoiceBillItemDTO> invoiceBillItems) {
        this.invoiceBillItems = invoiceBillItems;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public BigDecimal getAmountToBeInvoiced() {
        return amountToBeInvoiced;
    }

    public void setAmountToBeInvoiced(BigDecimal amountToBeInvoiced) {
        this.amountToBeInvoiced = amountToBeInvoiced;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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

    public Long getInvoiceCreateTime() {
        return invoiceCreateTime;
    }

    public void setInvoiceCreateTime(Long invoiceCreateTime) {
        this.invoiceCreateTime = invoiceCreateTime;
    }

    public Byte getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
