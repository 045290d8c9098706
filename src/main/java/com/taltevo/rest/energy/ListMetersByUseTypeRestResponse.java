/*
 * Wraps a ListMetersByUseTypeResponse as the payload of a REST reply, inheriting the other parts
 * from RestResponseBase.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class ListMetersByUseTypeRestResponse extends RestResponseBase {

    public ListMetersByUseTypeResponse response;

    public ListMetersByUseTypeResponse getResponse() {
        return response;
    }

    public void setResponse(ListMetersByUseTypeResponse response) {
        this.response = response;
    }
}
