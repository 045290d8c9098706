/*
 * Builds the REST call that posts a RenewRentalOrderCommand to /rental/renewRentalOrder and
 * registers RenewRentalOrderRestResponse as the class the reply is read into.
 */
package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.RenewRentalOrderCommand;
import com.taltevo.rest.rentalv2.RenewRentalOrderRestResponse;

public class RenewRentalOrderRequest extends RestRequestBase {

    public RenewRentalOrderRequest(Context context, RenewRentalOrderCommand cmd) {
        super(context, cmd);

        setApi("/rental/renewRentalOrder");
        setResponseClazz(RenewRentalOrderRestResponse.class);
    }

}
