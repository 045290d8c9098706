/*
 * Wraps a CheckAdminCommand as a request to the /enterprisemoment/checkAdmin path and names
 * CheckAdminRestResponse as its response class; the caller supplies the command and a Context.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.CheckAdminCommand;
import com.taltevo.rest.enterprisemoment.CheckAdminRestResponse;

public class CheckAdminRequest extends RestRequestBase {

    public CheckAdminRequest(Context context, CheckAdminCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/checkAdmin");
        setResponseClazz(CheckAdminRestResponse.class);
    }
}
