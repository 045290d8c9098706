/*
 * Request for /user/smartCardPayVerify that hands a SmartCardPayVerifyCommand to the base request,
 * with the reply mapped to SmartCardPayVerifyRestResponse.
 */
package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SmartCardPayVerifyCommand;
import com.taltevo.rest.user.SmartCardPayVerifyRestResponse;

public class SmartCardPayVerifyRequest extends RestRequestBase {

    public SmartCardPayVerifyRequest(Context context, SmartCardPayVerifyCommand command) {
        super(context, command);
        setApi("/user/smartCardPayVerify");
        setResponseClazz(SmartCardPayVerifyRestResponse.class);
    }
}
