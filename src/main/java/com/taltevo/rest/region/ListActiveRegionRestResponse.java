package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Reply envelope of the list active region request.
 */
public class ListActiveRegionRestResponse extends RestResponseBase {
    /**
     * The list is kept by reference and may be null when nothing was set.
     */
    public List<RegionDTO> response;

    public List<RegionDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RegionDTO> response) {
        this.response = response;
    }
}
