/*
 * Puts a QueryOrderPaymentStatusCommandResponse into the shared RestResponseBase reply, so the
 * payment status result travels under the same base as the other reply envelopes. The response
 * field stays null until it is set.
 */
package com.taltevo.rest.pay.controller;

import com.taltevo.pay.order.QueryOrderPaymentStatusCommandResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the query order payment status request.
 */
public class QueryOrderPaymentStatusRestResponse extends RestResponseBase {
    public QueryOrderPaymentStatusCommandResponse response;

    public QueryOrderPaymentStatusCommandResponse getResponse() {
        return response;
    }

    public void setResponse(QueryOrderPaymentStatusCommandResponse response) {
        this.response = response;
    }
}
