package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get order details request.
 */
public class GetOrderDetailsRestResponse extends RestResponseBase {
    /**
     * Holds the fees DTO; null when setResponse was never called.
     */
    public PmTaskOrderDTO response;

    public PmTaskOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PmTaskOrderDTO response) {
        this.response = response;
    }
}
