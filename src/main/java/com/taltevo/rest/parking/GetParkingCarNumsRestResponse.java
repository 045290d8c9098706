package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get parking car nums request.
 */
public class GetParkingCarNumsRestResponse extends RestResponseBase {
    /**
     * The count sits at response.carNum, and either level may be null.
     */
    public GetParkingCarNumsResponse response;

    public GetParkingCarNumsResponse getResponse() {
        return response;
    }

    public void setResponse(GetParkingCarNumsResponse response) {
        this.response = response;
    }
}
