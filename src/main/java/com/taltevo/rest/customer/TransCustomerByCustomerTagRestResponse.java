/*
 * Adds a TransCustomerByCustomerTagResponse payload to the fields inherited from RestResponseBase;
 * the payload is null until set and is reachable as a public field or through the getter and
 * setter.
 */
package com.taltevo.rest.customer;

import com.taltevo.rest.RestResponseBase;

public class TransCustomerByCustomerTagRestResponse extends RestResponseBase {
    public TransCustomerByCustomerTagResponse response;

    public TransCustomerByCustomerTagResponse getResponse() {
        return response;
    }

    public void setResponse(TransCustomerByCustomerTagResponse response) {
        this.response = response;
    }
}
