/*
 * Puts a PayOrderCommandResponse into the shared RestResponseBase reply. The public response field
 * and its getter and setter all reach the same payload.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.order.PayOrderCommandResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the pay order request.
 */
public class PayOrderRestResponse extends RestResponseBase {
    public PayOrderCommandResponse response;

    public PayOrderCommandResponse getResponse() {
        return response;
    }

    public void setResponse(PayOrderCommandResponse response) {
        this.response = response;
    }
}
