/*
 * Plain holder for a result callback, carrying a vendor string and the raw response message, both
 * null until set. Unlike the DTOs beside it, it is not Serializable.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public class InvoiceResultCallbackCommand {

    private String vendor;

    private String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getVendor() {
        return vendor;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
