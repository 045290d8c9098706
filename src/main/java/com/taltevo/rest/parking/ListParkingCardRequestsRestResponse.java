package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list parking card requests request.
 */
public class ListParkingCardRequestsRestResponse extends RestResponseBase {
    /**
     * Items and the anchor are nested at response.requests and response.nextPageAnchor.
     */
    public ListParkingCardRequestResponse response;

    public ListParkingCardRequestResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingCardRequestResponse response) {
        this.response = response;
    }
}
