/*
 * Message object carrying a list of parking card request types, stored as passed, with no copy or
 * null check.
 */
package com.taltevo.android.vendor.modual.park.event;

import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;

import java.util.List;

public class ChangeParkingLotEvent {
    public List<ParkingCardRequestTypeDTO> parkingCardRequestTypeDTOs;

    public ChangeParkingLotEvent(List<ParkingCardRequestTypeDTO> parkingCardRequestTypeDTOs) {
        this.parkingCardRequestTypeDTOs = parkingCardRequestTypeDTOs;
    }
}
