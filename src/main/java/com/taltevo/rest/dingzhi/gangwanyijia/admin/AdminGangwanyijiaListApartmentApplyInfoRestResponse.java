/*
 * Extends RestResponseBase with a ListApartmentApplyInfoResponse payload, a type taken from this
 * admin package because it is not imported.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminGangwanyijiaListApartmentApplyInfoRestResponse extends RestResponseBase {
    public ListApartmentApplyInfoResponse response;

    public ListApartmentApplyInfoResponse getResponse() {
        return response;
    }

    public void setResponse(ListApartmentApplyInfoResponse response) {
        this.response = response;
    }
}
