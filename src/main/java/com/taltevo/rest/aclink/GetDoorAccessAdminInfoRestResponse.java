/*
 * Returns a DoorAccessDTO as the response payload of the shared RestResponseBase envelope; the
 * setter's parameter is named data but fills response.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;

public class GetDoorAccessAdminInfoRestResponse extends RestResponseBase {

    public DoorAccessDTO response;

    public GetDoorAccessAdminInfoRestResponse() {
    }

    public DoorAccessDTO getResponse() {
        return response;
    }

    public void setResponse(DoorAccessDTO data) {
        this.response = data;
    }

}
