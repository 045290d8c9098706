/*
 * Second version of the recharge-order call: it takes the same CreateParkingRechargeOrderCommand
 * as the first but targets /parking/createParkingRechargeOrderV2 and reads the reply as
 * CreateParkingRechargeOrderV2RestResponse, so callers pick the version by class.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.CreateParkingRechargeOrderCommand;
import com.taltevo.rest.parking.CreateParkingRechargeOrderV2RestResponse;

public class CreateParkingRechargeOrderV2Request extends RestRequestBase {

    public CreateParkingRechargeOrderV2Request(Context context, CreateParkingRechargeOrderCommand command) {
        super(context, command);
        setApi("/parking/createParkingRechargeOrderV2");
        setResponseClazz(CreateParkingRechargeOrderV2RestResponse.class);
    }

}
