package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetParkingCarLockInfoCommand;
import com.taltevo.rest.parking.GetParkingCarLockInfoRestResponse;

/**
 * Sends a GetParkingCarLockInfoCommand to the parking getParkingCarLockInfo endpoint through
 * RestRequestBase, with GetParkingCarLockInfoRestResponse set as the class of its response.
 */
public class GetParkingCarLockInfoRequest extends RestRequestBase {
    public GetParkingCarLockInfoRequest(Context context, GetParkingCarLockInfoCommand command) {
        super(context, command);
        setApi("/parking/getParkingCarLockInfo");
        setResponseClazz(GetParkingCarLockInfoRestResponse.class);
    }
}
