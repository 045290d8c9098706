/*
 * Extends RestResponseBase with a single GetCustomerServiceResponse payload, which stays null
 * after construction until setResponse stores one.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class AssignationCustomerServiceRestResponse extends RestResponseBase {

    public GetCustomerServiceResponse response;

    public AssignationCustomerServiceRestResponse() {
    }

    public GetCustomerServiceResponse getResponse() {
        return response;
    }

    public void setResponse(GetCustomerServiceResponse response) {
        this.response = response;
    }
}
