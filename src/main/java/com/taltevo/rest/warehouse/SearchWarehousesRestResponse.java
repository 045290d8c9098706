/*
 * Envelope that adds a SearchWarehousesResponse field, null until set, to whatever
 * RestResponseBase carries.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is SearchWarehousesResponse.
 */
public class SearchWarehousesRestResponse extends RestResponseBase {
    /**
     * The public field and its accessors share one reference.
     */
    public SearchWarehousesResponse response;

    public SearchWarehousesResponse getResponse() {
        return response;
    }

    public void setResponse(SearchWarehousesResponse response) {
        this.response = response;
    }
}
