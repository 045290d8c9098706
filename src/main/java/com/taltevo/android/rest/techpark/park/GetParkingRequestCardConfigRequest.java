/*
 * Fetches the parking card request configuration: a GetParkingRequestCardConfigCommand supplied by
 * the caller goes to /parking/getParkingRequestCardConfig, and the reply is read as
 * GetParkingRequestCardConfigRestResponse through the base request.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetParkingRequestCardConfigCommand;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;

public class GetParkingRequestCardConfigRequest extends RestRequestBase {

    public GetParkingRequestCardConfigRequest(Context context, GetParkingRequestCardConfigCommand command) {
        super(context, command);
        setApi("/parking/getParkingRequestCardConfig");
        setResponseClazz(GetParkingRequestCardConfigRestResponse.class);
    }

}
