/*
 * Carries a single ShowBillForClientDTO under RestResponseBase with plain accessors, whereas
 * ShowBillForClientV2RestResponse carries a list of a different DTO type.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ShowBillForClientDTO;

public class ShowBillForClientRestResponse extends RestResponseBase{
    public ShowBillForClientDTO response;

    public ShowBillForClientDTO getResponse() {
        return response;
    }

    public void setResponse(ShowBillForClientDTO response) {
        this.response = response;
    }
}
