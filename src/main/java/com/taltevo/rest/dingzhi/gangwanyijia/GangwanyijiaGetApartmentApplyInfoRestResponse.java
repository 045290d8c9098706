/*
 * Wraps a full application-info result in the shared RestResponseBase envelope.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.RestResponseBase;

public class GangwanyijiaGetApartmentApplyInfoRestResponse extends RestResponseBase {

    /**
     * Null until setResponse is called.
     */
    public GetApartmentApplyInfoResponse response;

    public GangwanyijiaGetApartmentApplyInfoRestResponse() {

    }

    public GetApartmentApplyInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetApartmentApplyInfoResponse response) {
        this.response = response;
    }
}
