package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.RequestCarVerificationCommand;
import com.taltevo.rest.parking.RequestCarVerificationRestResponse;

/**
 * Asks for a plate number to be verified as the user's car.
 */
public class RequestCarVerificationRequest extends RestRequestBase {
    public RequestCarVerificationRequest(Context context, RequestCarVerificationCommand cmd) {
        super(context, cmd);
        // Sends the command to this path and parses the reply as
        // RequestCarVerificationRestResponse.
        setApi("/parking/requestCarVerification");
        setResponseClazz(RequestCarVerificationRestResponse.class);
    }
}
