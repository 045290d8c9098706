package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.GetInvoiceUrlCommand;
import com.taltevo.rest.parking.GetInvoiceUrlRestResponse;

/**
 * Sends a GetInvoiceUrlCommand to the parking getInvoiceUrl endpoint through RestRequestBase,
 * naming GetInvoiceUrlRestResponse as the class of its response.
 */
public class GetInvoiceUrlRequest extends RestRequestBase {
    public GetInvoiceUrlRequest(Context context, GetInvoiceUrlCommand stationCommand) {
        super(context, stationCommand);
        setApi("/parking/getInvoiceUrl");
        setResponseClazz(GetInvoiceUrlRestResponse.class);
    }
}
