/*
 * Builds the REST call that sends an UpdateCarInfoCommand to the parking car-info update endpoint;
 * the reply is decoded as a plain StringRestResponse.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.parking.UpdateCarInfoCommand;

public class UpdateCarInfoRequest extends RestRequestBase {

    public UpdateCarInfoRequest(Context context, UpdateCarInfoCommand command) {
        super(context, command);

        setApi("/parking/updateCarInfo");
        setResponseClazz(StringRestResponse.class);
    }

}
