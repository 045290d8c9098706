/*
 * Wraps a SearchMetersResponse in the shared RestResponseBase envelope through the public response
 * field.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class SearchMetersRestResponse extends RestResponseBase {

    public SearchMetersResponse response;

    public SearchMetersResponse getResponse() {
        return response;
    }

    public void setResponse(SearchMetersResponse response) {
        this.response = response;
    }
}
