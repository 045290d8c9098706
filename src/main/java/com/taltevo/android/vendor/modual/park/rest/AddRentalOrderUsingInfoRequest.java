/*
 * Sends an AddRentalOrderUsingInfoCommand to the rental addRentalOrderUsingInfo endpoint through
 * RestRequestBase, with AddRentalOrderUsingInfoRestResponse set as the class of its response.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.AddRentalOrderUsingInfoCommand;
import com.taltevo.rest.rentalv2.AddRentalOrderUsingInfoRestResponse;

public class AddRentalOrderUsingInfoRequest extends RestRequestBase {
    public AddRentalOrderUsingInfoRequest(Context context, AddRentalOrderUsingInfoCommand stationCommand) {
        super(context, stationCommand);
        setApi("/rental/addRentalOrderUsingInfo");
        setResponseClazz(AddRentalOrderUsingInfoRestResponse.class);
    }
}
