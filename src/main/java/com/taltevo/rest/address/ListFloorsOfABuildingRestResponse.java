/*
 * Wraps ListFloorsOfABuildingResponse as the typed payload of a RestResponseBase reply.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

public class ListFloorsOfABuildingRestResponse extends RestResponseBase {

    public ListFloorsOfABuildingResponse response;

    public ListFloorsOfABuildingResponse getResponse() {
        return response;
    }

    public void setResponse(ListFloorsOfABuildingResponse response) {
        this.response = response;
    }
}
