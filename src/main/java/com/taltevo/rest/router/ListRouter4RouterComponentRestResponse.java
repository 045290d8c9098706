/*
 * Pairs the RestResponseBase envelope with a ListRouterResponse payload, which is held in a public
 * field that starts out null.
 */
package com.taltevo.rest.router;

import com.taltevo.rest.RestResponseBase;

public class ListRouter4RouterComponentRestResponse extends RestResponseBase {

    public ListRouterResponse response;

    public ListRouterResponse getResponse() {
        return response;
    }

    public void setResponse(ListRouterResponse response) {
        this.response = response;
    }

}
