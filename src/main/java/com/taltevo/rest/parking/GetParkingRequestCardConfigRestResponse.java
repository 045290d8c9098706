package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get parking request card config request.
 */
public class GetParkingRequestCardConfigRestResponse extends RestResponseBase {
    /**
     * Typed config payload that is null until assigned, so readers must check it before use.
     */
    public ParkingRequestCardConfigDTO response;

    public ParkingRequestCardConfigDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingRequestCardConfigDTO response) {
        this.response = response;
    }
}
