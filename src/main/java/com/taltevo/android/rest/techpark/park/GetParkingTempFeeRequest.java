/*
 * Asks for the temporary parking fee by sending the caller's GetParkingTempFeeCommand to
 * /parking/getParkingTempFee; the reply is read as GetParkingTempFeeRestResponse, with nothing
 * added beyond configuring the base request.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.rest.parking.GetParkingTempFeeRestResponse;

public class GetParkingTempFeeRequest extends RestRequestBase {

    public GetParkingTempFeeRequest(Context context, GetParkingTempFeeCommand command) {
        super(context, command);
        setApi("/parking/getParkingTempFee");
        setResponseClazz(GetParkingTempFeeRestResponse.class);
    }

}
