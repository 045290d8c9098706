/*
 * Extends RestResponseBase with a ListContractsResponse payload held by reference in a public
 * field, with plain accessors.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ListContractsResponse;

public class SearchNoOrgIdContractsRestResponse extends RestResponseBase{

    public ListContractsResponse response;

    public ListContractsResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractsResponse response) {
        this.response = response;
    }
}
