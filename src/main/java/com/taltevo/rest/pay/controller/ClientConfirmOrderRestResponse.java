/*
 * Wraps a ClientOrderCommandResponse in the shared RestResponseBase reply. The payload sits in the
 * public response field, which the getter and setter read and write directly.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.order.ClientOrderCommandResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the client confirm order request.
 */
public class ClientConfirmOrderRestResponse extends RestResponseBase {
    public ClientOrderCommandResponse response;

    public ClientOrderCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ClientOrderCommandResponse response) {
        this.response = response;
    }
}
