/*
 * Posts a RevokeAdminRoleCommand to /group/revokeAdminRole and lets the base class send it and
 * decode the reply as a StringRestResponse, without further handling.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.RevokeAdminRoleCommand;

public class RevokeAdminRoleRequest extends RestRequestBase {
    public RevokeAdminRoleRequest(Context context, RevokeAdminRoleCommand command) {
        super(context, command);
        setApi("/group/revokeAdminRole");
        setResponseClazz(StringRestResponse.class);
    }
}
