/*
 * Asks for a verification code to be sent for binding a phone by sending the command to
 * /user/verificationCodeForBindPhoneByApp, and reads the reply as a string response.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.ui.user.VerificationCodeForBindPhoneCommand;

/**
 * 获取验证码
 */
public class VerificationCodeForBindPhoneRequest extends RestRequestBase {

    public VerificationCodeForBindPhoneRequest(Context context, VerificationCodeForBindPhoneCommand request) {
        super(context, request);
        setApi("/user/verificationCodeForBindPhoneByApp");
        setResponseClazz(StringRestResponse.class);
    }

}
