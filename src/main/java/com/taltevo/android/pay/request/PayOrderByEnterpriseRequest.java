/*
 * Sends the enterprise pay command to the address the caller passes, used as given with no base or
 * path added, and parses the answer as PayOrderByEnterpriseRestResponse.
 */
package com.taltevo.android.pay.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.promotion.order.PayOrderByEnterpriseCommand;
import com.taltevo.rest.promotion.order.controller.PayOrderByEnterpriseRestResponse;

/**
 * Pays an order with a business wallet at the order's commit address.
 */
public class PayOrderByEnterpriseRequest extends RestRequestBase {

    public PayOrderByEnterpriseRequest(Context context, String url, PayOrderByEnterpriseCommand command) {
        super(context, command);
        setOriginApi(url);
        setResponseClazz(PayOrderByEnterpriseRestResponse.class);
    }
}
