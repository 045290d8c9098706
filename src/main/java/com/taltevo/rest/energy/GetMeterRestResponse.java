/*
 * Carries a MeterInfoDTO payload on RestResponseBase; its shape matches GetMeterInfoRestResponse
 * field for field.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class GetMeterRestResponse  extends RestResponseBase {

    public MeterInfoDTO response;

    public MeterInfoDTO getResponse() {
        return response;
    }

    public void setResponse(MeterInfoDTO response) {
        this.response = response;
    }
}
