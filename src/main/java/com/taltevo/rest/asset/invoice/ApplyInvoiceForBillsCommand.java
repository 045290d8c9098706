/*
 * Carries the bills to invoice in one request, adding a list of bill ids and an invoice type to
 * whatever ListBillsForDisplayCommand holds.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.asset.ListBillsForDisplayCommand;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 向收款单应用开具发票的请求参数，集团（运营后台使用）
 * <ul>
 *     <li>categoryId：资产账单的域空间对应的categoryId</li>
 *     <li>namespaceId: namespaceId</li>
 *     <li>communityId: communityId</li>
 *     <li>organizationId: organizationId</li>
 *     <li>billIds: 账单id列表</li>
 *     <li>invoiceType: 纸质发票/电子发票</li>
 * </ul>
 */
public class ApplyInvoiceForBillsCommand extends ListBillsForDisplayCommand{

    /**
     * 账单id列表
     */
    @ItemType(Long.class)
    public List<Long> billIds;

    /**
     * 纸质发票/电子发票 1电子发票（默认）/2纸质发票
     */
    public Byte invoiceType;

    /**
     * Returns the stored list itself, not a copy; null if never set.
     */
    public List<Long> getBillIds() {
        return billIds;
    }

    /**
     * Overrides the parent accessor to read this class's own invoiceType field, so calls made
     * through a ListBillsForDisplayCommand reference see this value.
     */
    @Override
    public Byte getInvoiceType() {
        return invoiceType;
    }

    public void setBillIds(List<Long> billIds) {
        this.billIds = billIds;
    }

    @Override
    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    @Override
    public String toString() {
        return  StringHelper.toJsonString(this);
    }
}
