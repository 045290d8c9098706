/*
 * Wraps a ListConsumptionDataResponse as the payload of a REST reply whose other parts come from
 * RestResponseBase.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class ListConsumptionDataRestResponse extends RestResponseBase {

    public ListConsumptionDataResponse response;

    public ListConsumptionDataResponse getResponse() {
        return response;
    }

    public void setResponse(ListConsumptionDataResponse response) {
        this.response = response;
    }
}
