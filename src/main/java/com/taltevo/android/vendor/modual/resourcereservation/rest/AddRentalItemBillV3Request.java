/*
 * Binds an order command to the V3 add-item-bill endpoint and names the V3 response type for its
 * reply.
 */
package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.AddRentalBillItemCommand;
import com.taltevo.rest.rentalv2.AddRentalItemBillV3RestResponse;

/**
 * Confirms a reservation order and gets its pay url (payment platform 1).
 */
public class AddRentalItemBillV3Request extends RestRequestBase {
    public AddRentalItemBillV3Request(Context context, AddRentalBillItemCommand cmd) {
        // Java requires the super call first, so the command is handed over before the path and
        // reply type are set.
        super(context, cmd);
        setApi("/rental/addRentalItemBillV3");
        setResponseClazz(AddRentalItemBillV3RestResponse.class);
    }
}
