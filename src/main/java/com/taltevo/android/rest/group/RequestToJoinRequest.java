/*
 * Sends a RequestToJoinGroupCommand to /group/requestToJoin and reads the reply as a
 * StringRestResponse.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

public class RequestToJoinRequest extends RestRequestBase {
    public RequestToJoinRequest(Context context, RequestToJoinGroupCommand command) {
        super(context, command);
        setApi("/group/requestToJoin");
        setResponseClazz(StringRestResponse.class);
    }

    /**
     * Only calls the base implementation, so results are handled exactly as in RestRequestBase.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

    }
}
