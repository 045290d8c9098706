/*
 * Extends RestResponseBase with one typed ListApartmentsOfAFloorResponse payload, set and read
 * through its accessors.
 */
package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

public class ListApartmentsOfAFloorRestResponse extends RestResponseBase {

    public ListApartmentsOfAFloorResponse response;

    public ListApartmentsOfAFloorResponse getResponse() {
        return response;
    }

    public void setResponse(ListApartmentsOfAFloorResponse response) {
        this.response = response;
    }
}
