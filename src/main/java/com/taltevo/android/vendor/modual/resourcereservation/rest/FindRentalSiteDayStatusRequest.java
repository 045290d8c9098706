package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.FindRentalSiteDayStatusCommand;
import com.taltevo.rest.rentalv2.FindRentalSiteDayStatusRestResponse;

/**
 * Gets the time slots of one day of a rental site under a price package, each with its status and price.
 */
public class FindRentalSiteDayStatusRequest extends RestRequestBase {
    public FindRentalSiteDayStatusRequest(Context context, FindRentalSiteDayStatusCommand cmd) {
        super(context, cmd);
        // Each call covers a single day; the reply is parsed into
        // FindRentalSiteDayStatusRestResponse, which callers cast to.
        setApi("/rental/findRentalSiteDayStatus");
        setResponseClazz(FindRentalSiteDayStatusRestResponse.class);
    }
}
