/*
 * Sends a CreateParkingTempOrderCommand to the parking createParkingTempGeneralOrder endpoint
 * through RestRequestBase, with CreateParkingTempGeneralOrderRestResponse set as the response
 * class.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.CreateParkingTempGeneralOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingTempOrderCommand;

public class CreateParkingTempGeneralOrderRequest extends RestRequestBase {
    public CreateParkingTempGeneralOrderRequest(Context context, CreateParkingTempOrderCommand stationCommand) {
        super(context, stationCommand);
        setApi("/parking/createParkingTempGeneralOrder");
        setResponseClazz(CreateParkingTempGeneralOrderRestResponse.class);
    }
}
