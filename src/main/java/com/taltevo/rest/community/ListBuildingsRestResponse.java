/*
 * Wraps the list-buildings result in the shared reply envelope; the payload sits in the public
 * response field, which can be read directly or through its accessors.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list buildings request.
 */
public class ListBuildingsRestResponse extends RestResponseBase {
    public ListBuildingCommandResponse response;

    public ListBuildingCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListBuildingCommandResponse response) {
        this.response = response;
    }
}
