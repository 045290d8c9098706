/*
 * Reply envelope for the debug-command call; it adds only a DoorMessage payload named response to
 * the RestResponseBase fields.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetDebugCmdRestResponse extends RestResponseBase {

    public DoorMessage response;

    public DoorMessage getResponse() {
        return response;
    }

    public void setResponse(DoorMessage response) {
        this.response = response;
    }

}
