/*
 * Posts a RequestAdminRoleCommand to /group/requestToBeAdmin; the base class sends it and parses
 * the answer as a StringRestResponse, with nothing added here.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.RequestAdminRoleCommand;

public class RequestToBeAdminRequest extends RestRequestBase {
    public RequestToBeAdminRequest(Context context, RequestAdminRoleCommand command) {
        super(context, command);
        setApi("/group/requestToBeAdmin");
        setResponseClazz(StringRestResponse.class);
    }
}
