/*
 * Reply envelope for the hardware-id lookup; its payload is a ListDoorAccessResponse, so callers
 * read a list wrapper and not a single DoorAccessDTO.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetDoorAccessByHardwareIdRestResponse extends RestResponseBase {

    public ListDoorAccessResponse response;

    public ListDoorAccessResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessResponse response) {
        this.response = response;
    }

}
