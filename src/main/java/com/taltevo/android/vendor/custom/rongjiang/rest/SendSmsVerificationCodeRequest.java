/*
 * Builds a REST call that posts the given command to the "/dz/sendSmsVerificationCode" endpoint
 * and expects a plain string response; all other behavior comes from RestRequestBase.
 */
package com.taltevo.android.vendor.custom.rongjiang.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.dingzhi.DingzhiSendSmsVerificationCodeCommand;

public class SendSmsVerificationCodeRequest extends RestRequestBase {
    public SendSmsVerificationCodeRequest(Context context, DingzhiSendSmsVerificationCodeCommand request) {
        super(context, request);

        setApi("/dz/sendSmsVerificationCode");
        setResponseClazz(StringRestResponse.class);
    }
}
