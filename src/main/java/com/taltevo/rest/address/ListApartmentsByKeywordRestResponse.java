package com.taltevo.rest.address;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * Reply envelope of the list apartments by keyword request.
 */
public class ListApartmentsByKeywordRestResponse extends RestResponseBase {
    /**
     * The payload is the bare list with no anchor, so this reply carries no next-page position.
     */
    public List<ApartmentDTO> response;

    public List<ApartmentDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ApartmentDTO> response) {
        this.response = response;
    }
}
