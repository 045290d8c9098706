package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.AddRentalBillItemCommand;
import com.taltevo.rest.rentalv2.AddRentalItemBillRestResponse;

/**
 * Confirms a reservation order with its goods, attachments and contact, and gets its payment order.
 */
public class AddRentalItemBillRequest extends RestRequestBase {
    public AddRentalItemBillRequest(Context context, AddRentalBillItemCommand cmd) {
        super(context, cmd);
        // Shares AddRentalBillItemCommand with the V3 request; only the path and the reply type
        // differ.
        setApi("/rental/addRentalItemBill");
        setResponseClazz(AddRentalItemBillRestResponse.class);
    }
}
