/*
 * Binds a CreateDoorVisitorCommand to a fixed api path and a plain RestResponseBase result type
 * through the RestRequestBase setters.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Gives a visitor a temporary authorization for a door.
 */
public class CreateDoorVisitorRequest extends RestRequestBase {

    public CreateDoorVisitorRequest(Context context, CreateDoorVisitorCommand command) {
        super(context, command);
        setApi("/aclink/createDoorVisitor");
        setResponseClazz(RestResponseBase.class);
    }
}
