/*
 * Wraps a ListCheckContractIsProduceBillResponse, imported from the bill subpackage, as the
 * payload of a batch delete reply built on RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.ListCheckContractIsProduceBillResponse;

public class BatchDeleteBillFromContractRestResponse extends RestResponseBase {
    /**
     * Same payload type as CheckContractIsProduceBillRestResponse uses.
     */
    private ListCheckContractIsProduceBillResponse response;

    public ListCheckContractIsProduceBillResponse getResponse() {
        return response;
    }

    public void setResponse(ListCheckContractIsProduceBillResponse response) {
        this.response = response;
    }
}
