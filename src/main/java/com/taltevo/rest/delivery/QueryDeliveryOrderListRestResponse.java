/*
 * Wraps the delivery order list query result in the common REST response base, typed only as the
 * generic RestResponse rather than a specific DTO.
 */
package com.taltevo.rest.delivery;

import com.taltevo.rest.RestResponse;
import com.taltevo.rest.RestResponseBase;

public class QueryDeliveryOrderListRestResponse extends RestResponseBase {
    public RestResponse response;

    public RestResponse getResponse() {
        return response;
    }

    public void setResponse(RestResponse response) {
        this.response = response;
    }
}
