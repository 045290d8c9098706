/*
 * Query command that looks up a payee's invoice detail by a single invoice id, which has no
 * validation and may be null.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public class GetPayeeInvoiceDetailByBusinessCommand {

    /**
     * <ul>
     *     <li>invoiceId: 发票id</li>
     * </ul>
     */
    public Long invoiceId;

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }
}
