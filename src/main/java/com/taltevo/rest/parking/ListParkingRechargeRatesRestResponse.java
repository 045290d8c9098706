package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

/**
 * Reply envelope of the list parking recharge rates request.
 */
public class ListParkingRechargeRatesRestResponse extends RestResponseBase {
    /**
     * Holds the caller's list directly. setResponse does not copy it, so a null list stays null.
     */
    public List<ParkingRechargeRateDTO> response;

    public List<ParkingRechargeRateDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingRechargeRateDTO> response) {
        this.response = response;
    }
}
