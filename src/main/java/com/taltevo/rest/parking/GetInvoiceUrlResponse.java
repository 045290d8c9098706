/*
 * Holds one invoice URL string as a public field with direct accessors, and toString hands the
 * whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Reply of the get invoice url call.
 */
public class GetInvoiceUrlResponse {
    public String invoiceUrl;

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
