/*
 * Submits a parking card request: the caller's RequestParkingCardCommand goes to
 * /parking/requestParkingCard and the reply is read as RequestParkingCardRestResponse, all
 * configured in the constructor.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.RequestParkingCardCommand;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

public class RequestParkingCardRequest extends RestRequestBase {

    public RequestParkingCardRequest(Context context, RequestParkingCardCommand command) {
        super(context, command);
        setApi("/parking/requestParkingCard");
        setResponseClazz(RequestParkingCardRestResponse.class);
    }

}
