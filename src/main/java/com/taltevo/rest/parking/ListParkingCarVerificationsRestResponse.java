/*
 * Places a ListParkingCarVerificationsResponse, with its list and next page anchor, into the
 * response field of a RestResponseBase subclass through plain accessors.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list parking car verifications request.
 */
public class ListParkingCarVerificationsRestResponse extends RestResponseBase {
    public ListParkingCarVerificationsResponse response;

    public ListParkingCarVerificationsResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingCarVerificationsResponse response) {
        this.response = response;
    }
}
