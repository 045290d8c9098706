/*
 * Request for the door-access active path: the DoorAccessActivedCommand is handed to
 * RestRequestBase and the response class is set.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.DoorAccessActivedCommand;
import com.taltevo.aclink.rest.aclink.QueryMessagesRestResponse;

public class DoorAccessActivedRequest extends RestRequestBase {
    public DoorAccessActivedRequest(Context context, DoorAccessActivedCommand command) {
        super(context, command);
        setApi("/aclink/active");
        // Shares QueryMessagesRestResponse with QueryDoorMessageRequest, so both results have the
        // same class.
        setResponseClazz(QueryMessagesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
