/*
 * Reply envelope holding one DoorAccessDTO; it is the response class for both
 * /aclink/getDoorAccessAdminInfo and /admin/aclink/getDoorAccessById.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetDoorAccessAdminInfoRestResponse extends RestResponseBase {

    public DoorAccessDTO response;

    public DoorAccessDTO getResponse() {
        return response;
    }

    public void setResponse(DoorAccessDTO response) {
        this.response = response;
    }

}
