/*
 * Carries a BatchDeleteBillResponse from the bill subpackage as the typed payload of a REST reply
 * extending RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.BatchDeleteBillResponse;

public class BatchDeleteBillRestResponse extends RestResponseBase {
    private BatchDeleteBillResponse response;

    public BatchDeleteBillResponse getResponse() {
        return response;
    }

    public void setResponse(BatchDeleteBillResponse response) {
        this.response = response;
    }
}
