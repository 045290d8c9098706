package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.ApplyExtraAllianceEventCommand;

/**
 * Adds an event to a service alliance application; no response class is set.
 */
public class ApplyExtraAllianceEventRequest extends RestRequestBase {
    public ApplyExtraAllianceEventRequest(Context context, ApplyExtraAllianceEventCommand cmd) {
        super(context, cmd);
        // This is the server path for this call. The command passed to super carries its
        // parameters.
        setApi("/yellowPage/applyExtraAllianceEvent");
    }
}
