/*
 * Wraps a CheckPhoneBindCommand in a REST request to /user/checkPhoneBind and decodes the reply as
 * CheckPhoneBindRestResponse; sending is left to RestRequestBase.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.user.CheckPhoneBindCommand;
import com.taltevo.user.rest.user.CheckPhoneBindRestResponse;

public class CheckPhoneBindRequest extends RestRequestBase {

    public CheckPhoneBindRequest(Context context, CheckPhoneBindCommand request) {
        super(context, request);
        setOriginApi("/user/checkPhoneBind");
        setResponseClazz(CheckPhoneBindRestResponse.class);
    }
}
