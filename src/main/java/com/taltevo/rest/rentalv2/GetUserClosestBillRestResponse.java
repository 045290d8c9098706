/*
 * Wraps a GetUserClosestBillResponse, the holder of resource name, user detail and order id, as
 * the response payload on RestResponseBase.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetUserClosestBillRestResponse extends RestResponseBase{
    private GetUserClosestBillResponse response;

    public GetUserClosestBillResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserClosestBillResponse response) {
        this.response = response;
    }
}
