package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Reply envelope of the list region by keyword request.
 */
public class ListRegionByKeywordRestResponse extends RestResponseBase {
    /**
     * The getter hands back this same list, so changes made through it reach the response.
     */
    public List<RegionDTO> response;

    public List<RegionDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RegionDTO> response) {
        this.response = response;
    }
}
