/*
 * Wraps the checkWeigen reply: it extends RestResponseBase and carries the device details in
 * response, which is null until set.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class CheckWeigenRestResponse extends RestResponseBase{
    public CheckWeigenDeviceResponse response;

    public CheckWeigenDeviceResponse getResponse() {
        return response;
    }

    public void setResponse(CheckWeigenDeviceResponse response) {
        this.response = response;
    }
}
