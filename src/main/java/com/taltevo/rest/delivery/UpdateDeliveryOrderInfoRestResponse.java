/*
 * Wraps the result of updating delivery order info in the common REST response base, with the
 * payload typed only as the generic RestResponse.
 */
package com.taltevo.rest.delivery;

import com.taltevo.rest.RestResponse;
import com.taltevo.rest.RestResponseBase;

public class UpdateDeliveryOrderInfoRestResponse extends RestResponseBase {
    public RestResponse response;

    public RestResponse getResponse() {
        return response;
    }

    public void setResponse(RestResponse response) {
        this.response = response;
    }
}
