package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetParkingCarVerificationByIdCommand;
import com.taltevo.rest.parking.GetParkingCarVerificationByIdRestResponse;

/**
 * Sends a GetParkingCarVerificationByIdCommand to the parking getParkingCarVerificationById
 * endpoint through RestRequestBase, with GetParkingCarVerificationByIdRestResponse set as the
 * class of its response.
 */
public class GetParkingCarVerificationByIdRequest extends RestRequestBase {
    public GetParkingCarVerificationByIdRequest(Context context, GetParkingCarVerificationByIdCommand command) {
        super(context, command);
        setApi("/parking/getParkingCarVerificationById");
        setResponseClazz(GetParkingCarVerificationByIdRestResponse.class);
    }
}
