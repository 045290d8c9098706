/*
 * Sends a RevokeGroupMemberListCommand to /group/revokeMemberList. Unlike the other requests here,
 * it never calls setResponseClazz.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.RevokeGroupMemberListCommand;

public class RevokeMemberListRequest extends RestRequestBase {
    public RevokeMemberListRequest(Context context, RevokeGroupMemberListCommand command) {
        super(context, command);
        setApi("/group/revokeMemberList");
    }
}
