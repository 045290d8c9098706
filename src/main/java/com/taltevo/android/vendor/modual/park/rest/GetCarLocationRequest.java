package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetCarLocationCommand;
import com.taltevo.rest.parking.GetCarLocationRestResponse;

/**
 * Sends a GetCarLocationCommand to the parking getCarLocation endpoint through RestRequestBase,
 * naming GetCarLocationRestResponse as the class of its response.
 */
public class GetCarLocationRequest extends RestRequestBase {
    public GetCarLocationRequest(Context context, GetCarLocationCommand command) {
        super(context, command);
        setApi("/parking/getCarLocation");
        setResponseClazz(GetCarLocationRestResponse.class);
    }
}
