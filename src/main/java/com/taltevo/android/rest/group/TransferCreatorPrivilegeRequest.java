/*
 * Sends a TransferCreatorPrivilegeCommand to /group/transferCreatorPrivilege and has the base
 * class parse the answer as a StringRestResponse. No state is kept, and no result hook is
 * overridden.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.TransferCreatorPrivilegeCommand;

public class TransferCreatorPrivilegeRequest extends RestRequestBase {
    public TransferCreatorPrivilegeRequest(Context context, TransferCreatorPrivilegeCommand command) {
        super(context, command);
        setApi("/group/transferCreatorPrivilege");
        setResponseClazz(StringRestResponse.class);
    }
}
