/*
 * Serializable holder for one invoice notice text; its single field stays null until
 * setInvoiceNotice is called.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.io.Serializable;

public class InvoiceNoticeDTO implements Serializable {

    private static final long serialVersionUID = -5349011784671625478L;

    private String invoiceNotice;

    public String getInvoiceNotice() {
        return invoiceNotice;
    }

    public void setInvoiceNotice(String invoiceNotice) {
        this.invoiceNotice = invoiceNotice;
    }
}
