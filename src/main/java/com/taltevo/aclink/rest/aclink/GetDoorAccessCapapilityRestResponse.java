/*
 * Reply envelope pairing the RestResponseBase fields with a DoorAccessCapapilityDTO payload in
 * response, which is null until the mapper or a caller sets it.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetDoorAccessCapapilityRestResponse extends RestResponseBase {

    public DoorAccessCapapilityDTO response;

    public DoorAccessCapapilityDTO getResponse() {
        return response;
    }

    public void setResponse(DoorAccessCapapilityDTO response) {
        this.response = response;
    }

}
