package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.pay.order.PayOrderCommand;
import com.taltevo.rest.pay.controller.PayOrderRestResponse;

/**
 * Pays an order with the chosen method at the order's commit address.
 */
public class PayOrderRequest extends RestRequestBase {

    public PayOrderRequest(Context context, String url, PayOrderCommand command) {
        super(context, command);
        // The url is used as the full address; nothing is appended to it.
        setOriginApi(url);
        setResponseClazz(PayOrderRestResponse.class);
    }
}
