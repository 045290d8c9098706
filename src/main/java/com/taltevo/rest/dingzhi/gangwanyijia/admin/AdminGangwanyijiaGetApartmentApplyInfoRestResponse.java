/*
 * Extends RestResponseBase with a GetApartmentApplyInfoResponse payload, reachable both as a
 * public field and through the getter and setter.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.dingzhi.gangwanyijia.GetApartmentApplyInfoResponse;

public class AdminGangwanyijiaGetApartmentApplyInfoRestResponse extends RestResponseBase {
    public GetApartmentApplyInfoResponse response;

    /**
     * Only calls RestResponseBase's no-argument constructor and leaves response null.
     */
    public AdminGangwanyijiaGetApartmentApplyInfoRestResponse() {

    }

    public GetApartmentApplyInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetApartmentApplyInfoResponse response) {
        this.response = response;
    }
}
