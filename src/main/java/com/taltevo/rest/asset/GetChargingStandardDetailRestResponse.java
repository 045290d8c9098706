/*
 * Wraps a GetChargingStandardDTO as the payload of a REST reply, adding one settable field to
 * RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class GetChargingStandardDetailRestResponse extends RestResponseBase {
    private GetChargingStandardDTO response;

    public GetChargingStandardDTO getResponse() {
        return response;
    }

    public void setResponse(GetChargingStandardDTO response) {
        this.response = response;
    }
}
