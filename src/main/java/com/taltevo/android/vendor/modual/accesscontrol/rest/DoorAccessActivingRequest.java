/*
 * Sends a DoorAccessActivingCommand to the activing path, with ActivingRestResponse as response
 * class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingCommand;

public class DoorAccessActivingRequest extends RestRequestBase {
    public DoorAccessActivingRequest(Context context, DoorAccessActivingCommand command) {
        super(context, command);
        setApi("/aclink/activing");
        // WifiMgmtRequest names this same response class, so its result arrives in the same type.
        setResponseClazz(ActivingRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
