/*
 * Wraps a ListMeterReadingLogsResponse as the payload of a REST reply, inheriting its remaining
 * shape from RestResponseBase.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class ListMeterReadingLogsRestResponse extends RestResponseBase {

    public ListMeterReadingLogsResponse response;

    public ListMeterReadingLogsResponse getResponse() {
        return response;
    }

    public void setResponse(ListMeterReadingLogsResponse response) {
        this.response = response;
    }
}
