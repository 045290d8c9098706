package com.taltevo.rest.asset;

/**
 * Parameters of the list bills for display request.
 */
public class ListBillsForDisplayCommand {
    /**
     * Boxed Byte, so null is a separate state from any code.
     */
    public Byte invoiceType;

    public Byte getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }
}
