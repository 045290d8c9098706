/*
 * Binds a service alliance command to the get-service-alliance endpoint and names its reply type.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceCommand;
import com.taltevo.rest.yellowPage.GetServiceAllianceRestResponse;

/**
 * Gets a service alliance.
 */
public class GetServiceAllianceRequest extends RestRequestBase {
    public GetServiceAllianceRequest(Context context, GetServiceAllianceCommand cmd) {
        super(context, cmd);
        // The path and reply type are fixed, so only the command differs between instances.
        setApi("/yellowPage/getServiceAlliance");
        setResponseClazz(GetServiceAllianceRestResponse.class);
    }
}
