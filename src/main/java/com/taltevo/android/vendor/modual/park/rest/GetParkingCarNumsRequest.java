package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetParkingCarNumsCommand;
import com.taltevo.rest.parking.GetParkingCarNumsRestResponse;

/**
 * Sends a GetParkingCarNumsCommand to the parking getParkingCarNums endpoint through
 * RestRequestBase, with GetParkingCarNumsRestResponse set as the class of its response.
 */
public class GetParkingCarNumsRequest extends RestRequestBase {
    public GetParkingCarNumsRequest(Context context, GetParkingCarNumsCommand command) {
        super(context, command);
        setApi("/parking/getParkingCarNums");
        setResponseClazz(GetParkingCarNumsRestResponse.class);
    }
}
