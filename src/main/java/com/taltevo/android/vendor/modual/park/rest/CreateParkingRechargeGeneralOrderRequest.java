/*
 * Sends a CreateParkingRechargeOrderCommand to the parking createParkingRechargeGeneralOrder
 * endpoint through RestRequestBase, and sets CreateParkingRechargeGeneralOrderRestResponse as the
 * class of its response.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.CreateParkingRechargeGeneralOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingRechargeOrderCommand;

public class CreateParkingRechargeGeneralOrderRequest extends RestRequestBase {
    public CreateParkingRechargeGeneralOrderRequest(Context context, CreateParkingRechargeOrderCommand stationCommand) {
        super(context, stationCommand);
        setApi("/parking/createParkingRechargeGeneralOrder");
        setResponseClazz(CreateParkingRechargeGeneralOrderRestResponse.class);
    }
}
