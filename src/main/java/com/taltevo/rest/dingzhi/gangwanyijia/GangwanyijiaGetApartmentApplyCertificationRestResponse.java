/*
 * Wraps a certification lookup result in the shared RestResponseBase envelope.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.RestResponseBase;

public class GangwanyijiaGetApartmentApplyCertificationRestResponse extends RestResponseBase {

    /**
     * Null until setResponse is called.
     */
    public GetApartmentApplyCertificationResponse response;

    public GangwanyijiaGetApartmentApplyCertificationRestResponse() {
    }

    public GetApartmentApplyCertificationResponse getResponse() {
        return response;
    }

    public void setResponse(GetApartmentApplyCertificationResponse response) {
        this.response = response;
    }
}
