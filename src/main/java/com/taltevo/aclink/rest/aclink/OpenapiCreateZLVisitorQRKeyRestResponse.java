package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Response envelope holding a CreateZLVisitorQRKeyResponse payload on top of the inherited
 * RestResponseBase fields. The payload stays null until it is set.
 */
public class OpenapiCreateZLVisitorQRKeyRestResponse extends RestResponseBase {
    public CreateZLVisitorQRKeyResponse response;

    public CreateZLVisitorQRKeyResponse getResponse() {
        return response;
    }

    public void setResponse(CreateZLVisitorQRKeyResponse response) {
        this.response = response;
    }

}
