/*
 * Invites a member to become a group admin through /group/inviteToBeAdmin and expects a
 * StringRestResponse; the base class does all the result handling.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.InviteToBeAdminCommand;

public class InviteToBeAdminRequest extends RestRequestBase {
    public InviteToBeAdminRequest(Context context, InviteToBeAdminCommand query) {

        super(context, query);
        setApi("/group/inviteToBeAdmin");
        setResponseClazz(StringRestResponse.class);
    }
}
