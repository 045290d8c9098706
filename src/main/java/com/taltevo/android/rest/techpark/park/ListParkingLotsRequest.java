/*
 * Lists parking lots by sending the caller's ListParkingLotsCommand to /parking/listParkingLots
 * and reading the reply as ListParkingLotsRestResponse; the class only sets these two values on
 * the base request.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ListParkingLotsCommand;
import com.taltevo.rest.parking.ListParkingLotsRestResponse;

public class ListParkingLotsRequest extends RestRequestBase {

    public ListParkingLotsRequest(Context context, ListParkingLotsCommand command) {
        super(context, command);
        setApi("/parking/listParkingLots");
        setResponseClazz(ListParkingLotsRestResponse.class);
    }

}
