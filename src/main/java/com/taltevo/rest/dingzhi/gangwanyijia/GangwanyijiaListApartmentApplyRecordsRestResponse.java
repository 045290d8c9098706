/*
 * Wraps an application-records listing in the shared RestResponseBase envelope.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

import com.taltevo.rest.RestResponseBase;

public class GangwanyijiaListApartmentApplyRecordsRestResponse extends RestResponseBase {

    /**
     * Null until setResponse is called.
     */
    public ListApartmentApplyRecordsResponse response;

    public GangwanyijiaListApartmentApplyRecordsRestResponse() {
    }

    public ListApartmentApplyRecordsResponse getResponse() {
        return response;
    }

    public void setResponse(ListApartmentApplyRecordsResponse response) {
        this.response = response;
    }
}
