/*
 * Wraps a list of InvoiceBillDTO invoice records returned from a detail query.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 查看发票详情的响应参数，集团（运营后台）
 * <ul>
 *     <li>invoiceBills: 发票信息列表</li>
 * </ul>
 */
public class GetBillInvoiceDetailResponse {

    /**
     * 发票信息列表
     */
    public List<InvoiceBillDTO> invoiceBills;

    /**
     * Returns the stored list itself; null if never set.
     */
    public List<InvoiceBillDTO> getInvoiceBills() {
        return invoiceBills;
    }

    public void setInvoiceBills(List<InvoiceBillDTO> invoiceBills) {
        this.invoiceBills = invoiceBills;
    }

    @Override
    public String toString() {
        return  StringHelper.toJsonString(this);
    }
}
