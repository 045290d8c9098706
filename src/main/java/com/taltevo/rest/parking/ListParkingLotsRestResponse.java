/*
 * Wraps the list of parking lots returned by the call in a response field, on top of whatever
 * RestResponseBase already carries.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Reply envelope of the list parking lots request.
 */
public class ListParkingLotsRestResponse extends RestResponseBase {
    public List<ParkingLotDTO> response;

    public List<ParkingLotDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingLotDTO> response) {
        this.response = response;
    }
}
