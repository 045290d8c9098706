package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingCardRequestTypesCommand;
import com.taltevo.rest.parking.ListParkingCardRequestTypesRestResponse;

/**
 * Lists the kinds of monthly card that a parking lot takes requests for.
 */
public class ListParkingCardRequestTypesRequest extends RestRequestBase {
    /**
     * The types come back as ListParkingCardRequestTypesRestResponse, for the parking lot set in
     * the command.
     */
    public ListParkingCardRequestTypesRequest(Context context, ListParkingCardRequestTypesCommand cmd) {
        super(context, cmd);
        setApi("/parking/listParkingCardRequestTypes");
        setResponseClazz(ListParkingCardRequestTypesRestResponse.class);
    }
}
