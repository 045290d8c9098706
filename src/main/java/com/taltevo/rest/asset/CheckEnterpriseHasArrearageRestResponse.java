/*
 * Carries a CheckEnterpriseHasArrearageResponse as the typed payload of a REST reply, adding one
 * settable field to RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class CheckEnterpriseHasArrearageRestResponse extends RestResponseBase {
    private CheckEnterpriseHasArrearageResponse response;

    public CheckEnterpriseHasArrearageResponse getResponse() {
        return response;
    }

    public void setResponse(CheckEnterpriseHasArrearageResponse response) {
        this.response = response;
    }
}
