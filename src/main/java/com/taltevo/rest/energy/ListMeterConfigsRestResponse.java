/*
 * Wraps a ListMeterConfigsResponse as the payload of a REST reply, inheriting its other parts from
 * RestResponseBase.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class ListMeterConfigsRestResponse extends RestResponseBase {

    public ListMeterConfigsResponse response;

    public ListMeterConfigsResponse getResponse() {
        return response;
    }

    public void setResponse(ListMeterConfigsResponse response) {
        this.response = response;
    }
}
