package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the create parking temp general order request.
 */
public class CreateParkingTempGeneralOrderRestResponse extends RestResponseBase {
    public String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
