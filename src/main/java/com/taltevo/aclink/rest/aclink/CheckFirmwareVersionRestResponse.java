/*
 * REST envelope returned by CheckFirmwareVersionRequest. It holds the parsed
 * CheckFirmwareVersionResponse in response, which stays null until it is set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class CheckFirmwareVersionRestResponse extends RestResponseBase {

    public CheckFirmwareVersionResponse response;

    public CheckFirmwareVersionResponse getResponse() {
        return response;
    }

    public void setResponse(CheckFirmwareVersionResponse response) {
        this.response = response;
    }
    
    
}
