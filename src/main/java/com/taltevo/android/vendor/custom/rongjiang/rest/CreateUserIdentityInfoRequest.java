/*
 * Builds a REST call that posts the given command to the "/dz/createUserIdentityInfo" endpoint and
 * expects a plain string response; sending and parsing come from RestRequestBase.
 */
package com.taltevo.android.vendor.custom.rongjiang.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.dingzhi.DingzhiCreateUserIdentityInfoCommand;

public class CreateUserIdentityInfoRequest extends RestRequestBase {
    public CreateUserIdentityInfoRequest(Context context, DingzhiCreateUserIdentityInfoCommand request) {
        super(context, request);

        setApi("/dz/createUserIdentityInfo");
        setResponseClazz(StringRestResponse.class);
    }

}
