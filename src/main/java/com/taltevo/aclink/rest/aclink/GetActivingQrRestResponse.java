/*
 * Reply envelope for the activating-QR call: the RestResponseBase fields plus a DoorMessage
 * payload, which stays null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetActivingQrRestResponse extends RestResponseBase {

    public DoorMessage response;

    public DoorMessage getResponse() {
        return response;
    }

    public void setResponse(DoorMessage response) {
        this.response = response;
    }

}
