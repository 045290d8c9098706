/*
 * Extends RestResponseBase with a ListContractsResponse payload that the getter and setter read
 * and assign directly.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ListContractsResponse;

public class SearchContractsRestResponse extends RestResponseBase {

    public ListContractsResponse response;

    public ListContractsResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractsResponse response) {
        this.response = response;
    }
}
