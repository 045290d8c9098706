/*
 * REST request that sends the same SmartCardVerifyCommand type to /user/smartCardVerify, with
 * SmartCardVerifyRestResponse as its response class.
 */
package com.taltevo.android.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SmartCardVerifyCommand;
import com.taltevo.rest.user.SmartCardVerifyRestResponse;

/**
 * 校验卡的状态
 * */
public class SmartCardVerifyRequest  extends RestRequestBase {

    public SmartCardVerifyRequest(Context context, SmartCardVerifyCommand cmd) {

        super(context, cmd);
        setApi("/user/smartCardVerify");
        setResponseClazz(SmartCardVerifyRestResponse.class);

    }
}
