/*
 * Wraps a single DoorMessage as the payload of a RestResponseBase envelope through the response
 * field and its accessors.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorMessage;

public class ActivingV2RestResponse extends RestResponseBase {
    public DoorMessage response;

    public DoorMessage getResponse() {
        return response;
    }

    public void setResponse(DoorMessage response) {
        this.response = response;
    }
    
}
