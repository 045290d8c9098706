/*
 * Extends RestResponseBase with a response field of type ListDoorAccessResponse, the payload of
 * the door access group request.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessGroupRestResponse extends RestResponseBase {

    public ListDoorAccessResponse response;

    /**
     * The empty constructor leaves response null until it is set.
     */
    public ListDoorAccessGroupRestResponse() {
    }

    public ListDoorAccessResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessResponse response) {
        this.response = response;
    }

}
