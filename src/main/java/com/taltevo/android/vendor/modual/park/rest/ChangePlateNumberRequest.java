/*
 * Builds the REST call that sends a ChangePlateNumberCommand to the parking plate-number change
 * endpoint, with RestRequestBase decoding the reply as ChangePlateNumberRestResponse.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ChangePlateNumberCommand;
import com.taltevo.rest.parking.ChangePlateNumberRestResponse;

public class ChangePlateNumberRequest extends RestRequestBase {

    public ChangePlateNumberRequest(Context context, ChangePlateNumberCommand command) {
        super(context, command);
        setApi("/parking/changePlateNumber");
        setResponseClazz(ChangePlateNumberRestResponse.class);
    }

}
