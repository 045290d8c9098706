/*
 * Creates a door authorization: the CreateDoorAuthCommand is passed up to RestRequestBase along
 * with the createAuth path.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.CreateDoorAuthCommand;

public class CreateDoorAuthRequest extends RestRequestBase {
    public CreateDoorAuthRequest(Context context, CreateDoorAuthCommand command) {
        super(context, command);
        setApi("/aclink/createAuth");
        // Plain RestResponseBase as response class, so no typed payload class is declared beyond
        // the base response.
        setResponseClazz(RestResponseBase.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
