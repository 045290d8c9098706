package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.FindRentalBillsCommand;
import com.taltevo.rest.rentalv2.FindUserRentalBillsRestResponse;

/**
 * Lists the user's reservation orders of one kind of resource, a page at a time.
 */
public class FindRentalBillsRequest extends RestRequestBase {
    public FindRentalBillsRequest(Context context, FindRentalBillsCommand cmd) {
        super(context, cmd);
        // The path is findUserRentalBills, and the reply is parsed into
        // FindUserRentalBillsRestResponse.
        setApi("/rental/findUserRentalBills");
        setResponseClazz(FindUserRentalBillsRestResponse.class);
    }
}
