/*
 * Callback payload that carries the invoice list returned by a batch invoicing request; toString
 * renders it as JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>invoices:批量开发票请求返回参数 </li>
 * </ul>
 */

public class InvoiceNumCallBackCommand {

    @ItemType(InvoiceInfoDTO.class)
    public List<InvoiceInfoDTO> invoices;

    public List<InvoiceInfoDTO> getInvoices() {
        return invoices;
    }

    public void setInvoices(List<InvoiceInfoDTO> invoices) {
        this.invoices = invoices;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
