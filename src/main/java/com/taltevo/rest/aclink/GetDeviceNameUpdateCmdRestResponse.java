/*
 * Wraps a DoorMessage as the response payload on top of the shared RestResponseBase envelope.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorMessage;

public class GetDeviceNameUpdateCmdRestResponse extends RestResponseBase {
    public DoorMessage response;

    public DoorMessage getResponse() {
        return response;
    }

    public void setResponse(DoorMessage response) {
        this.response = response;
    }

    /**
     * Only calls super(), which matches the default constructor, so response stays null until
     * setResponse is called.
     */
    public GetDeviceNameUpdateCmdRestResponse() {
        super();
    }
    
    

}
