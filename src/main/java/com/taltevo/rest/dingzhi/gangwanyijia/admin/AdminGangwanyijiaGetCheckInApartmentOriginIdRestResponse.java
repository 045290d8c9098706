/*
 * Extends RestResponseBase with a GetCheckInApartmentOriginIdResponse payload; that type resolves
 * from this same admin package, since no import names it.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminGangwanyijiaGetCheckInApartmentOriginIdRestResponse extends RestResponseBase {
    public GetCheckInApartmentOriginIdResponse response;

    public GetCheckInApartmentOriginIdResponse getResponse() {
        return response;
    }

    public void setResponse(GetCheckInApartmentOriginIdResponse response) {
        this.response = response;
    }
}
