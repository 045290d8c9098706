/*
 * Wraps a list of ParkingCardDTO in a RestResponseBase subclass. The getter returns the stored
 * list itself, so changes made to that list show in this response.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Reply envelope of the get parking cards request.
 */
public class GetParkingCardsRestResponse extends RestResponseBase {
    public List<ParkingCardDTO> response;

    public List<ParkingCardDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingCardDTO> response) {
        this.response = response;
    }
}
