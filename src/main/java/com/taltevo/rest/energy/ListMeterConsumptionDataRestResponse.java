/*
 * Wraps a ListMeterConsumptionDataResponse as the payload of a REST reply, with the rest of its
 * shape coming from RestResponseBase.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class ListMeterConsumptionDataRestResponse extends RestResponseBase {

    public ListMeterConsumptionDataResponse response;

    public ListMeterConsumptionDataResponse getResponse() {
        return response;
    }

    public void setResponse(ListMeterConsumptionDataResponse response) {
        this.response = response;
    }
}
