/*
 * Approves a request to join a group through /group/approveJoinRequest and expects a
 * StringRestResponse; no caches are updated on the result.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.ApproveJoinGroupRequestCommand;

public class ApproveJoinRequest extends RestRequestBase {
    public ApproveJoinRequest(Context context, ApproveJoinGroupRequestCommand query) {

        super(context, query);
        setApi("/group/approveJoinRequest");
        setResponseClazz(StringRestResponse.class);
    }
}
