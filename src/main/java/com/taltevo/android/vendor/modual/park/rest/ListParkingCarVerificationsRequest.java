/*
 * Pairs a ListParkingCarVerificationsCommand with the /parking/listParkingCarVerifications
 * endpoint and names ListParkingCarVerificationsRestResponse as the reply type; sending is left to
 * RestRequestBase.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingCarVerificationsCommand;
import com.taltevo.rest.parking.ListParkingCarVerificationsRestResponse;

/**
 * Lists the user's plate number verifications.
 */
public class ListParkingCarVerificationsRequest extends RestRequestBase {
    /**
     * The command is handed to the base class unchanged; the path and the reply type are fixed
     * here.
     */
    public ListParkingCarVerificationsRequest(Context context, ListParkingCarVerificationsCommand cmd) {
        super(context, cmd);
        setApi("/parking/listParkingCarVerifications");
        setResponseClazz(ListParkingCarVerificationsRestResponse.class);
    }
}
