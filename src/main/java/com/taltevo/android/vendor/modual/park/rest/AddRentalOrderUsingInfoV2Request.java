/*
 * Takes the same command type as AddRentalOrderUsingInfoRequest but posts to
 * addRentalOrderUsingInfoV2 and reads AddRentalOrderUsingInfoV2RestResponse; the two differ only
 * in path and response class.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.AddRentalOrderUsingInfoCommand;
import com.taltevo.rest.rentalv2.AddRentalOrderUsingInfoV2RestResponse;

public class AddRentalOrderUsingInfoV2Request extends RestRequestBase {
    public AddRentalOrderUsingInfoV2Request(Context context, AddRentalOrderUsingInfoCommand stationCommand) {
        super(context, stationCommand);
        setApi("/rental/addRentalOrderUsingInfoV2");
        setResponseClazz(AddRentalOrderUsingInfoV2RestResponse.class);
    }
}
