/*
 * REST envelope whose typed payload is a SearchRequestInfoResponse, the page of RequestInfoDTO
 * entries.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is SearchRequestInfoResponse.
 */
public class SearchOneselfRequestInfoRestResponse extends RestResponseBase {
    public SearchRequestInfoResponse response;

    public SearchRequestInfoResponse getResponse() {
        return response;
    }

    public void setResponse(SearchRequestInfoResponse response) {
        this.response = response;
    }
}
