/*
 * Wraps a CreateApartmentApplyInfoResponse as the response payload on top of whatever
 * RestResponseBase carries.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.RestResponseBase;

public class GangwanyijiaCreateApartmentApplyInfoRestResponse extends RestResponseBase {
    /**
     * Stays null until setResponse is called.
     */
    public CreateApartmentApplyInfoResponse response;

    public CreateApartmentApplyInfoResponse getResponse() {
        return response;
    }

    public void setResponse(CreateApartmentApplyInfoResponse response) {
        this.response = response;
    }
}
