/*
 * Extends RestResponseBase with a response field holding a ListDoorAccessByGroupIdResponse, the
 * class that the group-id request names as its response class.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessByGroupIdRestResponse extends RestResponseBase {
    public ListDoorAccessByGroupIdResponse response;

    public ListDoorAccessByGroupIdResponse getResponse() {
        return response;
    }
    
    public void setResponse(ListDoorAccessByGroupIdResponse response) {
        this.response = response;
    }
}
