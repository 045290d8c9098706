/*
 * Sends the command that checks a verification code and resets the password to
 * /user/checkVerifyCodeAndResetPassword and reads the reply as a plain string response, with no
 * result handling of its own.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.user.CheckVerifyCodeAndResetPasswordCommand;

public class CheckVerifyCodeAndResetPasswordRequest extends RestRequestBase {

    public CheckVerifyCodeAndResetPasswordRequest(Context context, CheckVerifyCodeAndResetPasswordCommand request) {
        super(context, request);
        setApi("/user/checkVerifyCodeAndResetPassword");
        setResponseClazz(StringRestResponse.class);
    }

}
