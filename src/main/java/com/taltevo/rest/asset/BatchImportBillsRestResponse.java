/*
 * Wraps a BatchImportBillsResponse as the payload of a REST reply, extending RestResponseBase with
 * one settable field.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class BatchImportBillsRestResponse extends RestResponseBase {
    private BatchImportBillsResponse response;

    public BatchImportBillsResponse getResponse() {
        return response;
    }

    public void setResponse(BatchImportBillsResponse response) {
        this.response = response;
    }
}
