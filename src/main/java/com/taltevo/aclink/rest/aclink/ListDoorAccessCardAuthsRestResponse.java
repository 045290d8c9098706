/*
 * Extends RestResponseBase with one response field holding a ListDoorAccessCardAuthResponse, the
 * type that the card-auth request names as its reply.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessCardAuthsRestResponse extends RestResponseBase {
    public ListDoorAccessCardAuthResponse response;
    
    public ListDoorAccessCardAuthResponse getResponse() {
        return response;
    }
    
    public void setResponse(ListDoorAccessCardAuthResponse response) {
        this.response = response;
    }
    
}
