/*
 * Wraps a SearchRouterResponse page as the payload of a RestResponseBase reply, and the payload
 * field starts out null.
 */
package com.taltevo.rest.router;

import com.taltevo.rest.RestResponseBase;

public class SearchRouterRestResponse extends RestResponseBase {

    public SearchRouterResponse response;

    public SearchRouterResponse getResponse() {
        return response;
    }

    public void setResponse(SearchRouterResponse response) {
        this.response = response;
    }
}
