/*
 * Requests the parking invoice-list URL. The constructor takes only a context and calls the
 * one-argument base constructor, so no command is sent.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetInvoiceListUrlRestResponse;

public class GetInvoiceListUrlRequest extends RestRequestBase {

    public GetInvoiceListUrlRequest(Context context){
        super(context);
        setApi("/parking/getInvoiceListUrl");
        setResponseClazz(GetInvoiceListUrlRestResponse.class);
    }
}
