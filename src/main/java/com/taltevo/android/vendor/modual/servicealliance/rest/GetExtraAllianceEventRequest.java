/*
 * Binds an extra-event command to the get-extra-alliance-event endpoint and names the event
 * response as its reply type.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.GetExtraAllianceEventCommand;
import com.taltevo.rest.yellowPage.GetExtraAllianceEventRestResponse;

/**
 * Gets one event of a service alliance application.
 */
public class GetExtraAllianceEventRequest extends RestRequestBase {
    public GetExtraAllianceEventRequest(Context context, GetExtraAllianceEventCommand cmd) {
        super(context, cmd);
        // ApplyExtraAllianceEventRequest uses a sibling path under the same prefix but sets no
        // reply type.
        setApi("/yellowPage/getExtraAllianceEvent");
        setResponseClazz(GetExtraAllianceEventRestResponse.class);
    }
}
