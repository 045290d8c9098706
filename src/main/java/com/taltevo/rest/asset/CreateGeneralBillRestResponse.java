/*
 * Carries a ListGeneralBillsResponse as the typed payload of a REST reply built on
 * RestResponseBase.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

public class CreateGeneralBillRestResponse extends RestResponseBase {
    private ListGeneralBillsResponse response;

    public ListGeneralBillsResponse getResponse() {
        return response;
    }

    public void setResponse(ListGeneralBillsResponse response) {
        this.response = response;
    }
}
