/*
 * Wraps a GetBusinessPayMethodResponse as the payload of a RestResponseBase reply. The payload is
 * exposed both as a public field and through plain accessors.
 */
package com.taltevo.rest.promotion.order.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.order.GetBusinessPayMethodResponse;

public class GetBusinessPayMethodsRestResponse extends RestResponseBase {

    public GetBusinessPayMethodResponse response;

    public GetBusinessPayMethodResponse getResponse() {
        return response;
    }

    public void setResponse(GetBusinessPayMethodResponse response) {
        this.response = response;
    }
}
