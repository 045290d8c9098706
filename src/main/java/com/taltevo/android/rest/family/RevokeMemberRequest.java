/*
 * Sends a RevokeMemberCommand to the family revokeMember endpoint, setting only the API path and
 * leaving response handling to RestRequestBase.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.RevokeMemberCommand;

public class RevokeMemberRequest extends RestRequestBase{
    public RevokeMemberRequest(Context context, RevokeMemberCommand command) {
        super(context, command);

        setApi("/family/revokeMember");

    }
}
