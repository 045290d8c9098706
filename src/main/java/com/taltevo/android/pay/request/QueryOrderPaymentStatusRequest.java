/*
 * Sends the status query command to the caller's address exactly as passed, adding no base or
 * path, and parses the answer as QueryOrderPaymentStatusRestResponse for the caller to read.
 */
package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.pay.order.QueryOrderPaymentStatusCommand;
import com.taltevo.rest.pay.controller.QueryOrderPaymentStatusRestResponse;

/**
 * Asks the order's status address whether the order was paid.
 */
public class QueryOrderPaymentStatusRequest extends RestRequestBase {

    public QueryOrderPaymentStatusRequest(Context context, String url, QueryOrderPaymentStatusCommand command) {
        super(context, command);
        setOriginApi(url);
        setResponseClazz(QueryOrderPaymentStatusRestResponse.class);
    }
}
