package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the create parking temp order v2 request.
 */
public class CreateParkingTempOrderV2RestResponse extends RestResponseBase {
    /**
     * Declared as Object, so readers must check the runtime type before casting.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
