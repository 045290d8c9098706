/*
 * Binds a pay-info command to the get-bill-pay-info endpoint and names its reply type.
 */
package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoCommand;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoRestResponse;

/**
 * Gets the order that pays a rental bill.
 */
public class GetRentalBillPayInfoRequest extends RestRequestBase {
    public GetRentalBillPayInfoRequest(Context context, GetRentalBillPayInfoCommand cmd) {
        super(context, cmd);
        // GetRentalBillPayInfoV3Request takes this same command type and differs only in path and
        // reply type.
        setApi("/rental/getRentalBillPayInfo");
        setResponseClazz(GetRentalBillPayInfoRestResponse.class);
    }
}
