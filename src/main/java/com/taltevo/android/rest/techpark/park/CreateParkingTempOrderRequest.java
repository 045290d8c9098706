/*
 * Creates a temporary parking order: the caller's CreateParkingTempOrderCommand is sent to
 * /parking/createParkingTempOrder and the reply is read as CreateParkingTempOrderRestResponse; the
 * V2 request accepts this same command type.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.CreateParkingTempOrderCommand;
import com.taltevo.rest.parking.CreateParkingTempOrderRestResponse;

public class CreateParkingTempOrderRequest extends RestRequestBase {

    public CreateParkingTempOrderRequest(Context context, CreateParkingTempOrderCommand command) {
        super(context, command);
        setApi("/parking/createParkingTempOrder");
        setResponseClazz(CreateParkingTempOrderRestResponse.class);
    }

}
