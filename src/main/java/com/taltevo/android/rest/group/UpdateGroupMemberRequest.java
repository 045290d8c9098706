/*
 * Sends an UpdateGroupMemberCommand to /group/updateGroupMember and has the reply parsed into an
 * UpdateGroupMemberRestResponse, rather than the plain StringRestResponse used by the reject,
 * revoke and transfer requests.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.UpdateGroupMemberCommand;
import com.taltevo.rest.group.UpdateGroupMemberRestResponse;

public class UpdateGroupMemberRequest extends RestRequestBase {
    public UpdateGroupMemberRequest(Context context, UpdateGroupMemberCommand command) {
        super(context, command);
        setApi("/group/updateGroupMember");
        setResponseClazz(UpdateGroupMemberRestResponse.class);
    }
}
