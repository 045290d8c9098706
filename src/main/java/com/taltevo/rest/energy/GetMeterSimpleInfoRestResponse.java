/*
 * Carries a MeterDTO, rather than the MeterInfoDTO of the other meter responses, as its
 * RestResponseBase payload.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class GetMeterSimpleInfoRestResponse extends RestResponseBase {
    
    public MeterDTO response;

    public MeterDTO getResponse() {
        return response;
    }

    public void setResponse(MeterDTO response) {
        this.response = response;
    }
    
}
