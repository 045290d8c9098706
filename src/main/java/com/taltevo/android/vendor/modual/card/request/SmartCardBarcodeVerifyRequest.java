/*
 * Request for /user/smartCardBarcodeVerify, with replies mapped to
 * SmartCardBarcodeVerifyRestResponse. It takes the same SmartCardVerifyCommand type as
 * SmartCardVerifyRequest.
 */
package com.taltevo.android.vendor.modual.card.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.SmartCardBarcodeVerifyRestResponse;
import com.taltevo.rest.user.SmartCardVerifyCommand;

public class SmartCardBarcodeVerifyRequest extends RestRequestBase {

    public SmartCardBarcodeVerifyRequest(Context context, SmartCardVerifyCommand command) {
        super(context, command);
        setApi("/user/smartCardBarcodeVerify");
        setResponseClazz(SmartCardBarcodeVerifyRestResponse.class);
    }
}
