/*
 * Wraps a GetPunchDayStatusResponse in the RestResponseBase envelope; the payload field stays null
 * until setResponse or a direct assignment fills it.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is GetPunchDayStatusResponse.
 */
public class PunchGetPunchDayStatusRestResponse extends RestResponseBase {
    public GetPunchDayStatusResponse response;

    public GetPunchDayStatusResponse getResponse() {
        return response;
    }

    public void setResponse(GetPunchDayStatusResponse response) {
        this.response = response;
    }
}
