package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetOpenCardInfoCommand;
import com.taltevo.rest.parking.GetOpenCardInfoRestResponse;

/**
 * Sends a GetOpenCardInfoCommand to the parking getOpenCardInfo endpoint through RestRequestBase,
 * naming GetOpenCardInfoRestResponse as the class of its response.
 */
public class GetOpenCardInfoRequest extends RestRequestBase {
    public GetOpenCardInfoRequest(Context context, GetOpenCardInfoCommand command) {
        super(context, command);
        setApi("/parking/getOpenCardInfo");
        setResponseClazz(GetOpenCardInfoRestResponse.class);
    }
}
