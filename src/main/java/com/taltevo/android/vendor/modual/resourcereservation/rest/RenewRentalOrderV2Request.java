/*
 * Posts the same RenewRentalOrderCommand as the first renew request, but to
 * /rental/renewRentalOrderV2, and reads the reply as a RenewRentalOrderV2RestResponse.
 */
package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.RenewRentalOrderCommand;
import com.taltevo.rest.rentalv2.RenewRentalOrderV2RestResponse;

public class RenewRentalOrderV2Request extends RestRequestBase {

    public RenewRentalOrderV2Request(Context context, RenewRentalOrderCommand cmd) {
        super(context, cmd);

        setApi("/rental/renewRentalOrderV2");
        setResponseClazz(RenewRentalOrderV2RestResponse.class);
    }

}
