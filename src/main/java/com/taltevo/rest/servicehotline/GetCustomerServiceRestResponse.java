/*
 * Wraps a GetCustomerServiceResponse as the payload of a RestResponseBase reply, through a public
 * field with an accessor pair.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class GetCustomerServiceRestResponse extends RestResponseBase {
    public GetCustomerServiceResponse response;

    public GetCustomerServiceResponse getResponse() {
        return response;
    }

    public void setResponse(GetCustomerServiceResponse response) {
        this.response = response;
    }
}
