package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list region codes request.
 */
public class ListRegionCodesRestResponse extends RestResponseBase {
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
