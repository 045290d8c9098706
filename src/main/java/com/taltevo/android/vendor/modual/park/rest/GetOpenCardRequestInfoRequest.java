/*
 * Builds the REST call that sends a GetOpenCardInfoCommand to the parking open-card request info
 * endpoint, with RestRequestBase decoding the reply as GetOpenCardRequestInfoRestResponse.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetOpenCardInfoCommand;
import com.taltevo.rest.parking.GetOpenCardRequestInfoRestResponse;

public class GetOpenCardRequestInfoRequest extends RestRequestBase {

    public GetOpenCardRequestInfoRequest(Context context, GetOpenCardInfoCommand command) {
        super(context, command);
        setApi("/parking/getOpenCardRequestInfo");
        setResponseClazz(GetOpenCardRequestInfoRestResponse.class);
    }

}
