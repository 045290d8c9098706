/*
 * Envelope that adds a SearchWarehouseStocksResponse field, null until set, to whatever
 * RestResponseBase carries.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is SearchWarehouseStocksResponse.
 */
public class SearchWarehouseStocksRestResponse extends RestResponseBase {
    /**
     * The public field and its accessors read and write the same reference.
     */
    public SearchWarehouseStocksResponse response;

    public SearchWarehouseStocksResponse getResponse() {
        return response;
    }

    public void setResponse(SearchWarehouseStocksResponse response) {
        this.response = response;
    }
}
