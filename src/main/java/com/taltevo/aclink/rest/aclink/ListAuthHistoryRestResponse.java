/*
 * Extends RestResponseBase with a ListDoorAuthResponse payload, a page of DoorAuthDTO records,
 * held in response.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListAuthHistoryRestResponse extends RestResponseBase {

    public ListDoorAuthResponse response;

    public ListDoorAuthResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAuthResponse response) {
        this.response = response;
    }

}
