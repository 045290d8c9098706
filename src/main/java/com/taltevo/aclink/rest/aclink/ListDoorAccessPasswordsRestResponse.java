/*
 * Extends RestResponseBase with a response field holding a ListDoorAccessPasswordsResponse, the
 * reply type for the password listing request.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessPasswordsRestResponse extends RestResponseBase {
    public ListDoorAccessPasswordsResponse response;
    
    public ListDoorAccessPasswordsResponse getResponse() {
        return response;
    }
    
    public void setResponse(ListDoorAccessPasswordsResponse response) {
        this.response = response;
    }
    
}
