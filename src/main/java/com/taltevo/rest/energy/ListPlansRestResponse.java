/*
 * Wraps a ListPlansResponse as the payload of a REST reply whose other parts come from
 * RestResponseBase.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class ListPlansRestResponse extends RestResponseBase {

    public ListPlansResponse response;

    public ListPlansResponse getResponse() {
        return response;
    }

    public void setResponse(ListPlansResponse response) {
        this.response = response;
    }
}
