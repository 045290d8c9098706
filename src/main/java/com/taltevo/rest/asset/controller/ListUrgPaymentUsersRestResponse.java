/*
 * Carries a ListUrgPaymentUsersResponse alongside RestResponseBase; getResponse returns whatever
 * setResponse or a direct field write last stored, or null if neither happened.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListUrgPaymentUsersResponse;

public class ListUrgPaymentUsersRestResponse extends RestResponseBase{

    public ListUrgPaymentUsersResponse response;

    public ListUrgPaymentUsersResponse getResponse() {
        return response;
    }

    public void setResponse(ListUrgPaymentUsersResponse response) {
        this.response = response;
    }
}
