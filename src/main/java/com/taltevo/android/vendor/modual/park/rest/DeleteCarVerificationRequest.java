/*
 * Sends a DeleteCarVerificationCommand to the parking deleteCarVerification endpoint with
 * GetParkingCarVerificationByIdRestResponse as the response class. The request also carries a
 * ParkingCarVerificationDTO that a caller can attach and read back.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.DeleteCarVerificationCommand;
import com.taltevo.rest.parking.GetParkingCarVerificationByIdRestResponse;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;

public class DeleteCarVerificationRequest extends RestRequestBase {

    /**
     * Extra state carried with the request; the constructor leaves it null, and this class only
     * stores it and returns it.
     */
    private ParkingCarVerificationDTO parkingCarVerificationDTO;
    public void setParkingCarVerificationDTO(ParkingCarVerificationDTO parkingCarVerificationDTO) {
        this.parkingCarVerificationDTO = parkingCarVerificationDTO;
    }

    public ParkingCarVerificationDTO getParkingCarVerificationDTO() {
        return parkingCarVerificationDTO;
    }

    public DeleteCarVerificationRequest(Context context, DeleteCarVerificationCommand deleteCarVerificationCommand) {
        super(context, deleteCarVerificationCommand);
        setApi("/parking/deleteCarVerification");
        setResponseClazz(GetParkingCarVerificationByIdRestResponse.class);
    }
}
