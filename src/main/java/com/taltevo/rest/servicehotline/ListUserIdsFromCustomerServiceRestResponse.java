/*
 * Wraps a ListUserIdsFromCustomerServiceResponse as the payload of a RestResponseBase reply, held
 * in a public field with a getter and setter.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class ListUserIdsFromCustomerServiceRestResponse extends RestResponseBase {
    public ListUserIdsFromCustomerServiceResponse response;

    public ListUserIdsFromCustomerServiceResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserIdsFromCustomerServiceResponse response) {
        this.response = response;
    }
}
