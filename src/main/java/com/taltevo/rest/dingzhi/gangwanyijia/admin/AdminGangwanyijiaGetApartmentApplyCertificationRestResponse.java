/*
 * Extends RestResponseBase with a single payload field that holds a
 * GetApartmentApplyCertificationResponse.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.dingzhi.gangwanyijia.GetApartmentApplyCertificationResponse;

public class AdminGangwanyijiaGetApartmentApplyCertificationRestResponse extends RestResponseBase {
    public GetApartmentApplyCertificationResponse response;

    /**
     * The empty constructor adds nothing beyond the implicit call to RestResponseBase's
     * no-argument constructor, and response stays null until setResponse runs.
     */
    public AdminGangwanyijiaGetApartmentApplyCertificationRestResponse() {

    }

    public GetApartmentApplyCertificationResponse getResponse() {
        return response;
    }

    public void setResponse(GetApartmentApplyCertificationResponse response) {
        this.response = response;
    }
}
