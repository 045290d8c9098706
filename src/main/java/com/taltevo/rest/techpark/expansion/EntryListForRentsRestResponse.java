/*
 * Wraps a ListBuildingForRentResponse, a page of BuildingForRentDTO plus a next page anchor, as
 * the payload of a REST reply built on RestResponseBase.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListBuildingForRentResponse.
 */
public class EntryListForRentsRestResponse extends RestResponseBase {
    public ListBuildingForRentResponse response;

    public ListBuildingForRentResponse getResponse() {
        return response;
    }

    public void setResponse(ListBuildingForRentResponse response) {
        this.response = response;
    }
}
