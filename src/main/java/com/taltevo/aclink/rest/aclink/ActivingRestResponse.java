/*
 * Wraps a single DoorMessage as the response payload on top of the RestResponseBase envelope
 * fields.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ActivingRestResponse extends RestResponseBase {

    public DoorMessage response;

    public DoorMessage getResponse() {
        return response;
    }

    public void setResponse(DoorMessage response) {
        this.response = response;
    }

}
