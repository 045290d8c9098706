package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get order details request.
 */
public class GetOrderDetailsRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
