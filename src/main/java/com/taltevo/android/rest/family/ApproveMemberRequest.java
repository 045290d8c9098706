/*
 * Sends a command to the family approveMember endpoint and parses the reply as a
 * StringRestResponse; all other request behaviour comes from RestRequestBase.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.family.ApproveMemberCommand;

public class ApproveMemberRequest extends RestRequestBase {

    public ApproveMemberRequest(Context context, ApproveMemberCommand command) {
        super(context, command);

        setApi("/family/approveMember");
        setResponseClazz(StringRestResponse.class);
    }
}
