/*
 * Request for /pm/getRequestInfo that passes the context and command to RestRequestBase and names
 * GetRequestInfoRestResponse as the response type; it adds no result handling of its own.
 */
package com.taltevo.android.rest.pm;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.organization.pm.GetRequestInfoCommand;
import com.taltevo.rest.organization.pm.GetRequestInfoRestResponse;

public class GetRequestInfoRequest extends RestRequestBase {


    public GetRequestInfoRequest(Context context, GetRequestInfoCommand command) {
        super(context, command);
        setApi("/pm/getRequestInfo");
        setResponseClazz(GetRequestInfoRestResponse.class);

    }
}
