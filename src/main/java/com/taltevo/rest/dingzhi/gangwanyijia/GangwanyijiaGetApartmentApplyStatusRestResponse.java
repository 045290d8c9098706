/*
 * Wraps an application-status result in the shared RestResponseBase envelope.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.RestResponseBase;

public class GangwanyijiaGetApartmentApplyStatusRestResponse extends RestResponseBase {

    /**
     * Null until setResponse is called.
     */
    public GetApartmentApplyStatusResponse response;

    public GangwanyijiaGetApartmentApplyStatusRestResponse() {
    }

    public GetApartmentApplyStatusResponse getResponse() {
        return response;
    }

    public void setResponse(GetApartmentApplyStatusResponse response) {
        this.response = response;
    }
}
