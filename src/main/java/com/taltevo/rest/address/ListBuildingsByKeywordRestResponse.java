package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the list buildings by keyword request.
 */
public class ListBuildingsByKeywordRestResponse extends RestResponseBase {
    /**
     * Bare list of BuildingDTO, with no anchor for a further page.
     */
    public List<BuildingDTO> response;

    public List<BuildingDTO> getResponse() {
        return response;
    }

    public void setResponse(List<BuildingDTO> response) {
        this.response = response;
    }
}
