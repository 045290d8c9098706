package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get invoice url request.
 */
public class GetInvoiceUrlRestResponse extends RestResponseBase {
    /**
     * Wraps GetInvoiceUrlResponse, so the URL sits one level deeper, at response.invoiceUrl.
     */
    public GetInvoiceUrlResponse response;

    public GetInvoiceUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetInvoiceUrlResponse response) {
        this.response = response;
    }
}
