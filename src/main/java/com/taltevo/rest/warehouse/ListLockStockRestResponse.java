/*
 * Response wrapper putting one ListLockStockResponse payload on RestResponseBase; the field is
 * null until it is assigned.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class ListLockStockRestResponse extends RestResponseBase {
    public ListLockStockResponse response;

    public ListLockStockRestResponse() {
    }

    public ListLockStockResponse getResponse() {
        return response;
    }

    public void setResponse(ListLockStockResponse response) {
        this.response = response;
    }
}
