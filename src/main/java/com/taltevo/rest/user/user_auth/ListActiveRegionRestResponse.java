package com.taltevo.rest.user.user_auth;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionDTO;

import java.util.List;

/**
 * REST envelope whose payload is a list of RegionDTO.
 */
public class ListActiveRegionRestResponse extends RestResponseBase {
    /**
     * List of regions; null if never set, and the getter returns this list itself, not a copy.
     */
    public List<RegionDTO> response;

    public List<RegionDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RegionDTO> response) {
        this.response = response;
    }
}
