/*
 * Creates a parking recharge order by sending the caller's CreateParkingRechargeOrderCommand to
 * /parking/createParkingRechargeOrder and reading the reply as
 * CreateParkingRechargeOrderRestResponse; the V2 class reuses this command with another path and
 * response.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.CreateParkingRechargeOrderCommand;
import com.taltevo.rest.parking.CreateParkingRechargeOrderRestResponse;

public class CreateParkingRechargeOrderRequest extends RestRequestBase {

    public CreateParkingRechargeOrderRequest(Context context, CreateParkingRechargeOrderCommand command) {
        super(context, command);
        setApi("/parking/createParkingRechargeOrder");
        setResponseClazz(CreateParkingRechargeOrderRestResponse.class);
    }

}
