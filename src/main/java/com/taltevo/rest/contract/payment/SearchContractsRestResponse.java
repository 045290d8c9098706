/*
 * Carries a ListContractsResponse as the payload of a search reply built on RestResponseBase; the
 * public field and its accessors hold the same single reference.
 */
package com.taltevo.rest.contract.payment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ListContractsResponse;

public class SearchContractsRestResponse extends RestResponseBase  {
    public ListContractsResponse response;

    public ListContractsResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractsResponse response) {
        this.response = response;
    }
}
