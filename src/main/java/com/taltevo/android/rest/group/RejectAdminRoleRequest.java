/*
 * Posts a RejectAdminRoleCommand to /group/rejectAdminRole; the reply is read as a
 * StringRestResponse, and no extra processing happens after it arrives.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.RejectAdminRoleCommand;

public class RejectAdminRoleRequest extends RestRequestBase {
    public RejectAdminRoleRequest(Context context, RejectAdminRoleCommand command) {
        super(context, command);
        setApi("/group/rejectAdminRole");
        setResponseClazz(StringRestResponse.class);
    }
}
