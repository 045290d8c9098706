package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Reply envelope of the list parking card request types request.
 */
public class ListParkingCardRequestTypesRestResponse extends RestResponseBase {
    /**
     * The list is the payload itself, not wrapped in a reply class, and it may be null or empty.
     */
    public List<ParkingCardRequestTypeDTO> response;

    public List<ParkingCardRequestTypeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingCardRequestTypeDTO> response) {
        this.response = response;
    }
}
