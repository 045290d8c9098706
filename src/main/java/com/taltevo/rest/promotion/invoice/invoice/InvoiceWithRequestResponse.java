/*
 * Extends RestResponse with a single RequestedInvoiceDTO payload, which stays null unless
 * setRequestedInvDTO is called.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.rest.RestResponse;

public class InvoiceWithRequestResponse extends RestResponse {

    private RequestedInvoiceDTO requestedInvDTO;

    public RequestedInvoiceDTO getRequestedInvDTO() {
        return requestedInvDTO;
    }

    public void setRequestedInvDTO(RequestedInvoiceDTO requestedInvDTO) {
        this.requestedInvDTO = requestedInvDTO;
    }
}
