/*
 * Binds a request-info command to the get-request-info endpoint and names the type its reply is
 * read as.
 */
package com.taltevo.android.vendor.modual.servicealliance.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetRequestInfoCommand;
import com.taltevo.rest.user.GetCustomRequestInfoRestResponse;

/**
 * Gets one service alliance application.
 */
public class GetCustomRequestInfoRequest extends RestRequestBase {
    public GetCustomRequestInfoRequest(Context context, GetRequestInfoCommand cmd) {
        super(context, cmd);
        // Both path and reply type are set in the constructor, after the command reaches the base
        // class.
        setApi("/yellowPage/getRequestInfo");
        setResponseClazz(GetCustomRequestInfoRestResponse.class);
    }
}
