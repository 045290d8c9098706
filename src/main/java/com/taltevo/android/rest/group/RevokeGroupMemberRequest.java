/*
 * Sends a RevokeGroupMemberCommand to /group/revokeMember, a path shorter than the class name
 * suggests, and expects a StringRestResponse with no post-processing.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.RevokeGroupMemberCommand;

public class RevokeGroupMemberRequest extends RestRequestBase {
    public RevokeGroupMemberRequest(Context context, RevokeGroupMemberCommand command){
        super(context,command);
        setApi("/group/revokeMember");
        setResponseClazz(StringRestResponse.class);
    }
}
