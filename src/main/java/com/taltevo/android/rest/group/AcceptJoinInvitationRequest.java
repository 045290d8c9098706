/*
 * Accepts a group join invitation through /group/acceptJoinInvitation with an
 * AcceptJoinGroupInvitation and expects a StringRestResponse; no local cache is touched here.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.AcceptJoinGroupInvitation;

public class AcceptJoinInvitationRequest extends RestRequestBase {
    public AcceptJoinInvitationRequest(Context context, AcceptJoinGroupInvitation query) {

        super(context, query);
        setApi("/group/acceptJoinInvitation");
        setResponseClazz(StringRestResponse.class);
    }
}
