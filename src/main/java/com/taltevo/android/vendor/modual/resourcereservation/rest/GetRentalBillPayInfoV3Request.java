/*
 * Binds a pay-info command to the V3 pay-info endpoint and names the V3 pay-info response as its
 * reply type.
 */
package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoCommand;
import com.taltevo.rest.rentalv2.GetRentalBillPayInfoV3RestResponse;

/**
 * Gets the pay url of a rental bill (payment platform 1).
 */
public class GetRentalBillPayInfoV3Request extends RestRequestBase {
    public GetRentalBillPayInfoV3Request(Context context, GetRentalBillPayInfoCommand cmd) {
        super(context, cmd);
        // The command is the same as for GetRentalBillPayInfoRequest, so choosing between the two
        // picks only the endpoint and the reply type.
        setApi("/rental/getRentalBillPayInfoV3");
        setResponseClazz(GetRentalBillPayInfoV3RestResponse.class);
    }
}
