/*
 * Binds a template command to the get-custom-request-template endpoint and names the template
 * response as its reply type.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetCustomRequestTemplateCommand;
import com.taltevo.rest.user.GetCustomRequestTemplateRestResponse;

/**
 * Gets the form template of a service alliance application.
 */
public class GetCustomRequestTemplateRequest extends RestRequestBase {
    public GetCustomRequestTemplateRequest(Context context, GetCustomRequestTemplateCommand cmd) {
        super(context, cmd);
        // Every instance of this class targets this one path, since nothing else in the class sets
        // it.
        setApi("/yellowPage/getCustomRequestTemplate");
        setResponseClazz(GetCustomRequestTemplateRestResponse.class);
    }
}
