/*
 * Carries a request to create an invoice against one bill: the scope ids, the bill id, the amount
 * to invoice this time, the paper or electronic type, and the invoice line items. Values are
 * stored as given; the class does not check that the amount matches the items or the bill.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * 创建发票的请求参数，集团/管家/物业后台
 * <ul>
 *     <li>categoryId：资产账单的域空间对应的categoryId</li>
 *     <li>namespaceId: namespaceId</li>
 *     <li>communityId: communityId</li>
 *     <li>organizationId: organizationId</li>
 *     <li>billId: billId</li>
 *     <li>amountToBeInvoiced: 本次提交金额</li>
 *     <li>invoiceBillItems: 发票详细信息</li>
 * </ul>
 */
public class CreateInvoiceForBillCommand {

    //资产账单的categoryId
    public Long categoryId;

    /**
     * namespaceId
     */
    public Integer namespaceId;

    /**
     * communityId
     */
    public Long communityId;

    /**
     * organizationId
     */
    public Long organizationId;

    /**
     * billId
     */
    public Long billId;

    /**
     * amountToBeInvoiced: 本次提交金额
     */
    public BigDecimal amountToBeInvoiced;

    /**
     * invoiceType: 纸质发票/电子发票 1电子发票（默认）/2纸质发票
     */
    public Byte invoiceType;

    /**
     * invoiceBillItems: 发票详细信息
     */
    @ItemType(InvoiceBillItemDTO.class)
    public List<InvoiceBillItemDTO> invoiceBillItems;


    /**
     * BigDecimal keeps scale, so equals treats 100.0 and 100.00 as different; comparisons against
     * other amounts should use compareTo, which finds them equal.
     */
    public BigDecimal getAmountToBeInvoiced() {
        return amountToBeInvoiced;
    }

    public Long getBillId() {
        return billId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    /**
     * Returns the stored list itself, not a copy; null when never set.
     */
    public List<InvoiceBillItemDTO> getInvoiceBillItems() {
        return invoiceBillItems;
    }

    /**
     * No default is set here, so an unset invoiceType reads as null; the electronic value 1 noted
     * on the field is not applied by this class.
     */
    public Byte getInvoiceType() {
        return invoiceType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    /**
     * Stores the given BigDecimal as is, without rounding or any change of scale.
     */
    public void setAmountToBeInvoiced(BigDecimal amountToBeInvoiced) {
        this.amountToBeInvoiced = amountToBeInvoiced;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setInvoiceBillItems(List<InvoiceBillItemDTO> invoiceBillItems) {
        this.invoiceBillItems = invoiceBillItems;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return  StringHelper.toJsonString(this);
    }
}
