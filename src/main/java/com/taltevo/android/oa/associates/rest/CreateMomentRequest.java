/*
 * Wraps a CreateMomentCommand as a request to the /enterprisemoment/createMoment path and names
 * CreateMomentRestResponse as its response class; the caller supplies the command and a Context.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.CreateMomentCommand;
import com.taltevo.rest.enterprisemoment.CreateMomentRestResponse;

public class CreateMomentRequest extends RestRequestBase {

    public CreateMomentRequest(Context context, CreateMomentCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/createMoment");
        setResponseClazz(CreateMomentRestResponse.class);
    }
}
