/*
 * Sends a RejectMemberCommand to the family rejectMember endpoint; unlike the approve request, no
 * response class is set here.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.RejectMemberCommand;

public class RejectMemberRequest extends RestRequestBase{
    public RejectMemberRequest(Context context, RejectMemberCommand command) {
        super(context, command);

        setApi("/family/rejectMember");
    }
}
