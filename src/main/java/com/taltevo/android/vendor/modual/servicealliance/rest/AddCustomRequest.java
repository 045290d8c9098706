package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.AddRequestCommand;

/**
 * Sends a service alliance application; no response class is set.
 */
public class AddCustomRequest extends RestRequestBase {
    public AddCustomRequest(Context context, AddRequestCommand cmd) {
        super(context, cmd);
        // This is the server path for this call. The command passed to super carries the
        // parameters.
        setApi("/yellowPage/addRequest");
    }
}
