/*
 * Turns a CheckAuthorityCommand into a REST call to the clearance checkAuthority endpoint, and has
 * the base class parse the reply as a CheckAuthorityRestResponse.
 */
package com.taltevo.android.vendor.modual.vehiclerelease.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.clearance.CheckAuthorityCommand;
import com.taltevo.rest.parking.clearance.CheckAuthorityRestResponse;

public class CheckAuthorityRequest extends RestRequestBase {

    public CheckAuthorityRequest(Context context, CheckAuthorityCommand command) {
        super(context, command);
        setApi("/clearance/checkAuthority");
        setResponseClazz(CheckAuthorityRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
