package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list parking car series request.
 */
public class ListParkingCarSeriesRestResponse extends RestResponseBase {
    /**
     * The list is nested at response.carSeries, so null checks are needed at both levels.
     */
    public ListParkingCarSeriesResponse response;

    public ListParkingCarSeriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListParkingCarSeriesResponse response) {
        this.response = response;
    }
}
