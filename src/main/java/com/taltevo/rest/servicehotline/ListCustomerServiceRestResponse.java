/*
 * Wraps a ListCustomerServiceResponse as the payload of a RestResponseBase reply, through a public
 * field and its accessors.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class ListCustomerServiceRestResponse extends RestResponseBase {
    public ListCustomerServiceResponse response;

    public ListCustomerServiceResponse getResponse() {
        return response;
    }

    public void setResponse(ListCustomerServiceResponse response) {
        this.response = response;
    }
}
