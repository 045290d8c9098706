/*
 * Request for /user/smartCardVerify that takes a SmartCardVerifyCommand, with its reply mapped to
 * SmartCardVerifyRestResponse.
 */
package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SmartCardVerifyCommand;
import com.taltevo.rest.user.SmartCardVerifyRestResponse;

public class SmartCardVerifyRequest extends RestRequestBase {

    public SmartCardVerifyRequest(Context context, SmartCardVerifyCommand command) {
        super(context, command);
        setApi("/user/smartCardVerify");
        setResponseClazz(SmartCardVerifyRestResponse.class);
    }
}
