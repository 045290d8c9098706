/*
 * Extends RestResponseBase with a SearchProgressDTO payload, which is null until the setter or a
 * direct write to the field assigns it.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.SearchProgressDTO;

public class SearchProgressContractRestResponse extends RestResponseBase{
    public SearchProgressDTO response;

    public SearchProgressDTO getResponse() {
        return response;
    }

    public void setResponse(SearchProgressDTO response) {
        this.response = response;
    }
}
