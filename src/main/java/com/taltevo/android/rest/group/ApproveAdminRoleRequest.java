/*
 * Approves an admin role through /group/approveAdminRole with an ApproveAdminRoleCommand,
 * expecting a StringRestResponse; the result gets only the base class's handling.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.ApproveAdminRoleCommand;

public class ApproveAdminRoleRequest extends RestRequestBase {
    public ApproveAdminRoleRequest(Context context, ApproveAdminRoleCommand query) {

        super(context, query);
        setApi("/group/approveAdminRole");
        setResponseClazz(StringRestResponse.class);
    }
}
