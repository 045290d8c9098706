/*
 * Turns a CreateClearanceLogCommand into a REST call to the clearance createClearanceLog endpoint,
 * and has the base class parse the reply as a CreateClearanceLogRestResponse.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.clearance.CreateClearanceLogCommand;
import com.taltevo.rest.parking.clearance.CreateClearanceLogRestResponse;

public class CreateClearanceLogRequest extends RestRequestBase {

    public CreateClearanceLogRequest(Context context, CreateClearanceLogCommand command) {
        super(context, command);
        setApi("/clearance/createClearanceLog");
        setResponseClazz(CreateClearanceLogRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
