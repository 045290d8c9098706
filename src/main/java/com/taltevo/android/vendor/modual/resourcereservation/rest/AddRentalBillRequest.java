package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.AddRentalBillCommand;
import com.taltevo.rest.rentalv2.GetRentalBillRestResponse;

/**
 * Makes the bill of the chosen time slots of a site; the reply is the bill, which the order confirmation shows.
 */
public class AddRentalBillRequest extends RestRequestBase {
    public AddRentalBillRequest(Context context, AddRentalBillCommand cmd) {
        super(context, cmd);
        // The reply is parsed into GetRentalBillRestResponse, so callers cast the response to that
        // type.
        setApi("/rental/addRentalBill");
        setResponseClazz(GetRentalBillRestResponse.class);
    }
}
