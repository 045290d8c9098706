/*
 * Puts a PreOrderDTO from the order package into the shared RestResponseBase reply, as the payload
 * of the pay bills request.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

/**
 * Reply envelope of the pay bills request.
 */
public class PayBillsRestResponse extends RestResponseBase {
    public PreOrderDTO response;

    public PreOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PreOrderDTO response) {
        this.response = response;
    }
}
