/*
 * Builds the request for /pmtask/payBills from any command object, reading the reply as a
 * PayBillsRestResponse.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.PayBillsRestResponse;

public class PayBillsRequest extends RestRequestBase {
    public PayBillsRequest(Context context, Object command) {
        super(context, command);
        setApi("/pmtask/payBills");
        setResponseClazz(PayBillsRestResponse.class);
    }
}
