/*
 * Binds an order detail command to the order detail endpoint and names the detail response as its
 * reply type.
 */
package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.GetRentalOrderDetailCommand;
import com.taltevo.rest.rentalv2.GetRentalOrderDetailRestResponse;

/**
 * Gets the details of a reservation order.
 */
public class GetRentalOrderDetailRequest extends RestRequestBase {
    public GetRentalOrderDetailRequest(Context context, GetRentalOrderDetailCommand cmd) {
        super(context, cmd);
        // The path is the only thing that ties this class to the server route, so renaming it
        // changes which endpoint is called.
        setApi("/rental/getRentalOrderDetail");
        setResponseClazz(GetRentalOrderDetailRestResponse.class);
    }
}
