/*
 * Builds the request for /pmtask/getOrderDetails, taking any command object and reading the reply
 * as a GetOrderDetailsRestResponse.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.GetOrderDetailsRestResponse;

public class GetOrderDetailsRequest extends RestRequestBase {

    public GetOrderDetailsRequest(Context context, Object command) {
        super(context, command);
        setApi("/pmtask/getOrderDetails");
        setResponseClazz(GetOrderDetailsRestResponse.class);
    }

}
