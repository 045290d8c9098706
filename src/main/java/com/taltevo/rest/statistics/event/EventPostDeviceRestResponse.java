/*
 * Puts a StatPostDeviceResponse payload inside the RestResponseBase envelope; the field is null
 * until setResponse stores a reference.
 */
package com.taltevo.rest.statistics.event;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is StatPostDeviceResponse.
 */
public class EventPostDeviceRestResponse extends RestResponseBase {
    public StatPostDeviceResponse response;

    public StatPostDeviceResponse getResponse() {
        return response;
    }

    public void setResponse(StatPostDeviceResponse response) {
        this.response = response;
    }
}
