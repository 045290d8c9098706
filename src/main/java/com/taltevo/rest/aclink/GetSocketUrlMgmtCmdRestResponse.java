/*
 * Returns a DoorMessage as the typed response payload of the shared RestResponseBase envelope,
 * null until setResponse assigns one.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorMessage;

public class GetSocketUrlMgmtCmdRestResponse extends RestResponseBase {

    public DoorMessage response;

    public DoorMessage getResponse() {
        return response;
    }

    public void setResponse(DoorMessage response) {
        this.response = response;
    }
}
