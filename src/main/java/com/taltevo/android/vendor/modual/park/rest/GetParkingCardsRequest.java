/*
 * Binds a GetParkingCardsCommand to the /parking/getParkingCards endpoint, with
 * GetParkingCardsRestResponse as the reply type; sending is left to RestRequestBase.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;

/**
 * Lists the monthly parking cards of a plate number.
 */
public class GetParkingCardsRequest extends RestRequestBase {
    public GetParkingCardsRequest(Context context, GetParkingCardsCommand cmd) {
        super(context, cmd);
        setApi("/parking/getParkingCards");
        // This is the type the reply is read as when the request completes.
        setResponseClazz(GetParkingCardsRestResponse.class);
    }
}
