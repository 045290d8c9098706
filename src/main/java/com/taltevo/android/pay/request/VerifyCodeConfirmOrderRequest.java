package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.pay.order.ClientConfirmOrderCommand;
import com.taltevo.rest.pay.controller.ClientConfirmOrderRestResponse;

/**
 * Confirms an order with the verification code sent to the user, at the order's pay server, or
 * at the app's pay server when the order names none.
 */
public class VerifyCodeConfirmOrderRequest extends RestRequestBase {

    public VerifyCodeConfirmOrderRequest(Context context, String payServerUri, ClientConfirmOrderCommand command) {
        super(context, command);
        // Null or empty falls back to the app's pay server; the base must not end with a slash,
        // since the path starts with one.
        String base = payServerUri == null || payServerUri.isEmpty() ? ZlPayManager.getInstance().getPayServerBase() : payServerUri;
        setOriginApi(base + "/order/clientConfirmOrder");
        setResponseClazz(ClientConfirmOrderRestResponse.class);
    }
}
