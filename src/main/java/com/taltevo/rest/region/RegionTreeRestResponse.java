package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the region tree request.
 */
public class RegionTreeRestResponse extends RestResponseBase {
    public RegionTreeDTO response;

    public RegionTreeDTO getResponse() {
        return response;
    }

    public void setResponse(RegionTreeDTO response) {
        this.response = response;
    }
}
