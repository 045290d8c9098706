/*
 * Builds the REST call that posts a RaiseParkingSpaceLockCommand to /parking/raiseParkingSpaceLock
 * and expects a plain StringRestResponse as the reply.
 */
package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.parking.RaiseParkingSpaceLockCommand;

public class RaiseParkingSpaceLockRequest extends RestRequestBase {

    public RaiseParkingSpaceLockRequest(Context context, RaiseParkingSpaceLockCommand cmd) {
        super(context, cmd);

        setApi("/parking/raiseParkingSpaceLock");
        setResponseClazz(StringRestResponse.class);
    }

}
