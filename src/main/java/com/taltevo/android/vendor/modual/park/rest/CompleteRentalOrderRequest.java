/*
 * Sends a CompleteRentalOrderCommand to the rental completeRentalOrder endpoint through
 * RestRequestBase, with RenewRentalOrderRestResponse set as its response class.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.RenewRentalOrderRestResponse;

public class CompleteRentalOrderRequest extends RestRequestBase {
    public CompleteRentalOrderRequest(Context context, CompleteRentalOrderCommand command) {
        super(context, command);
        setApi("/rental/completeRentalOrder");
        setResponseClazz(RenewRentalOrderRestResponse.class);
    }
}
