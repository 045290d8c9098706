/*
 * Request carrying a CreateDoorVisitorCommand to the createDoorVistor path, with RestResponseBase
 * as the response class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorCommand;

public class CreateDoorVistorRequest extends RestRequestBase {
    public CreateDoorVistorRequest(Context context, CreateDoorVisitorCommand command) {
        super(context, command);
        setApi("/aclink/createDoorVistor");
        setResponseClazz(RestResponseBase.class);
    }

    /**
     * No override logic of its own; the base class handles the background result.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
