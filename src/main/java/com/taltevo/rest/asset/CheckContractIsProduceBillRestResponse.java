/*
 * Wraps a ListCheckContractIsProduceBillResponse from the bill subpackage as the typed payload of
 * a REST reply on RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.ListCheckContractIsProduceBillResponse;

public class CheckContractIsProduceBillRestResponse extends RestResponseBase {
    private ListCheckContractIsProduceBillResponse response;

    public ListCheckContractIsProduceBillResponse getResponse() {
        return response;
    }

    public void setResponse(ListCheckContractIsProduceBillResponse response) {
        this.response = response;
    }
}
