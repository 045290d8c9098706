/*
 * Carries a ListApartmentByBuildingNameCommandResponse payload on RestResponseBase; its fields
 * match those of ListApartmentsByBuildingIdRestResponse one for one.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

public class ListCommunityApartmentsByBuildingIdRestResponse extends RestResponseBase {

    public ListApartmentByBuildingNameCommandResponse response;

    public ListApartmentByBuildingNameCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListApartmentByBuildingNameCommandResponse response) {
        this.response = response;
    }
}
