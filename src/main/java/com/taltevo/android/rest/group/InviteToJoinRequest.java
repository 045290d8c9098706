/*
 * Invites someone to join a group through /group/inviteToJoin with an InviteToJoinGroupCommand and
 * parses the reply as an InviteToJoinRestResponse; caches are untouched.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.InviteToJoinGroupCommand;
import com.taltevo.rest.group.InviteToJoinRestResponse;

public class InviteToJoinRequest extends RestRequestBase {
    public InviteToJoinRequest(Context context, InviteToJoinGroupCommand query) {

        super(context, query);
        setApi("/group/inviteToJoin");
        setResponseClazz(InviteToJoinRestResponse.class);
    }
}
