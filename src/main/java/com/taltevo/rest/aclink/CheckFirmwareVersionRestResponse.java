/*
 * Wraps a CheckFirmwareVersionResponse as the payload of a RestResponseBase envelope.
 */
package com.taltevo.rest.aclink;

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
