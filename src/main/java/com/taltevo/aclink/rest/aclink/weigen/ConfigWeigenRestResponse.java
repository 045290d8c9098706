/*
 * Wraps the configWeigen reply, adding to RestResponseBase a response field that holds the door
 * configuration and is null until set.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class ConfigWeigenRestResponse extends RestResponseBase{
    public ConfigWeigenDeviceResponse response;

    public ConfigWeigenDeviceResponse getResponse() {
        return response;
    }

    public void setResponse(ConfigWeigenDeviceResponse response) {
        this.response = response;
    }
}
