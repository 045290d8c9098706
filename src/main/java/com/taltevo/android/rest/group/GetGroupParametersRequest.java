/*
 * Requests a group's parameters through /group/getGroupParameters using a
 * GetGroupParametersCommand, with the reply parsed as a GetGroupParametersRestResponse; nothing is
 * cached locally.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.GetGroupParametersCommand;
import com.taltevo.rest.group.GetGroupParametersRestResponse;

public class GetGroupParametersRequest extends RestRequestBase {
    public GetGroupParametersRequest(Context context, GetGroupParametersCommand query) {

        super(context, query);
        setApi("/group/getGroupParameters");
        setResponseClazz(GetGroupParametersRestResponse.class);
    }
}
