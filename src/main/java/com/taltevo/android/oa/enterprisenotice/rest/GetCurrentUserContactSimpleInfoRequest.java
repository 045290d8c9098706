/*
 * Wraps a GetCurrentUserContactInfoCommand as a REST request to the current user's simple
 * contact-info endpoint, and registers GetCurrentUserContactSimpleInfoRestResponse as its response
 * type.
 */
package com.taltevo.android.oa.enterprisenotice.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.notice.GetCurrentUserContactInfoCommand;
import com.taltevo.rest.notice.GetCurrentUserContactSimpleInfoRestResponse;

public class GetCurrentUserContactSimpleInfoRequest extends RestRequestBase {

    private static final String TAG = GetCurrentUserContactSimpleInfoRequest.class.getSimpleName();
    public GetCurrentUserContactSimpleInfoRequest(Context context, GetCurrentUserContactInfoCommand request) {
        // The base class takes the context and command first, and the endpoint path and response
        // type are set on it afterwards.
        super(context, request);

        setApi("/enterpriseNotice/getCurrentUserContactSimpleInfo");
        setResponseClazz(GetCurrentUserContactSimpleInfoRestResponse.class);
    }
}
