/*
 * Adds a ListApartmentByBuildingNameCommandResponse payload to RestResponseBase, the same payload
 * type that ListCommunityApartmentsByBuildingIdRestResponse uses.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

public class ListApartmentsByBuildingIdRestResponse extends RestResponseBase {

    public ListApartmentByBuildingNameCommandResponse response;

    public ListApartmentByBuildingNameCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListApartmentByBuildingNameCommandResponse response) {
        this.response = response;
    }
}
