/*
 * Wraps a ListTreasureResponse in the RestResponseBase envelope through the public response field
 * and its accessors.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListTreasureResponse.
 */
public class ListTreasureRestResponse extends RestResponseBase {
    public ListTreasureResponse response;

    public ListTreasureResponse getResponse() {
        return response;
    }

    public void setResponse(ListTreasureResponse response) {
        this.response = response;
    }
}
