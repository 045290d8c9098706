/*
 * Binds a display mode command to the get-display-mode endpoint and names the display mode
 * response as its reply type.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeCommand;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeRestResponse;

/**
 * Gets how a service alliance category is shown.
 */
public class GetServiceAllianceDisplayModeRequest extends RestRequestBase {
    public GetServiceAllianceDisplayModeRequest(Context context, GetServiceAllianceDisplayModeCommand cmd) {
        super(context, cmd);
        // The path must agree with the command type passed in, because the constructor pairs them
        // with no check.
        setApi("/yellowPage/getServiceAllianceDisplayMode");
        setResponseClazz(GetServiceAllianceDisplayModeRestResponse.class);
    }
}
