/*
 * Reply envelope pairing the RestResponseBase fields with a DoorMessage payload, the same payload
 * type the activating-QR, debug and device-name replies carry.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetSocketUrlMgmtCmdRestResponse extends RestResponseBase {

    public DoorMessage response;

    public DoorMessage getResponse() {
        return response;
    }

    public void setResponse(DoorMessage response) {
        this.response = response;
    }

}
