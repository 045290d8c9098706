/*
 * Links a bill to an invoice through the invoice id, the invoice number as a string, and a byte
 * source-type code whose values are not defined in this class. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class BillInvoiceDTO {
    public Long invoiceId;
    public String invoiceNum;
    /**
     * Boxed Byte, so null means no source type was given.
     */
    public Byte invoiceSourceType;

    public Long getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public Byte getInvoiceSourceType() {
        return invoiceSourceType;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public void setInvoiceSourceType(Byte invoiceSourceType) {
        this.invoiceSourceType = invoiceSourceType;
    }

    @Override
    public String toString(){
    	return StringHelper.toJsonString(this);
    }
}
