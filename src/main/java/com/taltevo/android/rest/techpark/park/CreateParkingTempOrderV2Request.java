/*
 * Temporary-order call against /parking/createParkingTempOrderV2; it accepts the same
 * CreateParkingTempOrderCommand as the non-V2 request, so only the path and the
 * CreateParkingTempOrderV2RestResponse result type differ between them.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.CreateParkingTempOrderCommand;
import com.taltevo.rest.parking.CreateParkingTempOrderV2RestResponse;

public class CreateParkingTempOrderV2Request extends RestRequestBase {

    public CreateParkingTempOrderV2Request(Context context, CreateParkingTempOrderCommand command) {
        super(context, command);
        setApi("/parking/createParkingTempOrderV2");
        setResponseClazz(CreateParkingTempOrderV2RestResponse.class);
    }

}
