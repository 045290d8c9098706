/*
 * Wraps a ListCustomerServiceResponse in a RestResponseBase reply; ListCustomerServiceRestResponse
 * uses the same payload type.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class ListBussinessCustomerServiceRestResponse extends RestResponseBase {
    public ListCustomerServiceResponse response;

    public ListCustomerServiceResponse getResponse() {
        return response;
    }

    public void setResponse(ListCustomerServiceResponse response) {
        this.response = response;
    }
}
