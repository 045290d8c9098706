/*
 * Reply envelope for the device-name update command, pairing the RestResponseBase fields with a
 * DoorMessage payload that stays null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetDeviceNameUpdateCmdRestResponse extends RestResponseBase {

    public DoorMessage response;

    public DoorMessage getResponse() {
        return response;
    }

    public void setResponse(DoorMessage response) {
        this.response = response;
    }

}
